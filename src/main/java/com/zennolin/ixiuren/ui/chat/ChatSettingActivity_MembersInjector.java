/*
 * Fills ChatSettingActivity's injected fields from two Dagger providers. injectMembers rejects a
 * null instance and delegates the UserStorage field declared on BaseActivity to
 * BaseActivity_MembersInjector. It then sets the presenter from its provider. The static
 * injectMChatSettingPresenter sets only the presenter, and each get() takes whatever instance the
 * provider returns, so sharing or scoping is decided by the provider.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.ChatSettingPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSettingActivity_MembersInjector implements MembersInjector<ChatSettingActivity> {
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<ChatSettingPresenter> mChatSettingPresenterProvider;

  public ChatSettingActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<ChatSettingPresenter> mChatSettingPresenterProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.mChatSettingPresenterProvider = mChatSettingPresenterProvider;
  }

  public static MembersInjector<ChatSettingActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<ChatSettingPresenter> mChatSettingPresenterProvider) {  
      return new ChatSettingActivity_MembersInjector(mUserStorageProvider, mChatSettingPresenterProvider);
  }

  @Override
  public void injectMembers(ChatSettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's own field.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mChatSettingPresenter = mChatSettingPresenterProvider.get();
  }

  public static void injectMChatSettingPresenter(ChatSettingActivity instance, Provider<ChatSettingPresenter> mChatSettingPresenterProvider) {  
    instance.mChatSettingPresenter = mChatSettingPresenterProvider.get();
  }
}
