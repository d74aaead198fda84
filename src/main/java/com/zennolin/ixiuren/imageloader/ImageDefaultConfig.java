/*
 * Builds Universal Image Loader display options that show one placeholder drawable while loading,
 * for an empty URI and on failure, with in-memory caching on.
 */
package com.zennolin.ixiuren.imageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zennolin.ixiuren.R;

/**
 * The display options of the app's pictures, with a placeholder while loading and on failure.
 */
public class ImageDefaultConfig {

  private static final ImageDefaultConfig INSTANCE = new ImageDefaultConfig();

  public static ImageDefaultConfig getInstance() {
    return INSTANCE;
  }

  public DisplayImageOptions getDefaultConfig() {
    return options(R.drawable.icon_default_img);
  }

  public DisplayImageOptions getChoiceModelConfig() {
    return options(R.drawable.icon_default_model_img3);
  }

  /**
   * Each call builds a new options object; the default and choice-model configs differ only in the
   * drawable passed here.
   */
  private DisplayImageOptions options(int placeholder) {
    return new DisplayImageOptions.Builder()
        .showImageOnLoading(placeholder)
        .showImageForEmptyUri(placeholder)
        .showImageOnFail(placeholder)
        .cacheInMemory(true)
        .build();
  }
}
