/*
 * Performs Dagger injection for TeamInfoEditActivity, whose only injected dependency is the user
 * storage declared on its base activity. injectMembers rejects a null target, then delegates to
 * the base activity's helper, which calls the provider once.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInfoEditActivity_MembersInjector
    implements MembersInjector<TeamInfoEditActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  public TeamInfoEditActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<TeamInfoEditActivity> create(
      Provider<UserStorage> mUserStorageProvider) {
    return new TeamInfoEditActivity_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(TeamInfoEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Since the subclass declares no injected fields, this base-class call is the whole injection.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
  }
}
