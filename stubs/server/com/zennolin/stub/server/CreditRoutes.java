/*
 * Stand-in backend (see StubServer): the signed-in user's balances, and exchanging 秀币 (credits)
 * for 积分 (vantages) one for one, each exchange kept in the "points" table.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class CreditRoutes {

  /** A numeric field of a row as a whole number; missing or empty is 0. */
  static long number(JSONObject row, String field) {
    String value = row.getString(field);
    return value == null || value.trim().isEmpty() ? 0 : (long) Double.parseDouble(value);
  }

  /** A positive whole amount from a field, or an error answer. */
  static long amount(StubServer.Call call, String field) {
    long amount;
    try {
      amount = Long.parseLong(call.required(field).trim());
    } catch (NumberFormatException e) {
      throw new StubServer.ApiError("金额不正确");
    }
    if (amount <= 0) {
      throw new StubServer.ApiError("金额不正确");
    }
    return amount;
  }

  static void register(final StubServer server) {
    server.on("credit/info", call -> {
      JSONObject info = new JSONObject();
      info.put("credits", String.valueOf(number(call.user, "credits")));
      info.put("vantages", String.valueOf(number(call.user, "vantages")));
      info.put("extvantages", String.valueOf(number(call.user, "extvantages")));
      return info;
    });
    server.on("credit/exchange", call -> {
      long amount = amount(call, "amount");
      long credits = number(call.user, "credits");
      if (credits < amount) {
        throw new StubServer.ApiError("您的账户秀币余额不足");
      }
      call.user.put("credits", String.valueOf(credits - amount));
      call.user.put("vantages", String.valueOf(number(call.user, "vantages") + amount));
      JSONObject point = new JSONObject();
      point.put("id", server.newId());
      point.put("uid", call.uid());
      point.put("credits", String.valueOf(amount));
      point.put("vantages", String.valueOf(amount));
      point.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
      server.table("points").add(0, point);
      return String.valueOf(amount);
    });
    server.on("credit/records", call -> {
      List<JSONObject> mine = new ArrayList<>();
      for (JSONObject point : server.table("points")) {
        if (call.uid().equals(point.getString("uid"))) {
          mine.add(point);
        }
      }
      return StubServer.page(mine, call.intParam("page", 1));
    });
  }
}
