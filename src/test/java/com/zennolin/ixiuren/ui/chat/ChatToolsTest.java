/*
 * Robolectric tests that drive the chat tools through their menus, sheets and dialogs, against the
 * StubServer that AppHost.startSignedIn starts before each test and that is stopped after it. Each
 * test checks what the screens show and what the server's tables and users then hold, and some
 * also check the message history that NimCloud returns. Asynchronous work is waited out with
 * AppHost.idleUntil on a condition. The helpers at the end open activities from started intents,
 * find and click dialog views by their text, and lay out lists so their rows exist.
 */
package com.zennolin.ixiuren.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zennolin.ixiuren.NimHelper;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.im.session.SessionHelper;
import com.zennolin.ixiuren.im.session.extension.RewardAttachment;
import com.zennolin.ixiuren.im.session.fragment.MessageFragment;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.state.ReportActivity;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class ChatToolsTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  /**
   * Blocking from the profile's sheet must reach both NimHelper's black list and the server's
   * blacks table, and a message from 10002 must not then add to the chat. Unblocking must empty
   * both, and a refreshed black list must show no one.
   */
  @Test public void theProfileBlocksAndUnblocksAndTheBlackListFollows() {
    ChatActivity chat = openChat("10002");
    PersonInfoActivity profile = (PersonInfoActivity) fromMenu(chat, R.id.chat_person);
    AppHost.idleUntil(() -> "兰兰".equals(text(profile, R.id.nickname)));
    // 10001 gave 10002 nothing; 10002 gave 10001 300 + 200.
    assertEquals(View.GONE, profile.findViewById(R.id.fuchuLayout).getVisibility());
    assertEquals("贡献 500XB", text(profile, R.id.otherGongxianTv));
    assertEquals("Lv5", text(profile, R.id.iv_rankicon));

    sheetItem(profile, "拉黑");
    AppHost.idleUntil(() -> NimHelper.getInstance().isBlackUser("10002"));
    assertEquals(1, server.table("blacks").size());
    receive("10002", "还在吗");
    AppHost.idleUntil(() -> true);
    // The count stays at 1, because the blocked user's message is not shown.
    assertEquals(1, messageCount(chat));

    MainActivity main = sessionPlusMenu();
    // The 黑名单 item of the 消息 tab's + sheet opens the black list, which should hold the one blocked
    // user.
    BlackListActivity list = (BlackListActivity) start(main, sheetItemOf("黑名单"));
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 1);

    sheetItem(profile, "取消拉黑");
    AppHost.idleUntil(() -> !NimHelper.getInstance().isBlackUser("10002"));
    assertTrue(server.table("blacks").isEmpty());
    // onRefresh is called directly to reload the list after the unblock.
    list.onRefresh();
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 0);
  }

  /**
   * Removing a user from the black list must clear the server row and NimHelper's black list.
   * Unblocking the same user again through the presenter then yields the not-in-list toast.
   */
  @Test public void theBlackListTakesAUserOffAndUnblockingTwiceFails() {
    block("10003");
    BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 1);
    row(list, 0).findViewById(R.id.black_remove).performClick();
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 0);
    assertTrue(server.table("blacks").isEmpty());
    assertFalse(NimHelper.getInstance().isBlackUser("10003"));

    PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class,
        new Intent().putExtra("EXTRA_ID", "10003")).setup().get();
    // Called on the presenter directly, with the DELETE action, for a user who is no longer
    // blocked.
    profile.mPersonInfoPresenter.block("10003", null, PersonInfoActivity.DELETE);
    AppHost.idleUntil(() -> "该用户不在黑名单中".equals(ShadowToast.getTextOfLatestToast()));
  }

  /**
   * Sending a report with empty content only shows a toast. With content, the report screen closes
   * and the reports table gets exactly one row of type uid for the profile's user.
   */
  @Test public void aReportReachesTheServerAndABlankOneIsNotSent() {
    PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class,
        new Intent().putExtra("EXTRA_ID", "10003")).setup().get();
    profile.onOptionsItemSelected(new RoboMenuItem(R.id.more));
    ReportActivity report = (ReportActivity) start(profile, sheetItemOf("举报"));
    report.onOptionsItemSelected(new RoboMenuItem(R.id.send));
    assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());

    ((EditText) report.findViewById(R.id.report_content)).setText("发广告");
    report.onOptionsItemSelected(new RoboMenuItem(R.id.send));
    AppHost.idleUntil(report::isFinishing);
    JSONObject row = server.table("reports").get(0);
    assertEquals("uid", row.getString("type"));
    assertEquals("10003", row.getString("target_id"));
    assertEquals("发广告", row.getString("content"));
    assertEquals(1, server.table("reports").size());
  }

  /**
   * The first amount is checked by default, so 确定 rewards it. The balance shown is 2600 and the
   * amount is 588, so 10001 is left with 2600 − 588 = 2012, while 10002 gains 588 to reach 1388.
   */
  @Test public void aRewardOfTheFirstAmountMovesCreditsAndGoesIntoTheChat() {
    ChatActivity chat = openChat("10002");
    chat.onOptionsItemSelected(new RoboMenuItem(R.id.chat_reward));
    // The chat starts the reward screen for a result, and its intent is reused to build that
    // activity.
    Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
    RewardHelperActivity reward =
        Robolectric.buildActivity(RewardHelperActivity.class, request).setup().get();
    AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    // With false, this only checks that the balance text is present, without clicking it.
    assertTrue(clickText(dialogView(), "余额：2600XB", false));
    clickText(dialogView(), "确定", true);
    AppHost.idleUntil(reward::isFinishing);
    assertEquals("2012", server.user("10001").getString("credits"));
    assertEquals("1388", server.user("10002").getString("credits"));
    assertEquals(Activity.RESULT_OK, shadowOf(reward).getResultCode());

    // Handing the reward result back to the chat adds the reward message, taking the chat from one
    // message to two. The last message in 10002's history carries the 588XB attachment.
    shadowOf(chat).receiveResult(request, Activity.RESULT_OK, shadowOf(reward).getResultIntent());
    assertEquals(2, messageCount(chat));
    List<IMMessage> theirs = NimCloud.get().history("10002", "10001", SessionTypeEnum.P2P);
    IMMessage last = theirs.get(theirs.size() - 1);
    assertEquals("打赏588XB", last.getContent());
    assertEquals("588XB", ((RewardAttachment) last.getAttachment()).getReward().getContent());
  }

  /**
   * With a balance of 500, the larger first amount is refused: the toast appears, the screen stays
   * open and neither balance moves. The dialog stays up after the failure, so 取消 on it then closes
   * the screen with RESULT_CANCELED.
   */
  @Test public void aRewardAboveTheBalanceMovesNothingAndCancelReturnsNothing() {
    server.user("10001").put("credits", "500");
    RewardHelperActivity reward = Robolectric.buildActivity(RewardHelperActivity.class,
        new Intent().putExtra(RewardHelperActivity.TO_UID, "10002")).setup().get();
    AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    // This is the reward dialog's positive button, which leaves the dialog open.
    clickText(dialogView(), "确定", true);
    AppHost.idleUntil(() -> "秀币余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(reward.isFinishing());
    assertEquals("500", server.user("10001").getString("credits"));
    assertEquals("800", server.user("10002").getString("credits"));

    clickText(dialogView(), "取消", true);
    assertTrue(reward.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(reward).getResultCode());
  }

  @Test public void quickChatsAreAddedEditedAndDeleted() {
    // The chat and 快聊 each fetch the list; an answer that came after the add would undo it.
    AtomicInteger lists = new AtomicInteger();
    // Counts the UpdateEvents posted on the RxBus; waiting for two means both fetches have
    // answered.
    Subscription fetched = RxBus.getDefault().toObserverable(MessageFragment.UpdateEvent.class)
        .subscribe(event -> lists.incrementAndGet());
    KuaiLiaoActivity list = (KuaiLiaoActivity) fromMenu(openChat("10002"), R.id.chat_kuailiao);
    AppHost.idleUntil(() -> lists.get() == 2 && adapter(list).getItemCount() == 2);
    fetched.unsubscribe();

    KuaiLiaoAddActivity add = (KuaiLiaoAddActivity) fromMenu(list, R.id.plus);
    // Saving with an empty title is refused with a toast, and the editor does not finish.
    add.onOptionsItemSelected(new RoboMenuItem(R.id.saveNickname));
    assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
    // The list starts with two quick chats, so this add makes three, both in the list and in the
    // server table.
    save(add, "晚安", "早点休息");
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 3);
    assertTrue(add.isFinishing());
    assertEquals(3, server.table("kuailiao").size());

    row(list, 0).performClick();
    // Tapping a row opens the editor on that entry, whose title is 问候. Saving it with new content
    // updates row 701 on the server.
    KuaiLiaoAddActivity edit = (KuaiLiaoAddActivity) start(list, null);
    assertEquals("问候", ((EditText) edit.findViewById(R.id.title)).getText().toString());
    save(edit, "问候", "你好呀");
    AppHost.idleUntil(() -> "你好呀".equals(((Kuailiao) adapter(list).getItem(0)).getContent()));
    assertEquals("你好呀", server.find("kuailiao", "id", "701").getString("content"));

    // Deleting the second row, server id 702, leaves two entries and removes that row from the
    // table.
    row(list, 1).findViewById(R.id.kuailiao_delete).performClick();
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 2);
    assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    assertEquals(null, server.find("kuailiao", "id", "702"));
  }

  /**
   * The chat's quick bar holds one view per saved quick chat, and tapping one sends its content as
   * a message. The bar follows the list that 快聊 fetches: it drops a quick chat deleted on the
   * server, gains one added in 快聊 and loses one deleted there.
   */
  @Test public void aSavedQuickChatIsSentFromTheChatUntilItIsDeleted() {
    ChatActivity chat = openChat("10003");
    ViewGroup quick = chat.findViewById(R.id.message_quick);
    AppHost.idleUntil(() -> quick.getChildCount() == 2);
    assertTrue(clickText(quick, "问候", true));
    List<IMMessage> theirs = NimCloud.get().history("10003", "10001", SessionTypeEnum.P2P);
    assertEquals("你好，很高兴认识你", theirs.get(theirs.size() - 1).getContent());
    SuperAdapter<?> messages =
        (SuperAdapter<?>) ((RecyclerView) chat.findViewById(R.id.message_list)).getAdapter();
    assertEquals(3, messages.getItemCount());
    assertEquals("你好，很高兴认识你", ((IMMessage) messages.getItem(2)).getContent());

    // Deleted elsewhere: the list that 快聊 fetches takes it out of the open chat too.
    server.table("kuailiao").remove(server.find("kuailiao", "id", "702"));
    KuaiLiaoActivity list = (KuaiLiaoActivity) fromMenu(chat, R.id.chat_kuailiao);
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 1);
    assertFalse(clickText(quick, "约拍", false));
    save((KuaiLiaoAddActivity) fromMenu(list, R.id.plus), "开场白", "你好，我是小美");
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 2);
    assertTrue(clickText(quick, "开场白", true));
    assertEquals("你好，我是小美", NimCloud.get().queryRecentContactsBlock().get(0).getContent());

    row(list, 1).findViewById(R.id.kuailiao_delete).performClick();
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 1);
    assertFalse(clickText(quick, "开场白", false));
    assertTrue(clickText(quick, "问候", false));
  }

  /**
   * Picking Lv3 and grade 2 must show on the settings screen, reach the server's user and survive
   * reopening the screen. Picking grade 0 afterwards shows 不限 and stores "0" in Preferences.
   */
  @Test public void privateChatSettingsKeepThePickedLevelAndGrade() {
    JSONObject me = JSONObject.parseObject(Preferences.getLoginUser());
    me.put("role_type", "M");
    Preferences.saveLoginUser(me.toJSONString());
    MainActivity main = sessionPlusMenu();
    ChatSettingActivity setting = (ChatSettingActivity) start(main, sheetItemOf("私聊设置"));
    assertEquals("不限", text(setting, R.id.lever));
    assertEquals(View.GONE, setting.findViewById(R.id.gongxianIcon).getVisibility());

    // Positions are indexes into the pickers' option lists; position 3 gives the label Lv3  500积分.
    pick(setting, R.id.vipLayout, 3);
    pick(setting, R.id.gongxianLayout, 2);
    assertEquals("Lv3  500积分", text(setting, R.id.lever));
    AppHost.idleUntil(() -> "2".equals(server.user("10001").getString("receive_contribution_grade")));
    assertEquals("3", server.user("10001").getString("receive_user_level"));

    ChatSettingActivity again = Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
    assertEquals("Lv3  500积分", text(again, R.id.lever));
    assertEquals("贡献二级", text(again, R.id.gongxian));
    assertEquals(View.VISIBLE, again.findViewById(R.id.gongxianIcon).getVisibility());

    pick(again, R.id.gongxianLayout, 0);
    assertEquals("不限", text(again, R.id.gongxian));
    assertEquals("0", Preferences.getReceiveUserContributon());
  }

  // ---- helpers ----

  private ChatActivity openChat(String account) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SessionHelper.startP2PSession(main, account);
    return (ChatActivity) start(main, null);
  }

  private static Activity fromMenu(Activity activity, int itemId) {
    activity.onOptionsItemSelected(new RoboMenuItem(itemId));
    return start(activity, null);
  }

  /** Builds the activity the last one started; the click, if any, starts it. */
  private static Activity start(Activity from, Runnable click) {
    if (click != null) {
      click.run();
    }
    // getNextStartedActivity consumes the recorded intent, so each call takes the next started
    // activity in order.
    Intent intent = shadowOf(from).getNextStartedActivity();
    try {
      @SuppressWarnings("unchecked") Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      return Robolectric.buildActivity(type, intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private static Runnable sheetItemOf(String item) {
    // The returned Runnable fails the test if the latest dialog has no view with exactly that
    // text.
    return () -> assertTrue(clickText(dialogView(), item, true));
  }

  /** The + menu of the 消息 tab. */
  private static MainActivity sessionPlusMenu() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.showTab(MainActivity.TAB_SESSION);
    AppHost.idleUntil(() -> main.findViewById(R.id.recent_list) != null);
    for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
      if (tab instanceof SessionFragment) {
        // The + item is sent to the SessionFragment, which owns that menu, not to the activity.
        tab.onOptionsItemSelected(new RoboMenuItem(R.id.plus));
      }
    }
    return main;
  }

  private static void sheetItem(PersonInfoActivity profile, String item) {
    profile.onOptionsItemSelected(new RoboMenuItem(R.id.more));
    assertTrue(clickText(dialogView(), item, true));
  }

  private void block(String uid) {
    PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class,
        new Intent().putExtra("EXTRA_ID", uid)).setup().get();
    sheetItem(profile, "拉黑");
    AppHost.idleUntil(() -> NimHelper.getInstance().isBlackUser(uid));
  }

  private static void pick(ChatSettingActivity setting, int row, int position) {
    setting.findViewById(row).performClick();
    // The pickers use a platform AlertDialog, so the latest one is the picker just opened.
    // clickOnItem moves the checked row, and the positive button confirms it.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    shadowOf(dialog).clickOnItem(position);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waits for the dialog to close after its positive button.
    AppHost.idleUntil(() -> !dialog.isShowing());
  }

  private static void save(KuaiLiaoAddActivity editor, String title, String content) {
    ((EditText) editor.findViewById(R.id.title)).setText(title);
    ((EditText) editor.findViewById(R.id.content)).setText(content);
    editor.onOptionsItemSelected(new RoboMenuItem(R.id.saveNickname));
  }

  private static void receive(String from, String text) {
    // Sends a text to 10001 through NimCloud, as if it came from the given account.
    NimCloud.get().sendMessageAs(from,
        MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, text));
  }

  private static int messageCount(ChatActivity chat) {
    return ((RecyclerView) chat.findViewById(R.id.message_list)).getAdapter().getItemCount();
  }

  private static SuperAdapter<?> adapter(Activity activity) {
    return (SuperAdapter<?>) ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter();
  }

  private static View row(Activity activity, int position) {
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleview);
    // RecyclerView creates view holders only on layout, so the list is measured and laid out at
    // 1080 by 1920 first. Without this, findViewHolderForAdapterPosition would have no holder to
    // return.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static View dialogView() {
    return ShadowDialog.getLatestDialog().getWindow().getDecorView();
  }

  /**
   * Walks the view tree depth first and stops at the first TextView whose text equals the given
   * one exactly, so buttons count too. With click false it only reports that such a view exists;
   * with click true it returns what performClick returns.
   */
  private static boolean clickText(View view, String text, boolean click) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return !click || view.performClick();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (clickText(((ViewGroup) view).getChildAt(i), text, click)) {
          return true;
        }
      }
    }
    return false;
  }
}
