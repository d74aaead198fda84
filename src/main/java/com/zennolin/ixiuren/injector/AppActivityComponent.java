/*
 * Wires every class in ActivityComponent by hand, in the style of Dagger members injectors: each
 * inject method builds that class's _MembersInjector from providers and injects at once. App-wide
 * objects exist once per component: UserStorage and the UserManager wrapping it are created at
 * field initialisation, and DBManager and PermissionsChecker in the constructor from the given
 * Context. Their providers hand back those same instances on every get. Presenter providers are
 * constructor references or lambdas, so each get builds a new presenter, some bound to the shared
 * UserStorage or DBManager. Provider arguments must follow the order each injector's create method
 * declares.
 */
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
import com.zennolin.ixiuren.model.dao.UserDao;
import com.zennolin.ixiuren.presenter.ChatPresenter;
import com.zennolin.ixiuren.presenter.chat.BlackListPresenter;
import com.zennolin.ixiuren.presenter.chat.ChatContributionPresenter;
import com.zennolin.ixiuren.presenter.chat.ChatSettingPresenter;
import com.zennolin.ixiuren.presenter.chat.KuaiLiaoPresenter;
import com.zennolin.ixiuren.presenter.chat.PersonInfoPresenter;
import com.zennolin.ixiuren.presenter.common.ReportPresenter;
import com.zennolin.ixiuren.presenter.chat.MessageCommentPresenter;
import com.zennolin.ixiuren.presenter.common.ImPresenter;
import com.zennolin.ixiuren.presenter.me.ContributionPresenter;
import com.zennolin.ixiuren.presenter.me.FeedBackPresenter;
import com.zennolin.ixiuren.presenter.me.WithDrawPresenter;
import com.zennolin.ixiuren.ui.login.GuideSettingActivity;
import com.zennolin.ixiuren.ui.login.GuideSettingActivity_MembersInjector;
import com.zennolin.ixiuren.ui.login.UploadAvatarActivity;
import com.zennolin.ixiuren.ui.login.UploadAvatarActivity_MembersInjector;
import com.zennolin.ixiuren.presenter.me.RewardPresenter;
import com.zennolin.ixiuren.presenter.me.UserChargePresenter;
import com.zennolin.ixiuren.presenter.me.UserCreditPresenter;
import com.zennolin.ixiuren.ui.chat.BlackListActivity;
import com.zennolin.ixiuren.ui.chat.BlackListActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.ChatActivity;
import com.zennolin.ixiuren.ui.chat.ChatSettingActivity;
import com.zennolin.ixiuren.ui.chat.ChatSettingActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoActivity;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoAddActivity;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoAddActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.PersonInfoActivity;
import com.zennolin.ixiuren.ui.chat.PersonInfoActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.RewardHelperActivity;
import com.zennolin.ixiuren.ui.chat.RewardHelperActivity_MembersInjector;
import com.zennolin.ixiuren.ui.state.ReportActivity;
import com.zennolin.ixiuren.ui.state.ReportActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.ContributinListActivity;
import com.zennolin.ixiuren.ui.chat.ContributinListActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.MessageCommentActivity;
import com.zennolin.ixiuren.ui.chat.MessageCommentActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.SessionActivity;
import com.zennolin.ixiuren.ui.chat.SessionActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.SessionFragment;
import com.zennolin.ixiuren.ui.chat.SessionFragment_MembersInjector;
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
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoActivity;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoNicknameActivity;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoNicknameActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.organize.SchoolInfoActivity;
import com.zennolin.ixiuren.ui.me.organize.SchoolInfoActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;
import com.zennolin.ixiuren.ui.me.GuardFragment;
import com.zennolin.ixiuren.ui.me.GuardFragment_MembersInjector;
import com.zennolin.ixiuren.ui.me.RewardActivity;
import com.zennolin.ixiuren.ui.me.RewardActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.user.ContributionActivity;
import com.zennolin.ixiuren.ui.me.user.ContributionActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.user.MeUserCreditsActivity;
import com.zennolin.ixiuren.ui.me.user.MeUserCreditsActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.user.MeUserPromoteRecord;
import com.zennolin.ixiuren.ui.me.user.MeUserPromoteRecord_MembersInjector;
import com.zennolin.ixiuren.ui.me.user.RewardListTopActivity;
import com.zennolin.ixiuren.ui.me.user.UserChargeActivity;
import com.zennolin.ixiuren.ui.me.user.UserChargeActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.user.UserCreditActivity;
import com.zennolin.ixiuren.ui.me.user.UserCreditActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.FeedPresenter;
import com.zennolin.ixiuren.ui.me.presenter.IncomPresenter;
import com.zennolin.ixiuren.ui.me.user.UserConsumeActivity;
import com.zennolin.ixiuren.ui.me.user.UserConsumeActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.UserOrderPresenter;
import com.zennolin.ixiuren.ui.me.user.NormalOrderActivity;
import com.zennolin.ixiuren.ui.me.user.NormalOrderActivity_MembersInjector;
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
import com.zennolin.ixiuren.presenter.me.AccountManagerPresenter;
import com.zennolin.ixiuren.ui.me.AccountManagerActivity;
import com.zennolin.ixiuren.ui.me.AccountManagerActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.BindAccountActivity;
import com.zennolin.ixiuren.ui.me.BindAccountActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.organize.ChangePasswordActivity;
import com.zennolin.ixiuren.ui.me.organize.ChangePasswordActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.organize.EmailVerityActivity;
import com.zennolin.ixiuren.ui.me.organize.EmailVerityActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.presenter.ChangePasswordPresenter;
import com.zennolin.ixiuren.ui.me.presenter.SettingEmailPresenter;

