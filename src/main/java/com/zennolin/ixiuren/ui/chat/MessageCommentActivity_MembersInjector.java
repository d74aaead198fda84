/*
 * Fills the injected fields of a MessageCommentActivity from two providers. The user storage goes
 * through BaseActivity's injector, and the comment presenter is set directly on mPresenter. create
 * only wraps the providers in a new injector. injectMembers throws on a null activity before it
 * touches any field, while the static injectMPresenter sets just the presenter.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.MessageCommentPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCommentActivity_MembersInjector
    implements MembersInjector<MessageCommentActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<MessageCommentPresenter> mPresenterProvider;

  public MessageCommentActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<MessageCommentPresenter> mPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageCommentActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<MessageCommentPresenter> mPresenterProvider) {
    return new MessageCommentActivity_MembersInjector(mUserStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled before the subclass field, and each get() asks its provider
    // for an instance at injection time.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MessageCommentActivity instance, Provider<MessageCommentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
