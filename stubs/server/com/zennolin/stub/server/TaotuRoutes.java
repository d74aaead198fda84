/*
 * Stand-in backend (see StubServer): a user's own photo sets (table taotu) and their settings:
 * price (needed, 秀币), points (buy_perm), multiplier (needed_times) and income share (prorate, %).
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class TaotuRoutes {

  static void register(final StubServer server) {
    server.on("me/taotu", call -> {
      String uid = call.param("uid") == null || call.param("uid").isEmpty()
          ? call.uid() : call.param("uid");
      List<JSONObject> sets = new ArrayList<>();
      for (JSONObject set : server.table("taotu")) {
        if (uid.equals(set.getString("uid"))) {
          sets.add(set);
        }
      }
      sets.sort((a, b) -> Long.compare(b.getLongValue("dateline"), a.getLongValue("dateline")));
      return StubServer.page(sets, call.intParam("page", 1));
    });
    // Exactly one of price, point, bei, income changes; answers the set as stored.
    server.on("me/taotu_edit", call -> {
      JSONObject set = server.find("taotu", "tid", call.required("tid"));
      if (set == null) {
        throw new StubServer.ApiError("写真不存在");
      }
      if (!call.uid().equals(set.getString("uid"))) {
        throw new StubServer.ApiError("只能修改自己的写真");
      }
      String[][] settings = {
          {"price", "needed", "0", "10000", "价格须为0到10000之间的整数"},
          {"point", "buy_perm", "0", "100000", "积分须为0到100000之间的整数"},
          {"bei", "needed_times", "1", "10", "倍数须为1到10之间的整数"},
          {"income", "prorate", "0", "100", "分成须为0到100之间的整数"}};
      String[] chosen = null;
      for (String[] setting : settings) {
        if (call.param(setting[0]) != null) {
          if (chosen != null) {
            throw new StubServer.ApiError("一次只能修改一项");
          }
          chosen = setting;
        }
      }
      if (chosen == null) {
        throw new StubServer.ApiError("请选择要修改的项");
      }
      int value;
      try {
        value = Integer.parseInt(call.param(chosen[0]).trim());
      } catch (NumberFormatException e) {
        throw new StubServer.ApiError(chosen[4]);
      }
      if (value < Integer.parseInt(chosen[2]) || value > Integer.parseInt(chosen[3])) {
        throw new StubServer.ApiError(chosen[4]);
      }
      set.put(chosen[1], String.valueOf(value));
      return set;
    });
  }
}
