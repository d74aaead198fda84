/*
 * Stores a changed signed-in user through the UserStorage it is given, and fetches many users'
 * public profiles in one UserApi request. Results and error messages go to a CallBack on the main
 * thread.
 */
package com.zennolin.ixiuren.utils;

import android.text.TextUtils;

import com.zennolin.ixiuren.db.CallBack;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.ApiException;
import com.zennolin.ixiuren.net.api.UserApi;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Keeps the app's copy of users up to date.
 */
public class UserManager {

  private final UserStorage mUserStorage;

  public UserManager(UserStorage userStorage) {
    mUserStorage = userStorage;
  }

  /** Stores a changed signed-in user. */
  public void update(User user) {
    // UserStorage keeps the user in memory and saves it, with its role type, to Preferences.
    mUserStorage.setLoginUser(user);
  }

  /** The public profiles of these users, from the server. */
  public void getBatchUserProfilesByIds(List<String> uids, final CallBack<List<User>> callBack) {
    // Every id goes out in one request, joined with commas, so ["7", "9"] is sent as "7,9" and an
    // empty list as "".
    ApiClient.data(ApiClient.create(UserApi.class).profiles(TextUtils.join(",", uids)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<User>>() {
          @Override public void call(List<User> users) {
            callBack.onSuccess(users);
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable e) {
            // Failures reach the callback as text from ApiException.messageOf, never as the
            // exception itself.
            callBack.onError(ApiException.messageOf(e));
          }
        });
  }
}
