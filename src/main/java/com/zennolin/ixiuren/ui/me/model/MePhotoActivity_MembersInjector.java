/*
 * Fills MePhotoActivity's injected fields. injectMembers hands the storage provider to the
 * base-class injector, then sets the presenter and the activity's own mUserStorage. create builds
 * the same injector, and the two static methods each set one field from its provider.
 */
package com.zennolin.ixiuren.ui.me.model;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.ModelPhotoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MePhotoActivity_MembersInjector implements MembersInjector<MePhotoActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ModelPhotoPresenter> mModelPhotoPresenterProvider;

  public MePhotoActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ModelPhotoPresenter> mModelPhotoPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mModelPhotoPresenterProvider = mModelPhotoPresenterProvider;
  }

  public static MembersInjector<MePhotoActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ModelPhotoPresenter> mModelPhotoPresenterProvider) {
    return new MePhotoActivity_MembersInjector(
        mUserStorageProvider, mModelPhotoPresenterProvider);
  }

  @Override
  public void injectMembers(MePhotoActivity instance) {
    // A null activity fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mModelPhotoPresenter = mModelPhotoPresenterProvider.get();
    // The storage provider is asked twice, once for the base class and once for this field. The
    // two hold the same object only if the provider returns the same instance each time.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMModelPhotoPresenter(
      MePhotoActivity instance, Provider<ModelPhotoPresenter> mModelPhotoPresenterProvider) {
    instance.mModelPhotoPresenter = mModelPhotoPresenterProvider.get();
  }

  public static void injectMUserStorage(
      MePhotoActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
