package com.zennolin.ixiuren.im.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zennolin.ixiuren.ui.chat.ChatActivity;

/**
 * Opens IM conversations.
 */
public class SessionHelper {

  /** Opens the one-to-one chat with the account. */
  public static void startP2PSession(Context context, String account) {
    ChatActivity.start(context, account, SessionTypeEnum.P2P);
  }

  /** Opens the team's chat. */
  public static void startTeamSession(Context context, String teamId) {
    ChatActivity.start(context, teamId, SessionTypeEnum.Team);
  }
}
