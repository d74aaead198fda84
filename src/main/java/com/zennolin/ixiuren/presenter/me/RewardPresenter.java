package com.zennolin.ixiuren.presenter.me;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.json.RewardData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.RewardApi;
import com.zennolin.ixiuren.ui.me.RewardView;

import javax.inject.Inject;

import rx.functions.Action1;

public class RewardPresenter extends BasePresenter<RewardView> {

  @Inject public RewardPresenter() {
  }

  /**
   * The user's reward info and a page of its records. With append, a later page is added to the
   * records; page 1, or append false (the reload after a reward), shows the info again and
   * replaces the records.
   */
  public void loadList(final int page, String uid, final boolean append) {
    request(ApiClient.data(ApiClient.create(RewardApi.class).list(uid, page)),
        new Action1<RewardData>() {
          @Override public void call(RewardData data) {
            if (page == 1 || !append) {
              mView.loadRewardInfo(data);
              mView.refresh(data.getList(), data.getPage());
            } else {
              mView.loadMore(data.getList(), data.getPage());
            }
          }
        });
  }

  public void reward(String uid, String amount) {
    request(ApiClient.data(ApiClient.create(RewardApi.class).give(uid, amount)),
        new Action1<String>() {
          @Override public void call(String balance) {
            mView.updateList(balance);
          }
        });
  }
}
