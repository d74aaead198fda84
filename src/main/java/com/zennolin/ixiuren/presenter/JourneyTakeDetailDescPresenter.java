/*
 * Fetches a journey group's description by group id through JourneyApi for the description view.
 */
package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.json.JourneyTakeDetailDescData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.JourneyApi;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailDescView;

import javax.inject.Inject;

import rx.functions.Action1;

public class JourneyTakeDetailDescPresenter extends BasePresenter<JourneyTakeDetailDescView> {

  @Inject public JourneyTakeDetailDescPresenter() {
  }

  public void loadDesc(String groupId) {
    // The parsed JourneyTakeDetailDescData goes to the view's getDesc callback unchanged, so
    // nothing in this presenter keeps a copy of it.
    request(ApiClient.data(ApiClient.create(JourneyApi.class).desc(groupId)),
        new Action1<JourneyTakeDetailDescData>() {
          @Override public void call(JourneyTakeDetailDescData data) {
            mView.getDesc(data);
          }
        });
  }
}
