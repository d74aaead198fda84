/*
 * Sets the two injected fields of a JourneyTakeContentActivity. injectMembers passes the
 * UserStorage provider to BaseActivity_MembersInjector, then assigns mJourneyTakeContentPresenter
 * from the second provider. The static injectMJourneyTakeContentPresenter repeats only that second
 * step for a given instance.
 */
package com.zennolin.ixiuren.ui.journery;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.JourneyTakeContentPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector in the generated style: the base class's UserStorage, then the presenter.
 */
public final class JourneyTakeContentActivity_MembersInjector implements MembersInjector<JourneyTakeContentActivity> {
  /**
   * Kept only to hand to BaseActivity_MembersInjector; nothing here reads its value.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<JourneyTakeContentPresenter> mJourneyTakeContentPresenterProvider;

  public JourneyTakeContentActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<JourneyTakeContentPresenter> mJourneyTakeContentPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mJourneyTakeContentPresenterProvider = mJourneyTakeContentPresenterProvider;
  }

  public static MembersInjector<JourneyTakeContentActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<JourneyTakeContentPresenter> mJourneyTakeContentPresenterProvider) {
    return new JourneyTakeContentActivity_MembersInjector(mUserStorageProvider, mJourneyTakeContentPresenterProvider);
  }

  @Override
  public void injectMembers(JourneyTakeContentActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's member first, then the subclass's presenter.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mJourneyTakeContentPresenter = mJourneyTakeContentPresenterProvider.get();
  }

  public static void injectMJourneyTakeContentPresenter(JourneyTakeContentActivity instance, Provider<JourneyTakeContentPresenter> mJourneyTakeContentPresenterProvider) {
    // get is called on each use, so the field takes whatever the provider returns at that moment.
    instance.mJourneyTakeContentPresenter = mJourneyTakeContentPresenterProvider.get();
  }
}