import com.zennolin.ixiuren.presenter.chat.MemberPresenter;
import com.zennolin.ixiuren.presenter.chat.TeamPresenter;
import com.zennolin.ixiuren.ui.chat.ChatFanClubActivity;
import com.zennolin.ixiuren.ui.chat.ChatFanClubActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.InviteMemberActivity;
import com.zennolin.ixiuren.ui.chat.InviteMemberActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.MemberListActivity;
import com.zennolin.ixiuren.ui.chat.MemberListActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.TeamInfoActivity;
import com.zennolin.ixiuren.ui.chat.TeamInfoActivity_MembersInjector;
import com.zennolin.ixiuren.ui.chat.TeamInfoEditActivity;
import com.zennolin.ixiuren.ui.chat.TeamInfoEditActivity_MembersInjector;
import com.zennolin.ixiuren.ui.me.model.FanClubActivity;
import com.zennolin.ixiuren.ui.me.model.FanClubActivity_MembersInjector;
import javax.inject.Provider;

/**
 * The activity component: holds the app-wide objects and hands each class's injector its
 * providers. Presenters are made new for each screen.
 */
public class AppActivityComponent implements ActivityComponent {

  /**
   * Created during field initialisation, before the constructor body runs, so the UserManager on
   * the next line can be built on this same instance.
   */
  private final UserStorage mUserStorage = new UserStorage();
  /**
   * Built on mUserStorage rather than a storage of its own, so the userStorage and userManager
   * providers expose objects tied to one store.
   */
  private final UserManager mUserManager = new UserManager(mUserStorage);
  /**
   * Not final because it needs the Context, which only the constructor has; it is set before any
   * inject method can run.
   */
  private DBManager mDBManager;
  /**
   * Like the database, built from the Context in the constructor and shared by every screen that
   * asks for it.
   */
  private PermissionsChecker mPermissionsChecker;

  /**
   * Each get returns the field's single instance, so two gets, even from different screens, yield
   * the identical UserStorage.
   */
  final Provider<UserStorage> userStorage = () -> mUserStorage;
  final Provider<UserManager> userManager = () -> mUserManager;
  /**
   * Reads mDBManager when get is called, not during field initialisation when it is still null; by
   * then the constructor has set it.
   */
  final Provider<DBManager> dbManager = () -> mDBManager;
  /**
   * Defers the read of mPermissionsChecker for the same reason as the DBManager provider.
   */
  final Provider<PermissionsChecker> permissionsChecker = () -> mPermissionsChecker;

  /**
   * Builds the two Context-bound objects; each component made this way has its own DBManager,
   * PermissionsChecker and UserStorage.
   */
  public AppActivityComponent(Context context) {
    mDBManager = new DBManager(context);
    mPermissionsChecker = new PermissionsChecker(context);
  }

  @Override public void inject(MainActivity activity) {
    // Passes only the UserStorage provider to the base-activity injector; MainActivity gets no
    // presenter from here.
    BaseActivity_MembersInjector.create(userStorage).injectMembers(activity);
  }

  @Override public void inject(MainMeFragment fragment) {
    // Fragment counterpart: the base-fragment injector with UserStorage alone.
    BaseFragment_MembersInjector.create(userStorage).injectMembers(fragment);
  }

