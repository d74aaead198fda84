/*
 * Fills SignInActivity's four @Inject fields from the Dagger providers it was built with.
 * injectMembers first runs BaseActivity's injector for that class's user storage field. It then
 * sets the presenter, user storage, user manager and database manager, calling get() on each
 * provider at that moment. The static inject methods each set a single field for callers that
 * inject fields separately.
 */
package com.zennolin.ixiuren.ui.me.signin;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.ui.me.presenter.SignRecordPresenter;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<SignRecordPresenter> mPresenterProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  public SignInActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<SignRecordPresenter> mPresenterProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  /**
   * create only wraps the constructor; it keeps the four providers as given and asks none of them
   * for a value.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<SignRecordPresenter> mPresenterProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<DBManager> mDBManagerProvider) {
    return new SignInActivity_MembersInjector(
        mUserStorageProvider, mPresenterProvider, mUserManagerProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is injected first. mUserStorageProvider.get() is then called again for
    // this class's own field, so whether both fields get the same instance depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
    instance.mDBManager = mDBManagerProvider.get();
  }

  public static void injectMPresenter(
      SignInActivity instance, Provider<SignRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserStorage(
      SignInActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserManager(
      SignInActivity instance, Provider<UserManager> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }

  public static void injectMDBManager(
      SignInActivity instance, Provider<DBManager> mDBManagerProvider) {
    instance.mDBManager = mDBManagerProvider.get();
  }
}
