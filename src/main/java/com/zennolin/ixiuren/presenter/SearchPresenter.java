/*
 * Sends a keyword search through ChoiceApi and shows the parsed SearchData in the search view.
 */
package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.json.SearchData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.ui.choice.SearchView;

import javax.inject.Inject;

import rx.functions.Action1;

public class SearchPresenter extends BasePresenter<SearchView> {

  @Inject public SearchPresenter() {
  }

  public void search(String keyword) {
    // The keyword is passed on as given and is not trimmed or checked here. Each call starts a
    // request of its own.
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).search(keyword)),
        new Action1<SearchData>() {
          @Override public void call(SearchData data) {
            mView.showResult(data);
          }
        });
  }
}
