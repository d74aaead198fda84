package com.zennolin.ixiuren.widget.picker;

import android.app.Activity;

/** Picks a contribution grade: each option its name after its badge. */
public class GongxianPicker extends OptionPicker {

  public GongxianPicker(Activity activity, String[] labels, int[] iconResIds) {
    super(activity, labels, iconResIds);
  }
}
