/*
 * Manages a black list. It pages through the blocked users held on the server, and it unblocks a
 * user first on the server and then in the NetEase IM friend service. The view is told of an
 * unblock only after both steps.
 */
package com.zennolin.ixiuren.presenter.chat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.ChatApi;
import com.zennolin.ixiuren.ui.chat.BlackListView;
import com.zennolin.ixiuren.ui.chat.PersonInfoActivity;

import javax.inject.Inject;

import rx.functions.Action1;

public class BlackListPresenter extends BasePresenter<BlackListView> {

  @Inject public BlackListPresenter() {
  }

  /** Page 1 replaces the list, later pages are added to it. */
  public void loadList(final int page) {
    request(ApiClient.data(ApiClient.create(ChatApi.class).blacklist(page)),
        new Action1<PageResult<User>>() {
          @Override public void call(PageResult<User> result) {
            // Only the list is taken out of the PageResult. Its page details are dropped, so
            // refresh and loadMore never learn whether more pages remain.
            if (page == 1) {
              mView.refresh(result.getList());
            } else {
              mView.loadMore(result.getList());
            }
          }
        });
  }

  /** Takes the user off the black list on the server, then in the IM. */
  public void unblock(final String uid) {
    // PersonInfoActivity.DELETE is the action that tells the block endpoint to remove the user.
    // The IM list is changed only inside this success callback, that is, after the server has
    // answered.
    request(ApiClient.data(ApiClient.create(ChatApi.class).block(uid, PersonInfoActivity.DELETE)),
        new Action1<String>() {
          @Override public void call(String result) {
            // The result that removeFromBlackList returns is not observed, so unblockSuccess
            // reaches the view without waiting for the IM to confirm.
            NIMClient.getService(FriendService.class).removeFromBlackList(uid);
            mView.unblockSuccess(uid);
          }
        });
  }
}
