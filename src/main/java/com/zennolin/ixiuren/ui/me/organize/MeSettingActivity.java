/*
 * The feedback row opens FeedListActivity, and an RxBus subscription shows the thanks toast for
 * each FeedEvent, whatever it carries.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.ui.me.FeedListActivity;

import rx.functions.Action1;

/**
 * 设置: opens the feedback list; thanks the user once a feedback was sent.
 */
public class MeSettingActivity extends BaseActivity {

  @Override public int initContentView() {
    return R.layout.activity_me_setting;
  }

  @Override public void initUiAndListener() {
    updateTitle(getString(R.string.setting));
    findViewById(R.id.feedLayout).setOnClickListener(this);
    // Held in compositeSubscription with the activity's other subscriptions; the toast needs no
    // data from the event.
    compositeSubscription.add(RxBus.getDefault().toObserverable(FeedEvent.class)
        .subscribe(new Action1<FeedEvent>() {
          @Override public void call(FeedEvent event) {
            showToast(getString(R.string.feed_thanks));
          }
        }));
  }

  @Override public void initPresenter() {
  }

  @Override public void initInjector() {
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
    // Only the feedback row has this activity as listener here, but the id is still checked.
    if (v.getId() == R.id.feedLayout) {
      FeedListActivity.actionStart(this);
    }
  }

  /** Posted when a feedback was sent ("1"). */
  public static class FeedEvent {
    /**
     * type is not kept, so every FeedEvent produces the same toast.
     */
    public FeedEvent(String type) {
    }
  }
}
