/*
 * Sends feedback text through FeedApi. On success it shows a toast and posts two RxBus events for
 * other screens.
 */
package com.zennolin.ixiuren.presenter.me;

import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.FeedBean;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.FeedApi;
import com.zennolin.ixiuren.ui.me.FeedListActivity;
import com.zennolin.ixiuren.ui.me.FeedbackActivity;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The view type is BaseActivity itself, which is what lets feedback call showToast with no cast.
 */
public class FeedBackPresenter extends BasePresenter<BaseActivity> {

  @Inject public FeedBackPresenter() {
  }

  /** Sends the text; once stored, the feedback screen clears and the feedback list reloads. */
  public void feedback(String content) {
    request(ApiClient.data(ApiClient.create(FeedApi.class).add(content)),
        new Action1<FeedBean>() {
          @Override public void call(FeedBean feedBean) {
            // The toast text is fixed and is shown before either event is posted. The FeedBean the
            // server returns is not read.
            mView.showToast("反馈成功");
            RxBus.getDefault().post(new FeedbackActivity.FeedBankEvent());
            RxBus.getDefault().post(new FeedListActivity.RefreshEvent());
          }
        });
  }
}
