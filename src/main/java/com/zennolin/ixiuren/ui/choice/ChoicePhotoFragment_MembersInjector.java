/*
 * Fills a ChoicePhotoFragment's injectable fields from two Dagger providers. One user-storage
 * provider serves both the base fragment's member and the fragment's own userStorage field, and
 * the second provider supplies the index presenter. injectMembers rejects null, injects base-class
 * members first, then assigns the subclass fields; each static helper sets one field.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.BaseFragment_MembersInjector;
import com.zennolin.ixiuren.presenter.ChoicePhotoIndexPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoicePhotoFragment_MembersInjector implements MembersInjector<ChoicePhotoFragment> {
  /**
   * This provider has two targets, the base fragment's storage member and this fragment's
   * userStorage, and each is filled by its own get() call.
   */
  private final Provider<UserStorage> mUserStorageAndUserStorageProvider;

  private final Provider<ChoicePhotoIndexPresenter> mChoicePhotoIndexPresenterProvider;

  public ChoicePhotoFragment_MembersInjector(
      Provider<UserStorage> mUserStorageAndUserStorageProvider,
      Provider<ChoicePhotoIndexPresenter> mChoicePhotoIndexPresenterProvider) {
    this.mUserStorageAndUserStorageProvider = mUserStorageAndUserStorageProvider;
    this.mChoicePhotoIndexPresenterProvider = mChoicePhotoIndexPresenterProvider;
  }

  public static MembersInjector<ChoicePhotoFragment> create(
      Provider<UserStorage> mUserStorageAndUserStorageProvider,
      Provider<ChoicePhotoIndexPresenter> mChoicePhotoIndexPresenterProvider) {
    return new ChoicePhotoFragment_MembersInjector(mUserStorageAndUserStorageProvider,
        mChoicePhotoIndexPresenterProvider);
  }

  @Override
  public void injectMembers(ChoicePhotoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the subclass assignments, so the inherited member is set first.
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageAndUserStorageProvider);
    instance.mChoicePhotoIndexPresenter = mChoicePhotoIndexPresenterProvider.get();
    instance.userStorage = mUserStorageAndUserStorageProvider.get();
  }

  public static void injectMChoicePhotoIndexPresenter(ChoicePhotoFragment instance,
      Provider<ChoicePhotoIndexPresenter> mChoicePhotoIndexPresenterProvider) {
    instance.mChoicePhotoIndexPresenter = mChoicePhotoIndexPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper sets only the subclass field and leaves the base-fragment
   * member untouched.
   */
  public static void injectUserStorage(ChoicePhotoFragment instance,
      Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
