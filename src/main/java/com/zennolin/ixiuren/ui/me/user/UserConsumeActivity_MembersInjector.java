/*
 * Dagger members injector for UserConsumeActivity. It sets the base activity's UserStorage through
 * BaseActivity's own injector, then sets incomPresenter from its provider. The two providers are
 * held from construction and queried on each injectMembers call.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.IncomPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsumeActivity_MembersInjector
    implements MembersInjector<UserConsumeActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<IncomPresenter> incomPresenterProvider;

  public UserConsumeActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<IncomPresenter> incomPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.incomPresenterProvider = incomPresenterProvider;
  }

  public static MembersInjector<UserConsumeActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<IncomPresenter> incomPresenterProvider) {
    return new UserConsumeActivity_MembersInjector(mUserStorageProvider, incomPresenterProvider);
  }

  @Override
  public void injectMembers(UserConsumeActivity instance) {
    // Rejects a null activity up front, before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, matching the order of the class hierarchy, and the
    // subclass field follows.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.incomPresenter = incomPresenterProvider.get();
  }

  /**
   * Sets only the presenter and skips the base-class field. There is no null check here, so a null
   * instance fails on the assignment.
   */
  public static void injectIncomPresenter(UserConsumeActivity instance,
      Provider<IncomPresenter> incomPresenterProvider) {
    instance.incomPresenter = incomPresenterProvider.get();
  }
}
