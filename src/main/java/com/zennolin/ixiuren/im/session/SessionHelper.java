package com.zennolin.ixiuren.im.session;

import android.content.Context;

/**
 * Opens IM conversations.
 */
public class SessionHelper {

  /** Opens the one-to-one chat with the account. */
  public static void startP2PSession(Context context, String account) {
  }

  /** Opens the team's chat. */
  public static void startTeamSession(Context context, String teamId) {
  }
}
