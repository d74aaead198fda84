/*
 * Sends a report about an item, named by type and id, with free text through ChatApi, and tells
 * the report view once the server accepts it.
 */
package com.zennolin.ixiuren.presenter.common;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChatApi;
import com.zennolin.ixiuren.ui.state.ReportView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ReportPresenter extends BasePresenter<ReportView> {

  @Inject public ReportPresenter() {
  }

  public void report(String type, String id, String content) {
    // type, id and content go out unchecked. The string the server returns is ignored, and
    // reportSuccess only signals that the request succeeded.
    request(ApiClient.data(ApiClient.create(ChatApi.class).report(type, id, content)),
        new Action1<String>() {
          @Override public void call(String result) {
            mView.reportSuccess();
          }
        });
  }
}
