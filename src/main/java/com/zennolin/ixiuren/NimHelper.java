package com.zennolin.ixiuren;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.utils.Preferences;

/**
 * The app's side of the IM: signs it in as the signed-in user (the IM account is the user's uid),
 * names sessions and reads the black list.
 */
public class NimHelper {

  private static final NimHelper INSTANCE = new NimHelper();

  public static NimHelper getInstance() {
    return INSTANCE;
  }

  /** Signs the IM in as the app's signed-in user, unless it already is. */
  public void login() {
    String json = Preferences.getLoginUser();
    String uid = json == null ? null : JSON.parseObject(json, User.class).getZennolin_uid();
    if (uid != null && !uid.equals(NimUIKit.getAccount())) {
      NimUIKit.setAccount(uid);
    }
  }

  public boolean isBlackUser(String account) {
    return NIMClient.getService(FriendService.class).isInBlackList(account);
  }

  /** The partner's name or the team's name, else the id. */
  public String getSessionTitle(String sessionId, SessionTypeEnum type) {
    if (type == SessionTypeEnum.Team) {
      Team team = NIMClient.getService(TeamService.class).queryTeamBlock(sessionId);
      return team != null ? team.getName() : sessionId;
    }
    NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(sessionId);
    return user != null && user.getName() != null ? user.getName() : sessionId;
  }
}
