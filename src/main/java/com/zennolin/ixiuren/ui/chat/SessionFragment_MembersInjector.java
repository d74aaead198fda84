/*
 * Injects a UserStorage into a SessionFragment for Dagger. injectMembers rejects a null fragment,
 * then fills mUserStorage twice: first through the base fragment's helper and then directly, so
 * the provider's get() runs twice per injection. The static injectMUserStorage does only the
 * direct assignment, for callers that inject this one field.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseFragment_MembersInjector;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionFragment_MembersInjector
    implements MembersInjector<SessionFragment> {
  private final Provider<UserStorage> mUserStorageProvider;

  public SessionFragment_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<SessionFragment> create(
      Provider<UserStorage> mUserStorageProvider) {
    return new SessionFragment_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    // Failing fast here surfaces a missing fragment reference at injection time rather than as a
    // later null field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserStorage(
      SessionFragment instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
