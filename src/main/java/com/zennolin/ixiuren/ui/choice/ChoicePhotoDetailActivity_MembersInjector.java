/*
 * Fills the injectable fields of a ChoicePhotoDetailActivity from five Dagger providers that this
 * injector holds for its whole life. The constructor and create only store the providers, and
 * nothing is fetched until injectMembers runs. injectMembers first lets the base-activity injector
 * set the inherited user-storage member. It then assigns the activity's own presenter, storage,
 * user manager, database manager and comment presenter fields by calling get() on each provider.
 * The static inject methods each set one field, so a single dependency can be injected without
 * building this object.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.presenter.ChoicePhotoDetailPresenter;
import com.zennolin.ixiuren.presenter.CommentPresenter;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoicePhotoDetailActivity_MembersInjector implements MembersInjector<ChoicePhotoDetailActivity> {
  /**
   * The same user-storage provider is read twice during injectMembers: once for the base activity
   * and once for this activity's own field.
   */
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ChoicePhotoDetailPresenter> mChoicePhotoDetailPresenterProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<DBManager> mDBManagerProvider;

  private final Provider<CommentPresenter> mCommentPresenterProvider;

  public ChoicePhotoDetailActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<ChoicePhotoDetailPresenter> mChoicePhotoDetailPresenterProvider,
      Provider<UserManager> mUserManagerProvider, Provider<DBManager> mDBManagerProvider,
      Provider<CommentPresenter> mCommentPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mChoicePhotoDetailPresenterProvider = mChoicePhotoDetailPresenterProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mDBManagerProvider = mDBManagerProvider;
    this.mCommentPresenterProvider = mCommentPresenterProvider;
  }

  public static MembersInjector<ChoicePhotoDetailActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<ChoicePhotoDetailPresenter> mChoicePhotoDetailPresenterProvider,
      Provider<UserManager> mUserManagerProvider, Provider<DBManager> mDBManagerProvider,
      Provider<CommentPresenter> mCommentPresenterProvider) {
    return new ChoicePhotoDetailActivity_MembersInjector(mUserStorageProvider,
        mChoicePhotoDetailPresenterProvider,
        mUserManagerProvider,
        mDBManagerProvider,
        mCommentPresenterProvider);
  }

  @Override
  public void injectMembers(ChoicePhotoDetailActivity instance) {
    // A null target is rejected before any provider is touched, so a bad target causes no get()
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the inherited setup is in place before the
    // subclass fields are written; the provider itself is passed and resolved by that injector.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mChoicePhotoDetailPresenter = mChoicePhotoDetailPresenterProvider.get();
    // This is a second get() on the storage provider; whether it returns the same object as the
    // base-class call depends on how the provider is scoped.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
    instance.mDBManager = mDBManagerProvider.get();
    instance.mCommentPresenter = mCommentPresenterProvider.get();
  }

  /**
   * Each static helper resolves its provider when called, so calling one twice fetches from the
   * provider twice.
   */
  public static void injectMChoicePhotoDetailPresenter(ChoicePhotoDetailActivity instance,
      Provider<ChoicePhotoDetailPresenter> mChoicePhotoDetailPresenterProvider) {
    instance.mChoicePhotoDetailPresenter = mChoicePhotoDetailPresenterProvider.get();
  }

  public static void injectMUserStorage(ChoicePhotoDetailActivity instance,
      Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserManager(ChoicePhotoDetailActivity instance,
      Provider<UserManager> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }

  public static void injectMDBManager(ChoicePhotoDetailActivity instance,
      Provider<DBManager> mDBManagerProvider) {
    instance.mDBManager = mDBManagerProvider.get();
  }

  public static void injectMCommentPresenter(ChoicePhotoDetailActivity instance,
      Provider<CommentPresenter> mCommentPresenterProvider) {
    instance.mCommentPresenter = mCommentPresenterProvider.get();
  }
}
