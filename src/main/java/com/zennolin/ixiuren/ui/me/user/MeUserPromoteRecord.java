/*
 * Shows the user's PointBean records in an auto-loading list titled 兑换记录, a page at a time.
 * initPresenter attaches the injected UserCreditPresenter. loadData and onLoadMore ask it for a
 * page, and it answers through getRecord, which replaces the list, or getMoreRecord, which
 * appends. After either call, endIfLast compares the current page with the total. On the last page
 * it stops auto loading and adds an end footer once.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.PointBean;
import com.zennolin.ixiuren.presenter.me.UserCreditPresenter;
import com.zennolin.ixiuren.ui.me.adapter.PointAdapter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The signed-in user's exchanges of 秀币 for 积分, a page at a time.
 */
public class MeUserPromoteRecord extends BaseActivity
    implements MeUserCreditsView, AutoLoadRecylerView.loadMoreListener {

  /**
   * Injected, not built here, and null until initInjector has run.
   */
  @Inject UserCreditPresenter mUserCreditPresenter;
  private AutoLoadRecylerView mRecycleview;
  private PointAdapter mAdapter;

  public static void actionStart(Context context) {
    context.startActivity(new Intent(context, MeUserPromoteRecord.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle("兑换记录");
  }

  @Override public int initContentView() {
    return R.layout.activity_refresh;
  }

  @Override public void initUiAndListener() {
    mRecycleview = (AutoLoadRecylerView) findViewById(R.id.recycleview);
    mRecycleview.setLayoutManager(new LinearLayoutManager(this));
    // The list starts empty and is filled only by getRecord and getMoreRecord.
    mAdapter = new PointAdapter(this, new ArrayList<PointBean>(), R.layout.me_incom_item);
    mRecycleview.setAdapter(mAdapter);
    // The recycler view calls back onLoadMore when it wants another page.
    mRecycleview.setLoadMoreListener(this);
  }

  @Override public void initPresenter() {
    mUserCreditPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  /**
   * pullToRefresh is ignored, and the page given goes straight to the presenter. Whether the
   * answer arrives as getRecord or getMoreRecord is the presenter's choice.
   */
  @Override public void loadData(int page, boolean pullToRefresh) {
    mUserCreditPresenter.loadRecord(page);
  }

  @Override public void onClick(View v) {
  }

  @Override public void onLoadMore() {
    // The inherited page counter is raised before the request, so after page 1 the request is for
    // page 2.
    page++;
    mUserCreditPresenter.loadRecord(page);
  }

  @Override public void getRecord(List<PointBean> data, PageBean pageBean) {
    // Clearing first makes a reload replace the rows instead of adding to them.
    mAdapter.clear();
    // Null or empty data shows the empty message and returns before endIfLast, so pageBean is not
    // read in that case.
    if (data == null || data.isEmpty()) {
      showEmpty(getString(R.string.empty_points), null);
      return;
    }
    mAdapter.addAll(data);
    endIfLast(pageBean);
  }

  @Override public void getMoreRecord(List<PointBean> data, PageBean pageBean) {
    if (data != null) {
      mAdapter.addAll(data);
    }
    // The loading flag is reset even when data is null, so the list can ask again.
    mRecycleview.setLoading(false);
    endIfLast(pageBean);
  }

  /** On the last page, loading more stops and the end footer shows. */
  private void endIfLast(PageBean pageBean) {
    // With current page 3 of 3 loading ends, and with page 2 of 3 it goes on; pageBean must not be
    // null.
    if (pageBean.getCurr_page() >= pageBean.getTotal_page()) {
      mRecycleview.removeAutoScroller();
      // Reaching the last page again would otherwise add a second footer.
      if (!mAdapter.hasFooterView()) {
        mAdapter.addFooterView(
            LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false));
      }
    }
  }

  /**
   * These MeUserCreditsView callbacks have no use on this screen and are left empty.
   */
  @Override public void vantagesSucceed() {
  }

  @Override public void setCredit(String credits, String vantages, String extvantages) {
  }

  @Override public void updateVantage(String vantage) {
  }
}
