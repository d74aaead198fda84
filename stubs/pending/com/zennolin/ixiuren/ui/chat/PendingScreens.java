/*
 * Placeholders (not stand-ins for outside code): the + menu of the 消息 tab (SessionFragment,
 * SessionActivity) names screens that later issues bring: 黑名单 and 私聊设置 (chat tools).
 * Until then each of these only says so. When the real screen comes in,
 * delete its class here (and this file when it is empty).
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.widget.Toast;

final class PendingScreens {

  static void notYet(Context context) {
    Toast.makeText(context, "即将开放", Toast.LENGTH_SHORT).show();
  }
}

class BlackListActivity {
  static void actionStart(Context context) {
    PendingScreens.notYet(context);
  }
}

class ChatSettingActivity {
  static void actionStart(Context context, String zennolin_uid) {
    PendingScreens.notYet(context);
  }
}
