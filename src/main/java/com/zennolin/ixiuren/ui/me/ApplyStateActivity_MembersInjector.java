/*
 * Fills ApplyStateActivity's injected fields from three providers. injectMembers rejects a null
 * activity and lets BaseActivity_MembersInjector set the base class's UserStorage. It then assigns
 * mPresenter, mUserStorage and mDbManager. The static inject methods each set a single field for
 * callers that need only that one.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.ui.me.presenter.ApplyPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyStateActivity_MembersInjector implements MembersInjector<ApplyStateActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ApplyPresenter> mPresenterProvider;

  private final Provider<DBManager> mDbManagerProvider;

  /**
   * Providers are only stored here, so each get() happens at injection time.
   */
  public ApplyStateActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<ApplyPresenter> mPresenterProvider, Provider<DBManager> mDbManagerProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDbManagerProvider = mDbManagerProvider;
  }

  public static MembersInjector<ApplyStateActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<ApplyPresenter> mPresenterProvider, Provider<DBManager> mDbManagerProvider) {  
      return new ApplyStateActivity_MembersInjector(mUserStorageProvider, mPresenterProvider, mDbManagerProvider);
  }

  @Override
  public void injectMembers(ApplyStateActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mUserStorageProvider is queried twice: here for the base class and again for this class's
    // own mUserStorage. Whether both calls return the same object depends on the provider's scope.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mDbManager = mDbManagerProvider.get();
  }
  
  public static void injectMPresenter(ApplyStateActivity instance, Provider<ApplyPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
  
  public static void injectMUserStorage(ApplyStateActivity instance, Provider<UserStorage> mUserStorageProvider) {  
    instance.mUserStorage = mUserStorageProvider.get();
  }
  
  public static void injectMDbManager(ApplyStateActivity instance, Provider<DBManager> mDbManagerProvider) {  
    instance.mDbManager = mDbManagerProvider.get();
  }
}
