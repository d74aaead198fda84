/*
 * Drives the photographer and organization lists: each load shows the fragment spinner, requests
 * one page through ChoiceApi, and hides the spinner on success or on failure. Page 1 goes to a
 * refresh method and later pages to a load-more method. A follow reports back only the adapter
 * position so the view can update that row, and a failed follow shows the server message as a
 * toast through a cast of the view to BaseFragment.
 */
package com.zennolin.ixiuren.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.base.BaseFragment;
import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.model.Organization;
import com.zennolin.ixiuren.model.json.PhotoGrapherData;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.ChoiceApi;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoGranizaListView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChoiceGrapherOrganizaListPresenter extends BasePresenter<ChoicePhotoGranizaListView> {

  @Inject public ChoiceGrapherOrganizaListPresenter() {
  }

  /** Photographers, most followed first (order null); page 1 replaces the list. */
  public void loadList(final int page, String order) {
    mView.showfragmentloading();
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).photographers(page, order)),
        new Action1<PhotoGrapherData>() {
          @Override public void call(PhotoGrapherData data) {
            mView.hidefragmentloading();
            // Only page 1 goes to refreshPhotoer; pages 2, 3 and on go to loadMorePhotoer.
            if (page == 1) {
              mView.refreshPhotoer(data);
            } else {
              mView.loadMorePhotoer(data);
            }
          }
        }, new Action1<String>() {
          // The error branch must also hide the spinner, or it stays up after a failed request;
          // the message itself is dropped.
          @Override public void call(String msg) {
            mView.hidefragmentloading();
          }
        });
  }

  /** Organizations in the order given (e.g. subscribe_count); page 1 replaces the list. */
  public void load(final int page, String order) {
    mView.showfragmentloading();
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).organizations(page, order)),
        new Action1<PageResult<Organization>>() {
          @Override public void call(PageResult<Organization> result) {
            mView.hidefragmentloading();
            if (page == 1) {
              // Both the rows and the paging info from PageResult are handed to the view.
              mView.refreshOrganization(result.getList(), result.getPage());
            } else {
              mView.loadMoreOrganization(result.getList(), result.getPage());
            }
          }
        }, new Action1<String>() {
          @Override public void call(String msg) {
            mView.hidefragmentloading();
          }
        });
  }

  /** Follows the user shown at the adapter position (header included). */
  public void addFollow(String uid, final int position) {
    request(ApiClient.data(ApiClient.create(ChoiceApi.class).follow(uid)),
        new Action1<JSONObject>() {
          @Override public void call(JSONObject result) {
            // Only the position goes back; the view updates that row itself.
            mView.updateFollow(position);
          }
        }, new Action1<String>() {
          // The server's error message is shown as a toast, which needs mView to be a
          // BaseFragment.
          @Override public void call(String msg) {
            ((BaseFragment) mView).showCustomToast(msg);
          }
        });
  }
}
