package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.ChatContributionPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ContributinListActivity's fields from two Dagger providers. injectMembers throws on a
 * null instance, lets BaseActivity_MembersInjector set the inherited UserStorage field, and then
 * assigns the presenter from its provider. The static injectMIncomPresenter assigns only the
 * presenter. Every get() call hands over whatever the provider supplies, so whether instances are
 * shared is up to the provider.
 */
public final class ContributinListActivity_MembersInjector implements MembersInjector<ContributinListActivity> {
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<ChatContributionPresenter> mIncomPresenterProvider;

  public ContributinListActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<ChatContributionPresenter> mIncomPresenterProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.mIncomPresenterProvider = mIncomPresenterProvider;
  }

  public static MembersInjector<ContributinListActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<ChatContributionPresenter> mIncomPresenterProvider) {  
      return new ContributinListActivity_MembersInjector(mUserStorageProvider, mIncomPresenterProvider);
  }

  @Override
  public void injectMembers(ContributinListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set before the activity's own presenter field.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mIncomPresenter = mIncomPresenterProvider.get();
  }

  public static void injectMIncomPresenter(ContributinListActivity instance, Provider<ChatContributionPresenter> mIncomPresenterProvider) {  
    instance.mIncomPresenter = mIncomPresenterProvider.get();
  }
}
