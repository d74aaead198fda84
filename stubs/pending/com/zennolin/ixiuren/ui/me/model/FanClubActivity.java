/*
 * Placeholder (not a stand-in for outside code): 查看后援会 of the 消息 tab's + menu opens the fan
 * clubs screen, which the fan-club issue brings; until then it only says so. Delete this file then.
 */
package com.zennolin.ixiuren.ui.me.model;

import android.content.Context;
import android.widget.Toast;

public class FanClubActivity {

  public static void actionStart(Context context, String zennolin_uid, int type) {
    Toast.makeText(context, "即将开放", Toast.LENGTH_SHORT).show();
  }
}
