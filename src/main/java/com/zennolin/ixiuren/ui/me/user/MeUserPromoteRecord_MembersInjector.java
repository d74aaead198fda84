/*
 * Dagger members injector for MeUserPromoteRecord, holding one provider per injected field.
 * injectMembers rejects a null activity, sets BaseActivity's UserStorage field through
 * BaseActivity_MembersInjector, then sets mUserCreditPresenter from its provider. create builds
 * the same injector as the constructor.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.UserCreditPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeUserPromoteRecord_MembersInjector implements MembersInjector<MeUserPromoteRecord> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserCreditPresenter> mUserCreditPresenterProvider;

  public MeUserPromoteRecord_MembersInjector(
      Provider<UserStorage> mUserStorageProvider, Provider<UserCreditPresenter> mUserCreditPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserCreditPresenterProvider = mUserCreditPresenterProvider;
  }

  public static MembersInjector<MeUserPromoteRecord> create(
      Provider<UserStorage> mUserStorageProvider, Provider<UserCreditPresenter> mUserCreditPresenterProvider) {
    return new MeUserPromoteRecord_MembersInjector(mUserStorageProvider, mUserCreditPresenterProvider);
  }

  @Override
  public void injectMembers(MeUserPromoteRecord instance) {
    // The check runs before any field is touched, so a null instance leaves nothing half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // get() is called on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.mUserCreditPresenter = mUserCreditPresenterProvider.get();
  }

  /**
   * Sets only the presenter field; the UserStorage field is left as it is.
   */
  public static void injectMUserCreditPresenter(
      MeUserPromoteRecord instance, Provider<UserCreditPresenter> mUserCreditPresenterProvider) {
    instance.mUserCreditPresenter = mUserCreditPresenterProvider.get();
  }
}
