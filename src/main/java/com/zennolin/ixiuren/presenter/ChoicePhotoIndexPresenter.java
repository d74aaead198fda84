/*
 * Fetches one page of the choice index through ChoiceApi and passes the answer to the list view.
 * The page number decides whether the view's refresh or loadMore callback receives it.
 */
package com.zennolin.ixiuren.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.json.ChoiceIndexData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoListView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChoicePhotoIndexPresenter extends BasePresenter<ChoicePhotoListView> {

  @Inject public ChoicePhotoIndexPresenter() {
  }

  /** The index; page 1 brings the journeys and replaces the sets, later pages add sets. */
  public void loadList(final int page) {
    // page is final so that the anonymous callback, which runs later when the answer arrives, can
    // still read the page it asked for.
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).index(page)),
        new Action1<ChoiceIndexData>() {
          @Override public void call(ChoiceIndexData data) {
            // Only exactly 1 counts as the first page, so 0 or a negative number also goes to
            // loadMore; loadList(3) ends in loadMore.
            if (page == 1) {
              mView.refresh(data);
            } else {
              mView.loadMore(data);
            }
          }
        });
  }
}
