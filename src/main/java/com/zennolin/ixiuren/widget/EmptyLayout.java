/*
 * Shows a list's state in place of the list. Loading (0) shows a spinner, and empty (1) shows a
 * picture and a text. Each state keeps its own text and picture in arrays indexed by state, and
 * any change to them is shown again at once for the current state.
 */
package com.zennolin.ixiuren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a list's state in its place: 0 loading (a spinner), 1 empty (a picture and a text).
 */
public class EmptyLayout extends LinearLayout {

  public static final int STATE_LOADING = 0;
  public static final int STATE_EMPTY = 1;

  private final ProgressBar mProgress;
  private final ImageView mImage;
  private final TextView mText;
  /**
   * Indexed by state, so only 0 and 1 are valid; any other value throws
   * ArrayIndexOutOfBoundsException.
   */
  private final String[] mTexts = new String[2];
  private final int[] mImages = new int[2];
  private int mState = STATE_LOADING;

  public EmptyLayout(Context context) {
    this(context, null);
  }

  public EmptyLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    mProgress = new ProgressBar(context);
    mImage = new ImageView(context);
    mText = new TextView(context);
    addView(mProgress);
    addView(mImage);
    addView(mText);
    setState(STATE_LOADING);
  }

  public void setState(int state) {
    mState = state;
    mProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
    // A picture id of 0 means the state has none, so the image is hidden.
    mImage.setVisibility(mImages[state] != 0 ? View.VISIBLE : View.GONE);
    if (mImages[state] != 0) {
      mImage.setImageResource(mImages[state]);
    }
    // A state whose text was never set shows an empty text, since its slot is null.
    mText.setText(mTexts[state]);
  }

  public void setText(String text, int state) {
    mTexts[state] = text;
    // Shows the current state again, so text given for the other state appears only when setState
    // switches to it.
    setState(mState);
  }

  public void setImageId(int imageRes, int state) {
    mImages[state] = imageRes;
    setState(mState);
  }
}
