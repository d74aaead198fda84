/*
 * Opens a screen titled 打赏榜 that only hosts a GuardFragment for the user id passed to actionStart.
 * The activity has no presenter and loads nothing itself.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.ui.me.GuardFragment;

/**
 * The top rewarders of one user (its guards, GuardFragment).
 */
public class RewardListTopActivity extends BaseActivity {

  /**
   * Key under which actionStart stores the user id that initUiAndListener reads back.
   */
  private static final String UID = "UID";

  public static void actionStart(Context context, String zennolinUid) {
    Intent intent = new Intent(context, RewardListTopActivity.class);
    intent.putExtra(UID, zennolinUid);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle("打赏榜");
  }

  @Override public int initContentView() {
    return R.layout.activity_me_reward_top;
  }

  @Override public void initUiAndListener() {
    // When the activity is recreated, the fragment manager restores the fragment already in the
    // container, and this check keeps a second one from being added.
    if (getSupportFragmentManager().findFragmentById(R.id.guard_container) == null) {
      // Without the extra, getStringExtra gives null and that null is what GuardFragment receives.
      getSupportFragmentManager().beginTransaction()
          .add(R.id.guard_container, GuardFragment.newInstance(getIntent().getStringExtra(UID)))
          .commit();
    }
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
