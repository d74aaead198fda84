/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), which can't be had here: the team
 * cache, read straight from the SDK stand-in.
 */
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class TeamDataCache {

  private static final TeamDataCache INSTANCE = new TeamDataCache();

  public static TeamDataCache getInstance() {
    return INSTANCE;
  }

  public TeamMember getTeamMember(String teamId, String account) {
    return NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
  }

  /** The member's team nickname, else the account's name, else the account. */
  public String getTeamMemberDisplayName(String teamId, String account) {
    TeamMember member = getTeamMember(teamId, account);
    if (member != null && member.getTeamNick() != null) {
      return member.getTeamNick();
    }
    NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
    return user != null && user.getName() != null ? user.getName() : account;
  }
}
