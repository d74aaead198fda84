/*
 * Confirmation screen opened after a withdrawal. actionStart packs the amount and the server's
 * message into the intent, and initUiAndListener reads both back into the two text views. There is
 * no presenter, injection or data load, since everything shown comes from the intent. The done
 * button closes the screen.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;

/**
 * Shown after a withdrawal: the amount and the server's message.
 */
public class WithDrawSuccessActivity extends BaseActivity {

  /**
   * Intent keys; actionStart writes them and initUiAndListener reads them, so both must use the
   * same constants.
   */
  private static final String EXTRA_MONEY = "money";
  private static final String EXTRA_DATA = "data";

  public static void actionStart(Context context, String money, String data) {
    Intent intent = new Intent(context, WithDrawSuccessActivity.class);
    intent.putExtra(EXTRA_MONEY, money);
    intent.putExtra(EXTRA_DATA, data);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_withdraw_success;
  }

  @Override public void initUiAndListener() {
    // The amount is shown with a yuan sign prepended. For example, money "100" displays as "￥100".
    updateTitle(getString(R.string.withdraw));
    ((TextView) findViewById(R.id.success_money))
        .setText("￥" + getIntent().getStringExtra(EXTRA_MONEY));
    ((TextView) findViewById(R.id.success_msg)).setText(getIntent().getStringExtra(EXTRA_DATA));
    // The activity itself handles the click; onClick below reacts only to the done button's id.
    findViewById(R.id.success_done).setOnClickListener(this);
  }

  /**
   * Left empty because this screen has nothing to attach, inject or fetch.
   */
  @Override public void initPresenter() {
  }

  @Override public void initInjector() {
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.success_done) {
      finish();
    }
  }
}
