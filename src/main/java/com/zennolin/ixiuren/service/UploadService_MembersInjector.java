/*
 * Fills UploadService's two injected fields from providers given at construction. injectMembers
 * asks each provider once per call, so whether the service gets a shared or a new instance depends
 * on that provider. The static inject methods each set a single field.
 */
package com.zennolin.ixiuren.service;

import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<DBManager> mDBManagerProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public UploadService_MembersInjector(Provider<DBManager> mDBManagerProvider,
      Provider<UserStorage> mUserStorageProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<UploadService> create(Provider<DBManager> mDBManagerProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new UploadService_MembersInjector(mDBManagerProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    // A null service is rejected with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDBManager = mDBManagerProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMDBManager(UploadService instance,
      Provider<DBManager> mDBManagerProvider) {
    instance.mDBManager = mDBManagerProvider.get();
  }

  public static void injectMUserStorage(UploadService instance,
      Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
