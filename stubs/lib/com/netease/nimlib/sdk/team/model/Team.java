/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
  String getId();

  String getName();

  String getCreator();

  int getMemberCount();
}
