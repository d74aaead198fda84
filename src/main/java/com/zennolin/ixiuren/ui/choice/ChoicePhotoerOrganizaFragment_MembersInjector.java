/*
 * Fills the injected fields of ChoicePhotoerOrganizaFragment from two providers. injectMembers
 * rejects a null instance with a NullPointerException. It then hands the user-storage provider to
 * the base fragment's injector before setting mChoiceGrapherListPresenter from its own provider,
 * so the base class's field is filled first. create builds the same injector as the constructor.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.BaseFragment_MembersInjector;
import com.zennolin.ixiuren.presenter.ChoiceGrapherOrganizaListPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoicePhotoerOrganizaFragment_MembersInjector
    implements MembersInjector<ChoicePhotoerOrganizaFragment> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ChoiceGrapherOrganizaListPresenter> mChoiceGrapherListPresenterProvider;

  public ChoicePhotoerOrganizaFragment_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ChoiceGrapherOrganizaListPresenter> mChoiceGrapherListPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mChoiceGrapherListPresenterProvider = mChoiceGrapherListPresenterProvider;
  }

  public static MembersInjector<ChoicePhotoerOrganizaFragment> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ChoiceGrapherOrganizaListPresenter> mChoiceGrapherListPresenterProvider) {
    return new ChoicePhotoerOrganizaFragment_MembersInjector(
        mUserStorageProvider, mChoiceGrapherListPresenterProvider);
  }

  @Override
  public void injectMembers(ChoicePhotoerOrganizaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mChoiceGrapherListPresenter = mChoiceGrapherListPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and has no null check on the instance, unlike injectMembers.
   */
  public static void injectMChoiceGrapherListPresenter(
      ChoicePhotoerOrganizaFragment instance,
      Provider<ChoiceGrapherOrganizaListPresenter> mChoiceGrapherListPresenterProvider) {
    instance.mChoiceGrapherListPresenter = mChoiceGrapherListPresenterProvider.get();
  }
}
