package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.dao.User;

/**
 * Callbacks of the account screens: a linked sign-in bound or unbound, a code mailed to an email,
 * the account reloaded.
 */
public interface AccountManagerView extends MvpView {
  void bindSuccess();

  void unbindSuccess();

  void checkEmailSuccess(String email);

  void getMyInfo(User user);
}
