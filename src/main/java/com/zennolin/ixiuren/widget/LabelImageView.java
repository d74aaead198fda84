package com.zennolin.ixiuren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An icon-only button whose art is a placeholder: it writes its content description over the
 * picture, in black, so that it reads on the placeholder's colour. It hides with the button.
 */
public class LabelImageView extends ImageView {

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public LabelImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPaint.setColor(Color.BLACK);
    mPaint.setTypeface(Typeface.DEFAULT_BOLD);
    mPaint.setTextAlign(Paint.Align.CENTER);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    CharSequence word = getContentDescription();
    if (word == null || word.length() == 0) {
      return;
    }
    mPaint.setTextSize(Math.min(getHeight() * 0.45f, getWidth() * 0.85f / word.length()));
    float baseline = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
    canvas.drawText(word.toString(), getWidth() / 2f, baseline, mPaint);
  }
}
