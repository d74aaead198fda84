/*
 * Builds a titleless dialog from dialog_certification with a model choice and a photographer
 * choice. builder() creates the dialog, so it must run before setModel, setPhotographer or show,
 * all of which use it. A choice whose listener was never set does nothing when tapped.
 */
package com.zennolin.ixiuren.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.zennolin.ixiuren.R;

/**
 * Asks which role to apply for: model or photographer. A choice closes the dialog and then calls
 * its listener.
 */
public class CertificationDialog {

  private final Context mContext;
  private Dialog mDialog;

  public CertificationDialog(Context context) {
    mContext = context;
  }

  public CertificationDialog builder() {
    mDialog = new Dialog(mContext);
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(R.layout.dialog_certification);
    return this;
  }

  public CertificationDialog setModel(View.OnClickListener listener) {
    choice(R.id.cert_model, listener);
    return this;
  }

  public CertificationDialog setPhotographer(View.OnClickListener listener) {
    choice(R.id.cert_photographer, listener);
    return this;
  }

  public void show() {
    mDialog.show();
  }

  /**
   * The listener must not be null, since a tap calls it after the dialog is dismissed.
   */
  private void choice(int id, final View.OnClickListener listener) {
    mDialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Dismissing first means a listener that opens a new screen or dialog does so after this
        // one is gone.
        mDialog.dismiss();
        listener.onClick(v);
      }
    });
  }
}
