/*
 * Wraps a focusable PopupWindow as wide as its parent and as tall as its content, with a white
 * background, that closes on a touch outside. Its dismiss listener passes the closing on to an
 * optional PopWindowDismissListener.
 */
package com.zennolin.ixiuren.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zennolin.ixiuren.common.intl.PopWindowDismissListener;

/**
 * A drop-down window under an anchor that tells its listener when it closes.
 */
public class CustomPopWindow {

  private final PopupWindow mPopupWindow;

  public CustomPopWindow(Context context, View content, final PopWindowDismissListener listener) {
    // The final true makes the window focusable, so it takes the back key and closes with it.
    mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    mPopupWindow.setOutsideTouchable(true);
    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        // The listener is optional; without one, closing has no further effect.
        if (listener != null) {
          listener.onClose();
        }
      }
    });
  }

  public CustomPopWindow showAsDropDown(View anchor) {
    mPopupWindow.showAsDropDown(anchor);
    // Returns itself, so the window can be made and shown in one expression.
    return this;
  }

  public void dissmiss() {
    mPopupWindow.dismiss();
  }
}
