/*
 * Stand-in backend (see StubServer): charging 秀币. Orders are made here unpaid, in the "charges"
 * table; only the payment provider's notice would mark one paid and add its 秀币, and no billing
 * service exists here, so orders stay unpaid. Channels and amounts come from the seed tables
 * "pay_channels" and "charge_amounts"; one 元 buys 10 秀币.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

class ChargeRoutes {

  static final int CREDITS_PER_YUAN = 10;
  static final String APP_ID = "2016000000000000";

  static void register(final StubServer server) {
    server.on("charge/list", call -> {
      List<JSONObject> mine = new ArrayList<>();
      for (JSONObject charge : server.table("charges")) {
        if (call.uid().equals(charge.getString("uid"))) {
          mine.add(charge);
        }
      }
      return StubServer.page(mine, call.intParam("page", 1));
    });
    server.on("charge/channels", call -> server.table("pay_channels"));
    server.on("charge/info", call -> {
      List<String> money = new ArrayList<>();
      for (JSONObject amount : server.table("charge_amounts")) {
        money.add(amount.getString("money"));
      }
      JSONObject info = new JSONObject();
      info.put("credits", String.valueOf(CreditRoutes.number(call.user, "credits")));
      info.put("money", money);
      return info;
    });
    server.on("charge/order", call -> {
      String money = call.required("money");
      if (server.find("charge_amounts", "money", money) == null) {
        throw new StubServer.ApiError("充值金额不正确");
      }
      JSONObject channel = server.find("pay_channels", "pay_id", call.required("pay_id"));
      if (channel == null) {
        throw new StubServer.ApiError("不支持该支付方式");
      }
      String orderId = "CZ" + server.newId();
      JSONObject charge = new JSONObject();
      charge.put("id", server.newId());
      charge.put("order_id", orderId);
      charge.put("uid", call.uid());
      charge.put("pay_name", channel.getString("name"));
      charge.put("money", money);
      charge.put("credits", String.valueOf(Long.parseLong(money) * CREDITS_PER_YUAN));
      charge.put("status", "0");
      charge.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
      server.table("charges").add(0, charge);
      String orderInfo = "app_id=" + APP_ID + "&out_trade_no=" + orderId + "&total_amount="
          + money + "&subject=秀币充值";
      JSONObject key = new JSONObject();
      key.put("app_id", APP_ID);
      key.put("order_id", orderId);
      key.put("order_info", orderInfo);
      key.put("sign", md5(orderInfo));
      return key;
    });
    server.on("charge/check", call -> {
      JSONObject charge = server.find("charges", "order_id", call.required("order_id"));
      if (charge == null || !call.uid().equals(charge.getString("uid"))) {
        throw new StubServer.ApiError("订单不存在");
      }
      if (!"1".equals(charge.getString("status"))) {
        throw new StubServer.ApiError("订单未支付，秀币没有变化");
      }
      return charge;
    });
  }

  private static String md5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      return String.format("%032x", new BigInteger(1, digest));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
