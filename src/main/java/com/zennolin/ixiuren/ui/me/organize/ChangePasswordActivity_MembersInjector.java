/*
 * Dagger member injector for ChangePasswordActivity. It fills the base activity's user storage and
 * then the activity's presenter from the two providers it is built with.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.ChangePasswordPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.changePasswordPresenterProvider = changePasswordPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(mUserStorageProvider, changePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Rejects a null activity before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, through the base injector, with the same storage
    // provider.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // Each injection calls get() once. Whether that yields a shared or a fresh presenter depends
    // on the provider's binding.
    instance.changePasswordPresenter = changePasswordPresenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the base-class storage untouched.
   */
  public static void injectChangePasswordPresenter(ChangePasswordActivity instance, Provider<ChangePasswordPresenter> changePasswordPresenterProvider) {
    instance.changePasswordPresenter = changePasswordPresenterProvider.get();
  }
}
