/*
 * Sets a WithDrawRecordActivity's injected fields: the inherited UserStorage through the base
 * activity's injector, then its own IncomPresenter. injectMembers does both in that order for one
 * activity. The static injectIncomPresenter assigns only the presenter.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.IncomPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawRecordActivity_MembersInjector
    implements MembersInjector<WithDrawRecordActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<IncomPresenter> incomPresenterProvider;

  public WithDrawRecordActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<IncomPresenter> incomPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.incomPresenterProvider = incomPresenterProvider;
  }

  public static MembersInjector<WithDrawRecordActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<IncomPresenter> incomPresenterProvider) {
    return new WithDrawRecordActivity_MembersInjector(mUserStorageProvider, incomPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawRecordActivity instance) {
    // A null activity makes injectMembers throw NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // The provider is asked on every call, so the instance received follows the provider's scope.
    instance.incomPresenter = incomPresenterProvider.get();
  }

  /**
   * Sets the presenter alone and leaves the inherited storage field untouched.
   */
  public static void injectIncomPresenter(WithDrawRecordActivity instance,
      Provider<IncomPresenter> incomPresenterProvider) {
    instance.incomPresenter = incomPresenterProvider.get();
  }
}
