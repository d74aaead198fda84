/*
 * Declares one inject overload per screen, fragment or service whose fields are filled from
 * outside; the caller's static type picks the overload, so each class has its own method.
 * AppActivityComponent implements each overload by giving that class's members injector the
 * providers it needs. Adding an overload here forces a matching body there, since that class
 * implements this interface.
 */
package com.zennolin.ixiuren.injector;

import com.zennolin.ixiuren.ui.chat.BlackListActivity;
import com.zennolin.ixiuren.ui.login.GuideSettingActivity;
import com.zennolin.ixiuren.ui.login.UploadAvatarActivity;
import com.zennolin.ixiuren.ui.choice.ChoiceModelListActivity;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoListActivity;
import com.zennolin.ixiuren.ui.choice.ChoiceShareActivity;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoerOrganizaFragment;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoFragment;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoDetailActivity;
import com.zennolin.ixiuren.ui.choice.SearchActivity;
import com.zennolin.ixiuren.ui.me.UserInfoActivity;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailActivity;
import com.zennolin.ixiuren.ui.journery.JourneyTakeContentActivity;
import com.zennolin.ixiuren.ui.journery.JourneyDetailDescActivity;
import com.zennolin.ixiuren.ui.journery.SupportTop10Activity;
import com.zennolin.ixiuren.ui.chat.ChatActivity;
import com.zennolin.ixiuren.ui.chat.ChatSettingActivity;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoActivity;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoAddActivity;
import com.zennolin.ixiuren.ui.chat.PersonInfoActivity;
import com.zennolin.ixiuren.ui.chat.RewardHelperActivity;
import com.zennolin.ixiuren.ui.state.ReportActivity;
import com.zennolin.ixiuren.ui.chat.ContributinListActivity;
import com.zennolin.ixiuren.ui.chat.MessageCommentActivity;
import com.zennolin.ixiuren.ui.chat.SessionActivity;
import com.zennolin.ixiuren.ui.chat.SessionFragment;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainMeFragment;
import com.zennolin.ixiuren.ui.me.FeedListActivity;
import com.zennolin.ixiuren.ui.me.FeedbackActivity;
import com.zennolin.ixiuren.ui.me.WithDrawActivity;
import com.zennolin.ixiuren.ui.me.WithDrawRecordActivity;
import com.zennolin.ixiuren.ui.me.organize.MeIncomActivity;
import com.zennolin.ixiuren.ui.me.user.UserConsumeActivity;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoActivity;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoNicknameActivity;
import com.zennolin.ixiuren.ui.me.organize.SchoolInfoActivity;
import com.zennolin.ixiuren.ui.me.user.NormalOrderActivity;
import com.zennolin.ixiuren.ui.me.GuardFragment;
import com.zennolin.ixiuren.ui.me.RewardActivity;
import com.zennolin.ixiuren.ui.me.user.ContributionActivity;
import com.zennolin.ixiuren.ui.me.user.MeUserCreditsActivity;
import com.zennolin.ixiuren.ui.me.user.MeUserPromoteRecord;
import com.zennolin.ixiuren.ui.me.user.RewardListTopActivity;
import com.zennolin.ixiuren.ui.me.user.UserChargeActivity;
import com.zennolin.ixiuren.ui.me.user.UserCreditActivity;
import com.zennolin.ixiuren.ui.me.AccountManagerActivity;
import com.zennolin.ixiuren.ui.me.BindAccountActivity;
import com.zennolin.ixiuren.ui.me.organize.ChangePasswordActivity;
import com.zennolin.ixiuren.ui.me.organize.EmailVerityActivity;
import com.zennolin.ixiuren.ui.chat.ChatFanClubActivity;
import com.zennolin.ixiuren.ui.chat.InviteMemberActivity;
import com.zennolin.ixiuren.ui.chat.MemberListActivity;
import com.zennolin.ixiuren.ui.chat.TeamInfoActivity;
import com.zennolin.ixiuren.ui.chat.TeamInfoEditActivity;
import com.zennolin.ixiuren.ui.me.model.FanClubActivity;
import com.zennolin.ixiuren.service.UploadService;
import com.zennolin.ixiuren.ui.me.ApplyActivity;
import com.zennolin.ixiuren.ui.me.ApplyStateActivity;
import com.zennolin.ixiuren.ui.me.model.MeBlackFansActivity;
import com.zennolin.ixiuren.ui.me.model.MePhotoActivity;
import com.zennolin.ixiuren.ui.me.organize.MeFansActivity;
import com.zennolin.ixiuren.ui.me.signin.GiftExchangeActivity;
import com.zennolin.ixiuren.ui.me.signin.SignInActivity;

