package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.model.json.RewardFormData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChatApi;
import com.zennolin.ixiuren.net.api.RewardApi;
import com.zennolin.ixiuren.ui.chat.ChatView;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.utils.UserStorage;

import rx.functions.Action1;

/** A reward from a chat: the preset amounts with the payer's balance, then the reward itself. */
public class ChatPresenter extends BasePresenter<ChatView> {

  private final UserStorage mUserStorage;

  public ChatPresenter(UserStorage userStorage) {
    mUserStorage = userStorage;
  }

  /** Keeps the signed-in user as the server has it (its balance) and hands on the amounts. */
  public void rewardform() {
    request(ApiClient.data(ApiClient.create(ChatApi.class).rewardForm()),
        new Action1<RewardFormData>() {
          @Override public void call(RewardFormData data) {
            mUserStorage.setLoginUser(data.getUser());
            mView.rewardFormConfig(data.getMoney(), data.getUser());
          }
        });
  }

  /** Moves the amount to the user; the payer's new balance is kept. */
  public void reward(String toUid, String money) {
    request(ApiClient.data(ApiClient.create(RewardApi.class).give(toUid, money)),
        new Action1<String>() {
          @Override public void call(String balance) {
            User me = mUserStorage.getLoginUser();
            me.setCredits(balance);
            mUserStorage.setLoginUser(me);
            RxBus.getDefault().post(new MainMeFragment.UpdateCreditsEvent());
            mView.rewardsuccess();
          }
        });
  }
}
