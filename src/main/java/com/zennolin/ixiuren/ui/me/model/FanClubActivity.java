/*
 * Fan-club list screen for the uid taken from the intent. initUiAndListener builds the list and
 * its adapter, and loadData asks TeamPresenter for that uid's clubs. onloadTeamInfoSuccess then
 * replaces the rows or shows the empty state. Pull-to-refresh and returning to the screen both
 * reload. A row tap opens that club's TeamInfoActivity. The other TeamView callbacks do nothing
 * here, because this screen only lists clubs.
 */
package com.zennolin.ixiuren.ui.me.model;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.presenter.chat.TeamPresenter;
import com.zennolin.ixiuren.ui.chat.TeamInfoActivity;
import com.zennolin.ixiuren.ui.chat.TeamView;
import com.zennolin.ixiuren.ui.me.adapter.FanClubAdapter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 后援会: the fan clubs the user is in (as owner, manager or member); a row opens the club's page.
 */
public class FanClubActivity extends BaseActivity implements TeamView {

  /**
   * Intent keys shared by actionStart and initUiAndListener.
   */
  private static final String UID = "uid", TYPE = "type";

  @Inject TeamPresenter mTeamPresenter;
  private String uid;
  private SwipeRefreshLayout mRefreshLayout;
  private FanClubAdapter mAdapter;

  public static void actionStart(Context context, String zennolin_uid, int type) {
    Intent intent = new Intent(context, FanClubActivity.class);
    intent.putExtra(UID, zennolin_uid);
    intent.putExtra(TYPE, type);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_refresh;
  }

  @Override public void initUiAndListener() {
    updateTitle(getString(R.string.fanclub));
    uid = getIntent().getStringExtra(UID);
    mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    AutoLoadRecylerView list = (AutoLoadRecylerView) findViewById(R.id.recycleview);
    // The adapter starts empty. All rows arrive through onloadTeamInfoSuccess.
    mAdapter = new FanClubAdapter(this, new ArrayList<Group>(), R.layout.item_fan_club);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    list.setAdapter(mAdapter);
    // The activity is the refresh listener. Its onRefresh reloads the list.
    mRefreshLayout.setOnRefreshListener(this);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int viewType, int position) {
        // The tapped position is read back from the adapter, so the tid belongs to the club
        // currently shown in that row.
        TeamInfoActivity.actionStart(FanClubActivity.this, mAdapter.getItem(position).getTid());
      }
    });
  }

  @Override public void initPresenter() {
    mTeamPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  /**
   * Always loads the full list for uid. The page and pullToRefresh arguments are not used.
   */
  @Override public void loadData(int page, boolean pullToRefresh) {
    mTeamPresenter.getTeamList(uid);
  }

  @Override public void onRefresh() {
    loadData(1, true);
  }

  /** Back from a club's page, which may have been quit or renamed. */
  @Override protected void onRestart() {
    super.onRestart();
    // The reload here is not a pull, so it passes false, while onRefresh passes true.
    loadData(1, false);
  }

  @Override public void onClick(View v) {
  }

  @Override public void onloadTeamInfoSuccess(List<Group> info) {
    // Old rows and any empty notice are removed before the new list is added, so repeated loads
    // never stack duplicates.
    mAdapter.clear();
    removeEmpty();
    mAdapter.addAll(info);
    // An empty result shows the team_list_empty message in place of rows.
    if (info.isEmpty()) {
      showEmpty(getString(R.string.team_list_empty), null);
    }
    // Stops the refresh spinner once data has arrived, whichever path started the load.
    mRefreshLayout.setRefreshing(false);
  }

  /**
   * No-op: the listing never reports, creates, joins, quits, edits or disbands a team, so these
   * callbacks have nothing to update.
   */
  @Override public void reportSuccess() {
  }

  @Override public void onCreateSuccess(Group group) {
  }

  @Override public void onloadTeamMemberSuccess(List<GroupMember> members) {
  }

  @Override public void joinTeamFail(String msg) {
  }

  @Override public void joinTeamSuccess() {
  }

  @Override public void quitTeam() {
  }

  @Override public void updateTeamInfo() {
  }

  @Override public void refreshJoinView() {
  }

  @Override public void disbandTeamSuccess(String msg) {
  }

  @Override public void disbandTeamCancel() {
  }
}
