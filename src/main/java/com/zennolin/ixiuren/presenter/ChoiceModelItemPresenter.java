/*
 * Loads one page of the model list for a sort type, with the fragment spinner shown while the
 * request runs. Page 1 goes to refresh and later pages go to loadMore.
 */
package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.ModelItemData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.ui.choice.ChoiceModelListItemView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChoiceModelItemPresenter extends BasePresenter<ChoiceModelListItemView> {

  @Inject public ChoiceModelItemPresenter() {
  }

  /** Models sorted by type; page 1 replaces the list, later pages are added to it. */
  public void loadList(final int page, String type) {
    mView.showfragmentloading();
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).modelList(page, type)),
        new Action1<ModelItemData>() {
          @Override public void call(ModelItemData data) {
            mView.hidefragmentloading();
            // page is final so the callback can read it; 1 means a fresh list.
            if (page == 1) {
              mView.refresh(data);
            } else {
              mView.loadMore(data);
            }
          }
        });
  }
}
