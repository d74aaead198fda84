/*
 * Tests the onboarding of a freshly registered account. MainActivity sends it to the guide, the
 * guide stores nickname, gender and birthday on the server, and the avatar screen uploads through
 * UploadService before main opens. Before each test a signed-in stub server is started, and then
 * the seeded account 20001's token and public profile are saved to Preferences so the screens act
 * as that account. The upload service is never started by the system: runUpload takes the intent
 * the screen asked for and runs it synchronously. Every activity opened through open is destroyed
 * after each test, before the server stops.
 */
package com.zennolin.ixiuren.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.PermissionsActivity;
import com.zennolin.ixiuren.service.UploadService;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {

  /** The seeded account that has just registered: no nickname yet. */
  private static final String NEW_UID = "20001";

  private StubServer server;
  /**
   * Controllers are kept here so tearDown can pause, stop and destroy each screen this test
   * opened.
   */
  private final List<ActivityController<?>> opened = new ArrayList<>();

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
    JSONObject user = server.user(NEW_UID);
    Preferences.saveToken(user.getString("token"));
    Preferences.saveLoginUser(StubServer.publicUser(user).toJSONString());
  }

  @After public void tearDown() {
    for (ActivityController<?> controller : opened) {
      controller.pause().stop().destroy();
    }
    server.stop();
  }

  /**
   * A null intent is accepted, as used for MainActivity.
   */
  private <T extends Activity> T open(Class<T> screen, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
    opened.add(controller);
    return controller.get();
  }

  private static Intent started(Activity from, Class<?> screen) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** Runs the upload the screen asked for, as the service would. */
  private static void runUpload() {
    Application app = RuntimeEnvironment.getApplication();
    Intent upload = shadowOf(app).getNextStartedService();
    Robolectric.buildIntentService(UploadService.class, upload).create().handleIntent();
  }

  /**
   * Main sees an account with no nickname and starts the guide for uid 20001. The picker's default
   * date, confirmed, shows as 1990-1-1, and the woman choice is stored as gender "f".
   */
  @Test public void newAccountIsLedThroughGuideAndAvatarToMain() throws Exception {
    MainActivity main = open(MainActivity.class, null);
    Intent intent = started(main, GuideSettingActivity.class);
    assertEquals(NEW_UID, intent.getStringExtra("uid"));

    GuideSettingActivity guide = open(GuideSettingActivity.class, intent);
    ((EditText) guide.findViewById(R.id.nicknameTv)).setText("新人");
    guide.findViewById(R.id.woman).performClick();
    guide.findViewById(R.id.birthdayLayout).performClick();
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals("1990-1-1", ((TextView) guide.findViewById(R.id.birthdayTv)).getText().toString());
    guide.findViewById(R.id.bt_next).performClick();
    // peekNextStartedActivity leaves the intent in place, so started can take it afterwards.
    AppHost.idleUntil(() -> shadowOf(guide).peekNextStartedActivity() != null);
    JSONObject stored = server.user(NEW_UID);
    assertEquals("新人", stored.getString("nickname"));
    assertEquals("f", stored.getString("gender"));
    assertEquals("1990", stored.getString("birth_year"));

    // The avatar screen shows the new nickname and the birthday as month-day. Its next button
    // stays unclickable until an upload has succeeded.
    UploadAvatarActivity avatar = open(UploadAvatarActivity.class,
        started(guide, UploadAvatarActivity.class));
    assertEquals("新人", ((TextView) avatar.findViewById(R.id.nickname)).getText().toString());
    assertEquals("1-1", ((TextView) avatar.findViewById(R.id.birthday)).getText().toString());
    View next = avatar.findViewById(R.id.bt_next);
    assertFalse(next.isClickable());

    // The first tap, without permissions, starts PermissionsActivity and shows no progress dialog.
    // After camera and storage are granted, the second tap starts the upload service.
    AppHost.takePhoto("me.jpg", Color.MAGENTA);
    avatar.findViewById(R.id.uploadIv).performClick();
    assertEquals(PermissionsActivity.class.getName(),
        shadowOf(avatar).getNextStartedActivity().getComponent().getClassName());
    assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    avatar.findViewById(R.id.uploadIv).performClick();
    AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication())
        .peekNextStartedService() != null);
    runUpload();
    AppHost.idleUntil(next::isClickable);
    assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    // The upload is stored as type TYPE_AVATAR_FIRST, and the user's avatar path is built from the
    // upload id, for example id 7 gives upload/7.jpg.
    JSONObject upload = server.table("uploads").get(0);
    assertEquals("TYPE_AVATAR_FIRST", upload.getString("type"));
    assertEquals("upload/" + upload.getString("id") + ".jpg", server.user(NEW_UID).getString("avatar"));

    // The main screen opened from the avatar step starts nothing further, so the guide is not
    // shown again.
    next.performClick();
    MainActivity home = open(MainActivity.class, started(avatar, MainActivity.class));
    assertNull(shadowOf(home).getNextStartedActivity());
  }

  /**
   * With no nickname entered, next starts no activity.
   */
  @Test public void guideNeedsAFreeNickname() {
    GuideSettingActivity guide = open(GuideSettingActivity.class,
        new Intent().putExtra("uid", NEW_UID));
    guide.findViewById(R.id.bt_next).performClick();
    AppHost.idleUntil(() -> true);
    assertNull(shadowOf(guide).getNextStartedActivity());

    ((EditText) guide.findViewById(R.id.nicknameTv)).setText("兰兰");
    guide.findViewById(R.id.bt_next).performClick();
    View point = guide.findViewById(R.id.pointLayout);
    AppHost.idleUntil(() -> point.getVisibility() == View.VISIBLE);
    assertEquals("昵称已被占用", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(guide).getNextStartedActivity());
    assertEquals("", server.user(NEW_UID).getString("nickname"));
  }

  /**
   * A file named .jpg that holds plain text is refused with the not-a-picture toast. No uploads
   * row is written and the avatar stays as seeded.
   */
  @Test public void aFileThatIsNoPictureIsRefused() throws Exception {
    File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.jpg");
    try (FileOutputStream out = new FileOutputStream(text)) {
      out.write("not a picture".getBytes("UTF-8"));
    }
    UploadService.launchAvatar(RuntimeEnvironment.getApplication(),
        Collections.singletonList(new PhotoInfo(text.getPath())), "TYPE_AVATAR_FIRST", NEW_UID);
    runUpload();
    AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("上传失败：不是图片", ShadowToast.getTextOfLatestToast());
    assertTrue(server.table("uploads").isEmpty());
    assertEquals("", server.user(NEW_UID).getString("avatar"));
  }
}
