/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * The signed-in account's messages. Calls answer at once (the SDK's futures are left out);
 * queryMessageListBlock stands for the SDK's paged history queries.
 */
public interface MsgService {

  String MSG_CHATTING_ACCOUNT_NONE = "none";

  /** Stores the message in both sides' sessions (each team member's for a team). */
  void sendMessage(IMMessage msg, boolean resend);

  List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

  /** A session's whole history, oldest first. */
  List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType);

  /** Newest first. */
  List<RecentContact> queryRecentContactsBlock();

  /** Takes the contact off the list; the next message of that session brings it back. */
  void deleteRecentContact(RecentContact recent);

  void clearUnreadCount(String account, SessionTypeEnum sessionType);

  int getTotalUnreadCount();

  /** Messages of the open session count as read; MSG_CHATTING_ACCOUNT_NONE when none is open. */
  void setChattingAccount(String account, SessionTypeEnum sessionType);
}
