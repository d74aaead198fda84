package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.common.ImPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionActivity_MembersInjector implements MembersInjector<SessionActivity> {

  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ImPresenter> mKuaiLiaoPresenterProvider;

  public SessionActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ImPresenter> mKuaiLiaoPresenterProvider) {

    this.mUserStorageProvider = mUserStorageProvider;
    this.mKuaiLiaoPresenterProvider = mKuaiLiaoPresenterProvider;
  }

  public static MembersInjector<SessionActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ImPresenter> mKuaiLiaoPresenterProvider) {
    return new SessionActivity_MembersInjector(mUserStorageProvider, mKuaiLiaoPresenterProvider);
  }

  @Override
  public void injectMembers(SessionActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector fills the base class's field from the same provider, and this class's own
    // field is then set. The two get() calls share an instance only if the provider's scope makes
    // them.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mKuaiLiaoPresenter = mKuaiLiaoPresenterProvider.get();
  }

  /**
   * Sets one field from its provider and leaves the others as they are.
   */
  public static void injectMUserStorage(SessionActivity instance,
      Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMKuaiLiaoPresenter(SessionActivity instance,
      Provider<ImPresenter> mKuaiLiaoPresenterProvider) {
    instance.mKuaiLiaoPresenter = mKuaiLiaoPresenterProvider.get();
  }
}
