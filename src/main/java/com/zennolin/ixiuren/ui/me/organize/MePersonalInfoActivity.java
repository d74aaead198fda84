/*
 * initUiAndListener labels each row and routes its clicks through row(), fills the values from the
 * stored login user, then listens on RxBus for InfoEvent. Each event's server field name and text
 * go to changeInfoPresenter.changeInfo, whose success stores the returned user and calls
 * updateMyInfo, so a row changes only after the server answers. mUser is the shared state:
 * updateMyInfo replaces it and onClick hands it to the editors.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.presenter.ChangeInfoPresenter;
import com.zennolin.ixiuren.utils.PermissionsChecker;
import com.zennolin.ixiuren.utils.UserStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 个人资料: the signed-in user's profile, one row per field; each row opens its editor. What the
 * editors post back is saved through ChangeInfoPresenter and shown once the server has it.
 */
public class MePersonalInfoActivity extends BaseActivity implements ChangeInfoView {

  @Inject PermissionsChecker mPermissionsChecker;
  @Inject UserStorage mUserStorage;
  /**
   * Attached to this activity in initPresenter; its changeInfo success calls back updateMyInfo
   * here.
   */
  @Inject ChangeInfoPresenter changeInfoPresenter;

  /**
   * The user last shown, set only by updateMyInfo; it must be set before any row is tapped, since
   * the profession row reads its occupation.
   */
  private User mUser;
  private ImageView mAvatar;
  /**
   * Value views of the rows, as returned by row(); the avatar has no row and gets no click
   * listener.
   */
  private TextView mNickname;
  private TextView mSex;
  private TextView mIntro;
  private TextView mProfession;
  private TextView mSchool;
  private TextView mQQ;
  private TextView mWeChat;
  private TextView mWeibo;

  @Override public int initContentView() {
    return R.layout.activity_me_personalinfo;
  }

  @Override public void initUiAndListener() {
    updateTitle(getString(R.string.personal_info));
    mAvatar = (ImageView) findViewById(R.id.avatar);
    mNickname = row(R.id.nicknameLayout, R.string.info_nickname);
    mSex = row(R.id.sexLayout, R.string.info_sex);
    mIntro = row(R.id.introLayout, R.string.info_intro);
    mProfession = row(R.id.professionLayout, R.string.info_profession);
    mSchool = row(R.id.schoolLayout, R.string.info_school);
    mQQ = row(R.id.qqLayout, R.string.info_qq);
    mWeChat = row(R.id.wechatLayout, R.string.info_wechat);
    mWeibo = row(R.id.weiboLayout, R.string.info_weibo);
    // updateMyInfo reads fields of the user straight away, so this expects a signed-in user in
    // storage.
    updateMyInfo(mUserStorage.getLoginUser());
    // Held in compositeSubscription; the event carries no user, only a field name and its text.
    compositeSubscription.add(RxBus.getDefault().toObserverable(InfoEvent.class)
        .subscribe(new Action1<InfoEvent>() {
          @Override public void call(InfoEvent event) {
            changeInfoPresenter.changeInfo(event.field, event.value);
          }
        }));
  }

  /** Labels a row, makes it open its editor and gives its value view. */
  private TextView row(int id, int label) {
    View row = findViewById(id);
    ((TextView) row.findViewById(R.id.info_label)).setText(label);
    // The row's own id is what onClick switches on, so every id passed here needs a case there.
    row.setOnClickListener(this);
    return (TextView) row.findViewById(R.id.info_value);
  }

