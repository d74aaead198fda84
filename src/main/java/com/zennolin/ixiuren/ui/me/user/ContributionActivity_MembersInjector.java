/*
 * Dagger members injector that fills a ContributionActivity's injected fields from two providers.
 * The constructor, or create, stores the providers. injectMembers rejects a null activity, writes
 * the UserStorage through BaseActivity_MembersInjector, and then sets the activity's own presenter
 * and storage fields. Each static inject method sets a single field from its provider.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.ContributionPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContributionActivity_MembersInjector implements MembersInjector<ContributionActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ContributionPresenter> mContributionPresenterProvider;

  public ContributionActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ContributionPresenter> mContributionPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mContributionPresenterProvider = mContributionPresenterProvider;
  }

  public static MembersInjector<ContributionActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ContributionPresenter> mContributionPresenterProvider) {
    return new ContributionActivity_MembersInjector(
        mUserStorageProvider, mContributionPresenterProvider);
  }

  @Override
  public void injectMembers(ContributionActivity instance) {
    // Failing here means no provider is asked for a value when there is nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mContributionPresenter = mContributionPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMContributionPresenter(
      ContributionActivity instance,
      Provider<ContributionPresenter> mContributionPresenterProvider) {
    instance.mContributionPresenter = mContributionPresenterProvider.get();
  }

  public static void injectMUserStorage(
      ContributionActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
