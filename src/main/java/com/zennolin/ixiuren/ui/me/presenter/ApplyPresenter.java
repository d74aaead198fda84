/*
 * Fetches the signed-in user's application through ApplyApi and hands it to the attached view's
 * ApplyInfo.
 */
package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.ApplyInfo;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ApplyApi;
import com.zennolin.ixiuren.ui.me.ApplyView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ApplyPresenter extends BasePresenter<ApplyView> {

  @Inject public ApplyPresenter() {
  }

  /** The signed-in user's application as the server has it. */
  public void loadApplyInfo() {
    // Only a success action is passed here; the view is called only when the request delivers an
    // ApplyInfo.
    request(ApiClient.data(ApiClient.create(ApplyApi.class).info()), new Action1<ApplyInfo>() {
      @Override public void call(ApplyInfo info) {
        mView.ApplyInfo(info);
      }
    });
  }
}
