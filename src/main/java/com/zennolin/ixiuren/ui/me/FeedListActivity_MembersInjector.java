/*
 * Fills the injected fields of a FeedListActivity from two providers: the base class's user
 * storage and the list presenter. injectMembers rejects a null target, then sets the base field
 * before its own.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.FeedPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedListActivity_MembersInjector
    implements MembersInjector<FeedListActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<FeedPresenter> mPresenterProvider;

  public FeedListActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<FeedPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedListActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<FeedPresenter> mPresenterProvider) {
    return new FeedListActivity_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set through the base injector, so this class does not touch it
    // directly.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter and has no null check, so a null instance throws on the assignment.
   */
  public static void injectMPresenter(
      FeedListActivity instance, Provider<FeedPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
