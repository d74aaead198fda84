/*
 * Lists contributors page by page; refresh, loadMore and contrubutionCount are the view's side of
 * ContributionPresenter. refresh clears the list and shows an empty state when nothing comes back;
 * otherwise pages fill the adapter until the page info says a page is the last, then auto-loading
 * stops and a layout_empty footer closes the list. onRefresh starts again from page 1.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.me.ContributionPresenter;
import com.zennolin.ixiuren.ui.me.adapter.ContributionAdapter;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 贡献: the users who rewarded the signed-in user, most XB first, and how many they are.
 */
public class ContributionActivity extends BaseActivity
    implements ContributionView, AutoLoadRecylerView.loadMoreListener {

  @Inject ContributionPresenter mContributionPresenter;
  @Inject UserStorage mUserStorage;
  private TextView mCount;
  private SwipeRefreshLayout mRefreshLayout;
  private AutoLoadRecylerView mRecycleview;
  private ContributionAdapter mAdapter;

  public static void actionStart(Context context) {
    context.startActivity(new Intent(context, ContributionActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle("贡献");
  }

  @Override public int initContentView() {
    return R.layout.me_contribution_list;
  }

  @Override public void initUiAndListener() {
    mCount = (TextView) findViewById(R.id.contribution_count);
    mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    mRecycleview = (AutoLoadRecylerView) findViewById(R.id.recycleview);
    mRecycleview.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts empty, and each row uses me_contribution_item.
    mAdapter = new ContributionAdapter(this, new ArrayList<User>(), R.layout.me_contribution_item);
    mRecycleview.setAdapter(mAdapter);
    mRecycleview.setLoadMoreListener(this);
    mRefreshLayout.setOnRefreshListener(this);
  }

  @Override public void initPresenter() {
    mContributionPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    // The second argument is always null on this screen; pullToRefresh is ignored.
    mContributionPresenter.loadList(page, null);
  }

  @Override public void onClick(View v) {
  }

  @Override public void onRefresh() {
    page = 1;
    // Reset here, before page 1 is requested again, because endIfLast may have removed the auto
    // scroller at the last page.
    mRecycleview.resetAutoLoadScroller();
    mContributionPresenter.loadList(page, null);
  }

  @Override public void onLoadMore() {
    page++;
    mContributionPresenter.loadList(page, null);
  }

  @Override public void refresh(List<User> users, PageBean bean) {
    mRefreshLayout.setRefreshing(false);
    // Items and footer are both cleared first, so neither is left over from an earlier, longer
    // list.
    mAdapter.clear();
    if (mAdapter.hasFooterView()) {
      mAdapter.removeFooterView();
    }
    // With no users the empty state is shown and endIfLast is skipped, so no footer is added.
    if (users == null || users.isEmpty()) {
      showEmpty(getString(R.string.empty_contribution), null);
      return;
    }
    removeEmpty();
    mAdapter.addAll(users);
    endIfLast(bean);
  }

  @Override public void loadMore(List<User> adapterList, PageBean pageBean) {
    // Rows are appended before the page info is checked, so a last page gets its footer below
    // them.
    mAdapter.addAll(adapterList);
    mRecycleview.setLoading(false);
    endIfLast(pageBean);
  }

  @Override public void contrubutionCount(String count) {
    mCount.setText(getString(R.string.contribution_count, count));
  }

  private void endIfLast(PageBean pageBean) {
    // For example, curr_page 2 of total_page 2 ends loading, while 1 of 2 keeps it going.
    if (pageBean.getCurr_page() >= pageBean.getTotal_page()) {
      mRecycleview.removeAutoScroller();
      // This check stops a second footer from being added when endIfLast runs again.
      if (!mAdapter.hasFooterView()) {
        mAdapter.addFooterView(
            LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false));
      }
    }
  }
}
