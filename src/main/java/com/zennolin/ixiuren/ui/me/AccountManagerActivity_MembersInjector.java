/*
 * Fills AccountManagerActivity's injected fields from two providers. injectMembers rejects a null
 * instance with a NullPointerException, then sets the UserStorage field declared in BaseActivity
 * through BaseActivity_MembersInjector, and only after that the presenter. create builds the same
 * injector from the pair, and injectMPresenter sets the presenter alone.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.AccountManagerPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the superclass storage field, then the presenter.
 */
public final class AccountManagerActivity_MembersInjector
    implements MembersInjector<AccountManagerActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<AccountManagerPresenter> mPresenterProvider;

  public AccountManagerActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<AccountManagerPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountManagerActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<AccountManagerPresenter> mPresenterProvider) {
    return new AccountManagerActivity_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // get() is called on each injection, so whether the activity gets a shared or a new presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(AccountManagerActivity instance,
      Provider<AccountManagerPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
