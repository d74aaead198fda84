package com.zennolin.ixiuren.injector;

import android.content.Context;

import com.zennolin.ixiuren.base.BaseActivity_MembersInjector;
import com.zennolin.ixiuren.base.BaseFragment_MembersInjector;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.ui.choice.ChoiceModelListActivity;
import com.zennolin.ixiuren.ui.choice.ChoiceModelListActivity_MembersInjector;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoListActivity;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoListActivity_MembersInjector;
import com.zennolin.ixiuren.ui.choice.ChoiceShareActivity;
import com.zennolin.ixiuren.ui.choice.ChoiceShareActivity_MembersInjector;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoerOrganizaFragment;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoerOrganizaFragment_MembersInjector;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoFragment;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoFragment_MembersInjector;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoDetailActivity;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoDetailActivity_MembersInjector;
import com.zennolin.ixiuren.ui.choice.SearchActivity;
import com.zennolin.ixiuren.ui.choice.SearchActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.UserInfoActivity;
import com.zennolin.ixiuren.ui.me.UserInfoActivity_MembersInjector;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailActivity;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailActivity_MembersInjector;
import com.zennolin.ixiuren.ui.journery.JourneyTakeContentActivity;
import com.zennolin.ixiuren.ui.journery.JourneyTakeContentActivity_MembersInjector;
import com.zennolin.ixiuren.ui.journery.JourneyDetailDescActivity;
import com.zennolin.ixiuren.ui.journery.JourneyDetailDescActivity_MembersInjector;
import com.zennolin.ixiuren.ui.journery.SupportTop10Activity;
import com.zennolin.ixiuren.ui.journery.SupportTop10Activity_MembersInjector;
import com.zennolin.ixiuren.presenter.ChoiceModelItemPresenter;
import com.zennolin.ixiuren.presenter.ChoicePhotoListPresenter;
import com.zennolin.ixiuren.presenter.ChoicePhotoDetailPresenter;
import com.zennolin.ixiuren.presenter.ChoiceGrapherOrganizaListPresenter;
import com.zennolin.ixiuren.presenter.ChoicePhotoIndexPresenter;
import com.zennolin.ixiuren.presenter.CommentPresenter;
import com.zennolin.ixiuren.presenter.SearchPresenter;
import com.zennolin.ixiuren.presenter.JourneryTakeDetailPresenter;
import com.zennolin.ixiuren.presenter.JourneyTakeContentPresenter;
import com.zennolin.ixiuren.presenter.JourneyTakeDetailDescPresenter;
import com.zennolin.ixiuren.presenter.SupportTop10Presenter;
import com.zennolin.ixiuren.ui.me.presenter.UserInfoPresenter;
import com.zennolin.ixiuren.presenter.me.FeedBackPresenter;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.ui.me.FeedListActivity;
import com.zennolin.ixiuren.ui.me.FeedListActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.FeedbackActivity;
import com.zennolin.ixiuren.ui.me.FeedbackActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.FeedPresenter;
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

  @Override public void inject(ChoiceModelListActivity activity) {
    ChoiceModelListActivity_MembersInjector.create(userStorage, ChoiceModelItemPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ChoicePhotoListActivity activity) {
    ChoicePhotoListActivity_MembersInjector.create(userStorage, ChoicePhotoListPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ChoiceShareActivity activity) {
    ChoiceShareActivity_MembersInjector.create(userStorage, ChoicePhotoDetailPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ChoicePhotoerOrganizaFragment fragment) {
    ChoicePhotoerOrganizaFragment_MembersInjector.create(userStorage, ChoiceGrapherOrganizaListPresenter::new)
        .injectMembers(fragment);
  }

  @Override public void inject(ChoicePhotoFragment fragment) {
    ChoicePhotoFragment_MembersInjector.create(userStorage, ChoicePhotoIndexPresenter::new)
        .injectMembers(fragment);
  }

  @Override public void inject(ChoicePhotoDetailActivity activity) {
    ChoicePhotoDetailActivity_MembersInjector.create(userStorage, ChoicePhotoDetailPresenter::new, userManager, dbManager,
        CommentPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(SearchActivity activity) {
    SearchActivity_MembersInjector.create(userStorage, SearchPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(UserInfoActivity activity) {
    UserInfoActivity_MembersInjector.create(userStorage, UserInfoPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(JourneyTakeDetailActivity activity) {
    JourneyTakeDetailActivity_MembersInjector.create(userStorage, JourneryTakeDetailPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(JourneyTakeContentActivity activity) {
    JourneyTakeContentActivity_MembersInjector.create(userStorage, JourneyTakeContentPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(JourneyDetailDescActivity activity) {
    JourneyDetailDescActivity_MembersInjector.create(userStorage, JourneyTakeDetailDescPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(SupportTop10Activity activity) {
    SupportTop10Activity_MembersInjector.create(userStorage, SupportTop10Presenter::new)
        .injectMembers(activity);
  }
}
