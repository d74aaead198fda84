/*
 * Dagger members injector for MeUserCreditsActivity, built from three providers. injectMembers
 * rejects a null activity, lets BaseActivity_MembersInjector fill the base UserStorage field, and
 * then sets the presenter, the activity's own UserStorage and the UserDao. Each static inject
 * method sets a single field from its provider and leaves the other fields as they were.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.model.dao.UserDao;
import com.zennolin.ixiuren.presenter.me.UserCreditPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeUserCreditsActivity_MembersInjector implements MembersInjector<MeUserCreditsActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserCreditPresenter> mUserCreditPresenterProvider;

  private final Provider<UserDao> mUserDaoProvider;

  public MeUserCreditsActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserCreditPresenter> mUserCreditPresenterProvider,
      Provider<UserDao> mUserDaoProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserCreditPresenterProvider = mUserCreditPresenterProvider;
    this.mUserDaoProvider = mUserDaoProvider;
  }

  public static MembersInjector<MeUserCreditsActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserCreditPresenter> mUserCreditPresenterProvider,
      Provider<UserDao> mUserDaoProvider) {
    return new MeUserCreditsActivity_MembersInjector(
        mUserStorageProvider, mUserCreditPresenterProvider, mUserDaoProvider);
  }

  @Override
  public void injectMembers(MeUserCreditsActivity instance) {
    // The check comes before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The storage provider is asked twice, once for the base field and once for the activity's own
    // field. Whether both fields hold the same instance depends on what that provider returns on
    // each call.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mUserCreditPresenter = mUserCreditPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mUserDao = mUserDaoProvider.get();
  }

  public static void injectMUserCreditPresenter(
      MeUserCreditsActivity instance,
      Provider<UserCreditPresenter> mUserCreditPresenterProvider) {
    instance.mUserCreditPresenter = mUserCreditPresenterProvider.get();
  }

  public static void injectMUserStorage(
      MeUserCreditsActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserDao(
      MeUserCreditsActivity instance, Provider<UserDao> mUserDaoProvider) {
    instance.mUserDao = mUserDaoProvider.get();
  }
}
