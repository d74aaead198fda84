/*
 * Stand-in backend (see StubServer): the signed-in user's own profile; others' public profiles.
 */
package com.zennolin.stub.server;

class UserRoutes {

  static void register(StubServer server) {
    server.on("user/myinfo", call -> StubServer.publicUser(call.user));
    server.on("user/profiles", call -> {
      java.util.List<com.alibaba.fastjson.JSONObject> users = new java.util.ArrayList<>();
      for (String uid : call.required("uids").split(",")) {
        users.add(StubServer.publicUser(server.user(uid)));
      }
      return users;
    });
  }
}
