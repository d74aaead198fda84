package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.api.ProfileApi;
import com.zennolin.ixiuren.ui.me.organize.ChangeInfoView;
import com.zennolin.ixiuren.utils.UserStorage;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Saves the signed-in user's profile on the server and keeps the answer as the signed-in user.
 */
public class ChangeInfoPresenter extends BasePresenter<ChangeInfoView> {

  private final UserStorage mUserStorage;

  @Inject public ChangeInfoPresenter(UserStorage userStorage) {
    mUserStorage = userStorage;
  }

  /** Saves the user's nickname: getDetailInfo(nickname), or getError(). */
  public void setName(User user) {
    save(ApiClient.create(ProfileApi.class).update("nickname", user.getNickname()));
  }

  /** Saves a new account's nickname, gender and birthday: getDetailInfo(nickname), or getError(). */
  public void getDetail(User user) {
    save(ApiClient.create(ProfileApi.class).guide(user.getNickname(), user.getGender(),
        user.getBirth_year(), user.getBirth_month(), user.getBirth_day()));
  }

  /**
   * Saves one profile field (nickname, qq, wechat, sina_mblog_url, aboutme, occupation, school):
   * updateMyInfo(user).
   */
  public void changeInfo(String field, String value) {
    request(ApiClient.data(ApiClient.create(ProfileApi.class).update(field, value)),
        new Action1<User>() {
          @Override public void call(User user) {
            mUserStorage.setLoginUser(user);
            mView.updateMyInfo(user);
          }
        });
  }

  private void save(Observable<HttpResult<User>> call) {
    request(ApiClient.data(call), new Action1<User>() {
      @Override public void call(User user) {
        mUserStorage.setLoginUser(user);
        mView.getDetailInfo(user.getNickname());
      }
    }, new Action1<String>() {
      @Override public void call(String msg) {
        if (mView instanceof BaseActivity) {
          ((BaseActivity) mView).showToast(msg);
        }
        mView.getError();
      }
    });
  }
}
