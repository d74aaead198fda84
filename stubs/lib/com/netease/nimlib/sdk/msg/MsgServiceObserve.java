/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Events reach the observers on the main thread. */
public interface MsgServiceObserve {

  void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

  void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

  void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);
}
