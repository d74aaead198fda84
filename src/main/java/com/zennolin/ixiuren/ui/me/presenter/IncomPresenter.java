package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.IncomListBean;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.IncomApi;
import com.zennolin.ixiuren.ui.me.organize.IncomView;

import javax.inject.Inject;

import rx.functions.Action1;

public class IncomPresenter extends BasePresenter<IncomView> {

  @Inject public IncomPresenter() {
  }

  /**
   * One page of the records with the given action codes (comma list), and the user's totals.
   * Page 1 replaces the list, later pages are added to it.
   */
  public void loadList(final int page, String actions) {
    request(ApiClient.data(ApiClient.create(IncomApi.class).list(page, actions)),
        new Action1<IncomListBean>() {
          @Override public void call(IncomListBean result) {
            if (page == 1) {
              mView.refresh(result.getList(), result.getPage());
            } else {
              mView.loadMore(result.getList(), result.getPage());
            }
            mView.income(result.getWithdraw_in_treatment(), result.getWithdraw_success(),
                result.getIncome_today(), result.getIncome_total());
          }
        });
  }
}
