/*
 * Backs the account screen. It reloads the user through UserStorage, asks the server to mail a
 * code to an email address, and unbinds a third-party login. Each of these reports success to the
 * view. Unlike the other two calls, the reload handles its own errors by showing a toast.
 */
package com.zennolin.ixiuren.presenter.me;

import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.AccountApi;
import com.zennolin.ixiuren.ui.me.AccountManagerView;
import com.zennolin.ixiuren.utils.UserStorage;

import javax.inject.Inject;

import rx.functions.Action1;

public class AccountManagerPresenter extends BasePresenter<AccountManagerView> {

  /**
   * The reload in getMyInfo goes through this storage callback rather than through request.
   */
  private final UserStorage mUserStorage;

  @Inject public AccountManagerPresenter(UserStorage userStorage) {
    mUserStorage = userStorage;
  }

  /** Reloads the signed-in account from the server. */
  public void getMyInfo() {
    mUserStorage.getMyinfo(new CallBack<User>() {
      @Override public void onSuccess(User user) {
        mView.getMyInfo(user);
      }

      // The view is cast to BaseActivity to show the message, so if the view is not a
      // BaseActivity, an error here throws ClassCastException.
      @Override public void onError(String msg) {
        ((BaseActivity) mView).showToast(msg);
      }
    });
  }

  /** Has the server mail a code to the email. */
  public void checkEmail(final String email) {
    // "send_email" is the action string given to the email endpoint, and the third argument is
    // null. The returned User is unused; the view gets back the same email that was passed in.
    request(ApiClient.data(ApiClient.create(AccountApi.class).email("send_email", email, null)),
        new Action1<User>() {
          @Override public void call(User user) {
            mView.checkEmailSuccess(email);
          }
        });
  }

  /** type "qq", "wechat" or "sina". */
  public void unbind(String type) {
    request(ApiClient.data(ApiClient.create(AccountApi.class).unbind(type)),
        new Action1<User>() {
          @Override public void call(User user) {
            mView.unbindSuccess();
          }
        });
  }
}
