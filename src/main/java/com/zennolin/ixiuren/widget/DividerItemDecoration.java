/*
 * Reserves space after each row of a linear list and draws a divider into it: the theme's
 * listDivider, or a given drawable. Below rows for vertical lists, and to the right of items for
 * horizontal ones. The same thickness is used for the reserved space and the drawn divider.
 */
package com.zennolin.ixiuren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider between the rows of a list, the system's list divider or a given drawable.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  private final Drawable mDivider;
  private final int mOrientation;

  public DividerItemDecoration(Context context, int orientation) {
    TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
    // When the theme defines no listDivider this is null, and then nothing is drawn and no space
    // is reserved.
    mDivider = a.getDrawable(0);
    a.recycle();
    mOrientation = orientation;
  }

  public DividerItemDecoration(Context context, int orientation, int drawableRes) {
    mDivider = ContextCompat.getDrawable(context, drawableRes);
    mOrientation = orientation;
  }

  /**
   * Thickness is the drawable's intrinsic height for vertical lists and its width otherwise, at
   * least 1 pixel, so a drawable reporting -1 still gets a 1-pixel line; 0 when there is no
   * drawable.
   */
  private int size() {
    return mDivider == null ? 0 : Math.max(1, mOrientation == LinearLayoutManager.VERTICAL
        ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth());
  }

  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (mDivider == null) {
      return;
    }
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (mOrientation == LinearLayoutManager.VERTICAL) {
        // The divider starts at the row's bottom edge, inside the gap getItemOffsets left, and
        // spans the list's width less its side padding.
        int top = child.getBottom();
        mDivider.setBounds(parent.getPaddingLeft(), top,
            parent.getWidth() - parent.getPaddingRight(), top + size());
      } else {
        int left = child.getRight();
        mDivider.setBounds(left, parent.getPaddingTop(), left + size(),
            parent.getHeight() - parent.getPaddingBottom());
      }
      mDivider.draw(c);
    }
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    if (mOrientation == LinearLayoutManager.VERTICAL) {
      // Every row gets the gap, the last one included.
      outRect.set(0, 0, 0, size());
    } else {
      outRect.set(0, 0, size(), 0);
    }
  }
}
