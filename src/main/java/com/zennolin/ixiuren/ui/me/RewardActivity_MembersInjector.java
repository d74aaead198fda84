/*
 * Fills RewardActivity's injected fields from Dagger providers. injectMembers rejects a null
 * activity. It then lets BaseActivity's injector set the superclass user-storage field before
 * setting this class's own mUserStorage and mRewardPresenter, each from its provider's get(). The
 * static inject methods each set one field for callers that inject a single member, and create is
 * a factory equivalent to the constructor.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.RewardPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<RewardPresenter> mRewardPresenterProvider;

  public RewardActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<RewardPresenter> mRewardPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mRewardPresenterProvider = mRewardPresenterProvider;
  }

  public static MembersInjector<RewardActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<RewardPresenter> mRewardPresenterProvider) {
    return new RewardActivity_MembersInjector(mUserStorageProvider, mRewardPresenterProvider);
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so the superclass field is filled from the same provider as the subclass field
    // assigned next.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mRewardPresenter = mRewardPresenterProvider.get();
  }

  public static void injectMUserStorage(
      RewardActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMRewardPresenter(
      RewardActivity instance, Provider<RewardPresenter> mRewardPresenterProvider) {
    instance.mRewardPresenter = mRewardPresenterProvider.get();
  }
}