  @Override public void initPresenter() {
    changeInfoPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Nickname, QQ, WeChat and Weibo share one text editor, told apart by its mode constant; the
      // sex and school editors get no user.
      case R.id.nicknameLayout:
        MePersonalInfoNicknameActivity.actionStart(this, MePersonalInfoNicknameActivity.NICKNAME, mUser);
        break;
      case R.id.qqLayout:
        MePersonalInfoNicknameActivity.actionStart(this, MePersonalInfoNicknameActivity.QQ, mUser);
        break;
      case R.id.wechatLayout:
        MePersonalInfoNicknameActivity.actionStart(this, MePersonalInfoNicknameActivity.WEICHAT, mUser);
        break;
      case R.id.weiboLayout:
        MePersonalInfoNicknameActivity.actionStart(this, MePersonalInfoNicknameActivity.WEIBO, mUser);
        break;
      case R.id.introLayout:
        MePersonalInfoIntroductionActivity.actionStart(this, "intro", mUser);
        break;
      case R.id.sexLayout:
        startActivity(new Intent(this, MePersonalInfoSexActivity.class));
        break;
      case R.id.professionLayout:
        // The editor gets the occupation split into a list, the reverse of ChangeProfessionEvent's
        // join.
        ProfessionActivity.actionStart(this, professions(mUser.getOccupation()));
        break;
      case R.id.schoolLayout:
        SchoolInfoActivity.actionStart(this);
        break;
    }
  }

  /** The professions kept in occupation, comma-separated. */
  private static ArrayList<String> professions(String occupation) {
    // Null or empty gives an empty list; "a,b" gives [a, b]; split drops trailing empty parts, so
    // "a," gives [a]. Copying into an ArrayList makes the result resizable.
    return TextUtils.isEmpty(occupation) ? new ArrayList<String>()
        : new ArrayList<>(Arrays.asList(occupation.split(",")));
  }

  @Override public void getDetailInfo(String data) {
  }

  @Override public void updateMyInfo(User user) {
    mUser = user;
    // With no avatar URL nothing is loaded, so the image view keeps what it showed.
    if (!TextUtils.isEmpty(user.getAvatar())) {
      ImageLoaderUtils.getInstance().loadPic(user.getAvatar(), mAvatar);
    }
    mNickname.setText(user.getNickname());
    // Gender codes: "m" shows man, "f" woman, anything else, null included, an empty text.
    mSex.setText("m".equals(user.getGender()) ? getString(R.string.man)
        : "f".equals(user.getGender()) ? getString(R.string.woman) : "");
    mIntro.setText(user.getAboutme());
    mProfession.setText(user.getOccupation());
    mSchool.setText(user.getSchool());
    mQQ.setText(user.getQq());
    mWeChat.setText(user.getWechat());
    mWeibo.setText(user.getSina_mblog_url());
  }

  @Override public void getError() {
  }

  /** A changed profile field (its name on the server) and its new text. */
  public static class InfoEvent {
    /**
     * Passed as the field name to ProfileApi.update by changeInfo.
     */
    final String field;
    final String value;

    InfoEvent(String field, String value) {
      this.field = field;
      this.value = value;
    }
  }

  public static class ChangeNicknameEvent extends InfoEvent {
    public ChangeNicknameEvent(String nickname) {
      super("nickname", nickname);
    }
  }

  public static class ChangeQQEvent extends InfoEvent {
    public ChangeQQEvent(String qq) {
      super("qq", qq);
    }
  }

  public static class ChangeWeiChatEvent extends InfoEvent {
    public ChangeWeiChatEvent(String wechat) {
      super("wechat", wechat);
    }
  }

  public static class ChangeWeiBoEvent extends InfoEvent {
    public ChangeWeiBoEvent(String weibo) {
      // Weibo is stored on the server under sina_mblog_url.
      super("sina_mblog_url", weibo);
    }
  }

  public static class IntroDucionEvent extends InfoEvent {
    public IntroDucionEvent(String aboutme) {
      super("aboutme", aboutme);
    }
  }

  public static class ChangeSchoolEvent extends InfoEvent {
    public ChangeSchoolEvent(String school) {
      super("school", school);
    }
  }

  /** The professions, kept comma-separated in occupation. */
  public static class ChangeProfessionEvent extends InfoEvent {
    public ChangeProfessionEvent(List<String> professions) {
      // [a, b] becomes "a,b"; an empty list becomes an empty text.
      super("occupation", TextUtils.join(",", professions));
    }
  }
}
