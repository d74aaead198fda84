/*
 * Fills a UserInfoActivity's injected fields for the activity component. create wraps the two
 * providers and injectMembers sets both fields on one activity. The static
 * injectMUserInfoPresenter sets only the presenter and leaves the inherited storage field alone.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.UserInfoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector in the generated style: the base class's UserStorage, then the presenter.
 */
public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  /**
   * Supplies the storage object handed to the base activity's injector.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserInfoPresenter> mUserInfoPresenterProvider;

  public UserInfoActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<UserInfoPresenter> mUserInfoPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<UserInfoPresenter> mUserInfoPresenterProvider) {
    return new UserInfoActivity_MembersInjector(mUserStorageProvider, mUserInfoPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // Injecting into null throws right away instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base field is injected first through BaseActivity_MembersInjector, which owns the
    // field's access.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // Each call asks the provider again, so one activity gets one presenter per injection, shared
    // or not by the provider's scope.
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();
  }

  public static void injectMUserInfoPresenter(UserInfoActivity instance, Provider<UserInfoPresenter> mUserInfoPresenterProvider) {
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();
  }
}
