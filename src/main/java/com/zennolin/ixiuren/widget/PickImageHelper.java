package com.zennolin.ixiuren.widget;

import android.app.Activity;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * Picks one picture from the device and crops a picture to the size an option asks for.
 */
public class PickImageHelper {

  private static final int REQUEST_PICK = 1;
  private static final int REQUEST_CROP = 2;

  /** What to pick and how to crop it. */
  public static class PickImageOption {
    public int titleResId;
    public boolean crop;
    public boolean multiSelect;
    public int cropOutputImageWidth;
    public int cropOutputImageHeight;
  }

  public static void pickImage(Activity activity, PickImageOption option,
      GalleryFinal.OnHanlderResultCallback callback) {
    GalleryFinal.openGallerySingle(REQUEST_PICK, callback);
  }

  public static void cropImage(Activity activity, String path, PickImageOption option,
      GalleryFinal.OnHanlderResultCallback callback) {
    GalleryFinal.openCrop(activity, REQUEST_CROP, path, option.cropOutputImageWidth,
        option.cropOutputImageHeight, callback);
  }
}
