/*
 * Loads the feedback list page by page through FeedApi and hands each page to the view.
 */
package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.FeedApi;
import com.zennolin.ixiuren.model.FeedBean;
import com.zennolin.ixiuren.ui.me.FeedView;

import javax.inject.Inject;

import rx.functions.Action1;

public class FeedPresenter extends BasePresenter<FeedView> {

  @Inject public FeedPresenter() {
  }

  /** Page 1 replaces the list, later pages are added to it. */
  public void loadList(final int page) {
    request(ApiClient.data(ApiClient.create(FeedApi.class).list(page)),
        new Action1<PageResult<FeedBean>>() {
          @Override public void call(PageResult<FeedBean> result) {
            // Page 1 goes to refresh, any other page, say 3, to loadMore; the page info is not
            // passed on, so the view gets only the items.
            if (page == 1) {
              mView.refresh(result.getList());
            } else {
              mView.loadMore(result.getList());
            }
          }
        });
  }
}
