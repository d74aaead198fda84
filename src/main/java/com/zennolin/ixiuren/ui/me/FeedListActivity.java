/*
 * Shows the user's feedback entries in a paged vertical list with pull-to-refresh and load-more,
 * and its button opens the feedback form. A swipe, onRefresh or an RxBus RefreshEvent resets page
 * to 1, while onLoadMore advances page; both then ask FeedPresenter for that page. The presenter
 * answers through FeedView: refresh replaces the shown items and loadMore appends. mList and
 * mfeedAdapter must be changed together. page, isRefresh and compositeSubscription are inherited.
 * initPresenter relies on initInjector having already filled mPresenter.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.FeedBean;
import com.zennolin.ixiuren.ui.me.adapter.FeedAdapter;
import com.zennolin.ixiuren.ui.me.presenter.FeedPresenter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class FeedListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
    AutoLoadRecylerView.loadMoreListener, FeedView {

  private LinearLayoutManager linearLayoutManager;
  @BindView(R.id.recycleview) AutoLoadRecylerView mRecycleview;
  @BindView(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.feedBtn) Button feedBtn;
  @Inject FeedPresenter mPresenter;
  private FeedAdapter mfeedAdapter;
  /**
   * Mirrors the adapter's items. After refresh it is the list instance the presenter passed in, so
   * later loadMore calls append into that same object.
   */
  private List<FeedBean> mList = new ArrayList<>();

  public static void actionStart(Context context) {
    Intent intent = new Intent(context, FeedListActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle(getString(R.string.feedback));
  }

  @Override public int initContentView() {
    return R.layout.activity_feed_list;
  }

  @Override public void initUiAndListener() {
    // Both listeners are this activity: swipes reach onRefresh, and the recycler's load-more
    // callback reaches onLoadMore.
    mRecycleview.setLoadMoreListener(this);
    mRefreshLayout.setOnRefreshListener(this);

    linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecycleview.setLayoutManager(linearLayoutManager);
    // Tells RecyclerView that item changes never resize the view itself, so it can skip
    // re-measuring.
    mRecycleview.setHasFixedSize(true);
    mfeedAdapter = new FeedAdapter(this, mList, R.layout.activity_feed_item);
    mRecycleview.setAdapter(mfeedAdapter);

    // Any RefreshEvent posted on RxBus reloads the list from page 1. The subscription is kept in
    // compositeSubscription.
    compositeSubscription.add(RxBus.getDefault()
        .toObserverable(FeedListActivity.RefreshEvent.class)
        .subscribe(new Action1<FeedListActivity.RefreshEvent>() {
          @Override public void call(FeedListActivity.RefreshEvent feedBank) {
            onRefresh();
          }
        }));
  }

  /**
   * Only feedBtn is handled; clicks on anything else do nothing.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.feedBtn) {
      FeedbackActivity.actionStart(this);
    }
  }

  /**
   * mPresenter is null until initInjector runs, so calling this first would throw
   * NullPointerException.
   */
  @Override public void initPresenter() {
    mPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  /**
   * pullToRefresh is ignored; the given page is always requested.
   */
  @Override public void loadData(int page, boolean pullToRefresh) {
    mPresenter.loadList(page);
  }

  /**
   * The shared counter moves first, e.g. from 1 to 2, so the second page is fetched. Nothing here
   * moves it back.
   */
  @Override public void onLoadMore() {
    page++;
    mPresenter.loadList(page);
  }

  /**
   * The adapter and mList are emptied first, so a null or empty result leaves a blank list. In
   * every case isRefresh is cleared and the spinner stops.
   */
  @Override public void refresh(final List<FeedBean> feedbean) {
    mfeedAdapter.clear();
    mList.clear();
    if (feedbean != null && feedbean.size() > 0) {
      mList = feedbean;
      mfeedAdapter.addAll(mList);
    }
    isRefresh = false;
    mRefreshLayout.setRefreshing(false);
  }

  /**
   * A null result changes nothing, including the recycler's loading flag.
   */
  @Override public void loadMore(List<FeedBean> feedbean) {
    if (feedbean != null) {
      mList.addAll(feedbean);
      mfeedAdapter.addAll(feedbean);
      mRecycleview.setLoading(false);
    }
  }

  /**
   * Sets isRefresh, which refresh clears again once the presenter answers.
   */
  @Override public void onRefresh() {
    page = 1;
    isRefresh = true;
    mPresenter.loadList(page);
  }

  /**
   * Carries no data: posting any instance on RxBus makes this screen call onRefresh.
   */
  public static class RefreshEvent {

  }
}
