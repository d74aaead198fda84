/*
 * Stand-in backend (see StubServer): the signed-in user's feedback, stored and listed back newest
 * first.
 */
package com.zennolin.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class FeedRoutes {

  static void register(final StubServer server) {
    server.on("feedback/add", call -> {
      JSONObject feed = new JSONObject();
      feed.put("id", server.newId());
      feed.put("uid", call.uid());
      feed.put("content", call.required("content"));
      feed.put("dateline", String.valueOf(System.currentTimeMillis() / 1000));
      server.table("feedback").add(0, feed);
      return feed;
    });
    server.on("feedback/list", call -> {
      List<JSONObject> mine = new ArrayList<>();
      for (JSONObject feed : server.table("feedback")) {
        if (call.uid().equals(feed.getString("uid"))) {
          mine.add(feed);
        }
      }
      return StubServer.page(mine, call.intParam("page", 1));
    });
  }
}
