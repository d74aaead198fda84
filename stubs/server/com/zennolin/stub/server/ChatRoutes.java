/*
 * Stand-in backend (see StubServer): the 消息 tab's server side. On start it opens an IM account
 * (the NetEase IM stand-in, NimCloud) for each user and sends the seed's messages, as the app's
 * server does with the IM service; then it answers the comments on the caller's items, the users
 * who contributed to the caller (their rewards, summed per user, most first), the caller's
 * quick chats (list, add, edit, delete), what two users gave each other, the caller's black list
 * (table blacks: {uid, black_uid}), reports (table reports), the private-chat thresholds (kept on
 * the user) and the reward form (preset amounts and the caller's balance).
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class ChatRoutes {

  static void register(final StubServer server) {
    NimCloud cloud = NimCloud.get();
    cloud.reset();
    for (JSONObject user : server.table("users")) {
      cloud.registerUser(user.getString("zennolin_uid"), user.getString("nickname"),
          user.getString("avatar"));
    }
    for (JSONObject msg : server.table("im_messages")) {
      cloud.sendMessageAs(msg.getString("from"), MessageBuilder.createTextMessage(
          msg.getString("to"), SessionTypeEnum.P2P, msg.getString("text")));
    }

    server.on("chat/comments", call -> {
      List<JSONObject> mine = new ArrayList<>();
      for (JSONObject row : server.table("comments")) {
        if (call.uid().equals(row.getString("to_uid"))) {
          JSONObject comment = new JSONObject(new LinkedHashMap<>(row));
          JSONObject from = server.user(row.getString("uid"));
          comment.put("nickname", from.getString("nickname"));
          comment.put("avatar", from.getString("avatar"));
          mine.add(comment);
        }
      }
      mine.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
      return StubServer.page(mine, call.intParam("page", 1));
    });

    server.on("chat/contributions", call ->
        StubServer.page(RewardRoutes.contributors(server, call.uid()), call.intParam("page", 1)));

    server.on("chat/fasttalk", call -> {
      String action = call.required("action");
      if ("list".equals(action)) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject row : server.table("kuailiao")) {
          if (call.uid().equals(row.getString("uid"))) {
            mine.add(row);
          }
        }
        return mine;
      }
      if ("add".equals(action)) {
        JSONObject row = new JSONObject();
        row.put("id", server.newId());
        row.put("uid", call.uid());
        row.put("title", call.required("title"));
        row.put("content", call.required("content"));
        server.table("kuailiao").add(row);
        return row;
      }
      JSONObject row = server.find("kuailiao", "id", call.required("id"));
      if (row == null || !call.uid().equals(row.getString("uid"))) {
        throw new StubServer.ApiError("快聊不存在");
      }
      if ("edit".equals(action)) {
        row.put("title", call.required("title"));
        row.put("content", call.required("content"));
        return row;
      }
      if ("delete".equals(action)) {
        server.table("kuailiao").remove(row);
        return row.getString("id");
      }
      throw new StubServer.ApiError("不支持的操作");
    });

    // Each side with what it gave the other (the sum of its rewards to the other).
    server.on("chat/mutual", call -> {
      JSONObject other = StubServer.publicUser(server.user(call.required("uid")));
      JSONObject self = StubServer.publicUser(call.user);
      self.put("contributions_total", String.valueOf(given(server, call.uid(),
          other.getString("zennolin_uid"))));
      other.put("contributions_total", String.valueOf(given(server,
          other.getString("zennolin_uid"), call.uid())));
      JSONObject data = new JSONObject();
      data.put("self", self);
      data.put("other", other);
      return data;
    });

    // The caller's black list (table blacks: {uid, black_uid}).
    server.on("chat/black", call -> {
      String uid = server.user(call.required("uid")).getString("zennolin_uid");
      String action = call.required("action");
      JSONObject found = null;
      for (JSONObject black : server.table("blacks")) {
        if (call.uid().equals(black.getString("uid")) && uid.equals(black.getString("black_uid"))) {
          found = black;
        }
      }
      if ("add".equals(action)) {
        if (uid.equals(call.uid())) {
          throw new StubServer.ApiError("不能拉黑自己");
        }
        if (found == null) {
          JSONObject black = new JSONObject();
          black.put("uid", call.uid());
          black.put("black_uid", uid);
          server.table("blacks").add(black);
        }
      } else if ("detele".equals(action)) {
        if (found == null) {
          throw new StubServer.ApiError("该用户不在黑名单中");
        }
        server.table("blacks").remove(found);
      } else {
        throw new StubServer.ApiError("不支持的操作");
      }
      return action;
    });

    server.on("chat/blacklist", call -> {
      List<JSONObject> blacks = new ArrayList<>();
      for (JSONObject black : server.table("blacks")) {
        if (call.uid().equals(black.getString("uid"))) {
          blacks.add(StubServer.publicUser(server.user(black.getString("black_uid"))));
        }
      }
      return StubServer.page(blacks, call.intParam("page", 1));
    });

    server.on("chat/report", call -> {
      JSONObject report = new JSONObject();
      report.put("id", server.newId());
      report.put("uid", call.uid());
      report.put("type", call.required("type"));
      report.put("target_id", call.required("id"));
      report.put("content", call.required("content"));
      report.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
      server.table("reports").add(report);
      return report.getString("id");
    });

    // Who may message the caller: the lowest contribution grade and user level (0: anyone).
    server.on("chat/setting", call -> {
      boolean saved = false;
      for (String[] field : new String[][] {{"contribution_grade", "receive_contribution_grade"},
          {"user_level", "receive_user_level"}}) {
        String value = call.param(field[0]);
        if (value != null && !value.isEmpty()) {
          if (!value.matches("\\d+")) {
            throw new StubServer.ApiError("参数不正确");
          }
          call.user.put(field[1], value);
          saved = true;
        }
      }
      if (!saved) {
        throw new StubServer.ApiError("缺少参数");
      }
      return "ok";
    });

    server.on("chat/rewardform", call -> {
      List<Integer> money = new ArrayList<>();
      for (JSONObject amount : server.table("reward_amounts")) {
        money.add(amount.getInteger("money"));
      }
      JSONObject data = new JSONObject();
      data.put("money", money);
      data.put("user", StubServer.publicUser(call.user));
      return data;
    });
  }

  private static long given(StubServer server, String from, String to) {
    long total = 0;
    for (JSONObject reward : server.table("rewards")) {
      if (from.equals(reward.getString("uid")) && to.equals(reward.getString("to_uid"))) {
        total += CreditRoutes.number(reward, "credits");
      }
    }
    return total;
  }
}
