/*
 * Injects KuaiLiaoAddActivity: the base class's UserStorage through BaseActivity_MembersInjector,
 * then the presenter. A null instance is refused with a NullPointerException. Each presenter
 * lookup calls Provider.get, so how many instances exist depends on how that provider is scoped.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.chat.KuaiLiaoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KuaiLiaoAddActivity_MembersInjector implements MembersInjector<KuaiLiaoAddActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<KuaiLiaoPresenter> mKuaiLiaoPresenterProvider;

  public KuaiLiaoAddActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<KuaiLiaoPresenter> mKuaiLiaoPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mKuaiLiaoPresenterProvider = mKuaiLiaoPresenterProvider;
  }

  public static MembersInjector<KuaiLiaoAddActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<KuaiLiaoPresenter> mKuaiLiaoPresenterProvider) {
    return new KuaiLiaoAddActivity_MembersInjector(
        mUserStorageProvider, mKuaiLiaoPresenterProvider);
  }

  @Override
  public void injectMembers(KuaiLiaoAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled before the subclass field.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mKuaiLiaoPresenter = mKuaiLiaoPresenterProvider.get();
  }

  public static void injectMKuaiLiaoPresenter(KuaiLiaoAddActivity instance,
      Provider<KuaiLiaoPresenter> mKuaiLiaoPresenterProvider) {
    // Sets only the presenter, leaving the base class field untouched.
    instance.mKuaiLiaoPresenter = mKuaiLiaoPresenterProvider.get();
  }
}
