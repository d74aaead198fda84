package com.zennolin.ixiuren.presenter.chat;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.TeamApi;
import com.zennolin.ixiuren.ui.chat.TeamView;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Fan clubs: making one, the clubs of a user, one club with its members, joining and quitting,
 * and saving its name, avatar, announcement and the user's nickname in it. The members are also
 * kept in the local database.
 */
public class TeamPresenter extends BasePresenter<TeamView> {

  private final DBManager mDBManager;

  @Inject public TeamPresenter(DBManager dbManager) {
    mDBManager = dbManager;
  }

  private TeamApi api() {
    return ApiClient.create(TeamApi.class);
  }

  public void createTeam(String name) {
    request(ApiClient.data(api().create(name)), new Action1<Group>() {
      @Override public void call(Group group) {
        mView.onCreateSuccess(group);
      }
    });
  }

  /** The clubs the user is in. */
  public void getTeamList(String uid) {
    request(ApiClient.data(api().list(uid)), new Action1<List<Group>>() {
      @Override public void call(List<Group> groups) {
        mView.onloadTeamInfoSuccess(groups);
      }
    });
  }

  public void getTeamInfo(String tid) {
    request(ApiClient.data(api().info(tid)), new Action1<List<Group>>() {
      @Override public void call(List<Group> groups) {
        mView.onloadTeamInfoSuccess(groups);
      }
    });
  }

  public void getTeamMembers(final String tid) {
    request(ApiClient.data(api().members(tid, null)), new Action1<List<GroupMember>>() {
      @Override public void call(List<GroupMember> members) {
        mDBManager.saveGroupMembers(tid, members);
        mView.onloadTeamMemberSuccess(members);
      }
    });
  }

  public void joinTeam(String tid) {
    request(ApiClient.data(api().join(tid)), new Action1<Group>() {
      @Override public void call(Group group) {
        mView.joinTeamSuccess();
      }
    }, new Action1<String>() {
      @Override public void call(String msg) {
        mView.joinTeamFail(msg);
      }
    });
  }

  public void quitTeam(String tid) {
    request(ApiClient.data(api().quit(tid)), new Action1<Group>() {
      @Override public void call(Group group) {
        mView.quitTeam();
      }
    });
  }

  /** Saves the fields that are given; null leaves one as it is. */
  public void updateTeamInfo(String tid, String name, String icon, String announcement) {
    request(ApiClient.data(api().update(tid, name, icon, announcement)), new Action1<Group>() {
      @Override public void call(Group group) {
        mView.updateTeamInfo();
      }
    });
  }

  /** The signed-in user's nickname in the club. */
  public void updateNick(final String tid, String nick) {
    request(ApiClient.data(api().nick(tid, nick)), new Action1<List<GroupMember>>() {
      @Override public void call(List<GroupMember> members) {
        mDBManager.saveGroupMembers(tid, members);
        mView.updateTeamInfo();
      }
    });
  }
}
