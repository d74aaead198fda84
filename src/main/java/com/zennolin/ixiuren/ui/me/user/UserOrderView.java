/*
 * Callbacks through which a presenter hands Order pages with their PageBean to the screen, as
 * refresh or loadMore, and shows or hides loading.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.Order;

import java.util.List;

public interface UserOrderView extends MvpView {

  void refresh(List<Order> data, PageBean pageBean);

  void loadMore(List<Order> data, PageBean pageBean);

  void showfragmentloading();

  void hidefragmentloading();
}
