/*
 * Keeps the options, optional per-option icons and a selected index, and builds a new
 * single-choice AlertDialog on each show(). Tapping a row only moves mSelected. 确定 passes
 * mSelected and its text to the listener, and 取消 closes without a call. Subclasses supply the
 * labels and icons through the protected constructor.
 */
package com.zennolin.ixiuren.widget.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A dialog listing options, one of them checked (the selected index); 确定 hands the checked one
 * on with its position. An option may carry an icon, shown before its text.
 */
public class OptionPicker {

  public interface OnOptionPickListener {
    void onOptionPicked(int position, String option);
  }

  private final Activity mActivity;
  private final String[] mOptions;
  private final int[] mIcons;
  private CharSequence mTitle;
  private int mOffset;
  /**
   * Starts at 0, so the first option is checked unless setSelectedIndex says otherwise. It must be
   * a valid index into the options when 确定 is pressed.
   */
  private int mSelected;
  private OnOptionPickListener mListener;

  protected OptionPicker(Activity activity, String[] options, int[] icons) {
    mActivity = activity;
    mOptions = options;
    mIcons = icons;
  }

  public void setTitleText(int resId) {
    mTitle = mActivity.getString(resId);
  }

  public void setTitleText(CharSequence title) {
    mTitle = title;
  }

  /** How many options show above and below the checked one (kept; the list shows them all). */
  public void setOffset(int offset) {
    mOffset = offset;
  }

  public void setSelectedIndex(int index) {
    mSelected = index;
  }

  public void setOnOptionPickListener(OnOptionPickListener listener) {
    mListener = listener;
  }

  public void show() {
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
        android.R.layout.select_dialog_singlechoice, mOptions) {
      @Override public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // With an icons array, every position needs an entry, and 0 there means no icon. A null
        // array gives no icons at all.
        int icon = mIcons == null ? 0 : mIcons[position];
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        return view;
      }
    };
    new AlertDialog.Builder(mActivity)
        .setTitle(mTitle)
        .setSingleChoiceItems(adapter, mSelected, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // The tapped position stays in the field after the dialog closes. The next show()
            // therefore opens on the last tapped option, even if that dialog was cancelled.
            mSelected = which;
          }
        })
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            if (mListener != null) {
              mListener.onOptionPicked(mSelected, mOptions[mSelected]);
            }
          }
        })
        .setNegativeButton("取消", null)
        .show();
  }
}
