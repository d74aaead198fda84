/*
 * Injects KuaiLiaoActivity through Dagger's MembersInjector. It holds one Provider per injected
 * field, including the base class's UserStorage. injectMembers fills the base class field first
 * through BaseActivity_MembersInjector. It then sets the database manager and the presenter,
 * calling get on each provider once per injection. The static inject methods set a single field
 * from a provider.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.presenter.chat.KuaiLiaoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KuaiLiaoActivity_MembersInjector implements MembersInjector<KuaiLiaoActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<DBManager> mDBManagerProvider;

  private final Provider<KuaiLiaoPresenter> mKuaiLiaoPresenterProvider;

  public KuaiLiaoActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<DBManager> mDBManagerProvider,
      Provider<KuaiLiaoPresenter> mKuaiLiaoPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mDBManagerProvider = mDBManagerProvider;
    this.mKuaiLiaoPresenterProvider = mKuaiLiaoPresenterProvider;
  }

  public static MembersInjector<KuaiLiaoActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<DBManager> mDBManagerProvider,
      Provider<KuaiLiaoPresenter> mKuaiLiaoPresenterProvider) {
    return new KuaiLiaoActivity_MembersInjector(
        mUserStorageProvider, mDBManagerProvider, mKuaiLiaoPresenterProvider);
  }

  @Override
  public void injectMembers(KuaiLiaoActivity instance) {
    // Rejects a null activity up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity field is set by the base injector, so the base and subclass share one
    // injection order.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mDBManager = mDBManagerProvider.get();
    instance.mKuaiLiaoPresenter = mKuaiLiaoPresenterProvider.get();
  }

  public static void injectMDBManager(KuaiLiaoActivity instance,
      Provider<DBManager> mDBManagerProvider) {
    // Useful when only the database field must be re-filled, for example in a test.
    instance.mDBManager = mDBManagerProvider.get();
  }

  public static void injectMKuaiLiaoPresenter(KuaiLiaoActivity instance,
      Provider<KuaiLiaoPresenter> mKuaiLiaoPresenterProvider) {
    instance.mKuaiLiaoPresenter = mKuaiLiaoPresenterProvider.get();
  }
}
