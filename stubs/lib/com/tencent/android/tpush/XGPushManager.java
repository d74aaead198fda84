// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): no push service; reads push clicks from the Intent.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Intent;

/**
 * There is no push server here. A notification that opens a screen would put the extra
 * "com.tencent.android.tpush.clicked" (its custom content, any string) into the screen's Intent;
 * onActivityStarted answers a result for such a screen and null for any other.
 */
public class XGPushManager {
  private static final String EXTRA_CLICKED = "com.tencent.android.tpush.clicked";

  private XGPushManager() {
  }

  /** The push click that opened this activity, or null when it was not opened from a push. */
  public static XGPushClickedResult onActivityStarted(Activity activity) {
    Intent intent = activity == null ? null : activity.getIntent();
    if (intent == null || !intent.hasExtra(EXTRA_CLICKED)) {
      return null;
    }
    return new XGPushClickedResult(intent.getStringExtra(EXTRA_CLICKED));
  }

  /** Nothing to do without a push service. */
  public static void onActivityStoped(Activity activity) {
  }
}
