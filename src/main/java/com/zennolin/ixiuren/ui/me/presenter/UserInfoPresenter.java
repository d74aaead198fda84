/*
 * Fetches one user by uid through ChoiceApi and shows it on the attached view.
 */
package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.ui.me.UserInfoView;

import javax.inject.Inject;

import rx.functions.Action1;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

  @Inject public UserInfoPresenter() {
  }

  public void loadUser(String uid) {
    // The uid is passed as given; only a successful answer reaches showUser.
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).user(uid)), new Action1<User>() {
      @Override public void call(User user) {
        mView.showUser(user);
      }
    });
  }
}
