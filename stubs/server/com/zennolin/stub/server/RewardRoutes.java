/*
 * Stand-in backend (see StubServer): rewarding (tipping) a user with XB (credits). A reward moves
 * the XB from the signed-in user to the other user and is kept in the "rewards" table
 * {id, uid (giver), to_uid, credits, dateline}; a user's contributors are its givers, most XB
 * first. Preset amounts come from the seed table "reward_amounts".
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RewardRoutes {

  static void register(final StubServer server) {
    server.on("reward/list", call -> {
      String uid = call.required("uid");
      JSONObject target = server.user(uid);
      List<JSONObject> records = new ArrayList<>();
      long total = 0;
      long today = 0;
      long startOfToday = startOfToday();
      for (JSONObject reward : server.table("rewards")) {
        if (uid.equals(reward.getString("to_uid"))) {
          long credits = CreditRoutes.number(reward, "credits");
          total += credits;
          if (CreditRoutes.number(reward, "dateline") >= startOfToday) {
            today += credits;
          }
          records.add(record(server, reward));
        }
      }
      List<JSONObject> contributors = contributors(server, uid);
      String mine = "0";
      String place = "0";
      for (int i = 0; i < contributors.size(); i++) {
        if (call.uid().equals(contributors.get(i).getString("zennolin_uid"))) {
          mine = contributors.get(i).getString("contributions_total");
          place = String.valueOf(i + 1);
        }
      }
      List<String> money = new ArrayList<>();
      for (JSONObject amount : server.table("reward_amounts")) {
        money.add(amount.getString("money"));
      }
      JSONObject data = StubServer.page(records, call.intParam("page", 1));
      data.put("zennolin_uid", uid);
      data.put("nickname", target.getString("nickname"));
      data.put("avatar", target.getString("avatar"));
      data.put("reward_total", String.valueOf(total));
      data.put("reward_today", String.valueOf(today));
      data.put("credits", String.valueOf(CreditRoutes.number(call.user, "credits")));
      data.put("contribution_level", call.user.getString("contribution_level"));
      data.put("contributions_total", mine);
      data.put("list_num", place);
      data.put("money", money);
      return data;
    });
    server.on("reward/give", call -> {
      String toUid = call.required("to_uid");
      long amount = CreditRoutes.amount(call, "amount");
      if (toUid.equals(call.uid())) {
        throw new StubServer.ApiError("不能打赏自己");
      }
      JSONObject target = server.user(toUid);
      long credits = CreditRoutes.number(call.user, "credits");
      if (credits < amount) {
        throw new StubServer.ApiError("秀币余额不足，请先充值");
      }
      call.user.put("credits", String.valueOf(credits - amount));
      target.put("credits", String.valueOf(CreditRoutes.number(target, "credits") + amount));
      JSONObject reward = new JSONObject();
      reward.put("id", server.newId());
      reward.put("uid", call.uid());
      reward.put("to_uid", toUid);
      reward.put("credits", String.valueOf(amount));
      reward.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
      server.table("rewards").add(0, reward);
      log(server, call.uid(), "4", "打赏了" + target.getString("nickname"), reward);
      log(server, toUid, "2", call.user.getString("nickname") + " 打赏了你", reward);
      return call.user.getString("credits");
    });
    server.on("contribution/list", call -> {
      String uid = call.param("uid");
      List<JSONObject> contributors =
          contributors(server, uid == null || uid.isEmpty() ? call.uid() : uid);
      JSONObject data = StubServer.page(contributors, call.intParam("page", 1));
      data.put("count", String.valueOf(contributors.size()));
      return data;
    });
  }

  /** A credit record of the reward for the 收入 (code 2) and 消费记录 (code 4) lists. */
  private static void log(StubServer server, String uid, String code, String title,
      JSONObject reward) {
    JSONObject log = new JSONObject();
    log.put("id", server.newId());
    log.put("uid", uid);
    log.put("action_code", code);
    log.put("title", title);
    log.put("credits", reward.getString("credits"));
    log.put("dateline", reward.getString("dateline"));
    server.table("credit_logs").add(0, log);
  }

  /** The givers of a user, each with the XB it gave as contributions_total, most first. */
  static List<JSONObject> contributors(StubServer server, String uid) {
    Map<String, Long> given = new LinkedHashMap<>();
    for (JSONObject reward : server.table("rewards")) {
      if (uid.equals(reward.getString("to_uid"))) {
        given.merge(reward.getString("uid"), CreditRoutes.number(reward, "credits"), Long::sum);
      }
    }
    List<JSONObject> users = new ArrayList<>();
    for (Map.Entry<String, Long> entry : given.entrySet()) {
      JSONObject user = StubServer.publicUser(server.user(entry.getKey()));
      user.put("contributions_total", String.valueOf(entry.getValue()));
      users.add(user);
    }
    users.sort((a, b) -> Long.compare(CreditRoutes.number(b, "contributions_total"),
        CreditRoutes.number(a, "contributions_total")));
    return users;
  }

  /** A reward as a credit record of its receiver. */
  private static JSONObject record(StubServer server, JSONObject reward) {
    JSONObject giver = server.user(reward.getString("uid"));
    JSONObject record = new JSONObject();
    record.put("id", reward.getString("id"));
    record.put("uid", reward.getString("uid"));
    record.put("nickname", giver.getString("nickname"));
    record.put("avatar", giver.getString("avatar"));
    record.put("action_code", "4");
    record.put("title", giver.getString("nickname") + " 打赏");
    record.put("credits", reward.getString("credits"));
    record.put("dateline", reward.getString("dateline"));
    return record;
  }

  private static long startOfToday() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis() / 1000;
  }
}
