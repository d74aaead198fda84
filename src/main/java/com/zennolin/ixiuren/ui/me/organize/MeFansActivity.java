/*
 * Shows a paged list of users fetched by FansPresenter for the uid given in the launch intent,
 * with pull-to-refresh, auto-load on scroll and a follow action on the empty state. Requests go
 * out through loadList(page, uid, null), and the presenter answers through refresh() or
 * loadMore(). Both callbacks edit mList and the adapter together, so click positions map back to
 * users. The inherited page counter is reset to 1 by a pull and by a successful follow, and each
 * scroll-triggered load advances it.
 */
package com.zennolin.ixiuren.ui.me.organize;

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
import com.zennolin.ixiuren.ui.me.model.MeBlackFansActivity;
import com.zennolin.ixiuren.ui.me.presenter.FansPresenter;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

public class MeFansActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener, FansView {

    /**
     * Intent extra key under which actionStart() stores the uid that initUiAndListener() reads
     * back.
     */
    private static final String UID = "uid";
    @Inject
    FansPresenter fansPresenter;
    /**
     * Backing list for item clicks. refresh() swaps it for the delivered list, and loadMore()
     * appends to it or removes from it in step with the adapter.
     */
    List<User> mList = new ArrayList<>();
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private FansAdapter mFansAdapter;
    /**
     * Stays null when the intent carries no uid; it is passed unchanged to every loadList call, to
     * addfollow and to the blacklist screen.
     */
    private String uid = null;

    /**
     * zennolin_uid may be null, which gives the own-list empty message in refresh().
     */
    public static void actionStart(Context context, String zennolin_uid) {
        Intent intent = new Intent(context, MeFansActivity.class);
        intent.putExtra(UID, zennolin_uid);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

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
        // Declares that item changes do not change the RecyclerView's own size, so adapter updates
        // need not relayout the view itself.
        mRecycleview.setHasFixedSize(true);
        mFansAdapter = new FansAdapter(this, mList, R.layout.fans_item);
        mRecycleview.setAdapter(mFansAdapter);
        mFansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // position is used directly as an index into mList, so mList must stay in the
                // adapter's order; refresh and loadMore update both together.
                UIHelper.showUserCardDialog(MeFansActivity.this, mList.get(position));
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
        // pullToRefresh is not read; the request differs from a scroll-triggered one only by the
        // page number.
        fansPresenter.loadList(page, uid, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("粉丝");
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request so that loadMore() keys its cache by the page that
        // was asked for.
        page++;
        fansPresenter.loadList(page, uid, null);
    }

    @Override
    public void refresh(List<User> data, PageBean pageBean) {
        mFansAdapter.clear();
        mList.clear();
        // Re-arms auto-loading, which an earlier last-page result may have removed.
        mRecycleview.resetAutoLoadScroller();
        isRefresh = false;
        mRefreshLayout.setRefreshing(false);
        if (data != null && data.size() > 0) {
            // mList now refers to the delivered list object, so later loadMore() calls append into
            // it. An empty state shown before (say, before following) gives way to the list.
            removeEmpty();
            mList = data;
            mFansAdapter.addAll(mList);
            // Last page reached, e.g. curr_page 3 of total_page 3: auto-load stops and a single
            // end footer is shown. With 1 of 3, any old footer is removed so loading can continue.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_empty,
                                mRecycleview, false);
                if (!mFansAdapter.hasFooterView())
                    mFansAdapter.addFooterView(emptyView);
            } else {
                if (mFansAdapter.hasFooterView()) {
                    mFansAdapter.removeFooterView();
                }
            }
        } else {
            // No uid means the viewer's own list, so only a message is shown; for another user the
            // empty view offers a follow button that calls addfollow.
            if (uid == null) {
                showEmpty(getString(R.string.empty_fans_self), null);
            } else {
                showEmpty(getString(R.string.empty_fans), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fansPresenter.addfollow(uid);
                    }
                }, R.drawable.icon_default_model_img2, "关注");
            }

        }
    }

    @Override
    public void loadMore(List<User> data, PageBean pageBean) {
        // Clears the loading flag first, so the next scroll can trigger another load even when
        // this page came back empty.
        mRecycleview.setLoading(false);
        if (data != null && data.size() > 0) {
            // Drop items previously loaded for this page before adding the new ones
            List<User> cacheData = (List<User>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mList.removeAll(cacheData);
                mFansAdapter.removeAll(cacheData);
            }
            // Example: page 2 arriving twice stores list A the first time; on the second delivery
            // A is removed from mList and the adapter before B is added, so the page is not
            // duplicated.
            mRecycleview.setTagData(page, data);
            mList.addAll(data);
            mFansAdapter.addAll(data);
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_empty,
                                mRecycleview, false);
                if (!mFansAdapter.hasFooterView())
                    mFansAdapter.addFooterView(emptyView);
            }
        }
    }

    @Override
    public void inviteSuccess(Group group) {

    }

    @Override
    public void addFollowSuccess() {
        // After a follow, reloads from page 1 so that refresh() can replace the empty state with
        // the list.
        page = 1;
        fansPresenter.loadList(page, uid, null);
    }

    @Override
    public void removeblackSuccess(int index) {

    }

    @Override
    public void onRefresh() {
        // isRefresh stays true until refresh() handles the answer and stops the spinner.
        page = 1;
        isRefresh = true;
        fansPresenter.loadList(page, uid, null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_me_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.black) {
            // Opens the blacklist screen for the same uid, which may be null.
            MeBlackFansActivity.actionStart(this, uid);
        }
        return super.onOptionsItemSelected(item);
    }
}
