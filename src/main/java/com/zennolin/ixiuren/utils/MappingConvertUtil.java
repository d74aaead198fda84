package com.zennolin.ixiuren.utils;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zennolin.ixiuren.model.Organization;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.model.dao.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between the server's values and the app's.
 */
public class MappingConvertUtil {

  /** The number in the text; empty, missing or unreadable text gives 0. */
  public static int toInt(String value) {
    try {
      return Integer.parseInt(value.trim());
    } catch (RuntimeException e) {
      return 0;
    }
  }

  /** The number in the text; empty, missing or unreadable text gives 0. */
  public static long toLong(String value) {
    try {
      return Long.parseLong(value.trim());
    } catch (RuntimeException e) {
      return 0;
    }
  }

  public static String obj2JsonString(Object object) {
    return JSON.toJSONString(object);
  }

  /** The photographers as the users the lists keep. */
  public static List<User> toSavedPhotographer(List<User> photographers) {
    return new ArrayList<>(photographers);
  }

  /** The organizations as the users the lists keep: uid, name, avatar, fans and follow state. */
  public static List<User> toSavedOrganzition(List<Organization> organizations) {
    List<User> users = new ArrayList<>();
    for (Organization organization : organizations) {
      User user = new User();
      user.setZennolin_uid(organization.getZennolin_uid());
      user.setNickname(organization.getNickname());
      user.setAvatar(organization.getAvatar());
      user.setFollower_count(organization.getFollower_count());
      user.setSubscribe_count(organization.getSubscribe_count());
      user.setIs_follow(organization.getIs_follow());
      users.add(user);
    }
    return users;
  }

  /** Whether QQ is among the account's linked sign-ins (oauth, e.g. "qq,wechat"). */
  public static boolean isBindQQ(User user) {
    return isBind(user, "qq");
  }

  public static boolean isBindWechat(User user) {
    return isBind(user, "wechat");
  }

  public static boolean isBindWeibo(User user) {
    return isBind(user, "sina");
  }

  private static boolean isBind(User user, String type) {
    return user != null && user.getOauth() != null
        && java.util.Arrays.asList(user.getOauth().split(",")).contains(type);
  }

  /** A fan club member of the IM as the app keeps it: owner 2, manager 1, member 0. */
  public static GroupMember toGroupMember(TeamMember teamMember) {
    GroupMember member = new GroupMember();
    member.setTid(teamMember.getTid());
    member.setZennolin_uid(teamMember.getAccount());
    member.setNickname(TeamDataCache.getInstance()
        .getTeamMemberDisplayName(teamMember.getTid(), teamMember.getAccount()));
    NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(teamMember.getAccount());
    member.setAvatar(info == null ? null : info.getAvatar());
    member.setIs_manager(teamMember.getType() == TeamMemberType.Owner ? 2
        : teamMember.getType() == TeamMemberType.Manager ? 1 : 0);
    return member;
  }
}
