/*
 * Lists withdrawal records page by page, with pull-to-refresh and load-more on scroll, and shows
 * totals for withdrawals in progress and completed. Every request goes through
 * IncomPresenter.loadList with actionAll, and results come back through refresh, loadMore and
 * income. refresh replaces the rows and loadMore appends a page. When the current page equals the
 * total, each of them stops auto-loading and adds an end footer.
 */
package com.zennolin.ixiuren.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.ui.me.organize.IncomView;
import com.zennolin.ixiuren.ui.me.presenter.IncomPresenter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WithDrawRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener, IncomView {

	@BindView(R.id.recycleview)
	AutoLoadRecylerView mRecycleview;

	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.withdraw_in_treatment)
	TextView withdrawInTreatment;
	@BindView(R.id.withdraw_success)
	TextView withdrawSuccess;
	@Inject
	IncomPresenter incomPresenter;

	private LinearLayoutManager linearLayoutManager;
	private WithDrawRecordAdatper mAdatper;
	/**
	 * Fixed action code passed with every loadList call.
	 */
	String actionAll = "6";

	/**
	 * Mirrors the adapter's rows; refresh may replace this reference with the incoming list.
	 */
	List<IncomBean> mList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateTitle(getString(R.string.withdrawrecord));
	}

	@Override
	public int initContentView() {
		return R.layout.activity_withdraw_record;
	}

	@Override
	public void initUiAndListener() {
		mRecycleview.setLoadMoreListener(this);
		mRefreshLayout.setOnRefreshListener(this);
		linearLayoutManager = new LinearLayoutManager(this);
		mAdatper = new WithDrawRecordAdatper(this, mList, R.layout.withdrawa_record_item);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecycleview.setLayoutManager(linearLayoutManager);
		mRecycleview.setHasFixedSize(true);
		mRecycleview.setAdapter(mAdatper);
	}

	@Override
	public void initPresenter() {
		incomPresenter.attachView(this);
	}

	@Override
	public void initInjector() {
		activityComponent().inject(this);

	}

	/**
	 * Every page the base class asks for uses the same action code; pullToRefresh is ignored.
	 */
	@Override
	public void loadData(int page, boolean pullToRefresh) {
		incomPresenter.loadList(page,actionAll);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		// page and isRefresh come from the base class; a refresh always restarts at page 1.
		page = 1;
		isRefresh = true;
		incomPresenter.loadList(page,actionAll);
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the request, so a load that returns nothing still leaves it
		// advanced.
		page++;
		incomPresenter.loadList(page,actionAll);
	}

	@Override
	public void refresh(List<IncomBean> data, PageBean pageBean) {
		// Both the adapter and mList are emptied. mList is then replaced by the incoming list, if
		// any, which later load-more calls append to.
		mAdatper.clear();
		mList.clear();
		if (data != null) {
			mList = data;
		}
		// Re-enables auto-loading that an earlier last page may have removed.
		mRecycleview.resetAutoLoadScroller();
		if (data != null && data.size() > 0) {
			mAdatper.addAll(mList);
			// Example: at curr_page 3 of total_page 3, the auto-loader is removed and the
			// empty-layout footer is added once. At page 1 of 3, any old footer is removed so
			// loading can continue.
			if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
				mRecycleview.removeAutoScroller();
				View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty,
						mRecycleview, false);
				if (!mAdatper.hasFooterView())
					mAdatper.addFooterView(emptyView);
			} else {
				if (mAdatper.hasFooterView()) {
					mAdatper.removeFooterView();
				}
			}
		} else {
			showEmpty(getString(R.string.empty_business_subscripe), null);
		}
         // Stops the refresh spinner whether or not rows arrived.
         mRefreshLayout.setRefreshing(false);
         isRefresh = false;
	}

	@Override
	public void income(String withdraw_in_treatment, String withdraw_success, String income_today, String income_total) {
         withdrawInTreatment.setText(withdraw_in_treatment);
		 withdrawSuccess.setText(withdraw_success);
	}

	@Override
	public void loadMore(List<IncomBean> data, PageBean pageBean) {
		// The loading flag is cleared even when the page comes back empty, and then the list stays
		// unchanged.
		mRecycleview.setLoading(false);
		if (data != null && data.size() > 0) {
			// Rows cached under this page number are removed first, so a page loaded twice is not
			// listed twice; the new rows are then cached under that page.
			List<IncomBean> cacheData = (List<IncomBean>) mRecycleview.getTagData(page);
			if (cacheData != null) {
				mList.removeAll(cacheData);
				mAdatper.removeAll(cacheData);
			}
			mRecycleview.setTagData(page, data);
			mList.addAll(data);
			mAdatper.addAll(data);
			if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
				mRecycleview.removeAutoScroller();
				View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty,
						mRecycleview, false);
				if (!mAdatper.hasFooterView())
					mAdatper.addFooterView(emptyView);
			}
		}
	}
}
