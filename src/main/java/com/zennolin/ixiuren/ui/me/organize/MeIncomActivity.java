/*
 * Shows income records in a paged list filtered by a set of action types, together with total and
 * today's credit figures. A popup menu on the toolbar title picks one of seven categories, and
 * switchSelect() maps the picked index to a filter string in actionAll and reloads from page 1.
 * IncomPresenter receives every loadList(page, actionAll) call and answers through refresh(),
 * loadMore() and income(), which update mList, the adapter and the two text views. The inherited
 * page counter is shared across these calls, so a filter change and a pull both restart at page 1.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.common.intl.PopWindowDismissListener;
import com.zennolin.ixiuren.common.intl.SelectPopMenuListener;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.ui.me.adapter.IncomAdapter;
import com.zennolin.ixiuren.ui.me.presenter.IncomPresenter;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.CustomPopWindow;
import com.zennolin.uiwidget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MeIncomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener, IncomView {
    @BindView(R.id.totalCredits)
    TextView totalCredits;
    @BindView(R.id.todayCredits)
    TextView todayCredits;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Inject
    IncomPresenter incomPresenter;
    // Comma-separated income action types passed to the list query
    String actionAll = "1,2,3,8,9,10,12,31,50,51,52,60,72,73,82,87,89";
    List<IncomBean> mList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private IncomAdapter incomAdapter;
    /**
     * Holds the open popup so that a second tap on the title can close it.
     */
    private CustomPopWindow mCustomPopWindow = null;
    /**
     * Menu labels shown by the title popup; index i corresponds to case i in switchSelect().
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Index of the last chosen label, passed to showPopListMenu as the current selection.
     */
    private int selectData = 0;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MeIncomActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_incom;
    }

    @Override
    public void initUiAndListener() {
        mRecycleview.setLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        incomAdapter = new IncomAdapter(this, mList, R.layout.me_incom_item);
        mRecycleview.setAdapter(incomAdapter);

        // Seven labels in the order switchSelect() expects; adding or reordering one needs a
        // matching case there.
        datas.add("全部");
        datas.add("购买");
        datas.add("支持");
        datas.add("打赏");
        datas.add("订阅");
        datas.add("视频");
        datas.add("商品");
        showPullDown();
        toolbar_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title icon's visibility decides the action. When visible, a tap opens the
                // category popup; otherwise it dismisses the popup kept in mCustomPopWindow, which
                // requires an earlier tap to have opened it.
                if (titleIv.getVisibility() == View.VISIBLE) {
                    mCustomPopWindow = UIHelper.showPopListMenu(MeIncomActivity.this, datas, selectData, toolbar_center, getSupportToolBar(), new SelectPopMenuListener() {

                        @Override
                        public void onPickListener(int position) {
                            selectData = position;
                            // Index 0 gets a suffix so the title reads like the one set in
                            // onCreate(); other labels are used as they are.
                            if (position == 0) {
                                updateTitle(datas.get(position) + "收入");
                            } else {
                                updateTitle(datas.get(position));
                            }
                            switchSelect(position);
                        }
                    }, new PopWindowDismissListener() {
                        @Override
                        public void onClose() {
                            // Calls showPullDown() again on close, as is done once during setup.
                            showPullDown();
                        }
                    });

                } else {
                    mCustomPopWindow.dissmiss();
                    mCustomPopWindow = null;
                }

            }
        });

    }

    /**
     * Every case sets actionAll, resets page to 1 and reloads, so results never mix filters. An
     * index outside 0 to 6 only resets page and sends no request.
     */
    public void switchSelect(int select) {
        page=1;
        switch (select) {
            case 0:
                actionAll = "1,2,3,8,9,10,12,31,50,51,52,60,72,73,82,87,89";
                page = 1;
                incomPresenter.loadList(page, actionAll);
                break;
            case 1:
                actionAll = "3";
                page = 1;
                incomPresenter.loadList(page, actionAll);
                break;
            case 2:
                actionAll = "7,8,9,10";
                page = 1;
                incomPresenter.loadList(page, actionAll);
                break;
            case 3:
                actionAll = "2";
                page = 1;
                incomPresenter.loadList(page, actionAll);
                break;
            case 4:
                actionAll = "31";
                page = 1;
                incomPresenter.loadList(page, actionAll);
                break;
            case 5:
                actionAll = "82";
                page = 1;
                incomPresenter.loadList(page, actionAll);
                break;
            case 6:
                actionAll = "87,89";
                page = 1;
                incomPresenter.loadList(page, actionAll);
                break;
        }
    }

    @Override
    public void initPresenter() {
        incomPresenter.attachView(this);

    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // Uses whatever filter is current; pullToRefresh is not read.
        incomPresenter.loadList(page, actionAll);
    }

    @Override
    public void onRefresh() {
        // A pull keeps the current filter and restarts at page 1; refresh() clears isRefresh and
        // the spinner when the answer arrives.
        isRefresh = true;
        page = 1;
        incomPresenter.loadList(page, actionAll);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("全部收入");

    }

    /**
     * Action-sheet picker with six options; like switchSelect(), each option replaces actionAll
     * and loads page 1.
     */
    public void showSelectDialog() {
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("全部", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                actionAll = "1,2,3,8,9,10,12,31,50,51,52,60,72,73";
                page = 1;
                incomPresenter.loadList(page, actionAll);
            }
        }).addSheetItem("购买", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                actionAll = "3";
                page = 1;
                incomPresenter.loadList(page, actionAll);
            }
        }).addSheetItem("支持", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                actionAll = "7,8,9,10";
                page = 1;
                incomPresenter.loadList(page, actionAll);
            }
        }).addSheetItem("打赏", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                actionAll = "2";
                page = 1;
                incomPresenter.loadList(page, actionAll);
            }
        }).addSheetItem("订阅", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                actionAll = "31";
                page = 1;
                incomPresenter.loadList(page, actionAll);
            }
        }).addSheetItem("视频", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                actionAll = "82";
                page = 1;
                incomPresenter.loadList(page, actionAll);
            }
        }).show();
    }

    @Override
    public void refresh(List<IncomBean> data, PageBean pageBean) {
        // Clears both the adapter and mList before refilling, so the first page of a new filter
        // replaces the old rows instead of being appended to them.
        incomAdapter.clear();
        mList.clear();
        mRecycleview.resetAutoLoadScroller();
        if (data != null && data.size() > 0) {
            // mList becomes the delivered list, so later loadMore() calls append into that same
            // object.
            mList = data;
            removeEmpty();
            incomAdapter.addAll(mList);
            // Example: curr_page 2 of total_page 2 stops auto-loading and adds one end footer,
            // while 1 of 2 removes any footer left from an earlier result.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_empty,
                                mRecycleview, false);
                if (!incomAdapter.hasFooterView())
                    incomAdapter.addFooterView(emptyView);
            } else {
                if (incomAdapter.hasFooterView()) {
                    incomAdapter.removeFooterView();
                }
            }
        } else {
            // With no rows for this filter, the empty state has no click action.
            showEmpty(getString(R.string.empty_business_subscripe), null);
        }
        // Runs after either branch, so the spinner also stops on an empty result.
        isRefresh = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void income(String withdraw_in_treatment, String withdraw_success, String income_today, String income_total) {
        // Only the total and today's figures are displayed, each passed through formatEmptyNull
        // first.
        totalCredits.setText(StringUtils.formatEmptyNull(income_total));
        todayCredits.setText(StringUtils.formatEmptyNull(income_today));
    }

    @Override
    public void loadMore(List<IncomBean> data, PageBean pageBean) {
        // Reset before the data check, so an empty page still lets the next scroll request more.
        mRecycleview.setLoading(false);
        if (data != null && data.size() > 0) {
            // Drop items previously loaded for this page before adding the new ones
            List<IncomBean> cacheData = (List<IncomBean>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mList.removeAll(cacheData);
                incomAdapter.removeAll(cacheData);
            }
            // Stores this page's rows under the page number, and rows already stored for that page
            // are removed first. For example, two deliveries of page 3 leave only the second set.
            mRecycleview.setTagData(page, data);
            mList.addAll(data);
            incomAdapter.addAll(data);
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_empty,
                                mRecycleview, false);
                if (!incomAdapter.hasFooterView())
                    incomAdapter.addFooterView(emptyView);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Advances page before the request, keeping page equal to the number that loadMore() uses
        // as its cache key.
        page++;
        incomPresenter.loadList(page, actionAll);
    }
}
