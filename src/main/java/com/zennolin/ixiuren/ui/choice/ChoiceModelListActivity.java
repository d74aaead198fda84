/*
 * Shows a paged three-column grid of models in one sort order, one of REGDATE, RECOMMEND or
 * FOLLOWER, fetched through ChoiceModelItemPresenter. The order first comes from the launching
 * intent; the toolbar pop menu, the action sheet, pull-to-refresh and reaching the end of the list
 * all end in loadList(page, type). Results come back through refresh, which replaces the whole
 * list, or loadMore, which appends a page. page and type are shared state: each entry point sets
 * them before calling loadList, and loadMore uses page to find and replace an earlier copy of the
 * same page.
 */
package com.zennolin.ixiuren.ui.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.common.intl.PopWindowDismissListener;
import com.zennolin.ixiuren.common.intl.SelectPopMenuListener;
import com.zennolin.ixiuren.model.Model;
import com.zennolin.ixiuren.model.ModelItemData;
import com.zennolin.ixiuren.presenter.ChoiceModelItemPresenter;
import com.zennolin.ixiuren.ui.choice.adapter.ChoiceModelListAdapter;
import com.zennolin.ixiuren.ui.me.UserInfoActivity;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.CustomPopWindow;
import com.zennolin.ixiuren.widget.GridItemDecoration;
import com.zennolin.uiwidget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

