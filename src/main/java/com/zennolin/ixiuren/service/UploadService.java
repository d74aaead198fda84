/*
 * Runs uploads on the IntentService worker thread, one intent at a time. An intent with the avatar
 * action sends the first chosen photo, Base64-encoded, to the profile API. One with the apply-info
 * action sends the account's stored ApplyInfo to the apply API and records its progress in
 * up_status. Both wait with toBlocking().first(), which blocks the worker thread, not the UI.
 * Anything that touches the UI (RxBus posts, toasts) is handed to the main looper. onCreate
 * injects mDBManager and mUserStorage before any intent is handled.
 */
package com.zennolin.ixiuren.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.App;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.ApplyInfo;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.ApiException;
import com.zennolin.ixiuren.net.api.ApplyApi;
import com.zennolin.ixiuren.net.api.ProfileApi;
import com.zennolin.ixiuren.net.api.UserApi;
import com.zennolin.ixiuren.ui.login.UploadAvatarActivity;
import com.zennolin.ixiuren.utils.FileUtils;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UserStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Uploads in the background: the user's avatar and the stored certification application.
 */
public class UploadService extends IntentService {

  @Inject DBManager mDBManager;
  @Inject UserStorage mUserStorage;

  public UploadService() {
    super("UploadService");
  }

  @Override protected void onHandleIntent(Intent intent) {
    // An intent with any other action, including a null one, does nothing.
    if (ACTION_AVATAR.equals(intent.getAction())) {
      uploadAvatar(intent);
    } else if (ACTION_APPLYINFO.equals(intent.getAction())) {
      uploadApplyInfo();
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
    // The photos are copied into an ArrayList so the list can travel as a Serializable extra.
    intent.putExtra(EXTRA_PHOTOS, new ArrayList<>(photos));
    intent.putExtra(EXTRA_TYPE, type);
    intent.putExtra(EXTRA_UID, uid);
    context.startService(intent);
  }

  @SuppressWarnings("unchecked")
  private void uploadAvatar(Intent intent) {
    // A missing or empty list fails inside the try below and ends in the failure toast.
    List<PhotoInfo> photos = (List<PhotoInfo>) intent.getSerializableExtra(EXTRA_PHOTOS);
    try {
      String picture =
          Base64.encodeToString(FileUtils.read(photos.get(0).getPhotoPath()), Base64.NO_WRAP);
      // toBlocking().first() waits on this thread for the server's reply; an API error is rethrown
      // as a RuntimeException and caught below.
      final String avatar = ApiClient.data(ApiClient.create(ProfileApi.class)
          .avatar(intent.getStringExtra(EXTRA_UID), intent.getStringExtra(EXTRA_TYPE), picture))
          .toBlocking().first();
      // RxBus subscribers and Toast expect the main thread, so both outcomes are posted there.
      onMainThread(new Runnable() {
        @Override public void run() {
          RxBus.getDefault().post(new UploadAvatarActivity.UpdateAvatarEvent(avatar));
        }
      });
    } catch (IOException | RuntimeException e) {
      // An IOException from reading the photo keeps its own message; anything else is turned into
      // text by ApiException.messageOf.
      final String msg = e instanceof IOException ? e.getMessage() : ApiException.messageOf(e);
      final Context context = getApplicationContext();
      onMainThread(new Runnable() {
        @Override public void run() {
          Toast.makeText(context, "上传失败：" + msg, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }

  private static void onMainThread(Runnable runnable) {
    // A new Handler on the main looper is made for each call; the runnable runs after this method
    // has returned.
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  private static final String ACTION_APPLYINFO = "applyinfo";

  /** Sends the signed-in account's stored application (type "applyinfo"). */
  public static void launchApplyinfo(Context context, String type) {
    Intent intent = new Intent(context, UploadService.class);
    // The action is the type passed in, and onHandleIntent uploads only when it equals
    // ACTION_APPLYINFO.
    intent.setAction(type);
    context.startService(intent);
  }

  @Override public void onCreate() {
    // Injection happens here, before the service handles its first intent.
    super.onCreate();
    ((App) getApplication()).activityComponent().inject(this);
  }

  /**
   * Marks the stored application uploading (3), sends it, then marks it uploaded (1) and reloads
   * the signed-in user, whose apply_info then shows the server's state; a failure marks it 2.
   */
  private void uploadApplyInfo() {
    // Reads the application saved for the account in Preferences; if none is saved, nothing is
    // sent.
    ApplyInfo info = mDBManager.getApplyInfo(Preferences.getUserAccount());
    if (info == null) {
      return;
    }
    // The status is written before the blocking request, so the stored row shows the upload in
    // progress while the request runs.
    info.setUp_status("3");
    mDBManager.updateApplyInfor(info);
    try {
      // A malformed photo JSON makes jsonArray throw here too, which also ends in status 2.
      ApiClient.data(ApiClient.create(ApplyApi.class).submit(info.getApply_type(),
          info.getRealname(), info.getMobile(), info.getIntro(), jsonArray(info.getPhoto_urls()),
          jsonArray(info.getPhoto_ids()))).toBlocking().first();
      info.setUp_status("1");
      mDBManager.updateApplyInfor(info);
      // The user is reloaded only after a successful submit; a failure of the reload also lands in
      // the catch.
      mUserStorage.setLoginUser(
          ApiClient.data(ApiClient.create(UserApi.class).myinfo()).toBlocking().first());
    } catch (RuntimeException e) {
      info.setUp_status("2");
      mDBManager.updateApplyInfor(info);
    }
  }

  /** The photos are kept as a map keyed by each value (see ApplyStateActivity); sent as an array. */
  private static String jsonArray(String json) {
    // Blank or null JSON is sent as null.
    if (StringUtils.isBlank(json)) {
      return null;
    }
    Object value = JSON.parse(json);
    // Example: {"u1":"u1","u2":"u2"} becomes an array of its keys u1 and u2; an array or other
    // non-object JSON is returned unchanged.
    return value instanceof JSONObject
        ? new JSONArray(new ArrayList<Object>(((JSONObject) value).keySet())).toJSONString()
        : json;
  }
}
