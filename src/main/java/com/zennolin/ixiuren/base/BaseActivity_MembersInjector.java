/*
 * Fills BaseActivity's injected field: it holds a Provider<UserStorage> and, in injectMembers,
 * sets mUserStorage from provider.get(), throwing NullPointerException for a null activity.
 */
package com.zennolin.ixiuren.base;

import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  public BaseActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<UserStorage> mUserStorageProvider) {
    return new BaseActivity_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Static form of the same assignment with no null check, so a null instance fails at the field
   * write.
   */
  public static void injectMUserStorage(
      BaseActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
