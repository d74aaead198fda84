package com.zennolin.ixiuren.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.im.reminder.ReminderManager;
import com.zennolin.ixiuren.im.session.SessionHelper;
import com.zennolin.ixiuren.im.session.extension.GuessAttachment;
import com.zennolin.ixiuren.im.session.extension.RewardAttachment;
import com.zennolin.ixiuren.model.CommentBean;
import com.zennolin.ixiuren.model.Contribution;
import com.zennolin.ixiuren.ui.main.MainActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

  private StubServer server;
  private MainActivity main;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.showTab(MainActivity.TAB_SESSION);
    // Seeded: 阿杰 (10003) first, then 秀人客服, then 兰兰 (10002), each with one unread message.
    AppHost.idleUntil(() -> recentCount() == 3);
  }

  @After public void tearDown() {
    server.stop();
  }

  @Test public void aSentMessageShowsInTheChatAndMovesItsContactToTheTop() {
    assertEquals("兰兰", rowText(0, R.id.recent_name));
    assertEquals("秀人客服", rowText(1, R.id.recent_name));
    assertEquals("可以，周六下午", rowText(2, R.id.recent_digest));
    row(2).performClick();
    ChatActivity chat = openChat(shadowOf(main).getNextStartedActivity());
    assertEquals("阿杰", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
    assertEquals(2, messageCount(chat));

    ((EditText) chat.findViewById(R.id.message_input)).setText("在吗");
    chat.findViewById(R.id.message_send).performClick();
    assertEquals(3, messageCount(chat));
    assertEquals("", ((EditText) chat.findViewById(R.id.message_input)).getText().toString());
    List<IMMessage> theirs = NimCloud.get().history("10003", "10001", SessionTypeEnum.P2P);
    assertEquals("在吗", theirs.get(theirs.size() - 1).getContent());

    AppHost.idleUntil(() -> "阿杰".equals(rowText(0, R.id.recent_name)));
    assertEquals("在吗", rowText(0, R.id.recent_digest));
  }

  @Test public void commentsAndContributionsListTheSeededItems() {
    main.findViewById(R.id.commentRv).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(MessageCommentActivity.class.getName(), intent.getComponent().getClassName());
    MessageCommentActivity comments =
        Robolectric.buildActivity(MessageCommentActivity.class, intent).setup().get();
    AppHost.idleUntil(() -> adapter(comments).getItemCount() == 2);
    assertEquals("光线很棒", ((CommentBean) adapter(comments).getItem(0)).getContent());
    assertEquals("兰兰", ((CommentBean) adapter(comments).getItem(1)).getNickname());

    main.findViewById(R.id.contributionRv).performClick();
    intent = shadowOf(main).getNextStartedActivity();
    assertEquals(ContributinListActivity.class.getName(), intent.getComponent().getClassName());
    ContributinListActivity list =
        Robolectric.buildActivity(ContributinListActivity.class, intent).setup().get();
    AppHost.idleUntil(() -> adapter(list).getItemCount() == 2);
    // The seeded rewards: 10002 gave 300 and 200, 10003 gave 100; summed per user, most first.
    assertEquals("500", ((Contribution) adapter(list).getItem(0)).getContributions_total());
    assertEquals("阿杰", ((Contribution) adapter(list).getItem(1)).getNickname());
  }

  @Test public void sessionActivityKeepsTheQuickChatsAndBackGoesToTheMessageTab() {
    SessionActivity session = Robolectric.buildActivity(SessionActivity.class).setup().get();
    DBManager db = new DBManager(RuntimeEnvironment.getApplication());
    AppHost.idleUntil(() -> db.getKuaiLiao() != null);
    assertEquals("最近有空约拍吗？", db.getKuaiLiao().get(1).getContent());
    RecyclerView recent = (RecyclerView) session.findViewById(R.id.recent_list);
    assertEquals(3, recent.getAdapter().getItemCount());

    session.onBackPressed();
    Intent back = shadowOf(session).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    assertEquals(MainActivity.TAB_SESSION, back.getIntExtra("tab", -1));
    assertTrue(session.isFinishing());
  }

  @Test public void unreadCountsFollowIncomingMessagesAndClearWhileTheChatIsOpen() {
    AppHost.idleUntil(() -> ReminderManager.getInstance().getSessionUnreadNum() == 3);
    receive("10002", "在吗");
    receive("10002", "回我一下");
    AppHost.idleUntil(() -> ReminderManager.getInstance().getSessionUnreadNum() == 5);
    assertEquals("3", rowText(0, R.id.recent_unread));

    SessionHelper.startP2PSession(main, "10002");
    ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
        shadowOf(main).getNextStartedActivity()).setup();
    ChatActivity chat = controller.get();
    AppHost.idleUntil(() -> ReminderManager.getInstance().getSessionUnreadNum() == 2);
    assertEquals(View.GONE, row(0).findViewById(R.id.recent_unread).getVisibility());

    receive("10002", "看到了吗");
    AppHost.idleUntil(() -> messageCount(chat) == 4);
    assertEquals(2, ReminderManager.getInstance().getSessionUnreadNum());

    controller.pause();
    receive("10002", "人呢");
    AppHost.idleUntil(() -> ReminderManager.getInstance().getSessionUnreadNum() == 3);
    assertEquals(5, messageCount(chat));
  }

  @Test public void customAndTipMessagesShowTheirDigests() {
    send("10002", MessageBuilder.createCustomMessage("10001", SessionTypeEnum.P2P, "打赏",
        new RewardAttachment(new RewardAttachment.Reward("兰兰", "100XB"))));
    AppHost.idleUntil(() -> "收到兰兰的打赏100XB".equals(rowText(0, R.id.recent_digest)));

    send("10003", MessageBuilder.createCustomMessage("10001", SessionTypeEnum.P2P, "猜拳",
        new GuessAttachment(GuessAttachment.Guess.Bu)));
    AppHost.idleUntil(() -> "布".equals(rowText(0, R.id.recent_digest)));

    IMMessage tip = MessageBuilder.createTipMessage("10001", SessionTypeEnum.P2P);
    tip.setRemoteExtension(Collections.<String, Object>singletonMap("content", "对方收下了礼物"));
    send("66666668", tip);
    AppHost.idleUntil(() -> "对方收下了礼物".equals(rowText(0, R.id.recent_digest)));
  }

  @Test public void aDeletedContactStaysOffTheListUntilItsNextMessage() {
    row(1).performLongClick();
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    clickText(sheet, "删除该聊天");
    AppHost.idleUntil(() -> recentCount() == 2);
    assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    assertEquals(2, ReminderManager.getInstance().getSessionUnreadNum());

    receive("66666668", "还在吗");
    AppHost.idleUntil(() -> recentCount() == 3);
    assertEquals("秀人客服", rowText(0, R.id.recent_name));
    assertEquals("1", rowText(0, R.id.recent_unread));
  }

  private void receive(String from, String text) {
    send(from, MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, text));
  }

  private void send(String from, IMMessage msg) {
    NimCloud.get().sendMessageAs(from, msg);
  }

  private ChatActivity openChat(Intent intent) {
    assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
  }

  private static int messageCount(ChatActivity chat) {
    return ((RecyclerView) chat.findViewById(R.id.message_list)).getAdapter().getItemCount();
  }

  private static SuperAdapter<?> adapter(android.app.Activity activity) {
    return (SuperAdapter<?>) ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter();
  }

  private int recentCount() {
    RecyclerView list = (RecyclerView) main.findViewById(R.id.recent_list);
    return list == null ? -1 : list.getAdapter().getItemCount();
  }

  private View row(int position) {
    RecyclerView list = (RecyclerView) main.findViewById(R.id.recent_list);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private String rowText(int position, int id) {
    return ((TextView) row(position).findViewById(id)).getText().toString();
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
