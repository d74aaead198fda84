/*
 * Pages through chat contributions from ChatApi for the contribution view.
 */
package com.zennolin.ixiuren.presenter.chat;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.Contribution;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.ChatApi;
import com.zennolin.ixiuren.ui.chat.ContributionView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChatContributionPresenter extends BasePresenter<ContributionView> {

  @Inject public ChatContributionPresenter() {
  }

  /** Page 1 replaces the list, later pages are added to it. */
  public void loadList(final int page) {
    // Only the list inside the PageResult is handed on, and its page details are dropped.
    // loadList(1) calls refresh and loadList(2) calls loadMore.
    request(ApiClient.data(ApiClient.create(ChatApi.class).contributions(page)),
        new Action1<PageResult<Contribution>>() {
          @Override public void call(PageResult<Contribution> result) {
            if (page == 1) {
              mView.refresh(result.getList());
            } else {
              mView.loadMore(result.getList());
            }
          }
        });
  }
}
