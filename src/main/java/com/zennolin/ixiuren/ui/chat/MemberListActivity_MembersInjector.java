/*
 * Injects MemberListActivity's fields from four providers. injectMembers first fills the
 * BaseActivity UserStorage field through the base injector. It then sets this class's own
 * mUserStorage from the same provider, followed by the user manager, database manager and member
 * presenter. The static methods each set one field. A null instance is refused before any provider
 * is used.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.presenter.chat.MemberPresenter;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberListActivity_MembersInjector implements MembersInjector<MemberListActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<DBManager> mdbManagerProvider;

  private final Provider<MemberPresenter> mMemberPresenterProvider;

  public MemberListActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<UserManager> mUserManagerProvider, Provider<DBManager> mdbManagerProvider,
      Provider<MemberPresenter> mMemberPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mdbManagerProvider = mdbManagerProvider;
    this.mMemberPresenterProvider = mMemberPresenterProvider;
  }

  public static MembersInjector<MemberListActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<DBManager> mdbManagerProvider,
      Provider<MemberPresenter> mMemberPresenterProvider) {
    return new MemberListActivity_MembersInjector(
        mUserStorageProvider, mUserManagerProvider, mdbManagerProvider, mMemberPresenterProvider);
  }

  @Override
  public void injectMembers(MemberListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base and subclass UserStorage fields are set by two separate Provider.get calls. Whether
    // they end up as the same object depends on that provider's scope.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
    instance.mdbManager = mdbManagerProvider.get();
    // The presenter is set last, after the fields it may be attached alongside are in place.
    instance.mMemberPresenter = mMemberPresenterProvider.get();
  }

  public static void injectMUserStorage(MemberListActivity instance,
      Provider<UserStorage> mUserStorageProvider) {
    // Sets only this class's UserStorage field, not the one declared in BaseActivity.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserManager(MemberListActivity instance,
      Provider<UserManager> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }

  public static void injectMdbManager(MemberListActivity instance,
      Provider<DBManager> mdbManagerProvider) {
    instance.mdbManager = mdbManagerProvider.get();
  }

  public static void injectMMemberPresenter(MemberListActivity instance,
      Provider<MemberPresenter> mMemberPresenterProvider) {
    instance.mMemberPresenter = mMemberPresenterProvider.get();
  }
}
