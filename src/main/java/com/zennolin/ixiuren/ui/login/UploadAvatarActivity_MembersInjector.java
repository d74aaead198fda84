/*
 * Injects the activity's dependencies from two providers. It hands the user storage to the
 * base-class injector, then sets the permissions checker. Each injectMembers call asks each
 * provider once for a value. Whether that value is shared or fresh depends on the provider.
 */
package com.zennolin.ixiuren.ui.login;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.utils.PermissionsChecker;
import com.zennolin.ixiuren.utils.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the two providers given at construction and reads them again on each injection.
 */
public final class UploadAvatarActivity_MembersInjector implements MembersInjector<UploadAvatarActivity> {
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<PermissionsChecker> mPermissionsCheckerProvider;

  public UploadAvatarActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<PermissionsChecker> mPermissionsCheckerProvider) {  
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPermissionsCheckerProvider = mPermissionsCheckerProvider;
  }

  public static MembersInjector<UploadAvatarActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<PermissionsChecker> mPermissionsCheckerProvider) {  
      return new UploadAvatarActivity_MembersInjector(mUserStorageProvider, mPermissionsCheckerProvider);
  }

  @Override
  public void injectMembers(UploadAvatarActivity instance) {  
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then this class's own field.
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider);
    instance.mPermissionsChecker = mPermissionsCheckerProvider.get();
  }

  /**
   * Sets only the permissions checker and leaves the base-class fields untouched.
   */
  public static void injectMPermissionsChecker(UploadAvatarActivity instance, Provider<PermissionsChecker> mPermissionsCheckerProvider) {
    instance.mPermissionsChecker = mPermissionsCheckerProvider.get();
  }
}
