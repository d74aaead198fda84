/*
 * Shows the signed-in account's password state, email binding and three linked sign-ins, and keeps
 * its own copy of the user, mUser. Taps open the password screen, send the entered email to the
 * presenter's checkEmail, or open BindAccountActivity for a bound sign-in. RxBus events from those
 * screens patch mUser, which keepUser writes back to UserStorage before redrawing. A RefreshEvent
 * or loadData instead asks the presenter for the account, and the result replaces mUser. showUser
 * derives every label from mUser alone.
 */
package com.zennolin.ixiuren.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.me.AccountManagerPresenter;
import com.zennolin.ixiuren.ui.me.organize.ChangePasswordActivity;
import com.zennolin.ixiuren.ui.me.organize.EmailVerityActivity;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 账号与安全: the signed-in account's password, email and linked QQ/WeChat/Weibo sign-ins. Opens
 * the password screen, mails a code to bind an email, and opens a linked sign-in to unbind it; the
 * events those screens post are applied here and kept in the signed-in user.
 */
public class AccountManagerActivity extends BaseActivity implements AccountManagerView {

  /**
   * Oauth names in the same order as mLinks, indexed by an UnBindEvent's type. The user's oauth
   * field is a comma list of these, such as "qq,sina".
   */
  private static final String[] OAUTH_TYPES = {"qq", "wechat", "sina"};

  @Inject AccountManagerPresenter mPresenter;
  private User mUser;
  private TextView mPassword;
  private TextView mEmail;
  private View mEmailBind;
  private EditText mEmailInput;
  private TextView[] mLinks;

  public static void actionStart(Context context) {
    context.startActivity(new Intent(context, AccountManagerActivity.class));
  }

  @Override public int initContentView() {
    return R.layout.activity_me_account_manager;
  }

  @Override public void initUiAndListener() {
    updateTitle(getString(R.string.account_manager));
    mPassword = (TextView) findViewById(R.id.account_password);
    mEmail = (TextView) findViewById(R.id.account_email);
    mEmailBind = findViewById(R.id.account_email_bind);
    mEmailInput = (EditText) findViewById(R.id.account_email_input);
    mLinks = new TextView[] {(TextView) findViewById(R.id.account_qq),
        (TextView) findViewById(R.id.account_wechat), (TextView) findViewById(R.id.account_weibo)};
    mPassword.setOnClickListener(this);
    findViewById(R.id.account_send_code).setOnClickListener(this);
    for (TextView link : mLinks) {
      link.setOnClickListener(this);
    }
    // mUser must be set before showUser runs and before any event handler can run, since all of
    // them read it.
    mUser = mUserStorage.getLoginUser();
    showUser();

    compositeSubscription.add(RxBus.getDefault().toObserverable(ChangePasswordEvent.class)
        .subscribe(new Action1<ChangePasswordEvent>() {
          @Override public void call(ChangePasswordEvent event) {
            // Only the password flag is copied from the event's user; the rest of mUser stays as
            // it was.
            mUser.setIs_default_password(event.user.getIs_default_password());
            keepUser();
          }
        }));
    compositeSubscription.add(RxBus.getDefault().toObserverable(BindEmailEvent.class)
        .subscribe(new Action1<BindEmailEvent>() {
          @Override public void call(BindEmailEvent event) {
            // An event with any other is_bind_email value leaves mUser untouched.
            if ("1".equals(event.is_bind_email)) {
              mUser.setIs_bind_email("1");
              mUser.setEmail(event.email);
              keepUser();
            }
          }
        }));
    compositeSubscription.add(RxBus.getDefault().toObserverable(UnBindEvent.class)
        .subscribe(new Action1<UnBindEvent>() {
          @Override public void call(UnBindEvent event) {
            // The empty check matters because splitting an empty string yields one empty element;
            // with it, an empty oauth becomes an empty list. Example: oauth "qq,sina" with type 0
            // removes "qq" and stores "sina". Removing a name not in the list changes nothing.
            List<String> links = new ArrayList<>(Arrays.asList(
                TextUtils.isEmpty(mUser.getOauth()) ? new String[0] : mUser.getOauth().split(",")));
            links.remove(OAUTH_TYPES[event.type]);
            mUser.setOauth(TextUtils.join(",", links));
            keepUser();
          }
        }));
    compositeSubscription.add(RxBus.getDefault().toObserverable(RefreshEvent.class)
        .subscribe(new Action1<RefreshEvent>() {
          @Override public void call(RefreshEvent event) {
            // The reloaded account arrives in getMyInfo.
            mPresenter.getMyInfo();
          }
        }));
  }

