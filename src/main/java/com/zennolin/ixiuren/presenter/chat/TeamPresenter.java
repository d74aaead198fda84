package com.zennolin.ixiuren.presenter.chat;

import android.util.Base64;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.api.TeamApi;
import com.zennolin.ixiuren.ui.chat.TeamView;
import com.zennolin.ixiuren.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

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

  /**
   * Saves the fields that are given; null leaves one as it is. An icon that is a file on this
   * phone (a cropped photo) is uploaded as the picture, and the club keeps the server's address.
   */
  public void updateTeamInfo(final String tid, final String name, final String icon,
      final String announcement) {
    Observable<HttpResult<Group>> call;
    if (icon != null && new File(icon).isFile()) {
      call = Observable.fromCallable(new Callable<String>() {
        @Override public String call() throws IOException {
          return Base64.encodeToString(FileUtils.read(icon), Base64.NO_WRAP);
        }
      }).flatMap(new Func1<String, Observable<HttpResult<Group>>>() {
        @Override public Observable<HttpResult<Group>> call(String picture) {
          return api().update(tid, name, null, announcement, picture);
        }
      });
    } else {
      call = api().update(tid, name, icon, announcement, null);
    }
    request(ApiClient.data(call), new Action1<Group>() {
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
