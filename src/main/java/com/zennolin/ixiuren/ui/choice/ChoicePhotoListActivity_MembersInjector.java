/*
 * Fills a ChoicePhotoListActivity's injectable fields from two Dagger providers. injectMembers
 * rejects a null target, lets the base-activity injector set the inherited user-storage member
 * from its provider, and then assigns the list presenter. The static helper sets only the
 * presenter and fetches a fresh value from the provider each time it is called.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.ChoicePhotoListPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoicePhotoListActivity_MembersInjector implements MembersInjector<ChoicePhotoListActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ChoicePhotoListPresenter> mChoicePhotoListPresenterProvider;

  public ChoicePhotoListActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<ChoicePhotoListPresenter> mChoicePhotoListPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mChoicePhotoListPresenterProvider = mChoicePhotoListPresenterProvider;
  }

  public static MembersInjector<ChoicePhotoListActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ChoicePhotoListPresenter> mChoicePhotoListPresenterProvider) {
    return new ChoicePhotoListActivity_MembersInjector(mUserStorageProvider,
        mChoicePhotoListPresenterProvider);
  }

  @Override
  public void injectMembers(ChoicePhotoListActivity instance) {
    // This check comes before any provider is read, so a null target triggers no get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mChoicePhotoListPresenter = mChoicePhotoListPresenterProvider.get();
  }

  public static void injectMChoicePhotoListPresenter(ChoicePhotoListActivity instance,
      Provider<ChoicePhotoListPresenter> mChoicePhotoListPresenterProvider) {
    instance.mChoicePhotoListPresenter = mChoicePhotoListPresenterProvider.get();
  }
}
