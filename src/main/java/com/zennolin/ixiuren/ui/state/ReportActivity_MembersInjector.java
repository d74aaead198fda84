/*
 * Dagger members injector for ReportActivity, built through create or the constructor with one
 * provider per injected field. injectMembers throws on a null activity before setting anything,
 * then fills both fields. injectMReportPresenter sets only the presenter from its provider,
 * leaving the UserStorage field untouched.
 */
package com.zennolin.ixiuren.ui.state;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.common.ReportPresenter;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ReportActivity's injected fields: the BaseActivity UserStorage field first, then the presenter.
 */
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<ReportPresenter> mReportPresenterProvider;

  public ReportActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider,
      Provider<ReportPresenter> mReportPresenterProvider) {
    this.mUserStorageProvider = mUserStorageProvider;
    this.mReportPresenterProvider = mReportPresenterProvider;
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    // get() runs on each injection, so whether a presenter is shared depends on the provider's
    // scope.
    instance.mReportPresenter = mReportPresenterProvider.get();
  }

  public static MembersInjector<ReportActivity> create(Provider<UserStorage> mUserStorageProvider,
      Provider<ReportPresenter> mReportPresenterProvider) {
    return new ReportActivity_MembersInjector(mUserStorageProvider, mReportPresenterProvider);
  }

  public static void injectMReportPresenter(ReportActivity instance, Provider<ReportPresenter> mReportPresenterProvider) {
    instance.mReportPresenter = mReportPresenterProvider.get();
  }
}
