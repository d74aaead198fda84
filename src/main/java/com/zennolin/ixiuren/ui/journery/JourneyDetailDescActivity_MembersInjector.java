/*
 * Fills the injected fields of a JourneyDetailDescActivity. injectMembers gives the UserStorage
 * provider to BaseActivity_MembersInjector for the inherited field, then sets
 * mJourneyTakeDetailDescPresenter from its own provider. create builds an injector from the same
 * two providers. The static injectMJourneyTakeDetailDescPresenter sets only the presenter.
 */
package com.zennolin.ixiuren.ui.journery;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.JourneyTakeDetailDescPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector in the generated style: the base class's UserStorage, then the presenter.
 */
public final class JourneyDetailDescActivity_MembersInjector implements MembersInjector<JourneyDetailDescActivity> {
  /**
   * The provider for the field declared in BaseActivity; this class passes it on and never calls
   * get on it itself.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<JourneyTakeDetailDescPresenter> mJourneyTakeDetailDescPresenterProvider;

  public JourneyDetailDescActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<JourneyTakeDetailDescPresenter> mJourneyTakeDetailDescPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mJourneyTakeDetailDescPresenterProvider = mJourneyTakeDetailDescPresenterProvider;
  }

  public static MembersInjector<JourneyDetailDescActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<JourneyTakeDetailDescPresenter> mJourneyTakeDetailDescPresenterProvider) {
    return new JourneyDetailDescActivity_MembersInjector(mUserStorageProvider, mJourneyTakeDetailDescPresenterProvider);
  }

  @Override
  public void injectMembers(JourneyDetailDescActivity instance) {
    // Injecting into null throws at once, so neither field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited storage is always set before the presenter.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mJourneyTakeDetailDescPresenter = mJourneyTakeDetailDescPresenterProvider.get();
  }

  public static void injectMJourneyTakeDetailDescPresenter(JourneyDetailDescActivity instance, Provider<JourneyTakeDetailDescPresenter> mJourneyTakeDetailDescPresenterProvider) {
    // The provider is asked anew on each call.
    instance.mJourneyTakeDetailDescPresenter = mJourneyTakeDetailDescPresenterProvider.get();
  }
}
