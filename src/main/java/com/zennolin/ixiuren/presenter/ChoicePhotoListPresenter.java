/*
 * Fetches one page of photo sets, filtered by category and type, through ChoiceApi for the
 * activity's list view.
 */
package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.json.ChoiceListData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoActivityListView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChoicePhotoListPresenter extends BasePresenter<ChoicePhotoActivityListView> {

  @Inject public ChoicePhotoListPresenter() {
  }

  /** One page of photo sets of the type; page 1 replaces the list, later pages are added. */
  public void loadList(final int page, String category, String type) {
    // category and type go to the server unchanged and are not checked here. page is final because
    // the anonymous callback reads it after the answer comes back; for example, loadList(2, c, t)
    // calls loadMore.
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).taotuList(page, category, type)),
        new Action1<ChoiceListData>() {
          @Override public void call(ChoiceListData data) {
            if (page == 1) {
              mView.refresh(data);
            } else {
              mView.loadMore(data);
            }
          }
        });
  }
}
