/*
 * Exercises the certification application flow against a signed-in StubServer and the app's local
 * DBManager store. The flow covers the state screen, the application form, and the upload
 * UploadService performs. Tests reach the state screen through MeRows, or build it directly after
 * writing apply_info into the saved login user. runUpload then does the service's work on the test
 * thread by calling its onHandleIntent. Asserts check both the server's applies table and the
 * local ApplyInfo row. Tests read that row's up_status as 1 after an accepted upload and 2 after a
 * refused one.
 */
package com.zennolin.ixiuren.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.ApplyInfo;
import com.zennolin.ixiuren.service.UploadService;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

  private StubServer server;
  /**
   * Opened lazily by db(). tearDown closes it only when a test used it.
   */
  private DBManager db;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    if (db != null) {
      db.close();
    }
    server.stop();
  }

  @Test public void seededStateIsShownAndTheEditedApplicationIsSent() throws Exception {
    Intent intent = MeRows.open("申请认证");
    assertEquals(ApplyStateActivity.class.getName(), intent.getComponent().getClassName());
    ApplyStateActivity state =
        Robolectric.buildActivity(ApplyStateActivity.class, intent).setup().get();
    // The seeded server application brings up a name-mismatch message and an edit button. Its real
    // name also reaches the local store.
    AppHost.idleUntil(() -> text(state, R.id.desTv).equals("真实姓名与证件不符,请修改资料后重新提交"));
    assertEquals("编辑资料", text(state, R.id.btnOne));
    assertEquals("李小美", db().getApplyInfo(Preferences.getUserAccount()).getRealname());

    state.findViewById(R.id.btnOne).performClick();
    Intent edit = shadowOf(state).getNextStartedActivity();
    assertEquals(ApplyActivity.class.getName(), edit.getComponent().getClassName());
    assertEquals("M", edit.getStringExtra("apply_type"));
    // Editing starts ApplyActivity with the seeded type M and closes the state screen.
    assertTrue(state.isFinishing());

    ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, edit).setup().get();
    EditText realname = (EditText) apply.findViewById(R.id.apply_realname);
    // The form is prefilled from the stored application.
    assertEquals("李小美", realname.getText().toString());
    realname.setText("李美");
    apply.findViewById(R.id.apply_submit).performClick();
    // The submit click only asks UploadService to start. runUpload does the upload so the server
    // and the store can be checked at once.
    runUpload();
    // After the upload the saved login user's apply_info is 0, the value the review case in
    // eachStateShowsItsAction uses.
    assertEquals("0", JSON.parseObject(Preferences.getLoginUser()).getString("apply_info"));
    JSONObject sent = server.find("applies", "uid", AppHost.SIGNED_IN_UID);
    assertEquals("0/李美/M", sent.getString("state") + "/" + sent.getString("realname") + "/"
        + sent.getString("apply_type"));
    assertEquals(2, JSON.parseArray(sent.getString("photo_urls")).size());
    assertEquals("1", db().getApplyInfo(Preferences.getUserAccount()).getUp_status());
  }

  @Test public void aUserWhoNeverAppliedPicksARoleAndThenSeesTheState() throws Exception {
    // Signs in as user 10021 instead of the default user by writing its account, token and public
    // profile into Preferences.
    JSONObject user = server.user("10021");
    Preferences.saveUserAccount(user.getString("account"));
    Preferences.saveToken(user.getString("token"));
    Preferences.saveLoginUser(StubServer.publicUser(user).toJSONString());
    // For a user with no application the row starts no activity and shows a role dialog instead.
    // Picking cert_photographer then starts the form from the application context with type G.
    assertNull(MeRows.open("申请认证"));
    ShadowDialog.getLatestDialog().findViewById(R.id.cert_photographer).performClick();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("G", intent.getStringExtra("apply_type"));

    ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
    ((EditText) apply.findViewById(R.id.apply_realname)).setText("陈小雨");
    ((EditText) apply.findViewById(R.id.apply_mobile)).setText("13700000000");
    ((EditText) apply.findViewById(R.id.apply_intro)).setText("想学摄影");
    apply.findViewById(R.id.apply_submit).performClick();
    runUpload();
    JSONObject sent = server.find("applies", "uid", "10021");
    assertEquals("0/G/陈小雨", sent.getString("state") + "/" + sent.getString("apply_type") + "/"
        + sent.getString("realname"));

    // Opening the row again now leads to the state screen, which reports the submitted
    // application.
    ApplyStateActivity state = Robolectric.buildActivity(ApplyStateActivity.class,
        MeRows.open("申请认证")).setup().get();
    AppHost.idleUntil(() -> text(state, R.id.desTv).startsWith("申请已提交"));
  }

  @Test public void eachStateShowsItsAction() {
    // Edits the seeded server row in place so the state screen's fetch sees each new state.
    JSONObject seeded = server.find("applies", "uid", AppHost.SIGNED_IN_UID);
    seeded.put("state", "0");
    // apply_info 0 is the review state: a date line is shown and the action button is gone.
    ApplyStateActivity review = open("0", null);
    AppHost.idleUntil(() -> review.findViewById(R.id.dateline).getVisibility() == View.VISIBLE);
    assertTrue(text(review, R.id.dateline).startsWith("申请时间:20"));
    assertEquals(View.GONE, review.findViewById(R.id.btnOne).getVisibility());

    seeded.put("state", "2");
    // Writes an empty local record so the refused state has one to clear. The wait below expects
    // the screen to remove it.
    db().updateApplyInfor(new ApplyInfo());
    // Passes the open review screen so that apply_info changes on the user its mUserStorage holds.
    ApplyStateActivity refused = open("2", review);
    AppHost.idleUntil(() -> db().getApplyInfo(Preferences.getUserAccount()) == null);
    assertEquals("再次申请", text(refused, R.id.btnOne));
    refused.findViewById(R.id.btnOne).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.cert_photographer).performClick();
    // 再次申请 opens the same role dialog as a first application does.
    assertEquals("G", shadowOf(refused).getNextStartedActivity().getStringExtra("apply_type"));
  }

  @Test public void aLocalApplicationThatFailedIsSentAgainAndRefusedWhileInReview()
      throws Exception {
    ApplyInfo local = new ApplyInfo();
    local.setApply_type("G");
    local.setRealname("王一");
    local.setMobile("13900000000");
    // up_status 2 marks a local application whose upload did not succeed.
    local.setUp_status("2");
    db().updateApplyInfor(local);
    // Empty apply_info leaves the screen to show the failed local record with a retry button.
    ApplyStateActivity state = open("", null);
    assertEquals("申请未能成功提交,请保持网络畅通", text(state, R.id.desTv));
    assertEquals("重新提交", text(state, R.id.btnOne));
    state.findViewById(R.id.btnOne).performClick();
    // Retry starts UploadService. peek leaves the intent queued for runUpload to take.
    assertEquals(UploadService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
        .peekNextStartedService().getComponent().getClassName());
    runUpload();
    assertEquals("1", db().getApplyInfo(Preferences.getUserAccount()).getUp_status());
    // The resent record reaches applies and also sets the user's apply_type on the server.
    assertEquals("王一/G", server.find("applies", "uid", AppHost.SIGNED_IN_UID)
        .getString("realname") + "/" + server.user(AppHost.SIGNED_IN_UID).getString("apply_type"));

    // Sending again while the application is in review is refused, which sets the local up_status
    // back to 2.
    UploadService.launchApplyinfo(RuntimeEnvironment.getApplication(), "applyinfo");
    runUpload();
    assertEquals("2", db().getApplyInfo(Preferences.getUserAccount()).getUp_status());
  }

  /** Opens the state screen with the user's apply_info set (in the loaded user, if any). */
  private ApplyStateActivity open(String applyInfo, ApplyStateActivity open) {
    if (open != null) {
      open.mUserStorage.getLoginUser().setApply_info(applyInfo);
    } else {
      JSONObject user = JSON.parseObject(Preferences.getLoginUser());
      user.put("apply_info", applyInfo);
      Preferences.saveLoginUser(user.toJSONString());
    }
    return Robolectric.buildActivity(ApplyStateActivity.class,
        new Intent().putExtra("apply_type", "M")).setup().get();
  }

  /** Does, here and now, the upload the last screen asked UploadService for. */
  private void runUpload() throws Exception {
    // Takes the next started-service intent from the application's record. With none queued, the
    // later calls fail.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    // onHandleIntent is not public, so it is found with getDeclaredMethod and opened with
    // setAccessible before the call.
    Method handle = UploadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
    handle.setAccessible(true);
    // The service is only created, not started, and then handles the intent directly on the test
    // thread.
    handle.invoke(Robolectric.buildService(UploadService.class, intent).create().get(), intent);
  }

  private DBManager db() {
    if (db == null) {
      db = new DBManager(RuntimeEnvironment.getApplication());
    }
    return db;
  }

  private static String text(ApplyStateActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
