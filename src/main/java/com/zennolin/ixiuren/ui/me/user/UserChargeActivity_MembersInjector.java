/*
 * Dagger members injector for UserChargeActivity, holding one provider per injected field.
 * injectMembers rejects a null activity, sets BaseActivity's UserStorage field through
 * BaseActivity_MembersInjector, then sets mUserChargePresenter. create builds the same injector as
 * the constructor.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.UserChargePresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChargeActivity_MembersInjector implements MembersInjector<UserChargeActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserChargePresenter> mUserChargePresenterProvider;

  public UserChargeActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider, Provider<UserChargePresenter> mUserChargePresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserChargePresenterProvider = mUserChargePresenterProvider;
  }

  public static MembersInjector<UserChargeActivity> create(
      Provider<UserStorage> mUserStorageProvider, Provider<UserChargePresenter> mUserChargePresenterProvider) {
    return new UserChargeActivity_MembersInjector(mUserStorageProvider, mUserChargePresenterProvider);
  }

  @Override
  public void injectMembers(UserChargeActivity instance) {
    // The check runs before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base field must be filled too, because updateCredits reads mUserStorage.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // get() runs on each injection, so the presenter instance depends on the provider's scope.
    instance.mUserChargePresenter = mUserChargePresenterProvider.get();
  }

  public static void injectMUserChargePresenter(
      UserChargeActivity instance, Provider<UserChargePresenter> mUserChargePresenterProvider) {
    // Sets only the presenter field, not the UserStorage field.
    instance.mUserChargePresenter = mUserChargePresenterProvider.get();
  }
}
