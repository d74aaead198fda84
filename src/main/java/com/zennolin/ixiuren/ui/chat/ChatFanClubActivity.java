/*
 * The create button passes the trimmed name to TeamPresenter.createTeam. Of the TeamView
 * callbacks, only onCreateSuccess acts on this screen; the rest do nothing.
 */
package com.zennolin.ixiuren.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.presenter.chat.TeamPresenter;
import com.zennolin.ixiuren.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 新建后援会: names a new fan club, which the server makes as an IM team owned by the user, then
 * opens its page.
 */
public class ChatFanClubActivity extends BaseActivity implements TeamView {

  @Inject TeamPresenter mTeamPresenter;
  private EditText mName;

  public static void actionStart(Context context) {
    context.startActivity(new Intent(context, ChatFanClubActivity.class));
  }

  @Override public int initContentView() {
    return R.layout.activity_chat_fan_club;
  }

  @Override public void initUiAndListener() {
    updateTitle(getString(R.string.newfanclub));
    mName = (EditText) findViewById(R.id.club_name);
    // The activity itself is the click listener, so taps are routed to onClick.
    findViewById(R.id.club_create).setOnClickListener(this);
  }

  @Override public void initPresenter() {
    mTeamPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.club_create) {
      // Because the name is trimmed, a name of only spaces counts as blank and gets the hint toast
      // instead of a request.
      String name = mName.getText().toString().trim();
      if (StringUtils.isBlank(name)) {
        showToast(getString(R.string.team_name_hint));
        return;
      }
      mTeamPresenter.createTeam(name);
    }
  }

  @Override public void onCreateSuccess(Group group) {
    // finish() follows the start of the team page, so back does not return to the filled-in form.
    TeamInfoActivity.actionStart(this, group.getTid());
    finish();
  }

  /**
   * This and the remaining TeamView callbacks do nothing on this screen.
   */
  @Override public void reportSuccess() {
  }

  @Override public void onloadTeamInfoSuccess(List<Group> info) {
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
