/*
 * Sets BaseFragment's mUserStorage from a Provider<UserStorage>: injectMembers calls
 * provider.get() on each call and throws NullPointerException for a null fragment.
 */
package com.zennolin.ixiuren.base;

import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserStorage> mUserStorageProvider;

  public BaseFragment_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<UserStorage> mUserStorageProvider) {
    return new BaseFragment_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * The static variant skips the null check, so a null fragment fails at the field write instead.
   */
  public static void injectMUserStorage(
      BaseFragment instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
