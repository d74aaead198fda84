/*
 * Shows one fan club, found by the id in the intent. Members cached in the local database are
 * shown at once, then the presenter loads the club info and the members from the server.
 * onloadTeamMemberSuccess finds the signed-in user among the members and keeps that member as
 * mSelf. mGroup and mSelf decide which rows open edit screens and whether the button joins or
 * quits. Results from the edit screens go to the presenter. Each successful join, quit or save,
 * and every restart, calls loadData again so the page shows the server state.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolin.ixiuren.NimHelper;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.im.session.SessionHelper;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.presenter.chat.TeamPresenter;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;

import java.util.List;

import javax.inject.Inject;

/**
 * A fan club's page: its avatar, name, announcement, the user's nickname in it and its members.
 * Members chat with the club and may quit (not the owner); others may join. The owner and
 * managers change the name, avatar and announcement; every member sets their own nickname.
 */
public class TeamInfoActivity extends BaseActivity implements TeamView {

  /**
   * Intent extra key for the club id.
   */
  private static final String EXTRA_ID = "EXTRA_ID";
  /**
   * Request codes for the two FanClubProfileUpdateActivity screens, matched in onActivityResult
   * after the TeamInfoEditActivity.TYPE_NICK_AVATAR check.
   */
  private static final int REQUEST_NICK = 1, REQUEST_GONGGAO = 2;

  @Inject UserManager mUserManager;
  @Inject TeamPresenter mTeamPresenter;
  @Inject UserStorage mUserStorage;
  @Inject DBManager mdbManager;

  private String teamId;
  /**
   * Null until the club info arrives; canEdit and the member row wait for it.
   */
  private Group mGroup;
  /**
   * The signed-in user's own membership, or null when the user is not a member or the members have
   * not loaded yet.
   */
  private GroupMember mSelf;
  private ImageView mAvatar;
  private TextView mName, mAnnouncement, mNick, mMembers;
  private Button mJoin, mChat;

  public static void actionStart(Context context, String tid) {
    Intent intent = new Intent(context, TeamInfoActivity.class);
    intent.putExtra(EXTRA_ID, tid);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_team_info;
  }

  @Override public void initUiAndListener() {
    NimHelper.getInstance().login();
    teamId = getIntent().getStringExtra(EXTRA_ID);
    updateTitle(getString(R.string.fanclub));
    mAvatar = (ImageView) findViewById(R.id.team_avatar);
    mName = (TextView) findViewById(R.id.team_name);
    mAnnouncement = (TextView) findViewById(R.id.team_announcement);
    mNick = (TextView) findViewById(R.id.team_nick);
    mMembers = (TextView) findViewById(R.id.team_members);
    mJoin = (Button) findViewById(R.id.team_join);
    mChat = (Button) findViewById(R.id.team_chat);
    // Every clickable row and both buttons are routed to onClick.
    for (int id : new int[] {R.id.team_info_row, R.id.team_members_row, R.id.team_nick_row,
        R.id.team_announcement_row, R.id.team_join, R.id.team_chat}) {
      findViewById(id).setOnClickListener(this);
    }
  }

