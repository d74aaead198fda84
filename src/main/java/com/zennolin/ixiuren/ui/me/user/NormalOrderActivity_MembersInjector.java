/*
 * Fills NormalOrderActivity's injected fields from two providers. injectMembers rejects a null
 * instance. It first has BaseActivity_MembersInjector set the base class's storage field, then
 * assigns the presenter and this class's own mUserStorage. Each field gets its own get() call, so
 * whether the two storage fields hold one object depends on how the provider is scoped. The static
 * inject methods each set a single field, for callers that inject one field at a time.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.UserOrderPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalOrderActivity_MembersInjector implements MembersInjector<NormalOrderActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserOrderPresenter> userOrderPresenterProvider;

  public NormalOrderActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<UserOrderPresenter> userOrderPresenterProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.userOrderPresenterProvider = userOrderPresenterProvider;
  }

  public static MembersInjector<NormalOrderActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<UserOrderPresenter> userOrderPresenterProvider) {  
      return new NormalOrderActivity_MembersInjector(mUserStorageProvider, userOrderPresenterProvider);
  }

  @Override
  public void injectMembers(NormalOrderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled before this class's fields, so superclass members are
    // injected first.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.userOrderPresenter = userOrderPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectUserOrderPresenter(NormalOrderActivity instance, Provider<UserOrderPresenter> userOrderPresenterProvider) {  
    instance.userOrderPresenter = userOrderPresenterProvider.get();
  }

  public static void injectMUserStorage(NormalOrderActivity instance, Provider<UserStorage> mUserStorageProvider) {  
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
