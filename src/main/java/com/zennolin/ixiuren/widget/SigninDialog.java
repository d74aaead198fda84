/*
 * Builds a titleless dialog from a layout and fills its three texts from one SignIn record,
 * passing each field through StringUtils.formatEmptyNull before formatting. builder() must run
 * before setSignin and show(), because both use the dialog it creates. Until setSignin is called,
 * the button does nothing.
 */
package com.zennolin.ixiuren.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.SignIn;
import com.zennolin.ixiuren.utils.StringUtils;

/**
 * Shows one day's sign-in: its date, the count of the month so far and what it won. The button
 * closes the dialog and then calls its listener.
 */
public class SigninDialog {

  private final Context mContext;
  private final SignIn mSignIn;
  private Dialog mDialog;

  public SigninDialog(Context context, SignIn signIn) {
    mContext = context;
    mSignIn = signIn;
  }

  public SigninDialog builder() {
    mDialog = new Dialog(mContext);
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(R.layout.dialog_signin);
    text(R.id.signin_time, mContext.getString(R.string.signin_time,
        StringUtils.formatEmptyNull(mSignIn.getSign_time())));
    text(R.id.signin_count, mContext.getString(R.string.signin_count,
        StringUtils.formatEmptyNull(mSignIn.getSign_count())));
    String prize = mContext.getString(R.string.signin_got,
        StringUtils.formatEmptyNull(mSignIn.getXiuqiu()),
        StringUtils.formatEmptyNull(mSignIn.getCredits()));
    // The prize line is added only when the flag is exactly the string "1". Any other value, or
    // null, shows just the sign-in reward.
    if ("1".equals(mSignIn.getIs_have_prize())) {
      prize += "\n" + mContext.getString(R.string.signin_prize, mSignIn.getPrize());
    }
    text(R.id.signin_prize, prize);
    return this;
  }

  public SigninDialog setSignin(final View.OnClickListener listener) {
    mDialog.findViewById(R.id.signin_btn).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The dialog is dismissed before the listener runs.
        mDialog.dismiss();
        listener.onClick(v);
      }
    });
    return this;
  }

  public void show() {
    mDialog.show();
  }

  private void text(int id, String text) {
    ((TextView) mDialog.findViewById(id)).setText(text);
  }
}
