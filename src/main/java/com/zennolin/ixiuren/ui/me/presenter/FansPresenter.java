package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.FansApi;
import com.zennolin.ixiuren.ui.me.organize.FansView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Fans and the blacklist: page 1 replaces a list, later pages are added to it.
 */
public class FansPresenter extends BasePresenter<FansView> {

  @Inject public FansPresenter() {
  }

  /** The fans of uid (null: the signed-in user's), optionally those whose nickname has keyword. */
  public void loadList(int page, String uid, String keyword) {
    deliver(page, ApiClient.create(FansApi.class).list(page, uid, keyword));
  }

  public void addfollow(String uid) {
    request(ApiClient.data(ApiClient.create(FansApi.class).follow(uid)), new Action1<User>() {
      @Override public void call(User user) {
        mView.addFollowSuccess();
      }
    });
  }

  public void loadblackList(int page) {
    deliver(page, ApiClient.create(FansApi.class).blacklist(page));
  }

  /**
   * Takes user off the blacklist ("del"), or everyone ("delAll", user may be null); the view is
   * told the index removed, -1 for all.
   */
  public void editCanNotInteractList(User user, final String action, final int index) {
    request(ApiClient.data(ApiClient.create(FansApi.class)
            .canNotInteract(action, user == null ? null : user.getZennolin_uid())),
        new Action1<Integer>() {
          @Override public void call(Integer left) {
            mView.removeblackSuccess("delAll".equals(action) ? -1 : index);
          }
        });
  }

  private void deliver(final int page, Observable<HttpResult<PageResult<User>>> call) {
    request(ApiClient.data(call), new Action1<PageResult<User>>() {
      @Override public void call(PageResult<User> result) {
        if (page == 1) {
          mView.refresh(result.getList(), result.getPage());
        } else {
          mView.loadMore(result.getList(), result.getPage());
        }
      }
    });
  }
}
