package com.zennolin.ixiuren.widget.picker;

import android.app.Activity;

/** Picks a user level: each option is the level with the points it takes, e.g. "Lv2  200积分". */
public class VipPicker extends OptionPicker {

  public VipPicker(Activity activity, String[] point, String[] lvtxt) {
    super(activity, labels(point, lvtxt), null);
  }

  private static String[] labels(String[] point, String[] lvtxt) {
    String[] labels = new String[lvtxt.length];
    for (int i = 0; i < lvtxt.length; i++) {
      labels[i] = lvtxt[i] + "  " + point[i];
    }
    return labels;
  }
}
