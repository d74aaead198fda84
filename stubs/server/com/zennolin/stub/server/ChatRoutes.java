/*
 * Stand-in backend (see StubServer): the 消息 tab's server side. On start it opens an IM account
 * (the NetEase IM stand-in, NimCloud) for each user and sends the seed's messages, as the app's
 * server does with the IM service; then it answers the comments on the caller's items, the users
 * who contributed to the caller (their rewards, summed per user, most first) and the caller's
 * quick chats.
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
      if (!"list".equals(call.required("action"))) {
        throw new StubServer.ApiError("不支持的操作");
      }
      List<JSONObject> mine = new ArrayList<>();
      for (JSONObject row : server.table("kuailiao")) {
        if (call.uid().equals(row.getString("uid"))) {
          mine.add(row);
        }
      }
      return mine;
    });
  }
}
