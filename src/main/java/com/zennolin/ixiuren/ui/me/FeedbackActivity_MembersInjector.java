/*
 * Fills the injected fields of a FeedbackActivity: the base class's user storage and the feedback
 * presenter. injectMembers throws NullPointerException for a null target, delegates the
 * user-storage field to BaseActivity_MembersInjector, then takes the presenter from its provider.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.FeedBackPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector
    implements MembersInjector<FeedbackActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<FeedBackPresenter> mFeedBackPresenterProvider;

  public FeedbackActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<FeedBackPresenter> mFeedBackPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mFeedBackPresenterProvider = mFeedBackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<FeedBackPresenter> mFeedBackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mUserStorageProvider, mFeedBackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base field is handled first through the base injector, so BaseActivity's own rules apply
    // to it.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // Takes the presenter from its provider on every injection.
    instance.mFeedBackPresenter = mFeedBackPresenterProvider.get();
  }

  /**
   * Sets only the presenter and skips the null check, so a null instance fails on the assignment.
   */
  public static void injectMFeedBackPresenter(
      FeedbackActivity instance, Provider<FeedBackPresenter> mFeedBackPresenterProvider) {
    instance.mFeedBackPresenter = mFeedBackPresenterProvider.get();
  }
}
