/*
 * Fills a FanClubActivity's injected fields from two providers. injectMembers sets the inherited
 * UserStorage through the base activity's injector, then the activity's TeamPresenter. The static
 * injectMTeamPresenter sets only the presenter.
 */
package com.zennolin.ixiuren.ui.me.model;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.TeamPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanClubActivity_MembersInjector implements MembersInjector<FanClubActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<TeamPresenter> mTeamPresenterProvider;

  public FanClubActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<TeamPresenter> mTeamPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mTeamPresenterProvider = mTeamPresenterProvider;
  }

  public static MembersInjector<FanClubActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<TeamPresenter> mTeamPresenterProvider) {
    return new FanClubActivity_MembersInjector(mUserStorageProvider, mTeamPresenterProvider);
  }

  @Override
  public void injectMembers(FanClubActivity instance) {
    // A null activity stops injection at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base field is filled first, by the injector that belongs to BaseActivity.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // The provider is queried for each injected activity, so sharing follows the provider's scope.
    instance.mTeamPresenter = mTeamPresenterProvider.get();
  }

  public static void injectMTeamPresenter(FanClubActivity instance, Provider<TeamPresenter> mTeamPresenterProvider) {
    instance.mTeamPresenter = mTeamPresenterProvider.get();
  }
}
