/*
 * Fills a MePersonalInfoNicknameActivity's injected fields in this order: the base activity's user
 * storage, the change-info presenter, then this activity's userStorage. One UserStorage provider
 * feeds both storage fields and is asked twice per call, so the two fields match only if that
 * provider hands out a shared instance. Each static helper sets one field from the provider it is
 * given and skips the null check.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MePersonalInfoNicknameActivity_MembersInjector implements MembersInjector<MePersonalInfoNicknameActivity> {
    private final Provider<UserStorage> mUserStorageAndUserStorageProvider;
    private final Provider<ChangeInfoPresenter> changeInfoPresenterProvider;

    public MePersonalInfoNicknameActivity_MembersInjector(Provider<UserStorage> mUserStorageAndUserStorageProvider,
            Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
        this.mUserStorageAndUserStorageProvider = mUserStorageAndUserStorageProvider;
        this.changeInfoPresenterProvider = changeInfoPresenterProvider;
    }

    @Override
    public void injectMembers(MePersonalInfoNicknameActivity instance) {
        // A null activity is rejected before any provider is read.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageAndUserStorageProvider);
        instance.changeInfoPresenter = changeInfoPresenterProvider.get();
        // This is the second get() on the storage provider in this call, this time for the field
        // the nickname screen reads when saving.
        instance.userStorage = mUserStorageAndUserStorageProvider.get();
    }

    public static MembersInjector<MePersonalInfoNicknameActivity> create(Provider<UserStorage> mUserStorageAndUserStorageProvider,
            Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
        return new MePersonalInfoNicknameActivity_MembersInjector(mUserStorageAndUserStorageProvider, changeInfoPresenterProvider);
    }

    public static void injectChangeInfoPresenter(MePersonalInfoNicknameActivity instance,
            Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
        instance.changeInfoPresenter = changeInfoPresenterProvider.get();
    }

    public static void injectUserStorage(MePersonalInfoNicknameActivity instance, Provider<UserStorage> userStorageProvider) {
        instance.userStorage = userStorageProvider.get();
    }
}
