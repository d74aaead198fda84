package com.zennolin.ixiuren.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A reward (tip) dialog, built in code: a title, the preset amounts as choices (the first one
 * checked), the payer's balance and two buttons. The positive button hands on the checked amount
 * and leaves the dialog open (a failed reward can be tried again); the negative one closes it.
 */
public class RewardDialog {

  /** rotetype: who the reward is for ("0": the chat partner); money: the amount in XB. */
  public interface RewardSelectListener {
    void select(String rotetype, String money);
  }

  private final Context mContext;
  private Dialog mDialog;
  private TextView mTitle;
  private RadioGroup mRewards;
  private TextView mBalance;
  private LinearLayout mButtons;
  private final List<Integer> mAmounts = new ArrayList<>();

  public RewardDialog(Context context) {
    mContext = context;
  }

  public RewardDialog builder() {
    int gap = dp(12);
    LinearLayout root = new LinearLayout(mContext);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    root.setPadding(gap, gap, gap, gap);
    mTitle = new TextView(mContext);
    mTitle.setTextSize(18);
    mTitle.setGravity(Gravity.CENTER);
    root.addView(mTitle);
    mRewards = new RadioGroup(mContext);
    root.addView(mRewards);
    mBalance = new TextView(mContext);
    root.addView(mBalance);
    mButtons = new LinearLayout(mContext);
    mButtons.setGravity(Gravity.END);
    root.addView(mButtons);
    mDialog = new Dialog(mContext);
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(root, new ViewGroup.LayoutParams(dp(300),
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return this;
  }

  public RewardDialog setTitle(String title) {
    mTitle.setText(title);
    return this;
  }

  /** The dialog offers no choice of receiver here; every reward goes to the chat partner. */
  public RewardDialog setUserRgHide(boolean hide) {
    return this;
  }

  public RewardDialog setRewards(List<Integer> amounts) {
    mAmounts.clear();
    mAmounts.addAll(amounts);
    mRewards.removeAllViews();
    for (int i = 0; i < amounts.size(); i++) {
      RadioButton button = new RadioButton(mContext);
      button.setId(i + 1);
      button.setText(amounts.get(i) + "XB");
      mRewards.addView(button);
    }
    if (!amounts.isEmpty()) {
      mRewards.check(1);
    }
    return this;
  }

  public RewardDialog setBalanceName(String credits) {
    mBalance.setText("余额：" + (credits == null ? "0" : credits) + "XB");
    return this;
  }

  public RewardDialog setCancelable(boolean cancelable) {
    mDialog.setCancelable(cancelable);
    return this;
  }

  public RewardDialog setPositiveButton(String text, final RewardSelectListener listener) {
    addButton(text, new View.OnClickListener() {
      @Override public void onClick(View v) {
        int checked = mRewards.getCheckedRadioButtonId();
        if (checked > 0) {
          listener.select("0", String.valueOf(mAmounts.get(checked - 1)));
        }
      }
    });
    return this;
  }

  public RewardDialog setNegativeButton(String text, final View.OnClickListener listener) {
    addButton(text, new View.OnClickListener() {
      @Override public void onClick(View v) {
        mDialog.dismiss();
        if (listener != null) {
          listener.onClick(v);
        }
      }
    });
    return this;
  }

  public void show() {
    mDialog.show();
  }

  private void addButton(String text, View.OnClickListener listener) {
    Button button = new Button(mContext);
    button.setText(text);
    button.setOnClickListener(listener);
    mButtons.addView(button, 0);
  }

  private int dp(int value) {
    return (int) (value * mContext.getResources().getDisplayMetrics().density);
  }
}
