/*
 * Sets a GuardFragment's injected fields from two providers: the UserStorage it inherits from its
 * base fragment and its ContributionPresenter. A component gets an instance through create and
 * calls injectMembers once per fragment. The static injectMContributionPresenter sets only the
 * presenter field.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseFragment_MembersInjector;
import com.zennolin.ixiuren.presenter.me.ContributionPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuardFragment_MembersInjector implements MembersInjector<GuardFragment> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ContributionPresenter> mContributionPresenterProvider;

  public GuardFragment_MembersInjector(
      Provider<UserStorage> mUserStorageProvider, Provider<ContributionPresenter> mContributionPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mContributionPresenterProvider = mContributionPresenterProvider;
  }

  public static MembersInjector<GuardFragment> create(
      Provider<UserStorage> mUserStorageProvider, Provider<ContributionPresenter> mContributionPresenterProvider) {
    return new GuardFragment_MembersInjector(mUserStorageProvider, mContributionPresenterProvider);
  }

  @Override
  public void injectMembers(GuardFragment instance) {
    // A null target fails at once with NullPointerException and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through the base fragment's injector first, so the fragment's own
    // field is filled on top of an injected base.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // get() runs on every injection, so whether two fragments share one presenter depends on the
    // provider's scope.
    instance.mContributionPresenter = mContributionPresenterProvider.get();
  }

  public static void injectMContributionPresenter(
      GuardFragment instance, Provider<ContributionPresenter> mContributionPresenterProvider) {
    instance.mContributionPresenter = mContributionPresenterProvider.get();
  }
}
