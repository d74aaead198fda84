/*
 * Pages through the users who rewarded someone, via RewardApi, for the contribution view. Each
 * answer updates the total count first and then the list.
 */
package com.zennolin.ixiuren.presenter.me;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.json.ContributionData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.RewardApi;
import com.zennolin.ixiuren.ui.me.user.ContributionView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ContributionPresenter extends BasePresenter<ContributionView> {

  @Inject public ContributionPresenter() {
  }

  /**
   * The users who rewarded uid (the signed-in user when null), with their count: page 1 to
   * refresh, later pages to loadMore.
   */
  public void loadList(final int page, String uid) {
    // RewardApi.contributions takes uid before page, the reverse of the order in loadList's
    // parameters.
    request(ApiClient.data(ApiClient.create(RewardApi.class).contributions(uid, page)),
        new Action1<ContributionData>() {
          @Override public void call(ContributionData data) {
            // The count is sent on every page, not only page 1, so the total shown follows the
            // latest answer.
            mView.contrubutionCount(data.getCount());
            if (page == 1) {
              mView.refresh(data.getList(), data.getPage());
            } else {
              mView.loadMore(data.getList(), data.getPage());
            }
          }
        });
  }
}
