/*
 * Loads pages of models through ChoiceApi.nearModels, which posts to the same model/list endpoint
 * as modelList but reads the answer as a ModelList. Page 1 refreshes the view and later pages
 * append.
 */
package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.ModelList;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.ui.choice.ChoiceModelActivityListView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChoiceModelListPresenter extends BasePresenter<ChoiceModelActivityListView> {

  @Inject public ChoiceModelListPresenter() {
  }

  /** Models of the given sort; page 1 replaces the list, later pages are added to it. */
  public void loadList(final int page, String type) {
    // Unlike ChoiceModelItemPresenter, no spinner is shown around this request.
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).nearModels(page, type)),
        new Action1<ModelList>() {
          @Override public void call(ModelList data) {
            if (page == 1) {
              mView.refresh(data);
            } else {
              mView.loadMore(data);
            }
          }
        });
  }
}
