/*
 * Starts the app: onCreate stores this Application in a static field for getInstance(),
 * initialises the image loader with default settings, and builds the ActivityComponent that
 * screens read back through activityComponent().
 */
package com.zennolin.ixiuren;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zennolin.ixiuren.injector.ActivityComponent;
import com.zennolin.ixiuren.injector.AppActivityComponent;

/**
 * The application: makes the app-wide objects once, through the activity component.
 */
public class App extends Application {

  /**
   * Null until onCreate has run.
   */
  private static App sInstance;
  private ActivityComponent mActivityComponent;

  public static App getInstance() {
    return sInstance;
  }

  @Override public void onCreate() {
    super.onCreate();
    sInstance = this;
    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    mActivityComponent = new AppActivityComponent(this);
  }

  public ActivityComponent activityComponent() {
    return mActivityComponent;
  }
}
