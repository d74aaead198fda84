package com.zennolin.ixiuren.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.ApiException;
import com.zennolin.ixiuren.net.api.ProfileApi;
import com.zennolin.ixiuren.ui.login.UploadAvatarActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads in the background: the user's avatar and the stored certification application.
 */
public class UploadService extends IntentService {

  public UploadService() {
    super("UploadService");
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (ACTION_AVATAR.equals(intent.getAction())) {
      uploadAvatar(intent);
    }
  }

  private static final String ACTION_AVATAR = "avatar";
  private static final String EXTRA_PHOTOS = "photos";
  private static final String EXTRA_TYPE = "type";
  private static final String EXTRA_UID = "uid";

  /**
   * Uploads the first photo as the avatar of uid; once the server has it, posts
   * UploadAvatarActivity.UpdateAvatarEvent with its address (on the main thread).
   */
  public static void launchAvatar(Context context, List<PhotoInfo> photos, String type, String uid) {
    Intent intent = new Intent(context, UploadService.class);
    intent.setAction(ACTION_AVATAR);
    intent.putExtra(EXTRA_PHOTOS, new ArrayList<>(photos));
    intent.putExtra(EXTRA_TYPE, type);
    intent.putExtra(EXTRA_UID, uid);
    context.startService(intent);
  }

  @SuppressWarnings("unchecked")
  private void uploadAvatar(Intent intent) {
    List<PhotoInfo> photos = (List<PhotoInfo>) intent.getSerializableExtra(EXTRA_PHOTOS);
    try {
      String picture = Base64.encodeToString(read(photos.get(0).getPhotoPath()), Base64.NO_WRAP);
      final String avatar = ApiClient.data(ApiClient.create(ProfileApi.class)
          .avatar(intent.getStringExtra(EXTRA_UID), intent.getStringExtra(EXTRA_TYPE), picture))
          .toBlocking().first();
      onMainThread(new Runnable() {
        @Override public void run() {
          RxBus.getDefault().post(new UploadAvatarActivity.UpdateAvatarEvent(avatar));
        }
      });
    } catch (IOException | RuntimeException e) {
      final String msg = e instanceof IOException ? e.getMessage() : ApiException.messageOf(e);
      final Context context = getApplicationContext();
      onMainThread(new Runnable() {
        @Override public void run() {
          Toast.makeText(context, "上传失败：" + msg, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }

  private static byte[] read(String path) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (InputStream in = new FileInputStream(path)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
    return out.toByteArray();
  }

  private static void onMainThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
