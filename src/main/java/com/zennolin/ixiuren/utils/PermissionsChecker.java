/*
 * Reports whether any runtime permission in a list is still denied, checking each one against the
 * application context it keeps.
 */
package com.zennolin.ixiuren.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {
  private final Context mContext;

  public PermissionsChecker(Context context) {
    mContext = context.getApplicationContext();
  }

  /** True when any of the permissions is not granted yet. */
  public boolean lacksPermissions(String... permissions) {
    for (String permission : permissions) {
      // Returns at the first denied permission, so later ones are not checked; an empty list skips
      // the loop and yields false.
      if (ContextCompat.checkSelfPermission(mContext, permission)
          == PackageManager.PERMISSION_DENIED) {
        return true;
      }
    }
    return false;
  }
}