/**
 * Injects each screen's @Inject fields.
 */
public interface ActivityComponent {

  /**
   * Implemented with the base-activity injector and the shared UserStorage alone.
   */
  void inject(MainActivity activity);

  /**
   * Implemented with the base-fragment injector and UserStorage alone.
   */
  void inject(MainMeFragment fragment);

  void inject(FeedListActivity activity);

  void inject(FeedbackActivity activity);

  void inject(WithDrawActivity activity);

  void inject(WithDrawRecordActivity activity);

  /**
   * MeIncomActivity, WithDrawRecordActivity and UserConsumeActivity each receive their own
   * IncomPresenter.
   */
  void inject(MeIncomActivity activity);

  void inject(UserConsumeActivity activity);
  /**
   * Receives a ChangeInfoPresenter bound to the shared UserStorage, plus the PermissionsChecker.
   */
  void inject(MePersonalInfoActivity activity);

  void inject(MePersonalInfoNicknameActivity activity);

  void inject(SchoolInfoActivity activity);

  /**
   * Also gets a ChangeInfoPresenter, the same wiring as the profile screens.
   */
  void inject(GuideSettingActivity activity);

  /**
   * Receives the permissions checker but no presenter.
   */
  void inject(UploadAvatarActivity activity);
  void inject(ChoiceModelListActivity activity);

  void inject(ChoicePhotoListActivity activity);

  void inject(ChoiceShareActivity activity);

  void inject(ChoicePhotoerOrganizaFragment fragment);

  void inject(ChoicePhotoFragment fragment);

  /**
   * The widest choice-screen injection: a detail presenter, a comment presenter, the user manager
   * and the database.
   */
  void inject(ChoicePhotoDetailActivity activity);

  void inject(SearchActivity activity);

  void inject(UserInfoActivity activity);

  void inject(JourneyTakeDetailActivity activity);

  void inject(JourneyTakeContentActivity activity);

  void inject(JourneyDetailDescActivity activity);

  void inject(SupportTop10Activity activity);
  /**
   * Only UserStorage is filled in.
   */
  void inject(SessionFragment fragment);

  /**
   * Gets an ImPresenter built over the component's shared DBManager.
   */
  void inject(SessionActivity activity);

  /**
   * Implemented through the base-activity injector only, so no presenter is supplied.
   */
  void inject(ChatActivity activity);

  void inject(MessageCommentActivity activity);

  void inject(ContributinListActivity activity);

  void inject(NormalOrderActivity activity);

  void inject(MeUserCreditsActivity activity);

  void inject(MeUserPromoteRecord activity);

  void inject(UserCreditActivity activity);

  void inject(UserChargeActivity activity);

  void inject(RewardActivity activity);

  /**
   * Base-activity injector only, like ChatActivity.
   */
  void inject(RewardListTopActivity activity);

  void inject(GuardFragment fragment);

  void inject(ContributionActivity activity);

  void inject(AccountManagerActivity activity);

  void inject(BindAccountActivity activity);

  void inject(ChangePasswordActivity activity);

  void inject(EmailVerityActivity activity);

  /**
   * FanClubActivity and ChatFanClubActivity each get their own TeamPresenter over the shared
   * DBManager.
   */
  void inject(FanClubActivity activity);

  void inject(ChatFanClubActivity activity);

  /**
   * Gets the user manager, a TeamPresenter and the database.
   */
  void inject(TeamInfoActivity activity);

  void inject(MemberListActivity activity);

  void inject(InviteMemberActivity activity);

  void inject(TeamInfoEditActivity activity);

  void inject(PersonInfoActivity activity);

  void inject(ReportActivity activity);

  void inject(RewardHelperActivity activity);

  /**
   * The quick-chat list screen gets the database directly and a KuaiLiaoPresenter over the same
   * DBManager.
   */
  void inject(KuaiLiaoActivity activity);

  void inject(KuaiLiaoAddActivity activity);

  void inject(ChatSettingActivity activity);

  void inject(BlackListActivity activity);

  void inject(MeFansActivity activity);

  void inject(MeBlackFansActivity activity);

  void inject(MePhotoActivity activity);

  /**
   * Gets an ApplyPresenter and the database.
   */
  void inject(ApplyStateActivity activity);

  void inject(ApplyActivity activity);

  void inject(SignInActivity activity);

  /**
   * Base-activity injector only.
   */
  void inject(GiftExchangeActivity activity);

  /**
   * The only target here that is a service rather than a screen; it receives the database and
   * UserStorage.
   */
  void inject(UploadService service);
}
