/*
 * Fills a PersonInfoActivity's injected fields from two Providers: the UserStorage field declared
 * in BaseActivity, set through BaseActivity's injector, and the activity's own presenter field.
 * injectMembers sets both, and the static helper sets the presenter alone.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.PersonInfoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector implements MembersInjector<PersonInfoActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<PersonInfoPresenter> mPersonInfoPresenterProvider;

  public PersonInfoActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<PersonInfoPresenter> mPersonInfoPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPersonInfoPresenterProvider = mPersonInfoPresenterProvider;
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    // Null is rejected before any field is touched, so a null target is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class field first, then the subclass field; each get() asks its provider at injection
    // time.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mPersonInfoPresenter = mPersonInfoPresenterProvider.get();
  }

  public static MembersInjector<PersonInfoActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<PersonInfoPresenter> mPersonInfoPresenterProvider) {
    return new PersonInfoActivity_MembersInjector(mUserStorageProvider, mPersonInfoPresenterProvider);
  }

  /**
   * Sets only the presenter and leaves UserStorage as it is.
   */
  public static void injectMPersonInfoPresenter(PersonInfoActivity instance, Provider<PersonInfoPresenter> mPersonInfoPresenterProvider) {
    instance.mPersonInfoPresenter = mPersonInfoPresenterProvider.get();
  }
}
