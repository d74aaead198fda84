package com.zennolin.ixiuren.injector;

import android.content.Context;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.base.BaseFragment_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.utils.PermissionsChecker;
import com.zennolin.ixiuren.utils.UserManager;
import com.zennolin.ixiuren.utils.UserStorage;

import javax.inject.Provider;

/**
 * The activity component: holds the app-wide objects and hands each class's injector its
 * providers. Presenters are made new for each screen.
 */
public class AppActivityComponent implements ActivityComponent {

  private final UserStorage mUserStorage = new UserStorage();
  private final UserManager mUserManager = new UserManager(mUserStorage);
  private DBManager mDBManager;
  private PermissionsChecker mPermissionsChecker;

  final Provider<UserStorage> userStorage = () -> mUserStorage;
  final Provider<UserManager> userManager = () -> mUserManager;
  final Provider<DBManager> dbManager = () -> mDBManager;
  final Provider<PermissionsChecker> permissionsChecker = () -> mPermissionsChecker;

  public AppActivityComponent(Context context) {
    mDBManager = new DBManager(context);
    mPermissionsChecker = new PermissionsChecker(context);
  }

  @Override public void inject(MainActivity activity) {
    BaseActivity_MembersInjector.create(userStorage).injectMembers(activity);
  }

  @Override public void inject(MainMeFragment fragment) {
    BaseFragment_MembersInjector.create(userStorage).injectMembers(fragment);
  }
}
