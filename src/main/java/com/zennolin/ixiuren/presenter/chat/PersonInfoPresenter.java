package com.zennolin.ixiuren.presenter.chat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.model.json.MutualData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChatApi;
import com.zennolin.ixiuren.ui.chat.PersonInfoActivity;
import com.zennolin.ixiuren.ui.chat.PersonInfoView;

import javax.inject.Inject;

import rx.functions.Action1;

public class PersonInfoPresenter extends BasePresenter<PersonInfoView> {

  @Inject public PersonInfoPresenter() {
  }

  /** Both sides' profiles and what each gave the other. */
  public void mutual(String uid) {
    request(ApiClient.data(ApiClient.create(ChatApi.class).mutual(uid)),
        new Action1<MutualData>() {
          @Override public void call(MutualData data) {
            mView.getGongxianInfoSuccess(data.getSelf(), data.getOther());
          }
        });
  }

  /**
   * Blocks ("add") or unblocks ("detele") the user on the server, then in the IM, whose black
   * list keeps the user's messages away; the callback, when given, hears the action.
   */
  public void block(final String uid, final CallBack<String> callBack, final String action) {
    request(ApiClient.data(ApiClient.create(ChatApi.class).block(uid, action)),
        new Action1<String>() {
          @Override public void call(String result) {
            FriendService friends = NIMClient.getService(FriendService.class);
            if (PersonInfoActivity.ADD.equals(action)) {
              friends.addToBlackList(uid);
            } else {
              friends.removeFromBlackList(uid);
            }
            if (callBack != null) {
              callBack.onSuccess(action);
            }
          }
        });
  }
}
