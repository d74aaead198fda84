/*
 * Fills the activity's injected fields from two providers. injectMembers rejects a null instance
 * and runs the base activity's storage injection. It then sets changeInfoPresenter and this
 * class's own mUserStorage. The static helpers each set a single field.
 */
package com.zennolin.ixiuren.ui.login;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideSettingActivity_MembersInjector implements MembersInjector<GuideSettingActivity> {
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<ChangeInfoPresenter> changeInfoPresenterProvider;

  public GuideSettingActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.changeInfoPresenterProvider = changeInfoPresenterProvider;
  }

  public static MembersInjector<GuideSettingActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
      return new GuideSettingActivity_MembersInjector(mUserStorageProvider, changeInfoPresenterProvider);
  }

  @Override
  public void injectMembers(GuideSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity declares its own mUserStorage, so this call and the assignment below fill two
    // separate fields. Each one calls get(), and these return separate objects unless the provider
    // is scoped.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.changeInfoPresenter = changeInfoPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Each helper calls get() on every use, so calling it again may replace the field with a new
   * object.
   */
  public static void injectChangeInfoPresenter(GuideSettingActivity instance, Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
    instance.changeInfoPresenter = changeInfoPresenterProvider.get();
  }

  public static void injectMUserStorage(GuideSettingActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
