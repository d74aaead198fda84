/*
 * Fills the injected fields of a ChoiceShareActivity from two providers. injectMembers first hands
 * the UserStorage provider to BaseActivity_MembersInjector for the inherited field, then sets
 * mChoicePhotoDetailPresenter from its own provider. create builds the same injector as the
 * constructor. The static injectMChoicePhotoDetailPresenter sets only the presenter field.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.ChoicePhotoDetailPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector in the generated style: the base class's UserStorage, then the presenter.
 */
public final class ChoiceShareActivity_MembersInjector implements MembersInjector<ChoiceShareActivity> {
  /**
   * Neither provider is asked for a value when the injector is built, only when a member is
   * injected.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ChoicePhotoDetailPresenter> mChoicePhotoDetailPresenterProvider;

  public ChoiceShareActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<ChoicePhotoDetailPresenter> mChoicePhotoDetailPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mChoicePhotoDetailPresenterProvider = mChoicePhotoDetailPresenterProvider;
  }

  public static MembersInjector<ChoiceShareActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<ChoicePhotoDetailPresenter> mChoicePhotoDetailPresenterProvider) {
    return new ChoiceShareActivity_MembersInjector(mUserStorageProvider, mChoicePhotoDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceShareActivity instance) {
    // A null target fails at once, before either provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled first, so the presenter is set only after the base class's
    // UserStorage.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mChoicePhotoDetailPresenter = mChoicePhotoDetailPresenterProvider.get();
  }

  public static void injectMChoicePhotoDetailPresenter(ChoiceShareActivity instance, Provider<ChoicePhotoDetailPresenter> mChoicePhotoDetailPresenterProvider) {
    // Calls get on each use, so it sets a fresh value from the provider every time.
    instance.mChoicePhotoDetailPresenter = mChoicePhotoDetailPresenterProvider.get();
  }
}
