/*
 * Lists the users returned by MemberPresenter.getCandidates for the team passed in, page by page
 * with pull-to-refresh and load-more. Tapping a row ticks or unticks it, and the menu sends the
 * ticked users with MemberPresenter.invite. totalPage, taken from each first-page reply, stops
 * load-more after the last page. The presenter answers through MemberListView: searchRefresh and
 * searchLoadMore fill the list, and onloadTeamMemberSuccess closes the screen.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.chat.MemberPresenter;
import com.zennolin.ixiuren.ui.chat.adapter.InviteMemberAdapter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 邀请成员: the club owner's fans who are not in the club yet; the ticked ones are added to it.
 */
public class InviteMemberActivity extends BaseActivity
    implements AutoLoadRecylerView.loadMoreListener, MemberListView {

  /**
   * Extra keys for the team id, the owner and the caller's uid.
   */
  private static final String EXTRA_ID = "EXTRA_ID", OWNER = "owner", SELF = "self";

  @Inject MemberPresenter mMemberPresenter;
  private String teamId;
  /**
   * Starts at 1 so that no load-more is sent before the first refresh reports the real page count.
   */
  private int totalPage = 1;
  private SwipeRefreshLayout mRefreshLayout;
  private AutoLoadRecylerView mRecycleview;
  private InviteMemberAdapter mAdapter;

  public static void actionStart(Context context, String teamId, String owner, String selfUid) {
    Intent intent = new Intent(context, InviteMemberActivity.class);
    intent.putExtra(EXTRA_ID, teamId);
    intent.putExtra(OWNER, owner);
    intent.putExtra(SELF, selfUid);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_refresh;
  }

  @Override public void initUiAndListener() {
    updateTitle(getString(R.string.team_invite));
    // The team id is kept for every candidates and invite request.
    teamId = getIntent().getStringExtra(EXTRA_ID);
    mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    mRecycleview = (AutoLoadRecylerView) findViewById(R.id.recycleview);
    mAdapter = new InviteMemberAdapter(this, new ArrayList<User>(), R.layout.item_invite_member);
    mRecycleview.setLayoutManager(new LinearLayoutManager(this));
    mRecycleview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    mRecycleview.setAdapter(mAdapter);
    mRecycleview.setLoadMoreListener(this);
    mRefreshLayout.setOnRefreshListener(this);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int viewType, int position) {
        // A tap toggles the row's tick; getChecked later returns the ticked users.
        mAdapter.toggle(position);
      }
    });
  }

  @Override public void initPresenter() {
    mMemberPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    // pullToRefresh is not used; only page changes the request.
    mMemberPresenter.getCandidates(teamId, page);
  }

  @Override public void onRefresh() {
    page = 1;
    loadData(page, true);
  }

  @Override public void onLoadMore() {
    // Example: with total_page 3, load-more asks for pages 2 and 3, then at page 3 sends no
    // request.
    if (page < totalPage) {
      page++;
      loadData(page, false);
    }
  }

  @Override public void onClick(View v) {
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_invite, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.invite) {
      // With no user ticked, a toast is shown and nothing is sent.
      if (mAdapter.getChecked().isEmpty()) {
        showToast(getString(R.string.team_invite_none));
      } else {
        mMemberPresenter.invite(teamId, mAdapter.getChecked());
      }
      // Returns true so the invite item is not passed on to the superclass.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void searchRefresh(List<User> data, PageBean mPageBean) {
    // Only the first-page reply updates totalPage; searchLoadMore leaves it as it is.
    totalPage = mPageBean.getTotal_page();
    mAdapter.clear();
    // The empty view from the last refresh is removed and shown again only for an empty page.
    removeEmpty();
    mAdapter.addAll(data);
    if (data.isEmpty()) {
      showEmpty(getString(R.string.team_invite_empty), null);
    }
    mRefreshLayout.setRefreshing(false);
  }

  @Override public void searchLoadMore(List<User> data, PageBean mPageBean) {
    mAdapter.addAll(data);
    // Ends the load-more state so the list can ask for the next page.
    mRecycleview.setLoading(false);
  }

  /** The invitation went through: the club's members now. */
  @Override public void onloadTeamMemberSuccess(List<GroupMember> members) {
    showToast(getString(R.string.team_invited));
    // finish() returns to the screen that opened this one.
    finish();
  }

  /**
   * Does nothing on this screen.
   */
  @Override public void addManagerSuccess() {
  }
}
