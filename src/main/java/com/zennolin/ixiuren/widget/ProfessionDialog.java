/*
 * Shows a single text field and two buttons. The dialog handles both clicks itself and forwards
 * them to the listener, passing itself so the listener can read getProfessInfo and then close it.
 */
package com.zennolin.ixiuren.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zennolin.ixiuren.R;

/**
 * Asks for one profession; its two buttons report to the listener, which closes the dialog.
 */
public class ProfessionDialog extends Dialog implements View.OnClickListener {

  private final EditText mInput;
  private OnDialogButtonClickListener mListener;

  public interface OnDialogButtonClickListener {
    void onOkButtonClick(Dialog dialog, View view);

    void onCancelButtonClick(Dialog dialog, View view);
  }

  public ProfessionDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_profession);
    setTitle(R.string.info_profession);
    // Looked up after setContentView, since findViewById on a dialog searches the content set
    // there.
    mInput = (EditText) findViewById(R.id.et_profession);
    findViewById(R.id.btn_ok).setOnClickListener(this);
    findViewById(R.id.btn_cancel).setOnClickListener(this);
  }

  public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
    mListener = listener;
  }

  /** The profession as typed, without surrounding spaces. */
  public String getProfessInfo() {
    return mInput.getText().toString().trim();
  }

  @Override public void onClick(View v) {
    // With no listener either button just closes the dialog. With a listener, nothing here
    // dismisses it.
    if (mListener == null) {
      dismiss();
    } else if (v.getId() == R.id.btn_ok) {
      mListener.onOkButtonClick(this, v);
    } else {
      mListener.onCancelButtonClick(this, v);
    }
  }
}
