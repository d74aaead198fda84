package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.dao.User;

/** Receives the user a user page shows. */
public interface UserInfoView extends MvpView {

  void showUser(User user);
}
