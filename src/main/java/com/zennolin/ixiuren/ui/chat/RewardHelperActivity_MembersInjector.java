/*
 * Fills RewardHelperActivity's injected fields from a UserStorage provider and a ChatPresenter
 * provider. The same UserStorage provider feeds both the field declared in BaseActivity and the
 * activity's own mUserStorage, with a separate get() for each. Whether the two fields hold one
 * object therefore depends on the provider. The static helpers set single fields.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.ChatPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardHelperActivity_MembersInjector implements MembersInjector<RewardHelperActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ChatPresenter> mChatPresenterProvider;

  public RewardHelperActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<ChatPresenter> mChatPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mChatPresenterProvider = mChatPresenterProvider;
  }

  @Override
  public void injectMembers(RewardHelperActivity instance) {
    // Null is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // A second get() for the subclass's own field, which is separate from the BaseActivity field
    // set just above.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mChatPresenter = mChatPresenterProvider.get();
  }

  public static MembersInjector<RewardHelperActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<ChatPresenter> mChatPresenterProvider) {
    return new RewardHelperActivity_MembersInjector(mUserStorageProvider, mChatPresenterProvider);
  }

  public static void injectMUserStorage(RewardHelperActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMChatPresenter(RewardHelperActivity instance, Provider<ChatPresenter> mChatPresenterProvider) {
    instance.mChatPresenter = mChatPresenterProvider.get();
  }
}
