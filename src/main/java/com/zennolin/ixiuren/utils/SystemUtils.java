package com.zennolin.ixiuren.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Questions about the device's running state.
 */
public class SystemUtils {

  /** True while a service of the class runs in this app. */
  public static boolean isServiceRunning(Context context, Class<?> service) {
    ActivityManager manager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (service.getName().equals(info.service.getClassName())) {
        return true;
      }
    }
    return false;
  }
}
