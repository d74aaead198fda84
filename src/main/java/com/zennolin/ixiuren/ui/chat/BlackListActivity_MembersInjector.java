/*
 * Injects BlackListActivity's fields from two providers. The inherited UserStorage field is handed
 * to BaseActivity_MembersInjector, since it belongs to the base class.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.BlackListPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BlackListActivity's injected fields: the BaseActivity UserStorage field first, then the presenter.
 */
public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BlackListPresenter> mBlackListPresenterProvider;

  public BlackListActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<BlackListPresenter> mBlackListPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mBlackListPresenterProvider = mBlackListPresenterProvider;
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    if (instance == null) {
      // A null activity fails with a NullPointerException before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same base-class helper is also used by ChatFanClubActivity's injector.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mBlackListPresenter = mBlackListPresenterProvider.get();
  }

  public static MembersInjector<BlackListActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<BlackListPresenter> mBlackListPresenterProvider) {
    return new BlackListActivity_MembersInjector(mUserStorageProvider, mBlackListPresenterProvider);
  }

  /**
   * Sets only the presenter and leaves UserStorage untouched.
   */
  public static void injectMBlackListPresenter(BlackListActivity instance, Provider<BlackListPresenter> mBlackListPresenterProvider) {
    instance.mBlackListPresenter = mBlackListPresenterProvider.get();
  }
}
