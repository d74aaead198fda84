/*
 * Dagger injector that fills MeFansActivity's fields from two providers. injectMembers() rejects a
 * null instance, hands the UserStorage provider to BaseActivity's injector for the inherited
 * field, then sets fansPresenter from its own provider.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.FansPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFansActivity_MembersInjector implements MembersInjector<MeFansActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<FansPresenter> fansPresenterProvider;

  public MeFansActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<FansPresenter> fansPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.fansPresenterProvider = fansPresenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<MeFansActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<FansPresenter> fansPresenterProvider) {
    return new MeFansActivity_MembersInjector(mUserStorageProvider, fansPresenterProvider);
  }

  @Override
  public void injectMembers(MeFansActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.fansPresenter = fansPresenterProvider.get();
  }

  /**
   * Sets only fansPresenter, without the base-class UserStorage step that injectMembers() also
   * performs.
   */
  public static void injectFansPresenter(
      MeFansActivity instance, Provider<FansPresenter> fansPresenterProvider) {
    instance.fansPresenter = fansPresenterProvider.get();
  }
}
