/*
 * Fills a MeBlackFansActivity's injected fields from two providers. injectMembers hands the
 * user-storage provider to the base-class injector, then sets fansPresenter. create builds the
 * same injector, and injectFansPresenter sets only the presenter for callers needing that one
 * field.
 */
package com.zennolin.ixiuren.ui.me.model;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.FansPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeBlackFansActivity_MembersInjector
    implements MembersInjector<MeBlackFansActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<FansPresenter> fansPresenterProvider;

  public MeBlackFansActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<FansPresenter> fansPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.fansPresenterProvider = fansPresenterProvider;
  }

  public static MembersInjector<MeBlackFansActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<FansPresenter> fansPresenterProvider) {
    return new MeBlackFansActivity_MembersInjector(
        mUserStorageProvider, fansPresenterProvider);
  }

  @Override
  public void injectMembers(MeBlackFansActivity instance) {
    // A null activity is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // get() is called on every injection, so whether repeated injections share one presenter
    // depends on what the provider returns.
    instance.fansPresenter = fansPresenterProvider.get();
  }

  public static void injectFansPresenter(
      MeBlackFansActivity instance, Provider<FansPresenter> fansPresenterProvider) {
    instance.fansPresenter = fansPresenterProvider.get();
  }
}
