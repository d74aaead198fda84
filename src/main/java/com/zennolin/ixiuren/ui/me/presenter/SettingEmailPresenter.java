package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.AccountApi;
import com.zennolin.ixiuren.ui.me.organize.SettingEmailView;

import javax.inject.Inject;

import rx.functions.Action1;

public class SettingEmailPresenter extends BasePresenter<SettingEmailView> {

  @Inject public SettingEmailPresenter() {
  }

  /**
   * type "send_email" (code null) mails a new code; "bind_email" binds the email when the code is
   * the one mailed, then the view hears checkEmailSuccess.
   */
  public void bindEmail(final String type, String email, String code) {
    request(ApiClient.data(ApiClient.create(AccountApi.class).email(type, email, code)),
        new Action1<User>() {
          @Override public void call(User user) {
            if ("bind_email".equals(type)) {
              mView.checkEmailSuccess();
            } else {
              ((BaseActivity) mView).showToast("验证码已发送");
            }
          }
        });
  }
}
