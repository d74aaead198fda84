package com.zennolin.ixiuren.presenter.me;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.TaotuApi;
import com.zennolin.ixiuren.ui.me.model.ModelPhotoView;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * A user's photo sets and the settings of each: price, points, multiplier and income share.
 */
public class ModelPhotoPresenter extends BasePresenter<ModelPhotoView> {

  @Inject public ModelPhotoPresenter() {
  }

  /** Page 1 replaces the list, later pages are added to it. */
  public void loadList(final int page, String uid) {
    request(ApiClient.data(ApiClient.create(TaotuApi.class).list(page, uid)),
        new Action1<PageResult<TaotuBean>>() {
          @Override public void call(PageResult<TaotuBean> result) {
            if (page == 1) {
              mView.refresh(result.getList(), result.getPage());
            } else {
              mView.loadMore(result.getList(), result.getPage());
            }
          }
        });
  }

  /**
   * Changes the one setting that is not null; the view gets the value the server stored in its
   * place.
   */
  public void editTaotu(final String tid, final String price, final String point,
      final String bei, final String income) {
    request(ApiClient.data(ApiClient.create(TaotuApi.class).edit(tid, price, point, bei, income)),
        new Action1<TaotuBean>() {
          @Override public void call(TaotuBean set) {
            mView.updateTaotu(tid, price == null ? null : set.getNeeded(),
                point == null ? null : set.getBuy_perm(),
                bei == null ? null : set.getNeeded_times(),
                income == null ? null : set.getProrate());
          }
        });
  }
}
