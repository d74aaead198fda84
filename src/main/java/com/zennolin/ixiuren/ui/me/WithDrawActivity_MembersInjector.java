/*
 * Fills a WithDrawActivity's injected fields from two providers: user storage and the withdraw
 * presenter. injectMembers first hands the user-storage provider to the base activity's injector,
 * then sets this class's presenter and user-storage fields. The static methods each set one field
 * on their own.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.WithDrawPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawActivity_MembersInjector
    implements MembersInjector<WithDrawActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<WithDrawPresenter> mWithDrawPresenterProvider;

  public WithDrawActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<WithDrawPresenter> mWithDrawPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mWithDrawPresenterProvider = mWithDrawPresenterProvider;
  }

  public static MembersInjector<WithDrawActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<WithDrawPresenter> mWithDrawPresenterProvider) {
    return new WithDrawActivity_MembersInjector(
        mUserStorageProvider, mWithDrawPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawActivity instance) {
    // A null instance fails here with a message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same provider is asked twice, once through the base injector and once for this class's
    // own mUserStorage field.
    BaseActivity_MembersInjector.injectMUserStorage(
        instance, mUserStorageProvider);
    instance.mWithDrawPresenter = mWithDrawPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMWithDrawPresenter(
      WithDrawActivity instance, Provider<WithDrawPresenter> mWithDrawPresenterProvider) {
    instance.mWithDrawPresenter = mWithDrawPresenterProvider.get();
  }

  public static void injectMUserStorage(
      WithDrawActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
