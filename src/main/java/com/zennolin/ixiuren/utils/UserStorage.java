/*
 * Caches the signed-in user in memory, loading it the first time from the JSON that Preferences
 * holds. Setting the user or refreshing it from the server writes both the JSON and the role type
 * back, so the cache and the saved copy stay the same.
 */
package com.zennolin.ixiuren.utils;

import com.alibaba.fastjson.JSON;
import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.ApiException;
import com.zennolin.ixiuren.net.api.UserApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the signed-in user, kept in Preferences between starts.
 */
public class UserStorage {

  private User mLoginUser;

  public User getLoginUser() {
    // Loads only on the first call; when nothing was ever saved, a blank User is cached instead,
    // so the result is never null.
    if (mLoginUser == null) {
      String json = Preferences.getLoginUser();
      mLoginUser = json == null ? new User() : JSON.parseObject(json, User.class);
    }
    return mLoginUser;
  }

  public void setLoginUser(User user) {
    mLoginUser = user;
    // The role type is also saved on its own key; user must not be null, since its role type is
    // read here.
    Preferences.saveLoginUser(JSON.toJSONString(user));
    Preferences.saveRoleType(user.getRole_type());
  }

  /** Reloads the signed-in user from the server, keeps it and hands it on. */
  public void getMyinfo(final CallBack<User> callBack) {
    ApiClient.data(ApiClient.create(UserApi.class).myinfo())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<User>() {
          @Override public void call(User user) {
            // Saved before the callback runs, so a callback that calls getLoginUser already gets
            // the new user.
            setLoginUser(user);
            callBack.onSuccess(user);
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable e) {
            callBack.onError(ApiException.messageOf(e));
          }
        });
  }
}
