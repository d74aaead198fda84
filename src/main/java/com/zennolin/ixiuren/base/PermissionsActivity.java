/*
 * Requests the permissions named in its intent as soon as it starts, then finishes with
 * PERMISSIONS_GRANTED unless some grant result is not PERMISSION_GRANTED. Callers start it through
 * the static startActivityForResult and read the code in onActivityResult.
 */
package com.zennolin.ixiuren.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks for the permissions it is given and answers the caller with RESULT_OK when all are granted.
 */
public class PermissionsActivity extends AppCompatActivity {

  public static final int PERMISSIONS_GRANTED = Activity.RESULT_OK;
  public static final int PERMISSIONS_DENIED = Activity.RESULT_CANCELED;
  private static final String EXTRA_PERMISSIONS = "permissions";

  public static void startActivityForResult(Activity activity, int requestCode,
      String... permissions) {
    Intent intent = new Intent(activity, PermissionsActivity.class);
    // The varargs travel as a String array extra, read back with getStringArrayExtra in onCreate.
    intent.putExtra(EXTRA_PERMISSIONS, permissions);
    ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The request code is not checked in onRequestPermissionsResult.
    ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 0);
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    int result = PERMISSIONS_GRANTED;
    for (int grant : grantResults) {
      // One denied permission makes the whole result PERMISSIONS_DENIED; for example, grants
      // [granted, denied] give RESULT_CANCELED.
      if (grant != android.content.pm.PackageManager.PERMISSION_GRANTED) {
        result = PERMISSIONS_DENIED;
      }
    }
    setResult(result);
    finish();
  }
}
