package com.zennolin.ixiuren.base;

import com.zennolin.ixiuren.net.ApiException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Base of the presenters: holds the attached view and runs each API call on Schedulers.io(),
 * delivering its result on the main thread.
 */
public class BasePresenter<V extends MvpView> {

  protected V mView;

  public void attachView(V view) {
    mView = view;
  }

  /** A failed call shows its message as a toast on the attached screen. */
  protected <T> Subscription request(Observable<T> call, Action1<T> onSuccess) {
    return request(call, onSuccess, null);
  }

  protected <T> Subscription request(Observable<T> call, final Action1<T> onSuccess,
      final Action1<String> onError) {
    return call.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<T>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            String msg = ApiException.messageOf(e);
            if (onError != null) {
              onError.call(msg);
            } else if (mView instanceof BaseActivity) {
              ((BaseActivity) mView).showToast(msg);
            }
          }

          @Override public void onNext(T t) {
            onSuccess.call(t);
          }
        });
  }
}
