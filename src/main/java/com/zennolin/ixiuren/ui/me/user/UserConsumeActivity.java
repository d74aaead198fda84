/*
 * Shows the signed-in user's consumption records as a paged, pull-to-refresh list. Every request
 * goes through incomPresenter.loadList(page, actionAll), which passes the current page number and
 * a comma-separated filter of action codes. The presenter answers through refresh, which replaces
 * the list, or loadMore, which appends a page. The page and isRefresh fields are inherited from
 * BaseActivity and are shared by the swipe refresh, the auto-load scroll and the filter sheet.
 * Picking a filter in the options-menu sheet changes actionAll and restarts from page 1, so later
 * scroll loads continue with that filter.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.ui.me.adapter.UserConsumeAdapter;
import com.zennolin.ixiuren.ui.me.organize.IncomView;
import com.zennolin.ixiuren.ui.me.presenter.IncomPresenter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.uiwidget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserConsumeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener, IncomView {
    @Inject
    IncomPresenter incomPresenter;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private UserConsumeAdapter userConsumeAdapter;
    /**
     * The current filter sent with every request. It starts as the same code list that the sheet's
     * first entry restores.
     */
    String actionAll = "4,5,6,7,11,30,71,80,81,86";
    /**
     * Backing list for the adapter. refresh may replace it with the presenter's list, and loadMore
     * appends to it.
     */
    List<IncomBean> mList = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UserConsumeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_refresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("消费记录");

    }

    @Override
    public void initUiAndListener() {

        // Both listeners point back to this activity, so the two kinds of load arrive at onRefresh
        // and onLoadMore.
        mRecycleview.setLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        // The "consume" argument selects which kind of record this shared adapter renders.
        userConsumeAdapter = new UserConsumeAdapter(this, mList, R.layout.user_consume_item, "consume");
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setAdapter(userConsumeAdapter);

    }

    @Override
    public void initPresenter() {

        // Must run before any load so the presenter has a view to deliver refresh and loadMore to.
        incomPresenter.attachView(this);

    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 keeps later onLoadMore calls counting from 2, while actionAll keeps
        // whatever filter was last chosen.
        page = 1;
        isRefresh = true;
        incomPresenter.loadList(page, actionAll);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        incomPresenter.loadList(page, actionAll);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select) {
            showSelectDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each sheet entry replaces actionAll and reloads from page 1. It does not set isRefresh and
     * does not clear the list itself; replacing the rows is left to the presenter's reply.
     */
    public void showSelectDialog() {

        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("全部", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {


                                actionAll = "4,5,6,7,11,30,71,80,81,86";
                                page = 1;
                                incomPresenter.loadList(page, actionAll);

                            }
                        })
                .addSheetItem("购买", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {


                                actionAll = "5";
                                page = 1;
                                incomPresenter.loadList(page, actionAll);
                            }
                        }).addSheetItem("支持", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {


                        actionAll = "7,8,9,10";
                        page = 1;
                        incomPresenter.loadList(page, actionAll);

                    }
                }).addSheetItem("打赏", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {


                        actionAll = "4";
                        page = 1;
                        incomPresenter.loadList(page, actionAll);

                    }
                }).addSheetItem("订阅", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {


                        actionAll = "30";
                        page = 1;
                        incomPresenter.loadList(page, actionAll);

                    }
                }).addSheetItem("视频通话", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {


                        actionAll = "81";
                        page = 1;
                        incomPresenter.loadList(page, actionAll);

                    }
                }).addSheetItem("商品", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        actionAll = "86";
                        page = 1;
                        incomPresenter.loadList(page, actionAll);

                    }
                }).show();
    }

    @Override
    public void refresh(List<IncomBean> data, PageBean pageBean) {
        // Clears any empty placeholder, the old rows and the auto-load state first, so a refresh
        // never mixes with rows from an earlier filter or page.
        removeEmpty();
        userConsumeAdapter.clear();
        mList.clear();
        mRecycleview.resetAutoLoadScroller();
        if (data != null && data.size() > 0) {
            mList = data;
            userConsumeAdapter.addAll(mList);
            // On the last page (for example, curr_page 3 of total_page 3), auto-loading stops and
            // an empty footer is added once. Otherwise any footer left over from a previous last
            // page is removed so scrolling can load more.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!userConsumeAdapter.hasFooterView()) {
                    userConsumeAdapter.addFooterView(emptyView);
                }
            } else {
                if (userConsumeAdapter.hasFooterView()) {
                    userConsumeAdapter.removeFooterView();
                }
            }
        } else {

            // No rows at all shows the shared empty state instead of a footer.
            showEmpty(
                    getString(R.string.empty_nothing), null, R.drawable.icon_default_model_img3);

        }
        // Runs on both paths so the spinner always stops once the presenter answers.
        isRefresh = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void income(String withdraw_in_treatment, String withdraw_success, String income_today, String income_total) {

    }

    @Override
    public void loadMore(List<IncomBean> data, PageBean pageBean) {
        // Cleared first so the scroller can trigger another load, even when this page came back
        // empty.
        mRecycleview.setLoading(false);
        if (data != null && data.size() > 0) {
            // drop items previously loaded for this page before adding the new ones
            List<IncomBean> cacheData = (List<IncomBean>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mList.removeAll(cacheData);
                userConsumeAdapter.removeAll(cacheData);
            }
            mRecycleview.setTagData(page, data);
            mList.addAll(data);
            userConsumeAdapter.addAll(data);
            // Same last-page rule as refresh, except a non-last page leaves the footer alone
            // because one is added only at the end.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!userConsumeAdapter.hasFooterView()) {
                    userConsumeAdapter.addFooterView(emptyView);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Advances before asking, so after a refresh to page 1 the first scroll load requests page
        // 2.
        page++;
        incomPresenter.loadList(page, actionAll);
    }
}
