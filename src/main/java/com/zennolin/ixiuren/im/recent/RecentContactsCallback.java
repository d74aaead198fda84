package com.zennolin.ixiuren.im.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * What the host of the recent-contacts list does with it.
 */
public interface RecentContactsCallback {

  void onRecentContactsLoaded();

  /** The unread total of all listed contacts, after each change. */
  void onUnreadCountChange(int unreadCount);

  void onItemClick(RecentContact recent);

  /** After the contact was deleted from the list. */
  void onDelRecentClick(RecentContact recent);

  /** The one-line preview of a custom message, or null for the default. */
  String getDigestOfAttachment(MsgAttachment attachment);

  /** The one-line preview of a tip message, or null for none. */
  String getDigestOfTipMsg(RecentContact recent);
}
