/*
 * Sends an old and a new password through AccountApi; on success it shows a toast and tells the
 * view through changePassword.
 */
package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.AccountApi;
import com.zennolin.ixiuren.ui.me.organize.ChangePasswordView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

  @Inject public ChangePasswordPresenter() {
  }

  /** The server checks the old password (not for a first one) and stores the new one. */
  public void getDetailInfo(String oldPassword, String newPassword) {
    // The returned User is not used; success alone triggers the toast and the callback.
    request(ApiClient.data(ApiClient.create(AccountApi.class).changePassword(oldPassword,
        newPassword)), new Action1<User>() {
          @Override public void call(User user) {
            ((BaseActivity) mView).showToast("密码修改成功");
            mView.changePassword();
          }
        });
  }
}
