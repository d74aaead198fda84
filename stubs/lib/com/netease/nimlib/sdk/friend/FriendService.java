/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.friend;

import java.util.List;

/** The signed-in account's black list: messages from those accounts are not delivered to it. */
public interface FriendService {

  void addToBlackList(String account);

  void removeFromBlackList(String account);

  boolean isInBlackList(String account);

  List<String> getBlackList();
}
