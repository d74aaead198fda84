package com.zennolin.ixiuren.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zennolin.ixiuren.db.CallBack;

/**
 * Checks typed input as it changes.
 */
public class CheckInfoUtill {

  /**
   * A password counts when its trimmed text has at least 6 characters: the tick shows and the
   * callback hears true; otherwise the tick hides and it hears false.
   */
  public static void passWord(EditText et, final ImageView okIcon, final CallBack<Boolean> cb) {
    et.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        boolean ok = s.toString().trim().length() >= 6;
        okIcon.setVisibility(ok ? View.VISIBLE : View.INVISIBLE);
        cb.onSuccess(ok);
      }
    });
  }
}
