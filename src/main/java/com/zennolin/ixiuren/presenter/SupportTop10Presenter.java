/*
 * Fetches the top supporters of a journey project within a group through JourneyApi and shows them
 * in the view.
 */
package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.SupportBean;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.JourneyApi;
import com.zennolin.ixiuren.ui.journery.SupportTop10View;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SupportTop10Presenter extends BasePresenter<SupportTop10View> {

  @Inject public SupportTop10Presenter() {
  }

  public void loadTop(String groupId, String projectId) {
    // Both ids go to the server together. The answer is a plain list of SupportBean, handed on
    // without sorting or trimming, so the order the view shows is the server's order.
    request(ApiClient.data(ApiClient.create(JourneyApi.class).top10(groupId, projectId)),
        new Action1<List<SupportBean>>() {
          @Override public void call(List<SupportBean> supporters) {
            mView.showTop(supporters);
          }
        });
  }
}
