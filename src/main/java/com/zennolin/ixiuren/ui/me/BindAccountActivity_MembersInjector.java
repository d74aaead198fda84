/*
 * Fills BindAccountActivity's injected fields. injectMembers throws on a null activity and has
 * BaseActivity_MembersInjector set the base class's UserStorage. It then assigns mManagerPresenter
 * from its provider, while injectMManagerPresenter sets that field on its own.
 */
package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.AccountManagerPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAccountActivity_MembersInjector implements MembersInjector<BindAccountActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<AccountManagerPresenter> mManagerPresenterProvider;

  /**
   * Providers are only stored here; their get() runs when injectMembers is called.
   */
  public BindAccountActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<AccountManagerPresenter> mManagerPresenterProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.mManagerPresenterProvider = mManagerPresenterProvider;
  }

  public static MembersInjector<BindAccountActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<AccountManagerPresenter> mManagerPresenterProvider) {  
      return new BindAccountActivity_MembersInjector(mUserStorageProvider, mManagerPresenterProvider);
  }

  @Override
  public void injectMembers(BindAccountActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are injected first, before this class's own presenter.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mManagerPresenter = mManagerPresenterProvider.get();
  }
  
  public static void injectMManagerPresenter(BindAccountActivity instance, Provider<AccountManagerPresenter> mManagerPresenterProvider) {  
    instance.mManagerPresenter = mManagerPresenterProvider.get();
  }
}
