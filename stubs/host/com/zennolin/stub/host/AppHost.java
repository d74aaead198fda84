/*
 * Stand-in for the device and the login screen (not part of this code): starts the backend
 * stand-in on a free port of this machine, points the app's address setting at it and puts the
 * server's signed-in account into the app's Preferences, as a login would; takes photos for the
 * pictures folder.
 */
package com.zennolin.stub.host;

import android.graphics.Bitmap;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.stub.server.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

public class AppHost {

  /** The account the seed data signs in. */
  public static final String SIGNED_IN_UID = "10001";

  public static StubServer startSignedIn() throws IOException {
    StubServer server = new StubServer();
    int port = server.start(0);
    Preferences.saveApiHost("http://127.0.0.1:" + port + "/");
    JSONObject user = server.user(SIGNED_IN_UID);
    Preferences.saveUserAccount(user.getString("account"));
    Preferences.saveToken(user.getString("token"));
    Preferences.saveRoleType(user.getString("role_type"));
    Preferences.saveLoginUser(StubServer.publicUser(user).toJSONString());
    return server;
  }

  /** Puts a new photo (1200 x 900, one colour, JPEG) into the device's pictures folder. */
  public static void takePhoto(String name, int color) throws IOException {
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
    photo.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
      photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
  }

  /** Runs the main looper until the condition holds, for at most thirty seconds. */
  public static void idleUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out waiting for the app");
      }
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    ShadowLooper.idleMainLooper();
  }
}
