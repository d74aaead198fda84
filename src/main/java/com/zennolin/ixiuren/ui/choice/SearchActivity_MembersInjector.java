/*
 * Sets the two injected fields of a SearchActivity. injectMembers passes the UserStorage provider
 * to BaseActivity_MembersInjector for the inherited field, then fills mSearchPresenter from the
 * second provider. The static injectMSearchPresenter sets only the presenter and can be called on
 * its own.
 */
package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.SearchPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector in the generated style: the base class's UserStorage, then the presenter.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<SearchPresenter> mSearchPresenterProvider;

  public SearchActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<SearchPresenter> mSearchPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mSearchPresenterProvider = mSearchPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<SearchPresenter> mSearchPresenterProvider) {
    return new SearchActivity_MembersInjector(mUserStorageProvider, mSearchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null activity raises NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled before the subclass's own field.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mSearchPresenter = mSearchPresenterProvider.get();
  }

  public static void injectMSearchPresenter(SearchActivity instance, Provider<SearchPresenter> mSearchPresenterProvider) {
    // Each call asks the provider again rather than reusing an earlier value.
    instance.mSearchPresenter = mSearchPresenterProvider.get();
  }
}
