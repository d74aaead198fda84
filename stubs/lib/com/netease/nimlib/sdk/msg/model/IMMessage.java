/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
  String getUuid();

  /** The other side's account (P2P) or the team id. */
  String getSessionId();

  SessionTypeEnum getSessionType();

  MsgTypeEnum getMsgType();

  String getContent();

  MsgAttachment getAttachment();

  String getFromAccount();

  MsgDirectionEnum getDirect();

  long getTime();

  Map<String, Object> getRemoteExtension();

  void setRemoteExtension(Map<String, Object> extension);
}
