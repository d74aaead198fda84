/*
 * Shows the user's charge records as a paged list with pull-to-refresh and auto-load on scroll.
 * Each load calls mUserChargePresenter.loadList with the inherited page counter and this view. The
 * presenter answers through refresh, which replaces the rows, or loadMore, which appends one page.
 * When there are no records at all, the empty state offers a button that opens UserChargeActivity.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.ChargeBean;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.presenter.me.UserChargePresenter;
import com.zennolin.ixiuren.ui.choice.adapter.UserCreditAdapter;
import com.zennolin.ixiuren.utils.UIUtil;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserCreditActivity extends BaseActivity implements AutoLoadRecylerView.loadMoreListener, UserCreditView {

    @Inject
    UserChargePresenter mUserChargePresenter;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private UserCreditAdapter userCreditAdapter;

    /**
     * Backing list handed to the adapter. loadMore adds to it and refresh clears it.
     */
    List<ChargeBean> mList = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UserCreditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_refresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("充值记录");
    }


    @Override
    public void initUiAndListener() {
        // This listener is the base activity's onRefresh, which this class overrides below.
        mRefreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        userCreditAdapter = new UserCreditAdapter(this, mList, R.layout.user_credit_item);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setAdapter(userCreditAdapter);
        mRecycleview.setLoadMoreListener(this);

    }

    @Override
    public void initPresenter() {

        mUserChargePresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }


    @Override
    public void loadData(int page, boolean pullToRefresh) {

        // The base activity supplies the page; the pullToRefresh flag is not used.
        mUserChargePresenter.loadList(page,this);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onLoadMore() {
        // Advances before asking, so the first scroll load after a refresh requests page 2.
        page++;
        mUserChargePresenter.loadList(page,this);

    }

    @Override
    public void onRefresh() {
        // Lets the base class run its own refresh handling before the counter is reset to page 1.
        super.onRefresh();
        page = 1;
        isRefresh = true;
        mUserChargePresenter.loadList(page,this);
    }

    @Override
    public void refresh(List<ChargeBean> data, PageBean pageBean) {
        mList.clear();
        userCreditAdapter.clear();
        // The spinner and refresh flag are reset before the data is inspected, so they are cleared
        // whether or not any rows arrived.
        isRefresh = false;
        mRefreshLayout.setRefreshing(false);
        mRecycleview.resetAutoLoadScroller();

        if (data != null && data.size() > 0) {
            userCreditAdapter.addAll(data);
            // On the last page (for example, curr_page 2 of total_page 2), auto-loading stops and
            // an empty footer is added once. On any earlier page an old footer is removed so
            // scrolling can continue.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!userCreditAdapter.hasFooterView()) {
                    userCreditAdapter.addFooterView(emptyView);
                }
            } else {
                if (userCreditAdapter.hasFooterView()) {
                    userCreditAdapter.removeFooterView();
                }
            }
        } else {
            // The empty state's "充值" button opens the charge screen on top of this one.
            showEmpty(UIUtil.getContext().getString(R.string.empty_charge), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserChargeActivity.actionStart(UserCreditActivity.this);
                }
            }, R.drawable.icon_default_model_img3, "充值");

        }

    }

    @Override
    public void loadMore(List<ChargeBean> data, PageBean pageBean) {
        if (data != null && data.size() > 0) {
            // drop items previously loaded for this page before adding the new ones
            List<ChargeBean> cacheData = (List<ChargeBean>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mList.removeAll(cacheData);
                userCreditAdapter.removeAll(cacheData);
            }
            mRecycleview.setTagData(page, data);
            mList.addAll(data);
            userCreditAdapter.addAll(data);
            // Same last-page rule as refresh. A non-last page leaves the footer as it is.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!userCreditAdapter.hasFooterView()) {
                    userCreditAdapter.addFooterView(emptyView);
                }
            }
        }
    }

}
