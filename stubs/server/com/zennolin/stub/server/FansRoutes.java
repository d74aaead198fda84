/*
 * Stand-in backend (see StubServer): fans and follows (table follows: {uid, follow_uid}) and the
 * blacklist of users kept from interacting (table blacks: {uid, black_uid}).
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class FansRoutes {

  static void register(final StubServer server) {
    server.on("fans/list", call -> {
      String uid = call.param("uid") == null || call.param("uid").isEmpty()
          ? call.uid() : server.user(call.param("uid")).getString("zennolin_uid");
      String keyword = call.param("keyword");
      List<JSONObject> fans = new ArrayList<>();
      for (JSONObject follow : server.table("follows")) {
        if (uid.equals(follow.getString("follow_uid"))) {
          JSONObject fan = StubServer.publicUser(server.user(follow.getString("uid")));
          if (keyword == null || fan.getString("nickname").contains(keyword)) {
            fan.put("is_follow", follows(server, call.uid(), fan.getString("zennolin_uid")) ? "1" : "0");
            fans.add(fan);
          }
        }
      }
      return StubServer.page(fans, call.intParam("page", 1));
    });
    server.on("fans/follow", call -> {
      JSONObject target = server.user(call.required("uid"));
      String uid = target.getString("zennolin_uid");
      if (uid.equals(call.uid())) {
        throw new StubServer.ApiError("不能关注自己");
      }
      if (follows(server, call.uid(), uid)) {
        throw new StubServer.ApiError("已经关注过了");
      }
      JSONObject follow = new JSONObject();
      follow.put("uid", call.uid());
      follow.put("follow_uid", uid);
      server.table("follows").add(follow);
      count(target, "follower_count");
      count(call.user, "following_count");
      JSONObject answer = StubServer.publicUser(target);
      answer.put("is_follow", "1");
      return answer;
    });
    server.on("fans/blacklist", call -> {
      List<JSONObject> blacks = new ArrayList<>();
      for (JSONObject black : server.table("blacks")) {
        if (call.uid().equals(black.getString("uid"))) {
          blacks.add(StubServer.publicUser(server.user(black.getString("black_uid"))));
        }
      }
      return StubServer.page(blacks, call.intParam("page", 1));
    });
    // "del" takes one user off the caller's blacklist, "delAll" all; answers how many are left.
    server.on("fans/can_not_interact", call -> {
      String action = call.required("action");
      String uid = "del".equals(action) ? call.required("uid") : null;
      if (!"del".equals(action) && !"delAll".equals(action)) {
        throw new StubServer.ApiError("不支持的操作");
      }
      int removed = 0;
      int left = 0;
      for (Iterator<JSONObject> it = server.table("blacks").iterator(); it.hasNext(); ) {
        JSONObject black = it.next();
        if (call.uid().equals(black.getString("uid"))) {
          if (uid == null || uid.equals(black.getString("black_uid"))) {
            it.remove();
            removed++;
          } else {
            left++;
          }
        }
      }
      if (uid != null && removed == 0) {
        throw new StubServer.ApiError("该用户不在黑名单中");
      }
      return left;
    });
  }

  private static boolean follows(StubServer server, String uid, String followUid) {
    for (JSONObject follow : server.table("follows")) {
      if (uid.equals(follow.getString("uid")) && followUid.equals(follow.getString("follow_uid"))) {
        return true;
      }
    }
    return false;
  }

  private static void count(JSONObject user, String field) {
    String value = user.getString(field);
    int count = value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    user.put(field, String.valueOf(count + 1));
  }
}
