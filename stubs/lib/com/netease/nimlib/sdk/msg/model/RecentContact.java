/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** A conversation as the list of recent contacts shows it: its last message and unread count. */
public interface RecentContact {
  String getContactId();

  SessionTypeEnum getSessionType();

  String getRecentMessageId();

  String getFromAccount();

  MsgTypeEnum getMsgType();

  String getContent();

  MsgAttachment getAttachment();

  long getTime();

  int getUnreadCount();
}
