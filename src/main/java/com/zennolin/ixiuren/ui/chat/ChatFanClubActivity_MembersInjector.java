/*
 * Injects ChatFanClubActivity's two fields. The inherited UserStorage field goes through
 * BaseActivity_MembersInjector, then the TeamPresenter field is set. Each injectMembers call asks
 * both providers afresh.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.TeamPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFanClubActivity_MembersInjector implements MembersInjector<ChatFanClubActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<TeamPresenter> mTeamPresenterProvider;

  public ChatFanClubActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<TeamPresenter> mTeamPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mTeamPresenterProvider = mTeamPresenterProvider;
  }

  public static MembersInjector<ChatFanClubActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<TeamPresenter> mTeamPresenterProvider) {
    return new ChatFanClubActivity_MembersInjector(mUserStorageProvider, mTeamPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFanClubActivity instance) {
    if (instance == null) {
      // A null activity is rejected with a NullPointerException before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mTeamPresenter = mTeamPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the UserStorage field as it is.
   */
  public static void injectMTeamPresenter(ChatFanClubActivity instance, Provider<TeamPresenter> mTeamPresenterProvider) {
    instance.mTeamPresenter = mTeamPresenterProvider.get();
  }
}
