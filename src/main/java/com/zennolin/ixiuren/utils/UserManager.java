package com.zennolin.ixiuren.utils;

import com.zennolin.ixiuren.model.dao.User;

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
    mUserStorage.setLoginUser(user);
  }
}
