/*
 * Fills the dependency fields of a TeamInfoActivity for Dagger from four providers: user storage,
 * user manager, team presenter and database manager. The constructor and create() only store the
 * providers; nothing is fetched until injectMembers runs. injectMembers first lets the base
 * activity's helper set its user storage, then assigns each field from its provider, so every
 * get() call happens at injection time and the storage provider is asked twice. The static inject
 * helpers each set one field.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.presenter.chat.TeamPresenter;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInfoActivity_MembersInjector
    implements MembersInjector<TeamInfoActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<TeamPresenter> mTeamPresenterProvider;

  private final Provider<DBManager> mdbManagerProvider;

  public TeamInfoActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
                                          Provider<UserManager> mUserManagerProvider, Provider<TeamPresenter> mTeamPresenterProvider,
                                          Provider<DBManager> mdbManagerProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mTeamPresenterProvider = mTeamPresenterProvider;
    this.mdbManagerProvider = mdbManagerProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order: storage, user
   * manager, presenter, database manager.
   */
  public static MembersInjector<TeamInfoActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserManager> mUserManagerProvider, Provider<TeamPresenter> mTeamPresenterProvider,
      Provider<DBManager> mdbManagerProvider) {
    return new TeamInfoActivity_MembersInjector(
        mUserStorageProvider,
        mUserManagerProvider,
        mTeamPresenterProvider,
        mdbManagerProvider);
  }

  @Override
  public void injectMembers(TeamInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's storage is set before the subclass fields, so any base-level use of it
    // finds a value even if a later get() fails.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mUserManager = mUserManagerProvider.get();
    instance.mTeamPresenter = mTeamPresenterProvider.get();
    // A second get() on the same provider; the instance written here is the one left in the
    // activity's own mUserStorage field.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mdbManager = mdbManagerProvider.get();
  }

  public static void injectMUserManager(
      TeamInfoActivity instance, Provider<UserManager> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }

  public static void injectMTeamPresenter(
      TeamInfoActivity instance, Provider<TeamPresenter> mTeamPresenterProvider) {
    instance.mTeamPresenter = mTeamPresenterProvider.get();
  }

  /**
   * Like the other static helpers, this calls get() once and overwrites the field, so calling it
   * after injectMembers replaces the earlier value.
   */
  public static void injectMUserStorage(TeamInfoActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMdbManager(TeamInfoActivity instance, Provider<DBManager> mdbManagerProvider) {
    instance.mdbManager = mdbManagerProvider.get();
  }
}
