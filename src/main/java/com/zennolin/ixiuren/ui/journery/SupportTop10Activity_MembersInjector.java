/*
 * Fills the injected fields of a SupportTop10Activity. injectMembers lets
 * BaseActivity_MembersInjector set the inherited UserStorage, then sets mSupportTop10Presenter
 * from its own provider. create builds the same injector as the constructor. The static
 * injectMSupportTop10Presenter sets just the presenter.
 */
package com.zennolin.ixiuren.ui.journery;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.SupportTop10Presenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector in the generated style: the base class's UserStorage, then the presenter.
 */
public final class SupportTop10Activity_MembersInjector implements MembersInjector<SupportTop10Activity> {
  private final Provider<UserStorage> mUserStorageProvider;

  /**
   * Supplies the presenter that loadData uses; it must be set before the activity loads.
   */
  private final Provider<SupportTop10Presenter> mSupportTop10PresenterProvider;

  public SupportTop10Activity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<SupportTop10Presenter> mSupportTop10PresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mSupportTop10PresenterProvider = mSupportTop10PresenterProvider;
  }

  public static MembersInjector<SupportTop10Activity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<SupportTop10Presenter> mSupportTop10PresenterProvider) {
    return new SupportTop10Activity_MembersInjector(mUserStorageProvider, mSupportTop10PresenterProvider);
  }

  @Override
  public void injectMembers(SupportTop10Activity instance) {
    // A null activity throws before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field comes first, then the subclass's own.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mSupportTop10Presenter = mSupportTop10PresenterProvider.get();
  }

  public static void injectMSupportTop10Presenter(SupportTop10Activity instance, Provider<SupportTop10Presenter> mSupportTop10PresenterProvider) {
    // Takes a new value from the provider on each call.
    instance.mSupportTop10Presenter = mSupportTop10PresenterProvider.get();
  }
}
