/*
 * Fills the injectable fields of a SchoolInfoActivity. injectMembers rejects a null instance, sets
 * the inherited user storage through BaseActivity_MembersInjector, and then takes a
 * ChangeInfoPresenter from its provider. Both providers are queried again on every call.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolInfoActivity_MembersInjector implements MembersInjector<SchoolInfoActivity> {
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<ChangeInfoPresenter> changeInfoPresenterProvider;

  public SchoolInfoActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.changeInfoPresenterProvider = changeInfoPresenterProvider;
  }

  public static MembersInjector<SchoolInfoActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
    return new SchoolInfoActivity_MembersInjector(mUserStorageProvider, changeInfoPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolInfoActivity instance) {
    // A null activity stops injection with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.changeInfoPresenter = changeInfoPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the user storage untouched.
   */
  public static void injectChangeInfoPresenter(
      SchoolInfoActivity instance, Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
    instance.changeInfoPresenter = changeInfoPresenterProvider.get();
  }
}
