/*
 * Dagger member injector for EmailVerityActivity. One UserStorage provider feeds both the base
 * class field and the activity's own userStorage, and a second provider supplies the presenter.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.SettingEmailPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailVerityActivity_MembersInjector implements MembersInjector<EmailVerityActivity> {
  private final Provider<UserStorage> mUserStorageAndUserStorageProvider;
  private final Provider<SettingEmailPresenter> mPresenterProvider;

  public EmailVerityActivity_MembersInjector(Provider<UserStorage> mUserStorageAndUserStorageProvider, Provider<SettingEmailPresenter> mPresenterProvider) {
    this.mUserStorageAndUserStorageProvider = mUserStorageAndUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmailVerityActivity> create(Provider<UserStorage> mUserStorageAndUserStorageProvider, Provider<SettingEmailPresenter> mPresenterProvider) {
    return new EmailVerityActivity_MembersInjector(mUserStorageAndUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EmailVerityActivity instance) {
    // Rejects a null activity before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, followed by the presenter and the activity's storage.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageAndUserStorageProvider);
    instance.mPresenter = mPresenterProvider.get();
    // A separate get() call from the storage provider used by the base injection above. Whether
    // both fields hold one object depends on that provider's binding.
    instance.userStorage = mUserStorageAndUserStorageProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject it alone.
   */
  public static void injectMPresenter(EmailVerityActivity instance, Provider<SettingEmailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the activity's own storage field, not the base class one.
   */
  public static void injectUserStorage(EmailVerityActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
