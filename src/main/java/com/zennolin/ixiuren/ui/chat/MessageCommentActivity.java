/*
 * Lists the comments with pull-to-refresh and automatic loading of further pages. The activity is
 * both the refresh listener and the load-more listener. Each gesture changes the inherited page
 * counter and then asks the presenter for that page. The presenter answers through the
 * MessageCommentView callbacks: refresh replaces every row or shows the empty hint, and loadMore
 * appends rows. isRefresh is set when a pull starts and cleared when the fresh page arrives.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.CommentBean;
import com.zennolin.ixiuren.presenter.chat.MessageCommentPresenter;
import com.zennolin.ixiuren.ui.chat.adapter.MessageCommentAdapter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 评论: the comments on the signed-in user's items, newest first, paged.
 */
public class MessageCommentActivity extends BaseActivity
    implements AutoLoadRecylerView.loadMoreListener, MessageCommentView {

  /**
   * Intent extra key under which actionStart stores the user id.
   */
  private static final String UID = "uid";

  @Inject MessageCommentPresenter mPresenter;
  private SwipeRefreshLayout mRefreshLayout;
  private AutoLoadRecylerView mRecycleview;
  private MessageCommentAdapter mAdapter;

  public static void actionStart(Context context, String zennolin_uid) {
    Intent intent = new Intent(context, MessageCommentActivity.class);
    intent.putExtra(UID, zennolin_uid);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle(getString(R.string.comment));
  }

  @Override public int initContentView() {
    return R.layout.activity_chat_contributin_list;
  }

  @Override public void initUiAndListener() {
    mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    mRecycleview = (AutoLoadRecylerView) findViewById(R.id.recycleview);
    // The adapter starts empty; rows arrive only through refresh and loadMore.
    mAdapter = new MessageCommentAdapter(this, new ArrayList<CommentBean>(),
        R.layout.item_chat_comment);
    mRecycleview.setLayoutManager(new LinearLayoutManager(this));
    mRecycleview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    mRecycleview.setAdapter(mAdapter);
    mRefreshLayout.setOnRefreshListener(this);
    mRecycleview.setLoadMoreListener(this);
  }

  @Override public void initPresenter() {
    mPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  /**
   * pullToRefresh is not read; only the given page is requested.
   */
  @Override public void loadData(int page, boolean pullToRefresh) {
    mPresenter.loadList(page);
  }

  @Override public void onClick(View v) {
  }

  @Override public void onLoadMore() {
    // The counter moves on before the request, so from page 1 the request is for page 2.
    page++;
    mPresenter.loadList(page);
  }

  @Override public void onRefresh() {
    page = 1;
    // Marks a pull in progress; refresh clears it once the first page arrives.
    isRefresh = true;
    mPresenter.loadList(page);
  }

  @Override public void refresh(List<CommentBean> data) {
    isRefresh = false;
    // Old rows and any earlier empty hint are removed first, so a null or empty result leaves only
    // the hint.
    mAdapter.clear();
    removeEmpty();
    if (data != null && !data.isEmpty()) {
      mAdapter.addAll(data);
    } else {
      showEmpty(getString(R.string.empty_comment), null);
    }
    // Stops the pull spinner whichever branch ran.
    mRefreshLayout.setRefreshing(false);
  }

  @Override public void loadMore(List<CommentBean> data) {
    mAdapter.addAll(data);
    // Lets the list ask for the next page again once these rows are added.
    mRecycleview.setLoading(false);
  }
}
