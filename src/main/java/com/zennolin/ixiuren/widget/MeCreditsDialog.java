/*
 * Inflates a confirmation layout and fills its message from a format string with the two amounts.
 * Both buttons go to one listener, set after construction, and the dialog passes itself so the
 * listener can close it, because nothing here dismisses it.
 */
package com.zennolin.ixiuren.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;

/**
 * Asks to confirm spending some 秀币 for some 积分, with 确定 and 取消 buttons that report to the
 * listener.
 */
public class MeCreditsDialog extends Dialog {

  private OnDialogButtonClickListener mListener;

  public MeCreditsDialog(Context context, String credits, String vantages) {
    super(context);
    // Inflated with a null parent, so the root's layout attributes are dropped. The view is
    // attached later by setContentView.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_me_credits, null);
    ((TextView) view.findViewById(R.id.credits_msg))
        .setText(context.getString(R.string.credits_exchange_msg, credits, vantages));
    view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A click before setOnDialogButtonClickListener is ignored, and the dialog stays open.
        if (mListener != null) {
          mListener.onOkButtonClick(MeCreditsDialog.this, v);
        }
      }
    });
    view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mListener != null) {
          mListener.onCancelButtonClick(MeCreditsDialog.this, v);
        }
      }
    });
    setContentView(view);
  }

  public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
    mListener = listener;
  }

  public interface OnDialogButtonClickListener {
    void onOkButtonClick(Dialog dialog, View view);

    void onCancelButtonClick(Dialog dialog, View view);
  }
}
