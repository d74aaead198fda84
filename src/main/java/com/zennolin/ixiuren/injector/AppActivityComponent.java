package com.zennolin.ixiuren.injector;

import android.content.Context;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.base.BaseFragment_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.presenter.me.FeedBackPresenter;
import com.zennolin.ixiuren.presenter.me.WithDrawPresenter;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.ui.me.FeedListActivity;
import com.zennolin.ixiuren.ui.me.FeedListActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.FeedbackActivity;
import com.zennolin.ixiuren.ui.me.FeedbackActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.WithDrawActivity;
import com.zennolin.ixiuren.ui.me.WithDrawActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.WithDrawRecordActivity;
import com.zennolin.ixiuren.ui.me.WithDrawRecordActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.organize.MeIncomActivity;
import com.zennolin.ixiuren.ui.me.organize.MeIncomActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.FeedPresenter;
import com.zennolin.ixiuren.ui.me.presenter.IncomPresenter;
import com.zennolin.ixiuren.ui.me.user.UserConsumeActivity;
import com.zennolin.ixiuren.ui.me.user.UserConsumeActivity_MembersInjector;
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

  @Override public void inject(FeedListActivity activity) {
    FeedListActivity_MembersInjector.create(userStorage, FeedPresenter::new).injectMembers(activity);
  }

  @Override public void inject(FeedbackActivity activity) {
    FeedbackActivity_MembersInjector.create(userStorage, FeedBackPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(WithDrawActivity activity) {
    WithDrawActivity_MembersInjector.create(userStorage,
        () -> new WithDrawPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(WithDrawRecordActivity activity) {
    WithDrawRecordActivity_MembersInjector.create(userStorage, IncomPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(MeIncomActivity activity) {
    MeIncomActivity_MembersInjector.create(userStorage, IncomPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(UserConsumeActivity activity) {
    UserConsumeActivity_MembersInjector.create(userStorage, IncomPresenter::new)
        .injectMembers(activity);
  }
}
