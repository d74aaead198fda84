/*
 * Fills a MeIncomActivity's injected fields from two providers: the user storage through the base
 * activity's injector, then the income presenter directly. create and the constructor only store
 * the providers. Nothing is fetched until injectMembers runs, which calls get() on each provider
 * once per activity.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.IncomPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeIncomActivity_MembersInjector implements MembersInjector<MeIncomActivity> {
    private final Provider<UserStorage> mUserStorageProvider;
    private final Provider<IncomPresenter> incomPresenterProvider;

    public MeIncomActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<IncomPresenter> incomPresenterProvider) {
        this.mUserStorageProvider = mUserStorageProvider;
        this.incomPresenterProvider = incomPresenterProvider;
    }

    @Override
    public void injectMembers(MeIncomActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
        instance.incomPresenter = incomPresenterProvider.get();
    }

    public static MembersInjector<MeIncomActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<IncomPresenter> incomPresenterProvider) {
        return new MeIncomActivity_MembersInjector(mUserStorageProvider, incomPresenterProvider);
    }

    /**
     * Sets only the presenter field and has no null check, so a null instance throws from the
     * field access.
     */
    public static void injectIncomPresenter(MeIncomActivity instance, Provider<IncomPresenter> incomPresenterProvider) {
        instance.incomPresenter = incomPresenterProvider.get();
    }
}
