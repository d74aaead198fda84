/*
 * Fills a MePersonalInfoActivity's injected fields from three providers when injectMembers runs:
 * the base activity's user storage, then the permissions checker, this activity's mUserStorage and
 * the change-info presenter. One UserStorage provider serves both storage assignments, so its
 * get() is called twice per injection, and whether both fields hold one object depends on that
 * provider. Each static inject method sets a single field and skips the null check.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;
import com.zennolin.ixiuren.utils.PermissionsChecker;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MePersonalInfoActivity_MembersInjector implements MembersInjector<MePersonalInfoActivity> {
    private final Provider<UserStorage> mUserStorageProvider;
    private final Provider<PermissionsChecker> mPermissionsCheckerProvider;
    private final Provider<ChangeInfoPresenter> changeInfoPresenterProvider;

    public MePersonalInfoActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
            Provider<PermissionsChecker> mPermissionsCheckerProvider, Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
        this.mUserStorageProvider = mUserStorageProvider;
        this.mPermissionsCheckerProvider = mPermissionsCheckerProvider;
        this.changeInfoPresenterProvider = changeInfoPresenterProvider;
    }

    @Override
    public void injectMembers(MePersonalInfoActivity instance) {
        // Rejects a null activity before any provider is read, so no field is left half filled.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
        instance.mPermissionsChecker = mPermissionsCheckerProvider.get();
        // This is the second read of the storage provider in this call; the first went through the
        // base injector above.
        instance.mUserStorage = mUserStorageProvider.get();
        instance.changeInfoPresenter = changeInfoPresenterProvider.get();
    }

    public static MembersInjector<MePersonalInfoActivity> create(Provider<UserStorage> mUserStorageProvider,
            Provider<PermissionsChecker> mPermissionsCheckerProvider, Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
        return new MePersonalInfoActivity_MembersInjector(mUserStorageProvider, mPermissionsCheckerProvider,
                changeInfoPresenterProvider);
    }

    public static void injectMPermissionsChecker(MePersonalInfoActivity instance, Provider<PermissionsChecker> mPermissionsCheckerProvider) {
        instance.mPermissionsChecker = mPermissionsCheckerProvider.get();
    }

    /**
     * Has the same name as the base class's injector method but writes this activity's
     * mUserStorage field from whatever provider is passed.
     */
    public static void injectMUserStorage(MePersonalInfoActivity instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }

    public static void injectChangeInfoPresenter(MePersonalInfoActivity instance, Provider<ChangeInfoPresenter> changeInfoPresenterProvider) {
        instance.changeInfoPresenter = changeInfoPresenterProvider.get();
    }
}
