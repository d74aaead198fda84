package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.im.session.SessionHelper;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.presenter.UserInfoPresenter;
import com.zennolin.ixiuren.utils.StringUtils;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * A user's page, loaded from the server: avatar, nickname, about, fans and follows, and a chat
 * with the user. The buttons to the user's fans, photo sets and reward stay hidden until those
 * screens are joined. RefreshEvent reloads it.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoView {

  private static final String ROLE = "role";
  private static final String UID = "uid";

  @Inject UserInfoPresenter mUserInfoPresenter;
  private String uid;
  private User mUser;

  /** role is the user's kind as the caller knows it ("M" a model); uid whose page it is. */
  public static void actionStart(Context context, String role, String uid) {
    Intent intent = new Intent(context, UserInfoActivity.class);
    intent.putExtra(ROLE, role);
    intent.putExtra(UID, uid);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_user_info;
  }

  @Override public void initUiAndListener() {
    uid = getIntent().getStringExtra(UID);
    compositeSubscription.add(RxBus.getDefault().toObserverable(RefreshEvent.class)
        .subscribe(new Action1<RefreshEvent>() {
          @Override public void call(RefreshEvent event) {
            mUserInfoPresenter.loadUser(uid);
          }
        }));
  }

  @Override public void initPresenter() {
    mUserInfoPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    mUserInfoPresenter.loadUser(uid);
  }

  @Override public void showUser(User user) {
    mUser = user;
    updateTitle(user.getNickname());
    ImageLoaderUtils.getInstance().loadPic(user.getAvatar(),
        (ImageView) findViewById(R.id.info_avatar));
    ((TextView) findViewById(R.id.info_nickname)).setText(user.getNickname());
    ((TextView) findViewById(R.id.info_about))
        .setText(StringUtils.formatEmptyNull(user.getAboutme()));
    ((TextView) findViewById(R.id.info_counts)).setText(getString(R.string.user_counts,
        StringUtils.formatEmptyNull(user.getFollower_count()),
        StringUtils.formatEmptyNull(user.getFollowing_count())));
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.info_chat:
        SessionHelper.startP2PSession(this, uid);
        break;
      case R.id.info_reward:
        RewardActivity.actionStart(this, uid, mUser);
        break;
    }
  }

  /** Posted when what the page shows changed (e.g. after a reward); reloads the user. */
  public static class RefreshEvent {
  }
}
