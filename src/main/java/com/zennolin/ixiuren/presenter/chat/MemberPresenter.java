package com.zennolin.ixiuren.presenter.chat;

import android.text.TextUtils;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.TeamApi;
import com.zennolin.ixiuren.ui.chat.MemberListView;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * A fan club's members: the list (kept in the local database too), managers, kicking, and the
 * fans who may be invited. Changes reach the member list through the IM's member events.
 */
public class MemberPresenter extends BasePresenter<MemberListView> {

  private final DBManager mDBManager;

  @Inject public MemberPresenter(DBManager dbManager) {
    mDBManager = dbManager;
  }

  private TeamApi api() {
    return ApiClient.create(TeamApi.class);
  }

  /** All members, or those whose name holds the keyword; a failure hands on null. */
  public void getTeamMembers(final String tid, final String keyword) {
    request(ApiClient.data(api().members(tid, keyword)), new Action1<List<GroupMember>>() {
      @Override public void call(List<GroupMember> members) {
        if (keyword == null) {
          mDBManager.saveGroupMembers(tid, members);
        }
        mView.onloadTeamMemberSuccess(members);
      }
    }, new Action1<String>() {
      @Override public void call(String msg) {
        mView.onloadTeamMemberSuccess(null);
      }
    });
  }

  public void setManager(String tid, String owner, String uid) {
    manager(tid, uid, "set");
  }

  public void removeManager(String tid, String owner, String uid) {
    manager(tid, uid, "remove");
  }

  private void manager(final String tid, String uid, String action) {
    request(ApiClient.data(api().manager(tid, uid, action)), new Action1<List<GroupMember>>() {
      @Override public void call(List<GroupMember> members) {
        mDBManager.saveGroupMembers(tid, members);
        mView.addManagerSuccess();
      }
    });
  }

  public void kickMember(final String tid, String owner, String uid) {
    request(ApiClient.data(api().kick(tid, uid)), new Action1<List<GroupMember>>() {
      @Override public void call(List<GroupMember> members) {
        mDBManager.saveGroupMembers(tid, members);
      }
    });
  }

  /** The owner's fans not in the club yet: page 1 to searchRefresh, later ones to searchLoadMore. */
  public void getCandidates(String tid, final int page) {
    request(ApiClient.data(api().candidates(tid, page)), new Action1<PageResult<User>>() {
      @Override public void call(PageResult<User> result) {
        if (page == 1) {
          mView.searchRefresh(result.getList(), result.getPage());
        } else {
          mView.searchLoadMore(result.getList(), result.getPage());
        }
      }
    });
  }

  /** Adds the users; the members then go to onloadTeamMemberSuccess. */
  public void invite(final String tid, List<String> uids) {
    request(ApiClient.data(api().invite(tid, TextUtils.join(",", uids))),
        new Action1<List<GroupMember>>() {
          @Override public void call(List<GroupMember> members) {
            mDBManager.saveGroupMembers(tid, members);
            mView.onloadTeamMemberSuccess(members);
          }
        });
  }
}
