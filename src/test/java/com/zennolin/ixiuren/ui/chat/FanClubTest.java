package com.zennolin.ixiuren.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.model.FanClubActivity;
import com.zennolin.ixiuren.utils.Preferences;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.byteam.superadapter.SuperAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FanClubTest {

  private static final String CLUB = "20001";
  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  /**
   * Lets the answers still on their way reach this test, also those of a reload that an answer
   * starts; one that came after the test would run in the next test's start.
   */
  @After public void tearDown() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    server.stop();
  }

  @Test public void aFanOpensHisClubFromThePlusMenuQuitsAndJoinsOnlyAsAFollower() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.showTab(MainActivity.TAB_SESSION);
    ShadowLooper.idleMainLooper();
    shadowOf(main).clickMenuItem(R.id.plus);
    clickText(ShadowDialog.getLatestDialog(), "查看后援会");
    FanClubActivity clubs = start(FanClubActivity.class, main);
    AppHost.idleUntil(() -> adapter(clubs, R.id.recycleview).getList().size() == 1);
    assertEquals("兰兰的后援会", ((Group) adapter(clubs, R.id.recycleview).getItem(0)).getName());

    row(clubs, 0).performClick();
    TeamInfoActivity team = start(TeamInfoActivity.class, clubs);
    AppHost.idleUntil(() -> "退出后援会".equals(text(team, R.id.team_join))
        && "欢迎加入兰兰的后援会".equals(text(team, R.id.team_announcement)));
    assertEquals("2人", text(team, R.id.team_members));

    team.findViewById(R.id.team_join).performClick();
    AppHost.idleUntil(() -> "加入后援会".equals(text(team, R.id.team_join)));
    assertNull(member(CLUB, "10001"));
    assertNull(NimCloud.get().queryTeamMemberBlock(CLUB, "10001"));
    assertEquals(View.GONE, team.findViewById(R.id.team_chat).getVisibility());

    JSONObject follow = server.table("follows").remove(0);
    team.findViewById(R.id.team_join).performClick();
    AppHost.idleUntil(() -> "关注后才能加入后援会".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(member(CLUB, "10001"));

    server.table("follows").add(follow);
    team.findViewById(R.id.team_join).performClick();
    AppHost.idleUntil(() -> "退出后援会".equals(text(team, R.id.team_join)));
    assertEquals(0, member(CLUB, "10001").getIntValue("is_manager"));
    assertEquals(TeamMemberType.Normal,
        NimCloud.get().queryTeamMemberBlock(CLUB, "10001").getType());
  }

  @Test public void aModelMakesAClubInvitesTwoFansPromotesOneKicksOneAndEditsTheClub() throws IOException {
    signInAs("10002");
    SessionActivity session = Robolectric.buildActivity(SessionActivity.class).setup().get();
    shadowOf(session).clickMenuItem(R.id.plus);
    clickText(ShadowDialog.getLatestDialog(), "新建后援会");
    ChatFanClubActivity create = start(ChatFanClubActivity.class, session);
    ((EditText) create.findViewById(R.id.club_name)).setText("兰兰粉丝团");
    create.findViewById(R.id.club_create).performClick();
    AppHost.idleUntil(() -> create.isFinishing());
    TeamInfoActivity team = start(TeamInfoActivity.class, create);
    JSONObject club = server.find("teams", "name", "兰兰粉丝团");
    String tid = club.getString("tid");
    assertEquals("10002", club.getString("owner"));
    assertEquals("兰兰粉丝团", NimCloud.get().queryTeamBlock(tid).getName());
    AppHost.idleUntil(() -> "1人".equals(text(team, R.id.team_members))
        && "兰兰粉丝团".equals(text(team, R.id.team_name)));
    assertEquals(View.GONE, team.findViewById(R.id.team_join).getVisibility());

    team.findViewById(R.id.team_members_row).performClick();
    MemberListActivity members = start(MemberListActivity.class, team);
    SuperAdapter<?> list = adapter(members, R.id.recycleview);
    AppHost.idleUntil(() -> list.getList().size() == 1);
    shadowOf(members).clickMenuItem(R.id.invite);
    InviteMemberActivity invite = start(InviteMemberActivity.class, members);
    AppHost.idleUntil(() -> adapter(invite, R.id.recycleview).getList().size() == 2);
    row(invite, 0).performClick();
    row(invite, 1).performClick();
    shadowOf(invite).clickMenuItem(R.id.invite);
    AppHost.idleUntil(() -> invite.isFinishing());
    AppHost.idleUntil(() -> list.getList().size() == 3);
    assertEquals(3, NimCloud.get().queryMemberListBlock(tid).size());

    row(members, position(list, "10001")).performClick();
    clickText(ShadowDialog.getLatestDialog(), "设为管理员");
    clickText(ShadowDialog.getLatestDialog(), "确定");
    AppHost.idleUntil(() -> role(list, "10001") == 1);
    assertEquals(1, member(tid, "10001").getIntValue("is_manager"));
    assertEquals("管理员", ((TextView) row(members, position(list, "10001"))
        .findViewById(R.id.member_role)).getText().toString());

    row(members, position(list, "10003")).performClick();
    clickText(ShadowDialog.getLatestDialog(), "踢出后援会");
    clickText(ShadowDialog.getLatestDialog(), "确定");
    AppHost.idleUntil(() -> list.getList().size() == 2);
    assertEquals(-1, position(list, "10003"));
    assertNull(member(tid, "10003"));
    assertNull(NimCloud.get().queryTeamMemberBlock(tid, "10003"));
    AppHost.idleUntil(() ->
        new DBManager(RuntimeEnvironment.getApplication()).getBatchGroupMember(tid).size() == 2);

    team.findViewById(R.id.team_info_row).performClick();
    TeamInfoEditActivity edit = start(TeamInfoEditActivity.class, team);
    ((EditText) edit.findViewById(R.id.teamName)).setText("兰兰的新后援会");
    File crop = cropAPhoto(edit);
    shadowOf(edit).clickMenuItem(R.id.saveNickname);
    returnResult(team, edit, TeamInfoEditActivity.TYPE_NICK_AVATAR);
    AppHost.idleUntil(() -> "兰兰的新后援会".equals(text(team, R.id.team_name)));
    assertEquals("兰兰的新后援会", club.getString("name"));
    assertEquals("兰兰的新后援会", NimCloud.get().queryTeamBlock(tid).getName());
    JSONObject upload = server.table("uploads").get(0);
    String icon = "upload/" + upload.getString("id") + ".jpg";
    assertEquals(icon, club.getString("icon"));
    assertArrayEquals(Files.readAllBytes(crop.toPath()),
        Base64.getDecoder().decode(upload.getString("data")));
    // The club page holds the address: the editor gets it back, and saving it uploads nothing.
    team.findViewById(R.id.team_info_row).performClick();
    edit = start(TeamInfoEditActivity.class, team);
    shadowOf(edit).clickMenuItem(R.id.saveNickname);
    assertEquals(icon,
        shadowOf(edit).getResultIntent().getStringExtra(TeamInfoEditActivity.TEAM_AVATAR));
    int toasts = ShadowToast.shownToastCount();
    returnResult(team, edit, TeamInfoEditActivity.TYPE_NICK_AVATAR);
    AppHost.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
    assertEquals(1, server.table("uploads").size());
    assertEquals(icon, club.getString("icon"));

    team.findViewById(R.id.team_announcement_row).performClick();
    FanClubProfileUpdateActivity update = start(FanClubProfileUpdateActivity.class, team);
    ((EditText) update.findViewById(R.id.et_big)).setText("每周六线上聚会");
    shadowOf(update).clickMenuItem(R.id.saveNickname);
    returnResult(team, update, 2);
    AppHost.idleUntil(() -> "每周六线上聚会".equals(text(team, R.id.team_announcement)));
    assertEquals("每周六线上聚会", club.getString("announcement"));
  }

  @Test public void aManagerKicksMembersButNotTheOwnerAndSearchNeedsTwoCharacters() {
    server.find("team_members", "zennolin_uid", "10001").put("is_manager", 1);
    JSONObject jie = new JSONObject();
    jie.put("tid", CLUB);
    jie.put("zennolin_uid", "10003");
    jie.put("is_manager", 0);
    server.table("team_members").add(jie);
    NimCloud.get().login("10001");
    NimCloud.get().setMemberType(CLUB, "10001", TeamMemberType.Manager);
    NimCloud.get().addMembers(CLUB, java.util.Arrays.asList("10003", "10004"));
    MemberListActivity.actionStart(RuntimeEnvironment.getApplication(), CLUB, "10002");
    MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    SuperAdapter<?> list = adapter(members, R.id.recycleview);
    AppHost.idleUntil(() -> list.getList().size() == 3);
    assertEquals("10002", ((GroupMember) list.getItem(0)).getZennolin_uid());

    row(members, 0).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertFalse(clickText(sheet, "设为管理员"));
    clickText(sheet, "踢出后援会");
    clickText(ShadowDialog.getLatestDialog(), "确定");
    AppHost.idleUntil(() -> "没有权限踢出该成员".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(2, member(CLUB, "10002").getIntValue("is_manager"));

    row(members, position(list, "10003")).performClick();
    clickText(ShadowDialog.getLatestDialog(), "踢出后援会");
    clickText(ShadowDialog.getLatestDialog(), "确定");
    AppHost.idleUntil(() -> list.getList().size() == 2);
    assertNull(member(CLUB, "10003"));
    // The IM's event drops the row; the search reads the table that the kick's answer rewrites.
    AppHost.idleUntil(() ->
        new DBManager(RuntimeEnvironment.getApplication()).getBatchGroupMember(CLUB).size() == 2);

    EditText search = (EditText) members.findViewById(R.id.searEt);
    search.setText("兰");
    ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    assertEquals("请输入至少两个字符的昵称", ShadowToast.getTextOfLatestToast());
    assertEquals(2, list.getList().size());
    search.setText("兰兰");
    ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    assertEquals(1, list.getList().size());
    assertEquals("兰兰", ((GroupMember) list.getItem(0)).getNickname());
    search.setText("阿杰");
    ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    AppHost.idleUntil(() -> members.findViewById(R.id.emLayout).getVisibility() == View.VISIBLE);
    search.setText("");
    assertEquals(2, list.getList().size());

    // A batch of the IM's members: the listed ones stay, the one not listed (10004) is added.
    members.memberUpdateObserver.onEvent(NimCloud.get().queryMemberListBlock(CLUB));
    assertEquals(3, list.getList().size());
    // While a search shows part of the list, a member leaving or joining changes only the list.
    search.setText("兰兰");
    ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    NimCloud.get().removeMember(CLUB, "10004");
    ShadowLooper.idleMainLooper();
    NimCloud.get().addMembers(CLUB, java.util.Collections.singletonList("10003"));
    ShadowLooper.idleMainLooper();
    assertEquals(1, list.getList().size());
    search.setText("");
    assertEquals(3, list.getList().size());
    assertEquals(-1, position(list, "10004"));
  }

  @Test public void aFanCannotMakeAClub() {
    ChatFanClubActivity create = Robolectric.buildActivity(ChatFanClubActivity.class).setup().get();
    create.findViewById(R.id.club_create).performClick();
    assertEquals("请输入后援会名称", ShadowToast.getTextOfLatestToast());
    ((EditText) create.findViewById(R.id.club_name)).setText("小美的后援会");
    create.findViewById(R.id.club_create).performClick();
    AppHost.idleUntil(() -> "认证后才能创建后援会".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(create.isFinishing());
    assertNull(server.find("teams", "name", "小美的后援会"));
  }

  /** Picks a new photo of the pictures folder in the editor; answers the cropped file. */
  private static File cropAPhoto(TeamInfoEditActivity edit) throws IOException {
    AppHost.takePhoto("club.jpg", Color.CYAN);
    edit.findViewById(R.id.uploadAvatar).performClick();
    File crops = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop");
    AppHost.idleUntil(() -> crops.list() != null && crops.list().length == 1);
    return crops.listFiles()[0];
  }

  private void signInAs(String uid) {
    JSONObject user = server.user(uid);
    Preferences.saveToken(user.getString("token"));
    Preferences.saveRoleType(user.getString("role_type"));
    Preferences.saveLoginUser(StubServer.publicUser(user).toJSONString());
  }

  private JSONObject member(String tid, String uid) {
    for (JSONObject row : server.table("team_members")) {
      if (tid.equals(row.getString("tid")) && uid.equals(row.getString("zennolin_uid"))) {
        return row;
      }
    }
    return null;
  }

  private static <T extends Activity> T start(Class<T> type, Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static void returnResult(Activity to, Activity from, int requestCode) {
    assertTrue(from.isFinishing());
    shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(),
        shadowOf(from).getResultIntent());
  }

  private static SuperAdapter<?> adapter(Activity activity, int id) {
    return (SuperAdapter<?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
  }

  private static int position(SuperAdapter<?> list, String uid) {
    for (int i = 0; i < list.getList().size(); i++) {
      if (uid.equals(((GroupMember) list.getItem(i)).getZennolin_uid())) {
        return i;
      }
    }
    return -1;
  }

  private static int role(SuperAdapter<?> list, String uid) {
    return ((GroupMember) list.getItem(position(list, uid))).getIs_manager();
  }

  private static View row(Activity activity, int position) {
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleview);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static boolean clickText(Dialog dialog, String text) {
    return clickText(dialog.getWindow().getDecorView(), text);
  }

  private static boolean clickText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view.performClick();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (clickText(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
