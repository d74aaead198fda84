/*
 * Stand-in backend (see StubServer): orders of goods. A user sees the orders they bought (uid) and
 * the ones they sold (seller_uid), newest first, searched by text and filtered by shipping status.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class OrderRoutes {

  /** The fields a search text is looked for in. */
  private static final String[] SEARCHED = {"id", "name", "nickname", "seller_nickname",
      "consignee", "mobile"};

  static void register(final StubServer server) {
    server.on("order/list", call -> {
      String uid = call.uid();
      String text = call.param("text") == null ? "" : call.param("text").trim();
      String status = call.param("shipping_status") == null ? "" : call.param("shipping_status");
      List<JSONObject> mine = new ArrayList<>();
      for (JSONObject order : server.table("orders")) {
        if (!uid.equals(order.getString("uid")) && !uid.equals(order.getString("seller_uid"))) {
          continue;
        }
        if (!status.isEmpty() && !status.equals(order.getString("shipping_status"))) {
          continue;
        }
        if (!text.isEmpty() && !matches(order, text)) {
          continue;
        }
        mine.add(order);
      }
      mine.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
      return StubServer.page(mine, call.intParam("page", 1));
    });
  }

  private static boolean matches(JSONObject order, String text) {
    for (String field : SEARCHED) {
      String value = order.getString(field);
      if (value != null && value.contains(text)) {
        return true;
      }
    }
    return false;
  }
}
