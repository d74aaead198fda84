/*
 * Drives the profile-editing screens under Robolectric against a stub server that starts with a
 * signed-in user, and checks every edit in two places: the server's user record and the row shown
 * on the still-open profile screen. Each activity built through open is recorded, so tearDown can
 * take it down before the server stops. click taps a view, takes the intent the source activity
 * started, checks its target class and builds that screen from it. save sends the editors' save
 * menu item, while shown and stored read the displayed and the server-side value. Tests call
 * idleUntil before asserting anything that depends on a server reply.
 */
package com.zennolin.ixiuren.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoActivity;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoIntroductionActivity;
import com.zennolin.ixiuren.ui.me.organize.MePersonalInfoNicknameActivity;
import com.zennolin.ixiuren.ui.me.organize.ProfessionActivity;
import com.zennolin.ixiuren.ui.me.organize.SchoolInfoActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

  private StubServer server;
  /**
   * Holds the controller of every screen built by open; tearDown walks them in the order they were
   * opened.
   */
  private final List<ActivityController<?>> opened = new ArrayList<>();

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    for (ActivityController<?> controller : opened) {
      // setup left each activity resumed, so it is paused, then stopped, then destroyed, the order
      // Android uses to take down a foreground activity.
      controller.pause().stop().destroy();
    }
    // Runs only after every recorded screen has been destroyed.
    server.stop();
  }

  private <T extends Activity> T open(Class<T> screen, Intent intent) {
    // setup() moves the activity through create, start and resume and makes it visible, so the
    // caller can use findViewById on the returned instance at once.
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
    opened.add(controller);
    return controller.get();
  }

  /** Clicks a view and opens the screen it started. */
  private <T extends Activity> T click(Activity from, int id, Class<T> screen) {
    from.findViewById(id).performClick();
    // getNextStartedActivity removes the intent it returns from the queue. If the click started
    // nothing, it returns null and the next line throws, which fails the test.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return open(screen, intent);
  }

  private static void save(Activity editor) {
    // The tests send this same saveNickname menu id to every editor they save from, including the
    // introduction, school and profession screens.
    editor.onOptionsItemSelected(new RoboMenuItem(R.id.saveNickname));
  }

  private static String shown(Activity profile, int row) {
    // Each profile row is a layout that holds a TextView with id info_value; row is the id of that
    // layout.
    return ((TextView) profile.findViewById(row).findViewById(R.id.info_value)).getText().toString();
  }

  private String stored(String field) {
    // Reads the stub server's JSON record for the signed-in uid, so the check bypasses anything
    // the app stores locally.
    return server.user(AppHost.SIGNED_IN_UID).getString(field);
  }

  private static void addProfession(ProfessionActivity screen, String profession) {
    screen.findViewById(R.id.iv_add).performClick();
    // Tapping the add icon opens a dialog; the latest dialog is the one holding the profession
    // text field.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.et_profession)).setText(profession);
    // Confirming the dialog adds one chip to buyerFlowLayout; atMostFiveProfessions relies on this
    // to reach the limit.
    dialog.findViewById(R.id.btn_ok).performClick();
  }

  @Test public void profileEditsReachTheServerAndTheProfile() {
    MainActivity main = open(MainActivity.class, null);
    main.showTab(MainActivity.TAB_ME);
    // me_rows may not exist right after showTab, so the test idles until it is present before
    // reading it.
    AppHost.idleUntil(() -> main.findViewById(R.id.me_rows) != null);
    ViewGroup rows = (ViewGroup) main.findViewById(R.id.me_rows);
    for (int i = 0; i < rows.getChildCount(); i++) {
      // Every row whose title matches is clicked, because the loop does not break; exactly one
      // started screen is expected afterwards.
      if ("个人资料".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
        rows.getChildAt(i).performClick();
      }
    }
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(MePersonalInfoActivity.class.getName(), intent.getComponent().getClassName());
    MePersonalInfoActivity profile = open(MePersonalInfoActivity.class, intent);
    // These values come from the server's seed data for the signed-in user.
    assertEquals("小美", shown(profile, R.id.nicknameLayout));
    assertEquals("学生", shown(profile, R.id.professionLayout));

    MePersonalInfoNicknameActivity nickname =
        click(profile, R.id.nicknameLayout, MePersonalInfoNicknameActivity.class);
    assertEquals("小美", ((EditText) nickname.findViewById(R.id.et_nickName)).getText().toString());
    ((EditText) nickname.findViewById(R.id.et_nickName)).setText("美美");
    save(nickname);
    // Waiting on the profile row, not the server, proves the saved value reached the profile
    // screen that is already open.
    AppHost.idleUntil(() -> "美美".equals(shown(profile, R.id.nicknameLayout)));
    assertTrue(nickname.isFinishing());
    assertEquals("美美", stored("nickname"));

    MePersonalInfoIntroductionActivity intro =
        click(profile, R.id.introLayout, MePersonalInfoIntroductionActivity.class);
    ((EditText) intro.findViewById(R.id.et_intro)).setText("喜欢旅行和摄影");
    save(intro);
    AppHost.idleUntil(() -> "喜欢旅行和摄影".equals(shown(profile, R.id.introLayout)));
    assertEquals("喜欢旅行和摄影", stored("aboutme"));

    SchoolInfoActivity school = click(profile, R.id.schoolLayout, SchoolInfoActivity.class);
    ((EditText) school.findViewById(R.id.et_nickName)).setText("北京电影学院");
    save(school);
    AppHost.idleUntil(() -> "北京电影学院".equals(shown(profile, R.id.schoolLayout)));
    assertEquals("北京电影学院", stored("school"));

    ProfessionActivity profession = click(profile, R.id.professionLayout, ProfessionActivity.class);
    ViewGroup chips = (ViewGroup) profession.findViewById(R.id.buyerFlowLayout);
    assertEquals(1, chips.getChildCount());
    // Tapping a chip's text removes that chip, so the count goes from 1 to 0.
    chips.getChildAt(0).findViewById(R.id.tv_proinfo).performClick();
    assertEquals(0, chips.getChildCount());
    addProfession(profession, "模特");
    addProfession(profession, "摄影师");
    assertEquals(2, chips.getChildCount());
    save(profession);
    // The two chips are saved as one comma-joined string with no spaces, in the order they were
    // added.
    AppHost.idleUntil(() -> "模特,摄影师".equals(shown(profile, R.id.professionLayout)));
    assertEquals("模特,摄影师", stored("occupation"));
    // The login user held in the base class's mUserStorage also carries the nickname saved
    // earlier, so local state follows server edits.
    assertEquals("美美", ((com.zennolin.ixiuren.base.BaseActivity) profile).mUserStorage
        .getLoginUser().getNickname());

    // The QQ row opens the nickname editor class as well; its value is stored under the qq field,
    // not nickname.
    MePersonalInfoNicknameActivity qq = click(profile, R.id.qqLayout, MePersonalInfoNicknameActivity.class);
    ((EditText) qq.findViewById(R.id.et_nickName)).setText("123456789");
    save(qq);
    AppHost.idleUntil(() -> "123456789".equals(shown(profile, R.id.qqLayout)));
    assertEquals("123456789", stored("qq"));
  }

  private MePersonalInfoNicknameActivity openNickname() {
    // Builds the nickname editor directly, with TYPE set to NICKNAME and an empty User as
    // personView, skipping the profile screen.
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        MePersonalInfoNicknameActivity.class);
    intent.putExtra(MePersonalInfoNicknameActivity.TYPE, MePersonalInfoNicknameActivity.NICKNAME);
    intent.putExtra("personView", new com.zennolin.ixiuren.model.dao.User());
    return open(MePersonalInfoNicknameActivity.class, intent);
  }

  @Test public void nicknameIsCutAtTenCharactersAndMustBeFree() {
    MePersonalInfoNicknameActivity nickname = openNickname();
    EditText input = (EditText) nickname.findViewById(R.id.et_nickName);
    TextView counter = (TextView) nickname.findViewById(R.id.hasnum);
    // Seven characters of a ten-character limit leaves 3.
    input.setText("一二三四五六七");
    assertEquals("还可以输入3个字", counter.getText().toString());
    // Five inserts at the end would make 12 characters, but the field stops at 10 and the counter
    // reads 0.
    for (int i = 0; i < 5; i++) {
      input.setSelection(input.length());
      input.getText().insert(input.length(), "多");
    }
    assertEquals(10, input.length());
    assertEquals("还可以输入0个字", counter.getText().toString());

    input.setText("");
    save(nickname);
    // An always-true condition lets idleUntil return without waiting for any particular state; the
    // screen must still be open after an empty save.
    AppHost.idleUntil(() -> true);
    assertFalse(nickname.isFinishing());

    input.setText("兰兰");
    save(nickname);
    // The server answers 兰兰 with a toast saying the nickname is taken. The screen stays open and
    // the stored nickname keeps its seeded value.
    AppHost.idleUntil(() -> "昵称已被占用".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(nickname.isFinishing());
    assertEquals("小美", stored("nickname"));
  }

  @Test public void introductionStopsAtThreeHundredCharacters() {
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        MePersonalInfoIntroductionActivity.class);
    // TYPE is given as the literal "intro" here.
    intent.putExtra(MePersonalInfoIntroductionActivity.TYPE, "intro");
    intent.putExtra("personView", new com.zennolin.ixiuren.model.dao.User());
    MePersonalInfoIntroductionActivity intro = open(MePersonalInfoIntroductionActivity.class, intent);
    EditText input = (EditText) intro.findViewById(R.id.et_intro);
    StringBuilder text = new StringBuilder();
    // 295 characters of a 300-character limit leaves 5.
    for (int i = 0; i < 295; i++) {
      text.append('字');
    }
    input.setText(text);
    assertEquals("还可以输入5个字",
        ((TextView) intro.findViewById(R.id.hasnum)).getText().toString());
    // Eight inserts would make 303 characters; the field stops at 300.
    for (int i = 0; i < 8; i++) {
      input.setSelection(input.length());
      input.getText().insert(input.length(), "多");
    }
    assertEquals(300, input.length());

    com.zennolin.ixiuren.model.dao.User withLink = new com.zennolin.ixiuren.model.dao.User();
    withLink.setSina_mblog_url("https://weibo.com/xiaomei");
    // The same intent is reused with TYPE set to WEIBO and a user carrying a weibo URL; the
    // counter then shows a fixed 100-character hint instead of a remaining count.
    intent.putExtra(MePersonalInfoIntroductionActivity.TYPE, MePersonalInfoIntroductionActivity.WEIBO)
        .putExtra("personView", withLink);
    MePersonalInfoIntroductionActivity weibo = open(MePersonalInfoIntroductionActivity.class, intent);
    assertEquals("100个字以内", ((TextView) weibo.findViewById(R.id.hasnum)).getText().toString());
  }

  @Test public void atMostFiveProfessions() {
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        ProfessionActivity.class);
    // The screen starts with four professions from the proInfo extra, so one more reaches five.
    intent.putStringArrayListExtra("proInfo",
        new ArrayList<>(Arrays.asList("模特", "摄影师", "学生", "化妆师")));
    ProfessionActivity profession = open(ProfessionActivity.class, intent);
    addProfession(profession, "造型师");
    assertEquals(5, ((ViewGroup) profession.findViewById(R.id.buyerFlowLayout)).getChildCount());
    // Clearing the latest dialog makes the following assertNull prove that the sixth tap opened no
    // dialog.
    ShadowDialog.reset();
    profession.findViewById(R.id.iv_add).performClick();
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals("只能添加5个职业", ShadowToast.getTextOfLatestToast());
  }
}
