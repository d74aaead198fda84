/*
 * Loads orders page by page through OrderApi with a search text and a shipping status, and feeds
 * them to the view.
 */
package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.dao.Order;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.OrderApi;
import com.zennolin.ixiuren.ui.me.user.UserOrderView;

import javax.inject.Inject;

import rx.functions.Action1;

public class UserOrderPresenter extends BasePresenter<UserOrderView> {

  @Inject public UserOrderPresenter() {
  }

  /** Page 1 replaces the list, later pages are added to it. */
  public void loadList(String text, String shipping_status, final int page) {
    // Both filters go to the call unchanged; the page number alone picks the callback: page 1
    // refreshes, page 2 and later append.
    request(ApiClient.data(ApiClient.create(OrderApi.class).list(text, shipping_status, page)),
        new Action1<PageResult<Order>>() {
          @Override public void call(PageResult<Order> result) {
            if (page == 1) {
              mView.refresh(result.getList(), result.getPage());
            } else {
              mView.loadMore(result.getList(), result.getPage());
            }
          }
        });
  }
}
