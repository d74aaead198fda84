/*
 * Subclasses give only call() and bind(); initPresenter wraps call() in a Func1 for a
 * CollectPresenter, which answers every page with refresh for page 1, loadMore for later pages, or
 * showError. The inherited page counter is the shared state: onRefresh sets it to 1 and onLoadMore
 * raises it before asking for that page. When a page reports it is the last, auto-loading is
 * removed.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseFragment;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.CollectApi;
import com.zennolin.ixiuren.ui.me.presenter.CollectPresenter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * One tab of 收藏: the signed-in user's collected items of one kind, pull to refresh, more pages
 * as the list scrolls. Each row shows a title, a line of detail and a time (collect_item).
 */
public abstract class CollectListFragment<T> extends BaseFragment
    implements CollectView<T>, SwipeRefreshLayout.OnRefreshListener,
    AutoLoadRecylerView.loadMoreListener {

  private AutoLoadRecylerView mRecycleview;
  private SwipeRefreshLayout mRefreshLayout;
  private TextView mEmpty;
  /**
   * Starts empty; refresh replaces its contents and loadMore appends to them.
   */
  private SuperAdapter<T> mAdapter;
  /**
   * Built here rather than injected, because its page call depends on the subclass.
   */
  private CollectPresenter<T> mPresenter;

  /** The call for one page of this tab's items. */
  protected abstract Observable<HttpResult<PageResult<T>>> call(CollectApi api, int page);

  /** Fills collect_title, collect_desc and collect_time for an item. */
  protected abstract void bind(SuperViewHolder holder, T item);

  @Override protected int getLayoutRes() {
    return R.layout.fragment_collect_list;
  }

  @Override protected void initViews() {
    super.initViews();
    mRecycleview = (AutoLoadRecylerView) getView().findViewById(R.id.recycleview);
    mRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh_layout);
    mEmpty = (TextView) getView().findViewById(R.id.collect_empty);
    mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Each row binds collect_item through the subclass's bind.
    mAdapter = new SuperAdapter<T>(getActivity(), new ArrayList<T>(), R.layout.collect_item) {
      @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
          T item) {
        bind(holder, item);
      }
    };
    mRecycleview.setAdapter(mAdapter);
    mRecycleview.setLoadMoreListener(this);
    mRefreshLayout.setOnRefreshListener(this);
  }

  @Override public void initPresenter() {
    // A new CollectApi is created for every page request.
    mPresenter = new CollectPresenter<>(new Func1<Integer, Observable<HttpResult<PageResult<T>>>>() {
      @Override public Observable<HttpResult<PageResult<T>>> call(Integer page) {
        return CollectListFragment.this.call(ApiClient.create(CollectApi.class), page);
      }
    });
    mPresenter.attachView(this);
  }

  @Override public void initData() {
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    // pullToRefresh is not used; the page alone decides, in the presenter, between refresh and
    // append.
    mPresenter.loadList(page);
  }

  @Override public void onRefresh() {
    page = 1;
    mPresenter.loadList(page);
  }

  @Override public void onLoadMore() {
    // Raised before the request, so after page 1 the presenter gets page 2 and appends it.
    page++;
    mPresenter.loadList(page);
  }

  @Override public void refresh(List<T> list, PageBean pageBean) {
    mRefreshLayout.setRefreshing(false);
    mRecycleview.resetAutoLoadScroller();
    mAdapter.clear();
    mAdapter.addAll(list);
    // The empty label is set only here, from the page 1 result; appended pages leave it alone.
    mEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    stopAtLastPage(pageBean);
  }

  @Override public void loadMore(List<T> list, PageBean pageBean) {
    mRecycleview.setLoading(false);
    mAdapter.addAll(list);
    stopAtLastPage(pageBean);
  }

  private void stopAtLastPage(PageBean pageBean) {
    // With curr_page 3 of total_page 3 auto-loading stops; with 2 of 3 it stays. A total of 0 also
    // stops it at page 1.
    if (pageBean.getCurr_page() >= pageBean.getTotal_page()) {
      mRecycleview.removeAutoScroller();
    }
  }

  @Override public void showError(String msg) {
    // Both indicators are reset, since the failed request may have been a refresh or a load-more.
    mRefreshLayout.setRefreshing(false);
    mRecycleview.setLoading(false);
    showCustomToast(msg);
  }
}
