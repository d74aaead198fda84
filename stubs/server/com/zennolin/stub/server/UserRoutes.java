/*
 * Stand-in backend (see StubServer): the signed-in user's own profile.
 */
package com.zennolin.stub.server;

class UserRoutes {

  static void register(StubServer server) {
    server.on("user/myinfo", call -> StubServer.publicUser(call.user));
  }
}
