/*
 * Dagger members injector for UserCreditActivity. It fills the base activity's UserStorage through
 * BaseActivity's injector, then sets mUserChargePresenter from its provider. Both providers are
 * captured at construction and queried on each injectMembers call.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.UserChargePresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCreditActivity_MembersInjector
    implements MembersInjector<UserCreditActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserChargePresenter> mUserChargePresenterProvider;

  public UserCreditActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserChargePresenter> mUserChargePresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserChargePresenterProvider = mUserChargePresenterProvider;
  }

  public static MembersInjector<UserCreditActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserChargePresenter> mUserChargePresenterProvider) {
    return new UserCreditActivity_MembersInjector(mUserStorageProvider, mUserChargePresenterProvider);
  }

  @Override
  public void injectMembers(UserCreditActivity instance) {
    // A null activity is rejected before either field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, and the subclass presenter follows.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mUserChargePresenter = mUserChargePresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class field as it is. There is no null check, so a
   * null instance fails on the assignment.
   */
  public static void injectMUserChargePresenter(UserCreditActivity instance,
      Provider<UserChargePresenter> mUserChargePresenterProvider) {
    instance.mUserChargePresenter = mUserChargePresenterProvider.get();
  }
}
