/*
 * Fills the injected fields of an InviteMemberActivity from two providers. The user storage goes
 * through BaseActivity's injector, and the member presenter is set directly on the activity's
 * field. create only wraps the providers in a new injector. injectMembers throws on a null
 * activity before it touches any field, while the static injectMMemberPresenter sets just the
 * presenter.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.MemberPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMemberActivity_MembersInjector implements MembersInjector<InviteMemberActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<MemberPresenter> mMemberPresenterProvider;

  public InviteMemberActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<MemberPresenter> mMemberPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mMemberPresenterProvider = mMemberPresenterProvider;
  }

  public static MembersInjector<InviteMemberActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<MemberPresenter> mMemberPresenterProvider) {
    return new InviteMemberActivity_MembersInjector(mUserStorageProvider, mMemberPresenterProvider);
  }

  @Override
  public void injectMembers(InviteMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled before the subclass field, and each get() asks its provider
    // for an instance at the moment of injection.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mMemberPresenter = mMemberPresenterProvider.get();
  }

  public static void injectMMemberPresenter(InviteMemberActivity instance, Provider<MemberPresenter> mMemberPresenterProvider) {
    instance.mMemberPresenter = mMemberPresenterProvider.get();
  }
}
