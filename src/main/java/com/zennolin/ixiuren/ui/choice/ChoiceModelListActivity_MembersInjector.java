/*
 * Fills a ChoiceModelListActivity's injected fields from two providers: the UserStorage field on
 * BaseActivity, handed to BaseActivity_MembersInjector, and mChoiceModelItemPresenter.
 * injectMembers rejects null with NullPointerException and sets the base field before the subclass
 * field. Each injection calls the provider's get(), so the instance received is whatever that
 * provider returns at that moment.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.ChoiceModelItemPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceModelListActivity_MembersInjector implements MembersInjector<ChoiceModelListActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ChoiceModelItemPresenter> mChoiceModelItemPresenterProvider;

  public ChoiceModelListActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<ChoiceModelItemPresenter> mChoiceModelItemPresenterProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.mChoiceModelItemPresenterProvider = mChoiceModelItemPresenterProvider;
  }

  public static MembersInjector<ChoiceModelListActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<ChoiceModelItemPresenter> mChoiceModelItemPresenterProvider) {  
      return new ChoiceModelListActivity_MembersInjector(mUserStorageProvider, mChoiceModelItemPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceModelListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mChoiceModelItemPresenter = mChoiceModelItemPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and does not check instance for null, unlike injectMembers.
   */
  public static void injectMChoiceModelItemPresenter(ChoiceModelListActivity instance, Provider<ChoiceModelItemPresenter> mChoiceModelItemPresenterProvider) {  
    instance.mChoiceModelItemPresenter = mChoiceModelItemPresenterProvider.get();
  }
}
