/*
 * Lists contribution records in a pull-to-refresh list that loads more as it scrolls. A swipe
 * refresh resets page to 1 and sets isRefresh, and a load-more increments page. Both ask the
 * presenter for that page, and loadData does the same with the page it is given. The presenter
 * answers through refresh, which replaces the contents and shows an empty state when nothing came
 * back, or through loadMore, which appends. mList and the adapter are updated together so they
 * hold the same records.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.Contribution;
import com.zennolin.ixiuren.presenter.chat.ChatContributionPresenter;
import com.zennolin.ixiuren.ui.chat.adapter.ConstributionListAdapter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContributinListActivity extends BaseActivity  implements AutoLoadRecylerView.loadMoreListener,ContributionView {

    private LinearLayoutManager linearLayoutManager;
    private ConstributionListAdapter adatper;
    List<Contribution> mList = new ArrayList<>();
    private static final String UID = "uid";
    private String uid = null;

    public static void actionStart(Context context, String zennolin_uid) {
        Intent intent = new Intent(context, ContributinListActivity.class);
        intent.putExtra(UID, zennolin_uid);
        context.startActivity(intent);
    }

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;

    @Inject
    ChatContributionPresenter mIncomPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle(getString(R.string.gongxian_1));

    }

    @Override
    public int initContentView() {
        return R.layout.activity_chat_contributin_list;
    }

    @Override
    public void initUiAndListener() {
        uid=getIntent().getStringExtra(UID);
        adatper = new ConstributionListAdapter(this, mList,R.layout.item_chat_contribution);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecycleview.setAdapter(adatper);
        // The activity itself is the refresh listener, so a swipe gesture lands in onRefresh
        // below.
        mRefreshLayout.setOnRefreshListener(this);
        mRecycleview.setLoadMoreListener(this);
    }

    @Override
    public void initPresenter() {
        mIncomPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // The pullToRefresh flag is not used; only the page number reaches the presenter.
        mIncomPresenter.loadList(page);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        // The page counter is advanced before the request, so after the first page the next call
        // asks for page 2.
        page++;
        mIncomPresenter.loadList(page);
    }

    @Override
    public void onRefresh() {
        page=1;
        isRefresh=true;
        mIncomPresenter.loadList(page);
        
    }

    @Override
    public void refresh(List<Contribution> data) {
        // Both the adapter and mList are emptied first, so a refresh replaces the shown records
        // instead of adding to them.
        isRefresh=false;
        adatper.clear();
        mList.clear();
        if(data!=null){
            mList.addAll(data);
        }
        // A null or empty result leaves the list empty and shows the empty-state message and image
        // instead.
        if(data!=null&&data.size()>0){
            adatper.addAll(mList);
        }else{
            showEmpty(getString(R.string.empty_user_msg_contribution),null,R.drawable.icon_default_model_img2);
        }
        // Stops the swipe spinner whether or not records arrived.
        mRefreshLayout.setRefreshing(false);
        
    }

    @Override
    public void loadMore(List<Contribution> data) {
        // Unlike refresh, this path has no null check: ArrayList.addAll throws
        // NullPointerException on a null list.
        mList.addAll(data);
        adatper.addAll(data);
        mRecycleview.setLoading(false);
    }
}
