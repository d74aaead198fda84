/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {

  /** The account's name and avatar, or null for an unknown account. */
  NimUserInfo getUserInfo(String account);
}
