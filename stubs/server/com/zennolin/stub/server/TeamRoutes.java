/*
 * Stand-in backend (see StubServer): fan clubs (后援会). Each club is an IM team, made and changed
 * in the IM stand-in (NimCloud) as the app's server does with the IM service. A club's owner
 * (is_manager 2) and managers (1) invite the owner's fans and kick members; only the owner sets
 * managers, and a manager can't kick the owner or another manager. A fan of the owner may join;
 * anyone but the owner may quit. Fans (role U or V) can't make clubs.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TeamRoutes {

  static void register(final StubServer server) {
    NimCloud cloud = NimCloud.get();
    for (JSONObject team : server.table("teams")) {
      String tid = team.getString("tid");
      cloud.createTeam(tid, team.getString("name"), team.getString("owner"),
          new ArrayList<String>());
      for (JSONObject member : members(server, tid)) {
        String uid = member.getString("zennolin_uid");
        cloud.addMembers(tid, Collections.singletonList(uid));
        if (member.getIntValue("is_manager") == 1) {
          cloud.setMemberType(tid, uid, TeamMemberType.Manager);
        }
      }
    }

    server.on("team/create", call -> {
      String role = call.user.getString("role_type");
      if ("U".equals(role) || "V".equals(role)) {
        throw new StubServer.ApiError("认证后才能创建后援会");
      }
      JSONObject team = new JSONObject();
      team.put("tid", server.newId());
      team.put("name", call.required("name"));
      team.put("icon", "");
      team.put("announcement", "");
      team.put("owner", call.uid());
      server.table("teams").add(team);
      addMember(server, team.getString("tid"), call.uid(), 2);
      cloud.createTeam(team.getString("tid"), team.getString("name"), call.uid(),
          new ArrayList<String>());
      return group(server, team);
    });

    server.on("team/list", call -> {
      String uid = call.required("uid");
      List<JSONObject> list = new ArrayList<>();
      for (JSONObject team : server.table("teams")) {
        if (member(server, team.getString("tid"), uid) != null) {
          list.add(group(server, team));
        }
      }
      return list;
    });

    server.on("team/info", call ->
        Collections.singletonList(group(server, team(server, call.required("tid")))));

    server.on("team/members", call -> memberList(server, call.required("tid"),
        call.param("keyword")));

    server.on("team/join", call -> {
      JSONObject team = team(server, call.required("tid"));
      if (member(server, team.getString("tid"), call.uid()) != null) {
        throw new StubServer.ApiError("你已在后援会中");
      }
      if (!follows(server, call.uid(), team.getString("owner"))) {
        throw new StubServer.ApiError("关注后才能加入后援会");
      }
      addMember(server, team.getString("tid"), call.uid(), 0);
      cloud.addMembers(team.getString("tid"), Collections.singletonList(call.uid()));
      return group(server, team);
    });

    server.on("team/quit", call -> {
      JSONObject team = team(server, call.required("tid"));
      JSONObject me = required(server, team.getString("tid"), call.uid());
      if (me.getIntValue("is_manager") == 2) {
        throw new StubServer.ApiError("会长不能退出后援会");
      }
      server.table("team_members").remove(me);
      cloud.removeMember(team.getString("tid"), call.uid());
      return group(server, team);
    });

    server.on("team/candidates", call -> {
      JSONObject team = team(server, call.required("tid"));
      List<JSONObject> fans = new ArrayList<>();
      for (JSONObject follow : server.table("follows")) {
        String uid = follow.getString("uid");
        if (team.getString("owner").equals(follow.getString("follow_uid"))
            && member(server, team.getString("tid"), uid) == null) {
          fans.add(StubServer.publicUser(server.user(uid)));
        }
      }
      return StubServer.page(fans, call.intParam("page", 1));
    });

    server.on("team/invite", call -> {
      String tid = team(server, call.required("tid")).getString("tid");
      if (required(server, tid, call.uid()).getIntValue("is_manager") == 0) {
        throw new StubServer.ApiError("只有会长和管理员可以邀请");
      }
      List<String> added = new ArrayList<>();
      for (String uid : call.required("uids").split(",")) {
        server.user(uid);
        if (member(server, tid, uid) == null) {
          addMember(server, tid, uid, 0);
          added.add(uid);
        }
      }
      cloud.addMembers(tid, added);
      return memberList(server, tid, null);
    });

    server.on("team/manager", call -> {
      String tid = team(server, call.required("tid")).getString("tid");
      if (required(server, tid, call.uid()).getIntValue("is_manager") != 2) {
        throw new StubServer.ApiError("只有会长可以设置管理员");
      }
      JSONObject target = required(server, tid, call.required("uid"));
      if (target.getIntValue("is_manager") == 2) {
        throw new StubServer.ApiError("不能更改会长");
      }
      boolean set = "set".equals(call.required("action"));
      target.put("is_manager", set ? 1 : 0);
      cloud.setMemberType(tid, target.getString("zennolin_uid"),
          set ? TeamMemberType.Manager : TeamMemberType.Normal);
      return memberList(server, tid, null);
    });

    server.on("team/kick", call -> {
      String tid = team(server, call.required("tid")).getString("tid");
      int myRole = required(server, tid, call.uid()).getIntValue("is_manager");
      JSONObject target = required(server, tid, call.required("uid"));
      if (myRole == 0 || target.getIntValue("is_manager") >= myRole) {
        throw new StubServer.ApiError("没有权限踢出该成员");
      }
      server.table("team_members").remove(target);
      cloud.removeMember(tid, target.getString("zennolin_uid"));
      return memberList(server, tid, null);
    });

    server.on("team/update", call -> {
      JSONObject team = team(server, call.required("tid"));
      if (required(server, team.getString("tid"), call.uid()).getIntValue("is_manager") == 0) {
        throw new StubServer.ApiError("只有会长和管理员可以修改");
      }
      String name = call.param("name");
      if (name != null) {
        if (name.trim().isEmpty()) {
          throw new StubServer.ApiError("请输入后援会名称");
        }
        team.put("name", name);
        cloud.updateTeamName(team.getString("tid"), name);
      }
      if (call.param("picture") != null) {
        team.put("icon", ProfileRoutes.upload(server, call, "team", call.param("picture")));
      } else if (call.param("icon") != null) {
        team.put("icon", call.param("icon"));
      }
      if (call.param("announcement") != null) {
        team.put("announcement", call.param("announcement"));
      }
      return group(server, team);
    });

    server.on("team/nick", call -> {
      String tid = team(server, call.required("tid")).getString("tid");
      String nick = call.param("nick") == null ? "" : call.param("nick").trim();
      required(server, tid, call.uid()).put("nick", nick);
      cloud.setMemberNick(tid, call.uid(), nick.isEmpty() ? null : nick);
      return memberList(server, tid, null);
    });
  }

  private static JSONObject team(StubServer server, String tid) {
    JSONObject team = server.find("teams", "tid", tid);
    if (team == null) {
      throw new StubServer.ApiError("后援会不存在");
    }
    return team;
  }

  private static JSONObject group(StubServer server, JSONObject team) {
    JSONObject group = new JSONObject();
    group.putAll(team);
    group.put("member_count", String.valueOf(members(server, team.getString("tid")).size()));
    return group;
  }

  private static List<JSONObject> members(StubServer server, String tid) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject row : server.table("team_members")) {
      if (tid.equals(row.getString("tid"))) {
        list.add(row);
      }
    }
    return list;
  }

  private static JSONObject member(StubServer server, String tid, String uid) {
    for (JSONObject row : members(server, tid)) {
      if (row.getString("zennolin_uid").equals(uid)) {
        return row;
      }
    }
    return null;
  }

  private static JSONObject required(StubServer server, String tid, String uid) {
    JSONObject row = member(server, tid, uid);
    if (row == null) {
      throw new StubServer.ApiError("不是后援会成员");
    }
    return row;
  }

  private static void addMember(StubServer server, String tid, String uid, int role) {
    JSONObject row = new JSONObject();
    row.put("tid", tid);
    row.put("zennolin_uid", uid);
    row.put("is_manager", role);
    row.put("nick", "");
    server.table("team_members").add(row);
  }

  private static boolean follows(StubServer server, String uid, String followUid) {
    for (JSONObject row : server.table("follows")) {
      if (uid.equals(row.getString("uid")) && followUid.equals(row.getString("follow_uid"))) {
        return true;
      }
    }
    return false;
  }

  /** The members, owner first, then managers, each in joining order; names hold the keyword. */
  private static List<JSONObject> memberList(StubServer server, String tid, String keyword) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject row : members(server, tid)) {
      JSONObject user = server.user(row.getString("zennolin_uid"));
      String nick = row.getString("nick");
      JSONObject member = new JSONObject();
      member.put("tid", tid);
      member.put("zennolin_uid", row.getString("zennolin_uid"));
      member.put("nickname", nick == null || nick.isEmpty() ? user.getString("nickname") : nick);
      member.put("avatar", user.getString("avatar"));
      member.put("is_manager", row.getIntValue("is_manager"));
      if (keyword == null || member.getString("nickname").contains(keyword)) {
        list.add(member);
      }
    }
    list.sort((a, b) -> b.getIntValue("is_manager") - a.getIntValue("is_manager"));
    return list;
  }
}
