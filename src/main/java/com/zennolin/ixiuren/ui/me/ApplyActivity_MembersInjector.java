/*
 * Fills ApplyActivity's injected fields. injectMembers rejects a null instance, sets the
 * BaseActivity UserStorage field through BaseActivity_MembersInjector, then takes a DBManager from
 * its provider. injectMDbManager sets only the DBManager.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyActivity_MembersInjector implements MembersInjector<ApplyActivity> {
  /**
   * Kept as providers so each injection asks for its values anew.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<DBManager> mDbManagerProvider;

  public ApplyActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<DBManager> mDbManagerProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mDbManagerProvider = mDbManagerProvider;
  }

  public static MembersInjector<ApplyActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<DBManager> mDbManagerProvider) {
    return new ApplyActivity_MembersInjector(mUserStorageProvider, mDbManagerProvider);
  }

  @Override
  public void injectMembers(ApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // get() runs on every injection; whether this DBManager is shared with other screens depends
    // on the provider's scope.
    instance.mDbManager = mDbManagerProvider.get();
  }

  public static void injectMDbManager(ApplyActivity instance,
      Provider<DBManager> mDbManagerProvider) {
    instance.mDbManager = mDbManagerProvider.get();
  }
}
