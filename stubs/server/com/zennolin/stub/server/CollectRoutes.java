/*
 * Stand-in backend (see StubServer): what users collected. Each row of "collects" is one item a
 * user (collect_uid) collected, of a type (taotu 写真, action 活动, state 动态), with the item's fields as
 * they were when it was collected; listed last collected first.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class CollectRoutes {

  static void register(final StubServer server) {
    server.on("collect/list", call -> list(server, call, call.required("type")));
    server.on("state/list", call -> {
      String type = call.required("type");
      if (!"collectionstate".equals(type)) {
        throw new StubServer.ApiError("不支持的动态类型 " + type);
      }
      return list(server, call, "state");
    });
  }

  private static JSONObject list(StubServer server, StubServer.Call call, String type) {
    if (!type.equals("taotu") && !type.equals("action") && !type.equals("state")) {
      throw new StubServer.ApiError("不支持的收藏类型 " + type);
    }
    List<JSONObject> mine = new ArrayList<>();
    for (JSONObject item : server.table("collects")) {
      if (call.uid().equals(item.getString("collect_uid"))
          && type.equals(item.getString("type"))) {
        mine.add(item);
      }
    }
    mine.sort((a, b) -> Long.compare(b.getLongValue("collect_time"),
        a.getLongValue("collect_time")));
    return StubServer.page(mine, call.intParam("page", 1));
  }
}
