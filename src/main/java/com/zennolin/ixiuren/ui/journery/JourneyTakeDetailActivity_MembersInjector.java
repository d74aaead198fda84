/*
 * Fills the activity's injected fields from two providers. It delegates the base class's
 * UserStorage field to BaseActivity_MembersInjector, then sets the presenter and this class's own
 * UserStorage field. The static helpers each set one field from a provider.
 */
package com.zennolin.ixiuren.ui.journery;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.JourneryTakeDetailPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JourneyTakeDetailActivity_MembersInjector implements MembersInjector<JourneyTakeDetailActivity> {
  /**
   * The same UserStorage provider supplies both the base class injection and this class's own
   * mUserStorage field.
   */
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<JourneryTakeDetailPresenter> mJourneryTakeDetailPresenterProvider;

  public JourneyTakeDetailActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<JourneryTakeDetailPresenter> mJourneryTakeDetailPresenterProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.mJourneryTakeDetailPresenterProvider = mJourneryTakeDetailPresenterProvider;
  }

  public static MembersInjector<JourneyTakeDetailActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<JourneryTakeDetailPresenter> mJourneryTakeDetailPresenterProvider) 
  {  
      return new JourneyTakeDetailActivity_MembersInjector(mUserStorageProvider, mJourneryTakeDetailPresenterProvider);
  }

  @Override
  public void injectMembers(JourneyTakeDetailActivity instance) {  
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members are injected before this class's own fields.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mJourneryTakeDetailPresenter = mJourneryTakeDetailPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMJourneryTakeDetailPresenter(JourneyTakeDetailActivity instance, Provider<JourneryTakeDetailPresenter> mJourneryTakeDetailPresenterProvider) {
    // Sets only the presenter field, by calling the provider's get once.
    instance.mJourneryTakeDetailPresenter = mJourneryTakeDetailPresenterProvider.get();
  }

  public static void injectMUserStorage(JourneyTakeDetailActivity instance, Provider<UserStorage> mUserStorageProvider) {
    // Sets only this class's UserStorage field. The base class injection is not done here.
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
