/*
 * Tests the reward screen, where the signed-in user gives XB to the model whose uid is MODEL,
 * against the stub server. openReward builds the screen the way a user page does, from the public
 * view of the model's server record, and waits until the signed-in balance is shown. The tests
 * then check credits on both users, credit-log rows, the record list, the top list, the amount
 * bounds and paging. Static helpers from CreditsTest read list sizes, rows and texts, and open a
 * row of the me tab.
 */
package com.zennolin.ixiuren.ui.me;

import static com.zennolin.ixiuren.ui.me.user.CreditsTest.listSize;
import static com.zennolin.ixiuren.ui.me.user.CreditsTest.rows;
import static com.zennolin.ixiuren.ui.me.user.CreditsTest.tapMeRow;
import static com.zennolin.ixiuren.ui.me.user.CreditsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.user.ContributionActivity;
import com.zennolin.ixiuren.ui.me.user.RewardListTopActivity;
import com.zennolin.ixiuren.ui.me.user.UserChargeActivity;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

  /**
   * uid of the model who receives rewards; the server's seed data holds this user.
   */
  private static final String MODEL = "10002";
  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  /** The reward screen as a user's page opens it: RewardActivity.actionStart(context, uid, user). */
  private RewardActivity openReward() {
    // The server record is passed through publicUser and a JSON round trip into User, as the
    // screen would get it from a user page.
    User model = JSON.parseObject(StubServer.publicUser(server.user(MODEL)).toJSONString(),
        User.class);
    Intent intent = new Intent().putExtra(RewardActivity.UID, MODEL).putExtra("user", model);
    RewardActivity reward =
        Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
    // 2600XB is the signed-in user's seeded balance; seeing it means the balance request has been
    // answered.
    AppHost.idleUntil(() -> "2600XB".equals(text(reward, R.id.balance)));
    return reward;
  }

  private void reward(RewardActivity reward, String amount) {
    ((EditText) reward.findViewById(R.id.customAmount)).setText(amount);
    reward.findViewById(R.id.rewardBtn).performClick();
  }

  private long credits(String uid) {
    return Long.parseLong(server.user(uid).getString("credits"));
  }

  @Test public void rewardMovesXbAndShowsInRecordsAndTopList() {
    RewardActivity reward = openReward();
    assertEquals(6, listSize(reward, R.id.moneyRv));
    // The contribution block stays hidden until this user has given a reward.
    assertEquals(View.GONE, reward.findViewById(R.id.gongxian).getVisibility());

    // Rewarding 100 moves XB from 2600 to 2500 for the sender and from 800 to 900 for the model.
    reward(reward, "100");
    AppHost.idleUntil(() -> listSize(reward, R.id.recordRv) == 2);
    assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
    assertEquals(2500, credits(AppHost.SIGNED_IN_UID));
    assertEquals(900, credits(MODEL));
    // One reward writes log rows on both sides: the row found by MODEL's uid carries code 2, and
    // the table's second row carries code 4.
    assertEquals("2", server.find("credit_logs", "uid", MODEL).getString("action_code"));
    assertEquals("4", server.table("credit_logs").get(1).getString("action_code"));
    AppHost.idleUntil(() -> "2500XB".equals(text(reward, R.id.balance)));
    IncomBean record = (IncomBean) rows(reward, R.id.recordRv).get(0);
    assertEquals("小美 打赏", record.getTitle());
    assertEquals("100", record.getCredits());
    // gongxianTv shows this user's 100 and num shows 1, while total reads 150, so the total covers
    // more than this one reward.
    assertEquals("100", text(reward, R.id.gongxianTv));
    assertEquals("1", text(reward, R.id.num));
    assertEquals("150", text(reward, R.id.total));

    reward.onOptionsItemSelected(new RoboMenuItem(R.id.top));
    Intent top = shadowOf(reward).getNextStartedActivity();
    assertEquals(RewardListTopActivity.class.getName(), top.getComponent().getClassName());
    RewardListTopActivity topList =
        Robolectric.buildActivity(RewardListTopActivity.class, top).setup().get();
    // recycleview is absent until the top list has loaded, so the null check has to come before
    // listSize.
    AppHost.idleUntil(() -> topList.findViewById(R.id.recycleview) != null
        && listSize(topList, R.id.recycleview) == 2);
    List<?> guards = rows(topList, R.id.recycleview);
    assertEquals("小美", ((User) guards.get(0)).getNickname());
    assertEquals("100", ((User) guards.get(0)).getContributions_total());
    assertEquals("共2人贡献", text(topList, R.id.contribution_count));

    // withDraw leads to the charge screen, UserChargeActivity.
    reward.findViewById(R.id.withDraw).performClick();
    assertEquals(UserChargeActivity.class.getName(),
        shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void amountsOutsideTheBoundsAreRefusedOnScreen() {
    RewardActivity reward = openReward();
    // 9 is below the lower bound of 10 and 100001 is above the upper bound of 100000. Both are
    // refused on screen, so the seeded 4 reward rows and the 2600 balance are unchanged.
    reward(reward, "9");
    assertEquals("打赏金额不能低于10XB", ShadowToast.getTextOfLatestToast());
    reward(reward, "100001");
    assertEquals("打赏金额不能高于100000XB", ShadowToast.getTextOfLatestToast());
    AppHost.idleUntil(() -> true);
    assertEquals(4, server.table("rewards").size());
    assertEquals(2600, credits(AppHost.SIGNED_IN_UID));
  }

  @Test public void boundsAreInclusiveAndTheBalanceIsChecked() {
    RewardActivity reward = openReward();
    // Both bounds pass the screen. A reward of 10 succeeds (model 800 to 810, sender 2600 to
    // 2590), but 100000 exceeds the remaining 2590, so the server refuses it and the rewards table
    // grows only from 4 to 5.
    reward(reward, "10");
    AppHost.idleUntil(() -> credits(MODEL) == 810);
    reward(reward, "100000");
    AppHost.idleUntil(() -> "秀币余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(2590, credits(AppHost.SIGNED_IN_UID));
    assertEquals(5, server.table("rewards").size());
  }

  @Test public void laterRecordPagesAreAdded() {
    // Twelve extra rewards to MODEL are added to the one seeded record (the first test shows 2
    // records after a single reward), giving 13. The first page shows PAGE_SIZE of them and
    // onLoadMore brings in the rest.
    for (int i = 0; i < 12; i++) {
      JSONObject row = new JSONObject();
      row.put("id", "r" + i);
      row.put("uid", "10003");
      row.put("to_uid", MODEL);
      row.put("credits", "10");
      row.put("dateline", "1700000000");
      server.table("rewards").add(row);
    }
    RewardActivity reward = openReward();
    AppHost.idleUntil(() -> listSize(reward, R.id.recordRv) == StubServer.PAGE_SIZE);
    reward.onLoadMore();
    AppHost.idleUntil(() -> listSize(reward, R.id.recordRv) == 13);
  }

  @Test public void contributionListsTheSeededContributors() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // tapMeRow returns the class name of the screen the row started; the test then builds
    // ContributionActivity itself with no intent.
    assertEquals(ContributionActivity.class.getName(), tapMeRow(main, "贡献"));
    ContributionActivity contribution =
        Robolectric.buildActivity(ContributionActivity.class).setup().get();
    AppHost.idleUntil(() -> listSize(contribution, R.id.recycleview) == 2);
    assertEquals("共2人贡献", text(contribution, R.id.contribution_count));
    List<?> users = rows(contribution, R.id.recycleview);
    // Contributors are listed with 兰兰, at a total of 500, ahead of 阿杰.
    assertEquals("兰兰", ((User) users.get(0)).getNickname());
    assertEquals("500", ((User) users.get(0)).getContributions_total());
    assertEquals("阿杰", ((User) users.get(1)).getNickname());
  }
}
