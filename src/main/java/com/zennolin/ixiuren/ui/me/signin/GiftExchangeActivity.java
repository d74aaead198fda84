/*
 * Shows the 秀球 count of the stored login user in a formatted label; it has no presenter and
 * handles no clicks.
 */
package com.zennolin.ixiuren.ui.me.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.utils.StringUtils;

/**
 * Where the 秀球 won by signing in are spent on gifts: shows the signed-in user's 秀球.
 */
public class GiftExchangeActivity extends BaseActivity {

  public static void actionStart(Context context) {
    context.startActivity(new Intent(context, GiftExchangeActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title is set here, after super.onCreate has run, not in initUiAndListener.
    updateTitle(getString(R.string.gift_exchange));
  }

  @Override public int initContentView() {
    return R.layout.activity_gift_exchange;
  }

  @Override public void initUiAndListener() {
    ((TextView) findViewById(R.id.gift_xiuqiu)).setText(getString(R.string.gift_xiuqiu,
        StringUtils.formatEmptyNull(mUserStorage.getLoginUser().getXiuqiu())));
  }

  @Override public void initPresenter() {
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
  }
}
