/*
 * Fills a ChoiceModelNearListActivity's injected fields from two providers: the UserStorage field
 * declared on BaseActivity, set through BaseActivity_MembersInjector, and
 * mChoiceModelListPresenter. injectMembers throws NullPointerException for a null instance, then
 * sets the base field before the subclass field. Each injection takes the value from the
 * provider's get() at that moment.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.ChoiceModelListPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceModelNearListActivity_MembersInjector implements MembersInjector<ChoiceModelNearListActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ChoiceModelListPresenter> mChoiceModelListPresenterProvider;

  public ChoiceModelNearListActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<ChoiceModelListPresenter> mChoiceModelListPresenterProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.mChoiceModelListPresenterProvider = mChoiceModelListPresenterProvider;
  }

  public static MembersInjector<ChoiceModelNearListActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<ChoiceModelListPresenter> mChoiceModelListPresenterProvider) {  
      return new ChoiceModelNearListActivity_MembersInjector(mUserStorageProvider, mChoiceModelListPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceModelNearListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mChoiceModelListPresenter = mChoiceModelListPresenterProvider.get();
  }

  /**
   * Sets just the presenter and, unlike injectMembers, does not check instance for null.
   */
  public static void injectMChoiceModelListPresenter(ChoiceModelNearListActivity instance, Provider<ChoiceModelListPresenter> mChoiceModelListPresenterProvider) {  
    instance.mChoiceModelListPresenter = mChoiceModelListPresenterProvider.get();
  }
}
