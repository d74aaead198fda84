package com.zennolin.ixiuren.injector;

import android.content.Context;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.base.BaseFragment_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.presenter.me.FeedBackPresenter;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.ui.me.FeedListActivity;
import com.zennolin.ixiuren.ui.me.FeedListActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.FeedbackActivity;
import com.zennolin.ixiuren.ui.me.FeedbackActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.FeedPresenter;
import com.zennolin.ixiuren.presenter.me.ModelPhotoPresenter;
import com.zennolin.ixiuren.service.UploadService;
import com.zennolin.ixiuren.service.UploadService_MembersInjector;
import com.zennolin.ixiuren.ui.me.ApplyActivity;
import com.zennolin.ixiuren.ui.me.ApplyActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.ApplyStateActivity;
import com.zennolin.ixiuren.ui.me.ApplyStateActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.model.MeBlackFansActivity;
import com.zennolin.ixiuren.ui.me.model.MeBlackFansActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.model.MePhotoActivity;
import com.zennolin.ixiuren.ui.me.model.MePhotoActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.organize.MeFansActivity;
import com.zennolin.ixiuren.ui.me.organize.MeFansActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.ApplyPresenter;
import com.zennolin.ixiuren.ui.me.presenter.FansPresenter;
import com.zennolin.ixiuren.ui.me.presenter.SignRecordPresenter;
import com.zennolin.ixiuren.ui.me.signin.GiftExchangeActivity;
import com.zennolin.ixiuren.ui.me.signin.SignInActivity;
import com.zennolin.ixiuren.ui.me.signin.SignInActivity_MembersInjector;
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

  @Override public void inject(MeFansActivity activity) {
    MeFansActivity_MembersInjector.create(userStorage, FansPresenter::new).injectMembers(activity);
  }

  @Override public void inject(MeBlackFansActivity activity) {
    MeBlackFansActivity_MembersInjector.create(userStorage, FansPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(MePhotoActivity activity) {
    MePhotoActivity_MembersInjector.create(userStorage, ModelPhotoPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ApplyStateActivity activity) {
    ApplyStateActivity_MembersInjector.create(userStorage, ApplyPresenter::new, dbManager)
        .injectMembers(activity);
  }

  @Override public void inject(ApplyActivity activity) {
    ApplyActivity_MembersInjector.create(userStorage, dbManager).injectMembers(activity);
  }

  @Override public void inject(SignInActivity activity) {
    SignInActivity_MembersInjector.create(userStorage,
        () -> new SignRecordPresenter(mDBManager), userManager, dbManager)
        .injectMembers(activity);
  }

  @Override public void inject(GiftExchangeActivity activity) {
    BaseActivity_MembersInjector.create(userStorage).injectMembers(activity);
  }

  @Override public void inject(UploadService service) {
    UploadService_MembersInjector.create(dbManager, userStorage).injectMembers(service);
  }
}
