package com.zennolin.ixiuren.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * Uploads in the background: the user's avatar and the stored certification application.
 */
public class UploadService extends IntentService {

  public UploadService() {
    super("UploadService");
  }

  @Override protected void onHandleIntent(Intent intent) {
  }
}