public class ChoiceModelListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener,
        OnItemClickListener, ChoiceModelListItemView {
    /**
     * Set by ChoiceModelListActivity_MembersInjector when initInjector runs; every loadList call
     * here goes through it.
     */
    @Inject
    ChoiceModelItemPresenter mChoiceModelItemPresenter;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    ChoiceModelListAdapter mChoiceModelListAdapter;
    /**
     * Rows are looked up by adapter position in this list, so it must stay in the adapter's order;
     * refresh swaps the reference for the new page's list.
     */
    List<Model> mModelList = new ArrayList<>();
    /**
     * TYPE is the intent extra key; the other four are sort values passed to the presenter, though
     * only three of them map to a menu index.
     */
    public static final String TYPE = "type";
    public static final String RECOMMEND = "recommend";
    public static final String FOLLOWER = "follower";
    public static final String REGDATE = "regdate";
    public static final String NEAR = "near";
    /**
     * Holds the sort value sent with every request; null until initUiAndListener reads the extra,
     * and null again if the extra was missing.
     */
    private String type = null;
    private GridLayoutManager mGridLayoutManager;
    private List<String> datas = new ArrayList<>();
    /**
     * Index into datas of the current label, which also matches the cases in switchSelect; a
     * missing or other type, such as NEAR, leaves it at 0 while type keeps its own value.
     */
    private int selectData = 0;

    private CustomPopWindow mCustomPopWindow = null;

    /**
     * Starts the screen with type stored under TYPE; pass one of the sort constants so
     * initUiAndListener can match a menu index.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, ChoiceModelListActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("模特");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_choice_model_recommend_list;
    }

    @Override
    public void initUiAndListener() {
        mRefreshLayout.setOnRefreshListener(this);
        type = getIntent().getStringExtra(TYPE);
        datas.add("最新");
        datas.add("推荐");
        datas.add("人气");
        // Maps the incoming sort value to the label index that the pop menu will highlight:
        // REGDATE to 0, RECOMMEND to 1, FOLLOWER to 2.
        if (REGDATE.equals(type)) {
            //最新
            selectData = 0;
        } else if (RECOMMEND.equals(type)) {
            //推荐
            selectData = 1;
        } else if (FOLLOWER.equals(type)) {
            //人气
            selectData = 2;
        }

        int margin = getResources().getDimensionPixelSize(R.dimen.margin_4);
        // Span count 3 must match the 3 given to GridItemDecoration, or the spacing is worked out
        // for the wrong number of columns.
        mGridLayoutManager = new GridLayoutManager(this, 3);
        mRecycleview.setLayoutManager(mGridLayoutManager);
        mChoiceModelListAdapter = new ChoiceModelListAdapter(this, mModelList, R.layout.item_choice_model_list);
        mRecycleview.addItemDecoration(new GridItemDecoration(3, margin, false));
        mRecycleview.setAdapter(mChoiceModelListAdapter);
        mRecycleview.setLoadMoreListener(this);
        // Uses mModelList, not the adapter, to read the tapped item, opening UserInfoActivity with
        // "M" and that model's zennolin_uid.
        mChoiceModelListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                UserInfoActivity.actionStart(ChoiceModelListActivity.this, "M", mModelList.get(position).getZennolin_uid());
            }
        });

        showPullDown();
        toolbar_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of titleIv picks the branch: when it is visible a new pop menu
                // opens and is kept in mCustomPopWindow, otherwise the kept window is dismissed
                // and the reference dropped.
                if (titleIv.getVisibility() == View.VISIBLE) {
                    mCustomPopWindow = UIHelper.showPopListMenu(ChoiceModelListActivity.this, datas, selectData, toolbar_center, getSupportToolBar(), new SelectPopMenuListener() {
                        @Override
                        public void onPickListener(int position) {
                            // Stores the pick so the next menu highlights it, sets the title to
                            // the picked label, then reloads from page 1 in the new order.
                            selectData = position;
                            updateTitle(datas.get(position));
                            switchSelect(position);
                        }
                    }, new PopWindowDismissListener() {
                        @Override
                        public void onClose() {
                            // Runs when the pop window closes, calling showPullDown again as on
                            // first setup.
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
     * Resets paging and turns a menu index into a sort value; for example 2 sets type to FOLLOWER
     * and loads page 1. An index outside 0 to 2 keeps the old type but still reloads page 1.
     */
    public void switchSelect(int select) {
        page = 1;
        switch (select) {
            case 0:
                type = REGDATE;
                break;
            case 1:
                type = RECOMMEND;
                break;
            case 2:
                type = FOLLOWER;
                break;
        }
        mChoiceModelItemPresenter.loadList(page, type);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both items break out of the switch, so super.onOptionsItemSelected runs for every
            // item and its result is what gets returned.
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.select:
                showSelectDialog();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        mChoiceModelItemPresenter.loadList(page, type);
    }

    @Override
    public void initPresenter() {
        mChoiceModelItemPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Taps on grid items are handled by the anonymous listener set on the adapter in
     * initUiAndListener, not by this method.
     */
    @Override
    public void onItemClick(View itemView, int viewType, int position) {

    }

    @Override
    public void showfragmentloading() {

    }

    @Override
    public void hidefragmentloading() {

    }

    /**
     * Each sheet item resets page to 1, sets type and reloads, like switchSelect; unlike the pop
     * menu it leaves selectData and the title unchanged.
     */
    public void showSelectDialog() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("最新", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                page = 1;
                                type = REGDATE;
                                mChoiceModelItemPresenter.loadList(page, REGDATE);
                            }
                        })
                .addSheetItem("推荐", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                page = 1;
                                type = RECOMMEND;
                                mChoiceModelItemPresenter.loadList(page, RECOMMEND);
                            }
                        })
                .addSheetItem("人气", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                page = 1;
                                type = FOLLOWER;
                                mChoiceModelItemPresenter.loadList(page, FOLLOWER);
                            }
                        })
                .show();
    }

    @Override
    public void refresh(ModelItemData data) {
        // A null result is ignored and the list stays as it was.
        if (data != null) {
            isRefresh = false;
            // Adapter and list are both emptied before mModelList is pointed at the new page, so
            // the adapter ends up holding exactly the page-1 items.
            mChoiceModelListAdapter.clear();
            mModelList.clear();
            mModelList = data.getM();
            mChoiceModelListAdapter.addAll(mModelList);
            mRefreshLayout.setRefreshing(false);
            // Jumps back to the top and resets the auto-load scroller, and drops any end-of-list
            // footer left by an earlier last page so paging can go on.
            mRecycleview.scrollToPosition(0);
            mRecycleview.resetAutoLoadScroller();
            if (mChoiceModelListAdapter.hasFooterView()) {
                mChoiceModelListAdapter.removeFooterView();
            }
        }
    }

    @Override
    public void updateFollow(int position) {

    }

    @Override
    public void loadMore(ModelItemData data) {
        // The loading flag is cleared first, so even an empty or null response lets the next
        // scroll to the end ask for more.
        mRecycleview.setLoading(false);
        if (data != null && data.getM() != null && data.getM().size() > 0) {
            // Pages are cached on the recycler by page number; if this page was loaded before, its
            // old items are taken out first. Example: page 3 arrives twice, so the first copy is
            // removed and the second appended, with no duplicates.
            List<Model> cacheData = (List<Model>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mModelList.removeAll(cacheData);
                mChoiceModelListAdapter.removeAll(cacheData);
            }
            mRecycleview.setTagData(page, data.getM());
            mModelList.addAll(data.getM());
            mChoiceModelListAdapter.addAll(data.getM());
        }
        // On the last page, such as curr_page 5 of total_page 5, auto-loading stops and a freshly
        // inflated no-more footer replaces any existing footer.
        if (data != null && data.getPage().getCurr_page() == data.getPage().getTotal_page()) {
            mRecycleview.removeAutoScroller();
            View mNoMoreView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
            if (mChoiceModelListAdapter.hasFooterView()) {
                mChoiceModelListAdapter.removeFooterView();
            }
            if (!mChoiceModelListAdapter.hasFooterView()) {
                mChoiceModelListAdapter.addFooterView(mNoMoreView);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and sets isRefresh, which refresh clears once data
        // arrives.
        page = 1;
        isRefresh = true;
        mChoiceModelItemPresenter.loadList(page, type);

    }

    @Override
    public void onLoadMore() {
        // page goes up before the request, so loadMore later uses this value as the cache key for
        // the page it receives.
        page++;
        mChoiceModelItemPresenter.loadList(page, type);

    }
}
