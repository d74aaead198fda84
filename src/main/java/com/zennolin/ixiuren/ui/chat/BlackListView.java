/*
 * Callbacks that fill BlackListActivity's list: a whole list, the next page, one unblocked user.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.dao.User;

import java.util.List;

public interface BlackListView extends MvpView {
  void refresh(List<User> list);

  void loadMore(List<User> list);

  void unblockSuccess(String uid);
}
