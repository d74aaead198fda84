/*
 * Gives code that has no context of its own the App instance as a Context.
 */
package com.zennolin.ixiuren.utils;

import android.content.Context;

import com.zennolin.ixiuren.App;

public class UIUtil {

  public static Context getContext() {
    return App.getInstance();
  }
}
