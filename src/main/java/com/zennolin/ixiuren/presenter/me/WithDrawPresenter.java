/*
 * Drives the withdrawal screen through WithDrawApi. One call loads the withdrawal info and hands
 * it to mView as a JSON string. The other applies for a withdrawal, then reloads the signed-in
 * user and announces the new credits on RxBus. UserStorage comes in through the constructor rather
 * than by field injection.
 */
package com.zennolin.ixiuren.presenter.me;

import com.alibaba.fastjson.JSON;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.model.WithDrawBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.WithDrawApi;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.ui.me.WithDrawView;
import com.zennolin.ixiuren.utils.UserStorage;

import rx.functions.Action1;

public class WithDrawPresenter extends BasePresenter<WithDrawView> {

  private final UserStorage mUserStorage;

  public WithDrawPresenter(UserStorage userStorage) {
    mUserStorage = userStorage;
  }

  /** Loads what a withdrawal may do and hands it to the view as JSON. */
  public void withdrawConduct() {
    request(ApiClient.data(ApiClient.create(WithDrawApi.class).info()),
        new Action1<WithDrawBean>() {
          @Override public void call(WithDrawBean bean) {
            // The view receives the bean re-serialised by fastjson as text, not the object itself.
            mView.withdraw_count(JSON.toJSONString(bean));
          }
        });
  }

  /** Withdraws the amount; once done the signed-in user's credits are reloaded. */
  public void withdraw(String amount) {
    request(ApiClient.data(ApiClient.create(WithDrawApi.class).apply(amount)),
        new Action1<String>() {
          @Override public void call(String msg) {
            // The view hears of success before the user reload starts, so it does not wait for the
            // reload.
            mView.withDrawSuccess(msg);
            mUserStorage.getMyinfo(new CallBack<User>() {
              @Override public void onSuccess(User user) {
                // UpdateCreditsEvent goes out only after getMyinfo succeeds, so listeners read the
                // reloaded user.
                RxBus.getDefault().post(new MainMeFragment.UpdateCreditsEvent());
              }

              // A failed reload posts no event; the withdrawal has already been reported as done.
              @Override public void onError(String msg) {
              }
            });
          }
        });
  }
}
