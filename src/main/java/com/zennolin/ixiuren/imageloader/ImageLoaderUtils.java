package com.zennolin.ixiuren.imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads pictures into views through Universal Image Loader. A local path is loaded as a file.
 */
public class ImageLoaderUtils {

  private static final ImageLoaderUtils INSTANCE = new ImageLoaderUtils();

  public static ImageLoaderUtils getInstance() {
    return INSTANCE;
  }

  public void loadPic(String url, ImageView imageView) {
    loadPic(url, imageView, ImageDefaultConfig.getInstance().getDefaultConfig());
  }

  public void loadPic(String url, ImageView imageView, DisplayImageOptions options) {
    if (url != null && url.startsWith("/")) {
      url = "file://" + url;
    }
    ImageLoader.getInstance().displayImage(url, imageView, options);
  }
}
