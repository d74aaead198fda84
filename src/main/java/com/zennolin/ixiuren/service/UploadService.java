package com.zennolin.ixiuren.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.App;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.ApplyInfo;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ApplyApi;
import com.zennolin.ixiuren.net.api.UserApi;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UserStorage;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Uploads in the background: the user's avatar and the stored certification application.
 */
public class UploadService extends IntentService {

  private static final String TYPE = "type";
  private static final String TYPE_APPLYINFO = "applyinfo";

  @Inject DBManager mDBManager;
  @Inject UserStorage mUserStorage;

  public UploadService() {
    super("UploadService");
  }

  /** Sends the signed-in account's stored application (type "applyinfo"). */
  public static void launchApplyinfo(Context context, String type) {
    Intent intent = new Intent(context, UploadService.class);
    intent.putExtra(TYPE, type);
    context.startService(intent);
  }

  @Override public void onCreate() {
    super.onCreate();
    ((App) getApplication()).activityComponent().inject(this);
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (TYPE_APPLYINFO.equals(intent.getStringExtra(TYPE))) {
      uploadApplyInfo();
    }
  }

  /**
   * Marks the stored application uploading (3), sends it, then marks it uploaded (1) and reloads
   * the signed-in user, whose apply_info then shows the server's state; a failure marks it 2.
   */
  private void uploadApplyInfo() {
    ApplyInfo info = mDBManager.getApplyInfo(Preferences.getUserAccount());
    if (info == null) {
      return;
    }
    info.setUp_status("3");
    mDBManager.updateApplyInfor(info);
    try {
      ApiClient.data(ApiClient.create(ApplyApi.class).submit(info.getApply_type(),
          info.getRealname(), info.getMobile(), info.getIntro(), jsonArray(info.getPhoto_urls()),
          jsonArray(info.getPhoto_ids()))).toBlocking().first();
      info.setUp_status("1");
      mDBManager.updateApplyInfor(info);
      mUserStorage.setLoginUser(
          ApiClient.data(ApiClient.create(UserApi.class).myinfo()).toBlocking().first());
    } catch (RuntimeException e) {
      info.setUp_status("2");
      mDBManager.updateApplyInfor(info);
    }
  }

  /** The photos are kept as a map keyed by each value (see ApplyStateActivity); sent as an array. */
  private static String jsonArray(String json) {
    if (StringUtils.isBlank(json)) {
      return null;
    }
    Object value = JSON.parse(json);
    return value instanceof JSONObject
        ? new JSONArray(new ArrayList<Object>(((JSONObject) value).keySet())).toJSONString()
        : json;
  }
}
