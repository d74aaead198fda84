/*
 * Loads a journey group's detail through JourneyApi and follows a model through ChoiceApi, for the
 * detail view. The two calls are independent, and the view hears of each only on success, through
 * refresh or updateFollow.
 */
package com.zennolin.ixiuren.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.json.JourneyTakeDetailData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.net.api.JourneyApi;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailView;

import javax.inject.Inject;

import rx.functions.Action1;

public class JourneryTakeDetailPresenter extends BasePresenter<JourneyTakeDetailView> {

  @Inject public JourneryTakeDetailPresenter() {
  }

  /** The whole group in one answer. */
  public void loadList(String groupId) {
    // The whole parsed group goes to refresh in one piece, so the view receives no paging
    // callback.
    request(ApiClient.data(ApiClient.create(JourneyApi.class).detail(groupId)),
        new Action1<JourneyTakeDetailData>() {
          @Override public void call(JourneyTakeDetailData data) {
            mView.refresh(data);
          }
        });
  }

  /** Follows a model of the group; from tells where the follow came from and may be null. */
  public void addfollow(final String uid, String from) {
    // from is never sent; only uid reaches the server. The JSON answer is ignored, and
    // updateFollow gets back the same uid it was called with, which tells the view which model to
    // mark.
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).follow(uid)),
        new Action1<JSONObject>() {
          @Override public void call(JSONObject result) {
            mView.updateFollow(uid);
          }
        });
  }
}
