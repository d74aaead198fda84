/*
 * Shows a paged, pull-to-refresh list of users, each of which can be opened or removed.
 * initUiAndListener wires the recycler, adapter and listeners, and the FansPresenter attached in
 * initPresenter is asked for pages by loadData, onRefresh and onLoadMore. It answers through
 * refresh, which replaces the list, loadMore, which appends a page, and removeblackSuccess after a
 * removal. mList and the adapter must hold the same items in the same order, because clicks and
 * removals index into both.
 */
package com.zennolin.ixiuren.ui.me.model;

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
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.adapter.FansAdapter;
import com.zennolin.ixiuren.ui.me.organize.FansView;
import com.zennolin.ixiuren.ui.me.presenter.FansPresenter;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

public class MeBlackFansActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AutoLoadRecylerView.loadMoreListener, FansView {
    private static final String UID = "uid";
    @Inject
    FansPresenter fansPresenter;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    List<User> mList = new ArrayList<>();
    private String uid = null;
    private LinearLayoutManager linearLayoutManager;
    private FansAdapter mFansAdapter;

    public static void actionStart(Context context, String zennolin_uid) {
        Intent intent = new Intent(context, MeBlackFansActivity.class);
        intent.putExtra(UID, zennolin_uid);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_fans;
    }

    @Override
    public void initUiAndListener() {
        uid = getIntent().getStringExtra(UID);

        mRecycleview.setLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.setHasFixedSize(true);
        mFansAdapter = new FansAdapter(this, mList, R.layout.fans_item, true, fansPresenter);
        mRecycleview.setAdapter(mFansAdapter);

        mFansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The adapter position is used as an index into mList, which is correct only while
                // mList mirrors the adapter's order.
                UIHelper.showUserCardDialog(MeBlackFansActivity.this, mList.get(position));
            }
        });
    }

    @Override
    public void initPresenter() {
        fansPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // Only the page number reaches the presenter; pullToRefresh does not change the request.
        fansPresenter.loadblackList(page);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("黑名单");
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so the reply's items are cached in loadMore under
        // that new number. For example, after page 1 this asks for page 2, and the result is
        // tagged as 2.
        page++;
        fansPresenter.loadblackList(page);
    }

    @Override
    public void refresh(List<User> data, PageBean pageBean) {
        // Both holders are emptied and auto-load is re-armed whatever arrives. isRefresh and the
        // spinner are also cleared, so a failed or empty refresh does not leave the indicator
        // spinning.
        mFansAdapter.clear();
        mList.clear();
        mRecycleview.resetAutoLoadScroller();
        isRefresh = false;
        mRefreshLayout.setRefreshing(false);
        if (data != null && data.size() > 0) {
            // mList now refers to the delivered list, and later pages are appended to it.
            mList = data;
            mFansAdapter.addAll(mList);
            // When curr_page equals total_page (say 1 of 1), auto-loading stops and one empty
            // footer marks the end. Otherwise, a footer left from an earlier last page is removed.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!mFansAdapter.hasFooterView()) {
                    mFansAdapter.addFooterView(emptyView);
                }
            } else {
                if (mFansAdapter.hasFooterView()) {
                    mFansAdapter.removeFooterView();
                }
            }
        } else {
            showEmpty(getString(R.string.empty_nothing), null);
        }
    }

    @Override
    public void loadMore(List<User> data, PageBean pageBean) {
        // The loading flag is cleared first, so a later scroll can trigger a load even if this
        // page is empty.
        mRecycleview.setLoading(false);
        if (data != null && data.size() > 0) {
            //解决分页加载出错的缓存 ，重复加载的问题
            List<User> cacheData = (List<User>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mList.removeAll(cacheData);
                mFansAdapter.removeAll(cacheData);
            }
            mRecycleview.setTagData(page, data);

            mList.addAll(data);
            mFansAdapter.addAll(data);
            // At the last page, the end footer is added only if absent. Unlike refresh, nothing is
            // removed when more pages remain.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!mFansAdapter.hasFooterView()) {
                    mFansAdapter.addFooterView(emptyView);
                }
            }
        }
    }

    @Override
    public void inviteSuccess(Group group) {

    }

    @Override
    public void addFollowSuccess() {

    }

    @Override
    public void removeblackSuccess(int index) {
        // -1 empties both holders. Any other index removes that one position from both, keeping
        // their order aligned.
        if (index == -1) {
            mFansAdapter.clear();
            mList.clear();
        } else {
            mFansAdapter.remove(index);
            mList.remove(index);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        fansPresenter.loadblackList(page);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_me_black_remove, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.remove) {
            // The remove-all request is sent only when the adapter holds items, so on an empty
            // list the menu item does nothing.
            if (!mFansAdapter.getList().isEmpty()) {
                fansPresenter.editCanNotInteractList(null, "delAll", 0);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