  @Override public void initPresenter() {
    mPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    mPresenter.getMyInfo();
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.account_password) {
      ChangePasswordActivity.actionStart(this, mUser);
    } else if (id == R.id.account_send_code) {
      // Only emptiness after trimming is checked before calling checkEmail.
      String email = mEmailInput.getText().toString().trim();
      if (TextUtils.isEmpty(email)) {
        showToast("请输入邮箱");
        return;
      }
      mPresenter.checkEmail(email);
    } else {
      // The loop index serves as the BindAccountActivity type. A tap on an unbound sign-in does
      // nothing.
      for (int type = 0; type < mLinks.length; type++) {
        if (v == mLinks[type] && isBind(type)) {
          BindAccountActivity.actionStart(this, type, mUser);
        }
      }
    }
  }

  private boolean isBind(int type) {
    // An index equal to BindAccountActivity.QQ checks QQ, one equal to WECHAT checks WeChat, and
    // every other value falls through to Weibo.
    return type == BindAccountActivity.QQ ? MappingConvertUtil.isBindQQ(mUser)
        : type == BindAccountActivity.WECHAT ? MappingConvertUtil.isBindWechat(mUser)
        : MappingConvertUtil.isBindWeibo(mUser);
  }

  /**
   * Persists mUser so the change outlives this screen, then redraws.
   */
  private void keepUser() {
    mUserStorage.setLoginUser(mUser);
    showUser();
  }

  private void showUser() {
    mPassword.setText(getString(R.string.account_password,
        "1".equals(mUser.getIs_default_password()) ? "未设置" : "修改"));
    boolean emailBound = "1".equals(mUser.getIs_bind_email());
    mEmail.setText(getString(R.string.account_email, emailBound ? mUser.getEmail() : "未绑定"));
    // The bind row shows only while no email is bound.
    mEmailBind.setVisibility(emailBound ? View.GONE : View.VISIBLE);
    // The names follow the mLinks order: QQ, WeChat, Weibo.
    String[] names = {"QQ", "微信", "微博"};
    for (int type = 0; type < mLinks.length; type++) {
      mLinks[type].setText(names[type] + "：" + (isBind(type) ? "已绑定" : "未绑定"));
    }
  }

  /** The code went out: the user enters it on the next screen. */
  @Override public void checkEmailSuccess(String email) {
    EmailVerityActivity.actionStart(this, email, EmailVerityActivity.BIND);
  }

  @Override public void getMyInfo(User user) {
    // Replaces mUser and redraws without writing to UserStorage, unlike keepUser.
    mUser = user;
    showUser();
  }

  @Override public void bindSuccess() {
  }

  @Override public void unbindSuccess() {
  }

  /** The password screen's user, whose is_default_password tells whether a password is set. */
  public static class ChangePasswordEvent {
    public final User user;

    public ChangePasswordEvent(User user) {
      this.user = user;
    }
  }

  /** is_bind_email "1" once the email was bound. */
  public static class BindEmailEvent {
    public final String is_bind_email;
    public final String email;

    public BindEmailEvent(String is_bind_email, String email) {
      this.is_bind_email = is_bind_email;
      this.email = email;
    }
  }

  /** Reloads the account; type is the linked sign-in that changed (BindAccountActivity.QQ...). */
  public static class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
      this.type = type;
    }
  }

  /** The linked sign-in of this type (BindAccountActivity.QQ, WECHAT, WEIBO) was unbound. */
  public static class UnBindEvent {
    public final int type;

    public UnBindEvent(int type) {
      this.type = type;
    }
  }
}
