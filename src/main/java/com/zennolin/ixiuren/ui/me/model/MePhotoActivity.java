/*
 * Lists the photo sets for the uid passed by actionStart, page by page, with pull-to-refresh,
 * auto-load and in-place edits. ModelPhotoPresenter, attached in initPresenter, is asked for a
 * page plus the uid by loadData, onRefresh and onLoadMore. It answers through refresh, loadMore
 * and updateTaotu. The adapter receives the user storage and the presenter as well as mList, and
 * mList is kept holding the adapter's items.
 */
package com.zennolin.ixiuren.ui.me.model;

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
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.presenter.me.ModelPhotoPresenter;
import com.zennolin.ixiuren.ui.me.adapter.PhotoAdapter;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MePhotoActivity extends BaseActivity implements AutoLoadRecylerView.loadMoreListener, ModelPhotoView {
    private static final String UID = "uid";
    @Inject
    UserStorage mUserStorage;
    @Inject
    ModelPhotoPresenter mModelPhotoPresenter;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    List<TaotuBean> mList = new ArrayList<>();
    private String uid = null;
    private PhotoAdapter mPhotoAdapter;

    private LinearLayoutManager linearLayoutManager;

    public static void actionStart(Context context, String zennolin_uid) {
        Intent intent = new Intent(context, MePhotoActivity.class);
        intent.putExtra(UID, zennolin_uid);
        context.startActivity(intent);
    }


    @Override
    public int initContentView() {
        return R.layout.activity_me_photo;
    }

    @Override
    public void initUiAndListener() {
        // Every presenter request here passes this uid; without the extra it is null.
        uid = getIntent().getStringExtra(UID);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.me_list_divider));
        mPhotoAdapter = new PhotoAdapter(this, mUserStorage, mModelPhotoPresenter, mList, R.layout.me_photo_item);
        mRecycleview.setAdapter(mPhotoAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRecycleview.setLoadMoreListener(this);
    }

    @Override
    public void initPresenter() {
        mModelPhotoPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        mModelPhotoPresenter.loadList(page, uid);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        mModelPhotoPresenter.loadList(page, uid);
        // Auto-loading is switched off while the refresh is pending, so a scroll cannot ask for
        // the next page of the old list. refresh re-arms it only when data arrives.
        mRecycleview.removeAutoScroller();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("写真");
    }

    @Override
    public void onLoadMore() {
        // page is raised before asking, so the reply is cached in loadMore under the page it
        // belongs to.
        page++;
        mModelPhotoPresenter.loadList(page, uid);
    }

    @Override
    public void refresh(List<TaotuBean> data, PageBean pageBean) {
        mPhotoAdapter.clear();
        mList.clear();
        mRefreshLayout.setRefreshing(false);
        isRefresh = false;
        // On null or empty data, both holders stay cleared, and neither a footer nor an empty
        // state is shown.
        if (data != null && data.size() > 0) {
            mList = data;
            mPhotoAdapter.addAll(data);
            mRecycleview.resetAutoLoadScroller();
            // If curr_page equals total_page, auto-loading stays off and a single empty footer
            // marks the end. Otherwise, a footer left from an earlier last page is removed so
            // loading can go on.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!mPhotoAdapter.hasFooterView()) {
                    mPhotoAdapter.addFooterView(emptyView);
                }
            } else {
                if (mPhotoAdapter.hasFooterView()) {
                    mPhotoAdapter.removeFooterView();
                }
            }
        }
    }

    @Override
    public void loadMore(List<TaotuBean> data, PageBean pageBean) {
        mRecycleview.setLoading(false);
        if (data != null && data.size() > 0) {
            //解决分页加载出错的缓存 ，重复加载的问题
            List<TaotuBean> cacheData = (List<TaotuBean>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mList.removeAll(cacheData);
                mPhotoAdapter.removeAll(cacheData);
            }
            mRecycleview.setTagData(page, data);

            mList.addAll(data);
            mPhotoAdapter.addAll(data);
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!mPhotoAdapter.hasFooterView()) {
                    mPhotoAdapter.addFooterView(emptyView);
                }
            }
        }
    }

    @Override
    public void updateTaotu(String id, String price, String point, String bei, String income) {
        // The toast is shown before the search, even when no item matches id.
        showToast("修改成功");
        // Every item whose tid equals id is updated. Only the first non-null of price, point, bei
        // and income is applied. For example, with price null and point "5", buy_perm becomes "5"
        // and bei is ignored.
        for (int i = 0; i < mPhotoAdapter.getList().size(); i++) {
            TaotuBean item = mPhotoAdapter.getList().get(i);
            if (item.getTid().equals(id)) {
                if (price != null) {
                    item.setNeeded(price);
                } else if (point != null) {
                    item.setBuy_perm(point);
                } else if (bei != null) {
                    item.setNeeded_times(bei);
                } else if (income != null) {
                    item.setProrate(income);
                }
                // Passing the item as payload lets the adapter rebind just this row.
                mPhotoAdapter.notifyItemChanged(i, item);
            }
        }
    }

}
