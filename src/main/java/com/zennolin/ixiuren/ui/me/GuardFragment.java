/*
 * Lists the users who contributed to one uid, in pages requested from ContributionPresenter.
 * Results come back through refresh, which replaces the list, and loadMore, which appends to it. A
 * pull or a RefreshEvent sets the inherited page counter to 1, and the auto-loading list's
 * onLoadMore raises it. In both cases each response's PageBean decides in endIfLast whether paging
 * stops. contrubutionCount fills the header text.
 */
package com.zennolin.ixiuren.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BaseFragment;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.me.ContributionPresenter;
import com.zennolin.ixiuren.ui.me.adapter.ContributionAdapter;
import com.zennolin.ixiuren.ui.me.user.ContributionView;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * A user's guards: the users who rewarded it, most XB first. Reloads when a reward is made
 * (RefreshEvent).
 */
public class GuardFragment extends BaseFragment
    implements ContributionView, AutoLoadRecylerView.loadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

  private static final String UID = "uid";
  @Inject ContributionPresenter mContributionPresenter;
  private String mUid;
  private TextView mCount;
  private SwipeRefreshLayout mRefreshLayout;
  private AutoLoadRecylerView mRecycleview;
  private ContributionAdapter mAdapter;

  public static GuardFragment newInstance(String uid) {
    GuardFragment fragment = new GuardFragment();
    Bundle args = new Bundle();
    args.putString(UID, uid);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutRes() {
    return R.layout.me_contribution_list;
  }

  @Override protected void injectDependencies() {
    ((BaseActivity) getActivity()).activityComponent().inject(this);
  }

  @Override protected void initViews() {
    // The fragment must be made through newInstance, since the uid is read from its arguments
    // here.
    mUid = getArguments().getString(UID);
    mCount = (TextView) getView().findViewById(R.id.contribution_count);
    mRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh_layout);
    mRecycleview = (AutoLoadRecylerView) getView().findViewById(R.id.recycleview);
    mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new ContributionAdapter(getActivity(), new ArrayList<User>(),
        R.layout.me_contribution_item);
    mRecycleview.setAdapter(mAdapter);
    mRecycleview.setLoadMoreListener(this);
    mRefreshLayout.setOnRefreshListener(this);
    // A RefreshEvent from anywhere in the app restarts the list at page 1, as a pull does.
    getCompositeSubscription().add(RxBus.getDefault().toObserverable(RefreshEvent.class)
        .subscribe(new Action1<RefreshEvent>() {
          @Override public void call(RefreshEvent event) {
            onRefresh();
          }
        }));
  }

  @Override public void initPresenter() {
    mContributionPresenter.attachView(this);
  }

  @Override public void initData() {
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    // Loads whatever page the counter holds, for the uid given at creation.
    mContributionPresenter.loadList(page, mUid);
  }

  @Override public void onRefresh() {
    page = 1;
    // Auto loading is reset along with the page counter, because endIfLast removes it once a last
    // page arrives.
    mRecycleview.resetAutoLoadScroller();
    mContributionPresenter.loadList(page, mUid);
  }

  @Override public void onLoadMore() {
    // The counter is raised before the request, so page always names the page last asked for.
    page++;
    mContributionPresenter.loadList(page, mUid);
  }

  @Override public void refresh(List<User> users, PageBean bean) {
    mRefreshLayout.setRefreshing(false);
    mAdapter.clear();
    // The end-of-list footer from an earlier last page is dropped, so the new first page shows it
    // only if it is itself the last.
    if (mAdapter.hasFooterView()) {
      mAdapter.removeFooterView();
    }
    mAdapter.addAll(users);
    endIfLast(bean);
  }

  @Override public void loadMore(List<User> adapterList, PageBean pageBean) {
    mAdapter.addAll(adapterList);
    // Clearing the loading flag lets the list ask for the next page again.
    mRecycleview.setLoading(false);
    endIfLast(pageBean);
  }

  @Override public void contrubutionCount(String count) {
    mCount.setText(getString(R.string.contribution_count, count));
  }

  private void endIfLast(PageBean pageBean) {
    // Paging stops once the current page reaches the total. For example, page 3 of 3 ends it, and
    // a total of 0 ends it already on page 1.
    if (pageBean.getCurr_page() >= pageBean.getTotal_page()) {
      mRecycleview.removeAutoScroller();
      // The footer check keeps repeated last pages from stacking footers.
      if (!mAdapter.hasFooterView()) {
        mAdapter.addFooterView(LayoutInflater.from(getActivity())
            .inflate(R.layout.layout_empty, mRecycleview, false));
      }
    }
  }

  /** Posted after a reward: the guard list loads again. */
  public static class RefreshEvent {
  }
}
