/*
 * Drives the account-and-security screens against a signed-in StubServer, then reads that server's
 * record of the signed-in user to see what each action changed. Each test gets a fresh server from
 * setUp, and tearDown stops it. Helpers do the following: open the account screen through the 我
 * tab, take the intent a screen started, fill and save the change-password form, and find views in
 * a dialog by their exact text. The tests cover changing a password, setting a first password,
 * binding an email with the mailed code, and unbinding linked sign-ins.
 */
package com.zennolin.ixiuren.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.organize.ChangePasswordActivity;
import com.zennolin.ixiuren.ui.me.organize.EmailVerityActivity;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

  private StubServer server;
  /**
   * JSON row of the signed-in user on the stub server. Tests read its password, email,
   * is_bind_email and oauth fields after the screens have acted.
   */
  private JSONObject me;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
    me = server.user(AppHost.SIGNED_IN_UID);
  }

  @After public void tearDown() {
    server.stop();
  }

  /**
   * Opens the account screen the way a user would. It shows the 我 tab, waits for its rows, clicks
   * the row reading 账号与安全, and builds AccountManagerActivity from the intent the main screen
   * started. If no row matches, row stays null and the click throws a NullPointerException.
   */
  private AccountManagerActivity openAccount() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.showTab(MainActivity.TAB_ME);
    AppHost.idleUntil(() -> main.findViewById(R.id.me_rows) != null);
    ViewGroup rows = (ViewGroup) main.findViewById(R.id.me_rows);
    View row = null;
    // Scans every row and keeps the last match. Each row is cast to TextView, so a row of another
    // type fails the cast.
    for (int i = 0; i < rows.getChildCount(); i++) {
      if ("账号与安全".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
        row = rows.getChildAt(i);
      }
    }
    row.performClick();
    return Robolectric.buildActivity(AccountManagerActivity.class, next(main)).setup().get();
  }

  /**
   * Takes the next intent the activity started from Robolectric's record and fails the test when
   * there is none. Taking it removes it, so a second call does not return the same intent.
   */
  private static Intent next(Activity activity) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertNotNull(intent);
    return intent;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Builds a fresh ChangePasswordActivity from the given intent and types into the old, new and
   * confirm fields. The same intent can open the screen again, as the first test does.
   */
  private static ChangePasswordActivity fill(Intent intent, String old, String pwd,
      String confirm) {
    ChangePasswordActivity screen =
        Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    type(screen, R.id.et_old, old);
    type(screen, R.id.et_new, pwd);
    type(screen, R.id.et_confim, confirm);
    return screen;
  }

  /**
   * Fires the menu item the screen saves on, R.id.saveNickname, without inflating a menu. Returns
   * the screen so the call chains with fill.
   */
  private static ChangePasswordActivity save(ChangePasswordActivity screen) {
    screen.onOptionsItemSelected(new RoboMenuItem(R.id.saveNickname));
    return screen;
  }

  /**
   * Builds the intent ChangePasswordActivity reads, with the User under the personview extra, so a
   * test can open that screen without going through the account screen.
   */
  private static Intent passwordIntent(User user) {
    Intent intent = new Intent();
    intent.putExtra("personview", user);
    return intent;
  }

  @Test public void passwordIsChangedAndTheOldOneIsRefusedAfterwards() {
    AccountManagerActivity account = openAccount();
    // Waits until the account screen has loaded the user and its password row reads 登录密码：修改 before
    // clicking it.
    AppHost.idleUntil(() -> text(account, R.id.account_password).equals("登录密码：修改"));
    account.findViewById(R.id.account_password).performClick();
    Intent intent = next(account);
    assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());

    // 123456 is the stub user's seeded password, which the mismatch test below also expects to
    // remain unchanged.
    ChangePasswordActivity screen = save(fill(intent, "123456", "abc1234", "abc1234"));
    // The screen finishing marks the change as accepted, so the server row is read only after
    // that.
    AppHost.idleUntil(screen::isFinishing);
    assertEquals("abc1234", me.getString("password"));

    // Reuses the intent with the old password 123456, which the server now refuses. The screen
    // shows 原密码错误, stays open, and the stored password remains abc1234.
    ChangePasswordActivity again = save(fill(intent, "123456", "xyz9876", "xyz9876"));
    AppHost.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(again.isFinishing());
    assertEquals("abc1234", me.getString("password"));
  }

  @Test public void confirmThatNoLongerMatchesIsNotSent() {
    User user = new User();
    // is_default_password 0 is the opposite of the next test's case, where the old-password row is
    // hidden.
    user.setIs_default_password("0");
    // The confirm field matched "abcdef" once; then the new password got a trailing space.
    ChangePasswordActivity screen = fill(passwordIntent(user), "123456", "abcdef", "abcdef");
    type(screen, R.id.et_new, "abcdef ");
    save(screen);
    // The toast is read right after save, with no idling, so the mismatch is caught on the screen
    // itself.
    assertEquals("请重新确认新密码", ShadowToast.getTextOfLatestToast());
    // Gives pending work a chance to run before the stored password is checked, so a request sent
    // in error would show up here.
    AppHost.idleUntil(() -> true);
    assertEquals("123456", me.getString("password"));
  }

  @Test public void anAccountWithTheDefaultPasswordSetsAFirstOne() {
    // Puts the server row into the default-password state. The form never types an old password in
    // this case, so the stored value unknown must not block the change.
    me.put("password", "unknown");
    me.put("is_default_password", "1");
    User user = new User();
    user.setIs_default_password("1");
    ActivityController<ChangePasswordActivity> controller =
        Robolectric.buildActivity(ChangePasswordActivity.class, passwordIntent(user)).setup();
    ChangePasswordActivity screen = controller.get();
    assertEquals(View.GONE, screen.findViewById(R.id.rl_old_password).getVisibility());
    type(screen, R.id.et_new, "first12");
    type(screen, R.id.et_confim, "first12");
    save(screen);
    AppHost.idleUntil(screen::isFinishing);
    assertEquals("first12", me.getString("password"));
    // Setting the first password also turns the server's default flag from 1 to 0.
    assertEquals("0", me.getString("is_default_password"));
  }

  @Test public void emailIsBoundWithTheMailedCode() {
    AccountManagerActivity account = openAccount();
    assertEquals("邮箱：未绑定", text(account, R.id.account_email));
    type(account, R.id.account_email_input, "mei@example.com");
    account.findViewById(R.id.account_send_code).performClick();
    // Sending the code is asynchronous, so the test waits until the account screen has started the
    // next activity before taking its intent.
    AppHost.idleUntil(() -> shadowOf(account).peekNextStartedActivity() != null);
    Intent intent = next(account);
    assertEquals(EmailVerityActivity.class.getName(), intent.getComponent().getClassName());
    // Reads the code the stub server recorded for this address in its email_codes table, as the
    // mail would deliver it.
    String code = server.find("email_codes", "email", "mei@example.com").getString("code");

    ActivityController<EmailVerityActivity> controller =
        Robolectric.buildActivity(EmailVerityActivity.class, intent).setup();
    EmailVerityActivity verify = controller.get();
    assertEquals("验证码已发送至邮箱mei@example.com, 请注意查收", text(verify, R.id.send_des));
    // Types a code that is sure to differ from the real one: 000000, or 111111 when 000000 happens
    // to be the real code. This means the refusal path is always taken.
    type(verify, R.id.code, "000000".equals(code) ? "111111" : "000000");
    verify.findViewById(R.id.btn_sumbit).performClick();
    AppHost.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    // The refused code leaves the email unbound on the server.
    assertEquals("0", me.getString("is_bind_email"));

    type(verify, R.id.code, code);
    verify.findViewById(R.id.btn_sumbit).performClick();
    AppHost.idleUntil(verify::isFinishing);
    assertEquals("1", me.getString("is_bind_email"));
    assertEquals("mei@example.com", me.getString("email"));
    // After the verify screen pauses, as leaving it would, the account screen shows the bound
    // address and hides account_email_bind.
    controller.pause();
    assertEquals("邮箱：mei@example.com", text(account, R.id.account_email));
    assertEquals(View.GONE, account.findViewById(R.id.account_email_bind).getVisibility());
  }

  @Test public void linkedAccountIsUnbound() {
    AccountManagerActivity account = openAccount();
    // The seeded user starts bound to QQ and not to Weibo.
    assertEquals("QQ：已绑定", text(account, R.id.account_qq));
    assertEquals("微博：未绑定", text(account, R.id.account_weibo));
    account.findViewById(R.id.account_weibo).performClick();
    // Clicking an unbound account starts no activity.
    assertEquals(null, shadowOf(account).getNextStartedActivity());
    account.findViewById(R.id.account_qq).performClick();
    Intent intent = next(account);
    BindAccountActivity bind =
        Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
    assertEquals("已绑定QQ，可用QQ登录秀人", text(bind, R.id.bindTips));

    // Opens the options action, then picks 解绑 in the dialog it shows. The screen finishing marks
    // the unbind as done.
    bind.onOptionsItemSelected(new RoboMenuItem(R.id.select));
    clickText(ShadowDialog.getLatestDialog(), "解绑");
    AppHost.idleUntil(bind::isFinishing);
    // Once QQ is unbound, the server's oauth moves to wechat, and the account screen in time shows
    // QQ as unbound and WeChat as bound.
    assertEquals("wechat", me.getString("oauth"));
    AppHost.idleUntil(() -> text(account, R.id.account_qq).equals("QQ：未绑定"));
    assertEquals("微信：已绑定", text(account, R.id.account_wechat));
  }

  @Test public void theLastSignInIsKeptWithoutAVerifiedPhoneOrEmail() {
    me.put("oauth", "qq");
    User user = new User();
    user.setOauth("qq");
    // The user signs in with QQ and has neither a checked mobile number nor a bound email.
    user.setMobile_check("0");
    user.setIs_bind_email("0");
    Intent intent = new Intent();
    intent.putExtra(BindAccountActivity.TYPE, BindAccountActivity.QQ);
    intent.putExtra(BindAccountActivity.PERSONVIEW, user);
    BindAccountActivity bind =
        Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
    bind.onOptionsItemSelected(new RoboMenuItem(R.id.select));
    Dialog sheet = ShadowDialog.getLatestDialog();
    clickText(sheet, "解绑");
    Dialog alert = ShadowDialog.getLatestDialog();
    // Picking 解绑 opens a second, separate dialog instead of unbinding. That dialog asks for the
    // phone number to be verified first.
    assertTrue(alert != sheet && alert.isShowing());
    assertNotNull(find(alert.getWindow().getDecorView(), "请先验证手机号码"));
    AppHost.idleUntil(() -> true);
    // After pending work runs, the screen is still open and the server's oauth is still qq, so
    // nothing was sent.
    assertFalse(bind.isFinishing());
    assertEquals("qq", me.getString("oauth"));
  }

  /**
   * Clicks the first view under the dialog's window whose text matches exactly. It throws a
   * NullPointerException when none does.
   */
  private static void clickText(Dialog dialog, String text) {
    find(dialog.getWindow().getDecorView(), text).performClick();
  }

  /**
   * Depth-first search that checks a parent before its children, in child order. It returns the
   * first TextView whose text equals the given string, or null when the subtree holds none.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