  @Override public void inject(FeedListActivity activity) {
    // FeedPresenter::new serves as a Provider, so the no-argument constructor runs on each get and
    // the activity receives a fresh presenter.
    FeedListActivity_MembersInjector.create(userStorage, FeedPresenter::new).injectMembers(activity);
  }

  @Override public void inject(FeedbackActivity activity) {
    // FeedBackPresenter is a different class from the feed list's FeedPresenter, also built by its
    // no-argument constructor.
    FeedbackActivity_MembersInjector.create(userStorage, FeedBackPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(WithDrawActivity activity) {
    // The lambda passes the shared mUserStorage into each new WithDrawPresenter, so the presenter
    // reads the same storage that was injected into the activity.
    WithDrawActivity_MembersInjector.create(userStorage,
        () -> new WithDrawPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(WithDrawRecordActivity activity) {
    // Withdrawal records use IncomPresenter, the same class as the income and consumption screens,
    // each with its own instance.
    WithDrawRecordActivity_MembersInjector.create(userStorage, IncomPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(MeIncomActivity activity) {
    // A new IncomPresenter per injection; nothing is shared with the withdrawal-record screen's
    // instance.
    MeIncomActivity_MembersInjector.create(userStorage, IncomPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(UserConsumeActivity activity) {
    // The consumption history is also driven by an IncomPresenter.
    UserConsumeActivity_MembersInjector.create(userStorage, IncomPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(MePersonalInfoActivity activity) {
    // The order is UserStorage, PermissionsChecker, then the presenter; the checker is the single
    // instance built in the constructor.
    MePersonalInfoActivity_MembersInjector.create(userStorage, permissionsChecker,
        () -> new ChangeInfoPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(MePersonalInfoNicknameActivity activity) {
    // Nickname editing gets a ChangeInfoPresenter with the same storage binding as
    // MePersonalInfoActivity but a separate instance.
    MePersonalInfoNicknameActivity_MembersInjector.create(userStorage,
        () -> new ChangeInfoPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(SchoolInfoActivity activity) {
    // Same ChangeInfoPresenter lambda as the other profile screens, without the permissions
    // checker.
    SchoolInfoActivity_MembersInjector.create(userStorage,
        () -> new ChangeInfoPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(GuideSettingActivity activity) {
    // Guide setting reuses ChangeInfoPresenter over mUserStorage.
    GuideSettingActivity_MembersInjector.create(userStorage,
        () -> new ChangeInfoPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(UploadAvatarActivity activity) {
    // Gets the permissions checker but no presenter; this injector's create takes exactly these
    // two providers.
    UploadAvatarActivity_MembersInjector.create(userStorage, permissionsChecker)
        .injectMembers(activity);
  }

  @Override public void inject(ChoiceModelListActivity activity) {
    // The model list gets ChoiceModelItemPresenter from its no-argument constructor.
    ChoiceModelListActivity_MembersInjector.create(userStorage, ChoiceModelItemPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ChoicePhotoListActivity activity) {
    // A new ChoicePhotoListPresenter for each injection.
    ChoicePhotoListActivity_MembersInjector.create(userStorage, ChoicePhotoListPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ChoiceShareActivity activity) {
    // The sharing screen receives ChoicePhotoDetailPresenter, the same presenter class as the
    // photo detail screen.
    ChoiceShareActivity_MembersInjector.create(userStorage, ChoicePhotoDetailPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ChoicePhotoerOrganizaFragment fragment) {
    // Fragment injector; ChoiceGrapherOrganizaListPresenter is passed as a constructor reference.
    ChoicePhotoerOrganizaFragment_MembersInjector.create(userStorage, ChoiceGrapherOrganizaListPresenter::new)
        .injectMembers(fragment);
  }

  @Override public void inject(ChoicePhotoFragment fragment) {
    // The photo index fragment gets ChoicePhotoIndexPresenter.
    ChoicePhotoFragment_MembersInjector.create(userStorage, ChoicePhotoIndexPresenter::new)
        .injectMembers(fragment);
  }

  @Override public void inject(ChoicePhotoDetailActivity activity) {
    // Two new-per-get presenters, for the detail and the comments, sit beside two shared objects:
    // userManager and dbManager return the component's single instances.
    ChoicePhotoDetailActivity_MembersInjector.create(userStorage, ChoicePhotoDetailPresenter::new, userManager, dbManager,
        CommentPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(SearchActivity activity) {
    // SearchPresenter, built fresh for each injection.
    SearchActivity_MembersInjector.create(userStorage, SearchPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(UserInfoActivity activity) {
    // UserInfoPresenter, built fresh for each injection.
    UserInfoActivity_MembersInjector.create(userStorage, UserInfoPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(JourneyTakeDetailActivity activity) {
    // Each journey screen here and in the next three methods gets its own presenter class, all
    // from no-argument constructors.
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

  @Override public void inject(SessionFragment fragment) {
    // The session list fragment receives only UserStorage.
    SessionFragment_MembersInjector.create(userStorage).injectMembers(fragment);
  }

  @Override public void inject(SessionActivity activity) {
    // ImPresenter is bound to mDBManager, the same DBManager that is handed to the KuaiLiao, Team,
    // Member and SignRecord presenters.
    SessionActivity_MembersInjector.create(userStorage, () -> new ImPresenter(mDBManager))
        .injectMembers(activity);
  }

  @Override public void inject(ChatActivity activity) {
    // Only the base injector with UserStorage, so no presenter comes from here.
    BaseActivity_MembersInjector.create(userStorage).injectMembers(activity);
  }

  @Override public void inject(MessageCommentActivity activity) {
    // MessageCommentPresenter, built by its no-argument constructor.
    MessageCommentActivity_MembersInjector.create(userStorage, MessageCommentPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ContributinListActivity activity) {
    // The contribution list gets ChatContributionPresenter.
    ContributinListActivity_MembersInjector.create(userStorage, ChatContributionPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(NormalOrderActivity activity) {
    // Orders use UserOrderPresenter.
    NormalOrderActivity_MembersInjector.create(userStorage, UserOrderPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(MeUserCreditsActivity activity) {
    // Besides the credits presenter it gets UserDao::new, so each get builds a new UserDao rather
    // than sharing one.
    MeUserCreditsActivity_MembersInjector.create(userStorage, UserCreditPresenter::new,
        UserDao::new).injectMembers(activity);
  }

  @Override public void inject(MeUserPromoteRecord activity) {
    // Promotion records reuse the UserCreditPresenter class, as a fresh instance.
    MeUserPromoteRecord_MembersInjector.create(userStorage, UserCreditPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(UserCreditActivity activity) {
    // Receives UserChargePresenter, the same presenter class as UserChargeActivity below.
    UserCreditActivity_MembersInjector.create(userStorage, UserChargePresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(UserChargeActivity activity) {
    // A new UserChargePresenter for the charge screen.
    UserChargeActivity_MembersInjector.create(userStorage, UserChargePresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(RewardActivity activity) {
    // RewardPresenter, built fresh for each injection.
    RewardActivity_MembersInjector.create(userStorage, RewardPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(RewardListTopActivity activity) {
    // Base injector only, like ChatActivity and GiftExchangeActivity.
    BaseActivity_MembersInjector.create(userStorage).injectMembers(activity);
  }

  @Override public void inject(GuardFragment fragment) {
    // GuardFragment and ContributionActivity both use ContributionPresenter, each with a separate
    // instance.
    GuardFragment_MembersInjector.create(userStorage, ContributionPresenter::new)
        .injectMembers(fragment);
  }

  @Override public void inject(ContributionActivity activity) {
    ContributionActivity_MembersInjector.create(userStorage, ContributionPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(AccountManagerActivity activity) {
    // AccountManagerPresenter is bound to mUserStorage; BindAccountActivity below gets the same
    // wiring.
    AccountManagerActivity_MembersInjector.create(userStorage,
        () -> new AccountManagerPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(BindAccountActivity activity) {
    // Account binding shares the storage binding but gets its own AccountManagerPresenter.
    BindAccountActivity_MembersInjector.create(userStorage,
        () -> new AccountManagerPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(ChangePasswordActivity activity) {
    // ChangePasswordPresenter from its no-argument constructor.
    ChangePasswordActivity_MembersInjector.create(userStorage, ChangePasswordPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(EmailVerityActivity activity) {
    // Email verification gets SettingEmailPresenter.
    EmailVerityActivity_MembersInjector.create(userStorage, SettingEmailPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(FanClubActivity activity) {
    // A TeamPresenter over the shared database; ChatFanClubActivity below gets the same wiring
    // with its own presenter.
    FanClubActivity_MembersInjector.create(userStorage, () -> new TeamPresenter(mDBManager))
        .injectMembers(activity);
  }

  @Override public void inject(ChatFanClubActivity activity) {
    // A separate TeamPresenter over the same shared DBManager.
    ChatFanClubActivity_MembersInjector.create(userStorage, () -> new TeamPresenter(mDBManager))
        .injectMembers(activity);
  }

  @Override public void inject(TeamInfoActivity activity) {
    // The order here is storage, user manager, presenter, database, unlike MemberListActivity,
    // where the database comes before the presenter; each follows its own injector's create
    // signature.
    TeamInfoActivity_MembersInjector.create(userStorage, userManager,
        () -> new TeamPresenter(mDBManager), dbManager).injectMembers(activity);
  }

  @Override public void inject(MemberListActivity activity) {
    // Gets a MemberPresenter over mDBManager and the shared DBManager directly, so the presenter
    // and the activity work on one database object.
    MemberListActivity_MembersInjector.create(userStorage, userManager, dbManager,
        () -> new MemberPresenter(mDBManager)).injectMembers(activity);
  }

  @Override public void inject(InviteMemberActivity activity) {
    // Inviting uses a MemberPresenter over the shared database.
    InviteMemberActivity_MembersInjector.create(userStorage, () -> new MemberPresenter(mDBManager))
        .injectMembers(activity);
  }

  @Override public void inject(TeamInfoEditActivity activity) {
    // No presenter: only UserStorage, through the activity's own injector rather than the base
    // one.
    TeamInfoEditActivity_MembersInjector.create(userStorage).injectMembers(activity);
  }

  @Override public void inject(PersonInfoActivity activity) {
    // PersonInfoPresenter, built fresh for each injection.
    PersonInfoActivity_MembersInjector.create(userStorage, PersonInfoPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ReportActivity activity) {
    // Reporting gets ReportPresenter.
    ReportActivity_MembersInjector.create(userStorage, ReportPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(RewardHelperActivity activity) {
    // ChatPresenter takes the shared mUserStorage.
    RewardHelperActivity_MembersInjector.create(userStorage,
        () -> new ChatPresenter(mUserStorage)).injectMembers(activity);
  }

  @Override public void inject(KuaiLiaoActivity activity) {
    // The quick-chat list activity and its KuaiLiaoPresenter hold the same DBManager;
    // MessageFragment reads the stored list through a DBManager of its own.
    KuaiLiaoActivity_MembersInjector.create(userStorage, dbManager,
        () -> new KuaiLiaoPresenter(mDBManager)).injectMembers(activity);
  }

  @Override public void inject(KuaiLiaoAddActivity activity) {
    // Adding a quick chat uses its own KuaiLiaoPresenter over the shared database.
    KuaiLiaoAddActivity_MembersInjector.create(userStorage,
        () -> new KuaiLiaoPresenter(mDBManager)).injectMembers(activity);
  }

  @Override public void inject(ChatSettingActivity activity) {
    // ChatSettingPresenter from its no-argument constructor.
    ChatSettingActivity_MembersInjector.create(userStorage, ChatSettingPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(BlackListActivity activity) {
    // The blacklist screen gets BlackListPresenter.
    BlackListActivity_MembersInjector.create(userStorage, BlackListPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(MeFansActivity activity) {
    // Fans and blacklisted fans both use FansPresenter, each with its own instance.
    MeFansActivity_MembersInjector.create(userStorage, FansPresenter::new).injectMembers(activity);
  }

  @Override public void inject(MeBlackFansActivity activity) {
    MeBlackFansActivity_MembersInjector.create(userStorage, FansPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(MePhotoActivity activity) {
    // ModelPhotoPresenter, built fresh for each injection.
    MePhotoActivity_MembersInjector.create(userStorage, ModelPhotoPresenter::new)
        .injectMembers(activity);
  }

  @Override public void inject(ApplyStateActivity activity) {
    // ApplyPresenter is new per get; in this injector's order the DBManager provider comes last.
    ApplyStateActivity_MembersInjector.create(userStorage, ApplyPresenter::new, dbManager)
        .injectMembers(activity);
  }

  @Override public void inject(ApplyActivity activity) {
    // The application form gets storage and the database but no presenter.
    ApplyActivity_MembersInjector.create(userStorage, dbManager).injectMembers(activity);
  }

  @Override public void inject(SignInActivity activity) {
    // SignRecordPresenter takes mDBManager, and the activity also gets userManager and dbManager:
    // four providers in the injector's order.
    SignInActivity_MembersInjector.create(userStorage,
        () -> new SignRecordPresenter(mDBManager), userManager, dbManager)
        .injectMembers(activity);
  }

  @Override public void inject(GiftExchangeActivity activity) {
    // Base injector with UserStorage only.
    BaseActivity_MembersInjector.create(userStorage).injectMembers(activity);
  }

  @Override public void inject(UploadService service) {
    // The service's injector takes the database provider first and storage second, the reverse of
    // the screens, which all start with UserStorage.
    UploadService_MembersInjector.create(dbManager, userStorage).injectMembers(service);
  }
}
