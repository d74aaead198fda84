/*
 * Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), which can't be had here: only the
 * members the app calls. Setting the account also signs the SDK stand-in in as it.
 */
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.NimCloud;

public class NimUIKit {

  public static String getAccount() {
    return NimCloud.get().account();
  }

  public static void setAccount(String account) {
    NimCloud.get().login(account);
  }
}
