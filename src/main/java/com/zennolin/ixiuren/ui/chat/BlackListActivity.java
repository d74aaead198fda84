/*
 * Shows the blocked users in a pull-to-refresh list that asks for further pages at the end of
 * scrolling. The activity and BlackListPresenter talk both ways. loadData asks the presenter for a
 * page, and the presenter answers through BlackListView's refresh, loadMore and unblockSuccess.
 * The page counter reset and incremented here is the one passed to loadList.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.chat.BlackListPresenter;
import com.zennolin.ixiuren.ui.chat.adapter.BlackListAdapter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 黑名单: the users the signed-in user blocked; each row's 移出 takes its user off the list.
 */
public class BlackListActivity extends BaseActivity implements BlackListView,
    AutoLoadRecylerView.loadMoreListener {

  @Inject BlackListPresenter mBlackListPresenter;

  private SwipeRefreshLayout mRefreshLayout;
  private AutoLoadRecylerView mRecycleview;
  private BlackListAdapter mAdapter;

  public static void actionStart(Context context) {
    context.startActivity(new Intent(context, BlackListActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle(getString(R.string.blacklist));
  }

  @Override public int initContentView() {
    return R.layout.activity_chat_black_list;
  }

  @Override public void initUiAndListener() {
    mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    mRecycleview = (AutoLoadRecylerView) findViewById(R.id.recycleview);
    mRefreshLayout.setOnRefreshListener(this);
    // The adapter starts from an empty list that the presenter's answers fill, and it is handed
    // the presenter as well.
    mAdapter = new BlackListAdapter(this, new ArrayList<User>(), R.layout.item_chat_black,
        mBlackListPresenter);
    mRecycleview.setLayoutManager(new LinearLayoutManager(this));
    mRecycleview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    mRecycleview.setAdapter(mAdapter);
    mRecycleview.setLoadMoreListener(this);
  }

  @Override public void initPresenter() {
    mBlackListPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    // pullToRefresh is not used; only page decides what is asked for.
    mBlackListPresenter.loadList(page);
  }

  @Override public void onClick(View v) {
  }

  @Override public void onRefresh() {
    page = 1;
    loadData(page, true);
  }

  @Override public void onLoadMore() {
    // page grows on every load-more; nothing here checks it against a last page.
    page++;
    loadData(page, false);
  }

  @Override public void refresh(List<User> list) {
    mRefreshLayout.setRefreshing(false);
    // The empty view from an earlier refresh is removed before the new rows go in, and shown again
    // only if the list is still empty.
    removeEmpty();
    mAdapter.clear();
    mAdapter.addAll(list);
    showEmptyIfNone();
  }

  @Override public void loadMore(List<User> list) {
    mAdapter.addAll(list);
    // Resets the list's loading state once the new page is in.
    mRecycleview.setLoading(false);
  }

  @Override public void unblockSuccess(String uid) {
    // Walks backwards so removing a row does not shift the indexes still to be checked. Every row
    // with that uid is removed, and a uid not in the list removes nothing.
    for (int i = mAdapter.getList().size() - 1; i >= 0; i--) {
      if (uid.equals(mAdapter.getList().get(i).getZennolin_uid())) {
        mAdapter.remove(i);
      }
    }
    // Unblocking the last remaining user brings up the empty message.
    showEmptyIfNone();
  }

  private void showEmptyIfNone() {
    if (mAdapter.getList().isEmpty()) {
      showEmpty(getString(R.string.empty_blacklist), null);
    }
  }
}