  @Override public void initPresenter() {
    mTeamPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  /** Cached members first, then the club and its members from the server. */
  @Override public void loadData(int page, boolean pullToRefresh) {
    List<GroupMember> cached = mdbManager.getBatchGroupMember(teamId);
    // Only a non-empty cache is shown; the server member list later replaces it through the same
    // callback.
    if (!cached.isEmpty()) {
      onloadTeamMemberSuccess(cached);
    }
    mTeamPresenter.getTeamInfo(teamId);
    mTeamPresenter.getTeamMembers(teamId);
  }

  @Override protected void onRestart() {
    super.onRestart();
    // Reloads on return from any screen opened here, so edits made there show up.
    loadData(1, false);
  }

  private boolean canEdit() {
    // is_manager above zero allows editing: 1 (manager) and 2 (owner) pass, 0 does not, and it is
    // false before both the club and the own membership are known.
    return mGroup != null && mSelf != null && mSelf.getIs_manager() > 0;
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    // A row whose condition fails does nothing; the conditions also keep mGroup and mSelf from
    // being read while null.
    if (id == R.id.team_info_row && canEdit()) {
      TeamInfoEditActivity.actionStart(this, mGroup.getName(), mGroup.getIcon(),
          TeamInfoEditActivity.TYPE_NICK_AVATAR);
    } else if (id == R.id.team_announcement_row && canEdit()) {
      FanClubProfileUpdateActivity.actionStart(this,
          FanClubProfileUpdateActivity.TYPE_CLUB_GONGGAO, REQUEST_GONGGAO);
    } else if (id == R.id.team_nick_row && mSelf != null) {
      FanClubProfileUpdateActivity.actionStart(this, FanClubProfileUpdateActivity.TYPE_CLUB_NICK,
          REQUEST_NICK);
    } else if (id == R.id.team_members_row && mGroup != null) {
      MemberListActivity.actionStart(this, teamId, mGroup.getOwner());
    } else if (id == R.id.team_chat) {
      SessionHelper.startTeamSession(this, teamId);
    } else if (id == R.id.team_join) {
      // With no membership the button joins, otherwise it quits; the owner never sees it because
      // refreshJoinView hides it.
      if (mSelf == null) {
        mTeamPresenter.joinTeam(teamId);
      } else {
        mTeamPresenter.quitTeam(teamId);
      }
    }
  }

  /** Saves what the edit screens return. */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled screen or a missing result intent changes nothing.
    if (resultCode != RESULT_OK || data == null) {
      return;
    }
    if (requestCode == TeamInfoEditActivity.TYPE_NICK_AVATAR) {
      // Passes null for the field this screen does not edit.
      mTeamPresenter.updateTeamInfo(teamId, data.getStringExtra(TeamInfoEditActivity.TEAM_NAME),
          data.getStringExtra(TeamInfoEditActivity.TEAM_AVATAR), null);
    } else if (requestCode == REQUEST_GONGGAO) {
      mTeamPresenter.updateTeamInfo(teamId, null, null, data.getStringExtra("value"));
    } else if (requestCode == REQUEST_NICK) {
      mTeamPresenter.updateNick(teamId, data.getStringExtra("value"));
    }
  }

  @Override public void onloadTeamInfoSuccess(List<Group> info) {
    // Only the first group of the list is used.
    mGroup = info.get(0);
    updateTitle(mGroup.getName());
    mName.setText(mGroup.getName());
    mAnnouncement.setText(mGroup.getAnnouncement());
    ImageLoaderUtils.getInstance().loadPic(mGroup.getIcon(), mAvatar);
  }

  @Override public void onloadTeamMemberSuccess(List<GroupMember> members) {
    // Reset first, so a user who has left is no longer treated as a member after a reload.
    mSelf = null;
    for (GroupMember member : members) {
      if (member.getZennolin_uid().equals(mUserStorage.getLoginUser().getZennolin_uid())) {
        mSelf = member;
      }
    }
    // The member count is formatted into the string, for example 12 members gives "12".
    mMembers.setText(getString(R.string.team_member_count, String.valueOf(members.size())));
    mNick.setText(mSelf == null ? "" : mSelf.getNickname());
    refreshJoinView();
  }

  /** Join for others, quit for members, neither for the owner; chat and nickname for members. */
  @Override public void refreshJoinView() {
    // is_manager 2 marks the owner, so the owner gets no join or quit button; a manager or plain
    // member sees quit, and a non-member sees join.
    mJoin.setVisibility(mSelf != null && mSelf.getIs_manager() == 2 ? View.GONE : View.VISIBLE);
    mJoin.setText(mSelf == null ? R.string.team_join : R.string.team_quit);
    mChat.setVisibility(mSelf == null ? View.GONE : View.VISIBLE);
    findViewById(R.id.team_nick_row).setVisibility(mSelf == null ? View.GONE : View.VISIBLE);
  }

  @Override public void joinTeamSuccess() {
    showToast(getString(R.string.team_joined));
    // Reloads so mSelf and the buttons follow the new membership.
    loadData(1, false);
  }

  @Override public void joinTeamFail(String msg) {
    showToast(msg);
  }

  @Override public void quitTeam() {
    showToast(getString(R.string.team_quitted));
    loadData(1, false);
  }

  /**
   * Saving the name, avatar, announcement or nickname also reloads the page.
   */
  @Override public void updateTeamInfo() {
    showToast(getString(R.string.save_success));
    loadData(1, false);
  }

  /**
   * These TeamView callbacks do nothing on this screen.
   */
  @Override public void reportSuccess() {
  }

  @Override public void onCreateSuccess(Group group) {
  }

  @Override public void disbandTeamSuccess(String msg) {
  }

  @Override public void disbandTeamCancel() {
  }
}
