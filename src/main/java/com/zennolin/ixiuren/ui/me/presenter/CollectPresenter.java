package com.zennolin.ixiuren.ui.me.presenter;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.ui.me.user.CollectView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/** Loads one kind of collected items page by page; the call for a page is given. */
public class CollectPresenter<T> extends BasePresenter<CollectView<T>> {

  private final Func1<Integer, Observable<HttpResult<PageResult<T>>>> mCall;

  public CollectPresenter(Func1<Integer, Observable<HttpResult<PageResult<T>>>> call) {
    mCall = call;
  }

  /** Page 1 replaces the list, later pages are added to it. */
  public void loadList(final int page) {
    request(ApiClient.data(mCall.call(page)), new Action1<PageResult<T>>() {
      @Override public void call(PageResult<T> result) {
        if (page == 1) {
          mView.refresh(result.getList(), result.getPage());
        } else {
          mView.loadMore(result.getList(), result.getPage());
        }
      }
    }, new Action1<String>() {
      @Override public void call(String msg) {
        mView.showError(msg);
      }
    });
  }
}
