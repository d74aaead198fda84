package com.zennolin.ixiuren.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A user's level as a small badge, e.g. "Lv3". */
public class LevelView extends AppCompatTextView {

  public LevelView(Context context) {
    this(context, null);
  }

  public LevelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLevel(int level) {
    setText("Lv" + level);
  }
}
