/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Messages of the signed-in account, ready for MsgService.sendMessage. */
public class MessageBuilder {

  public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType,
      String text) {
    return NimCloud.get().newMessage(sessionId, sessionType, MsgTypeEnum.text, text, null);
  }

  public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType,
      String content, MsgAttachment attachment) {
    return NimCloud.get().newMessage(sessionId, sessionType, MsgTypeEnum.custom, content,
        attachment);
  }

  /** A tip; its text goes in the remote extension. */
  public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
    return NimCloud.get().newMessage(sessionId, sessionType, MsgTypeEnum.tip, "", null);
  }
}
