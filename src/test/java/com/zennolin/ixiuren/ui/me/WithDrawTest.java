/*
 * Tests the withdrawal flow, which turns the signed-in user's XB into money: the main screen's
 * row, the withdraw screen, the success screen and the records screen, all against the stub
 * server. openWithDraw builds the screen and waits until the remaining-count text is filled, which
 * marks the withdraw info reply. addWithdrawal seeds withdrawal rows in credit_logs to use up the
 * monthly count. Each refusal is checked twice, once by the screen and once by the server after
 * its state has been changed behind the open screen.
 */
package com.zennolin.ixiuren.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.ui.main.MainActivity;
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

@RunWith(RobolectricTestRunner.class)
public class WithDrawTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  /** Opens the row of the 我 tab with the title and gives the screen it started. */
  static Intent openMeRow(MainActivity main, String title) {
    main.showTab(MainActivity.TAB_ME);
    AppHost.idleUntil(() -> main.findViewById(R.id.me_rows) != null);
    ViewGroup rows = (ViewGroup) main.findViewById(R.id.me_rows);
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView row = (TextView) rows.getChildAt(i);
      if (title.equals(row.getText().toString())) {
        row.performClick();
        return shadowOf(main).getNextStartedActivity();
      }
    }
    throw new AssertionError("no row " + title);
  }

  private WithDrawActivity openWithDraw() {
    WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
    // Tests call submit only after this wait, because the screen's buttons do nothing until the
    // count has arrived (see the last test).
    AppHost.idleUntil(() -> text(activity, R.id.have_count).length() > 0);
    return activity;
  }

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void submit(WithDrawActivity activity, String amount) {
    ((EditText) activity.findViewById(R.id.et_money)).setText(amount);
    activity.findViewById(R.id.bt_deposit).performClick();
  }

  private void addWithdrawal(long dateline) {
    // Each row counts as one withdrawal of 100 XB for 10 money, with status 1, made at dateline,
    // given in seconds.
    JSONObject log = new JSONObject();
    log.put("uid", AppHost.SIGNED_IN_UID);
    log.put("action_code", "6");
    log.put("title", "提现");
    log.put("credits", "100");
    log.put("money", "10");
    log.put("status", "1");
    log.put("dateline", String.valueOf(dateline));
    server.table("credit_logs").add(log);
  }

  private String credits() {
    return server.user(AppHost.SIGNED_IN_UID).getString("credits");
  }

  @Test public void withdrawalLowersCreditsAndShowsUnderRecords() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(WithDrawActivity.class.getName(),
        openMeRow(main, "提现").getComponent().getClassName());

    WithDrawActivity activity = openWithDraw();
    assertEquals("2600XB", text(activity, R.id.credit));
    // 2600 XB shows as 260 money, a ratio of 10 to 1.
    assertEquals("260", text(activity, R.id.money));
    assertEquals("本月剩余提现次数:3", text(activity, R.id.have_count));
    assertEquals("xiaomei@alipay.com", text(activity, R.id.iv_account));
    assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter()
        .getItemCount());
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.record));
    assertEquals(WithDrawRecordActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // Withdrawing 50 costs 500 XB at that ratio, so credits fall from 2600 to 2100.
    submit(activity, "50");
    AppHost.idleUntil(activity::isFinishing);
    // The screen finishes and starts the success screen; the test builds that screen from the same
    // intent.
    Intent success = shadowOf(activity).getNextStartedActivity();
    assertEquals("2100", credits());
    WithDrawSuccessActivity successScreen =
        Robolectric.buildActivity(WithDrawSuccessActivity.class, success).setup().get();
    assertEquals("￥50", text(successScreen, R.id.success_money));
    assertEquals("提现申请已提交，预计1-3个工作日到账", text(successScreen, R.id.success_msg));
    // The main screen's credit text is refreshed to the new balance as well.
    AppHost.idleUntil(() -> text(main, R.id.me_credits).equals("秀币：2100"));

    WithDrawRecordActivity records =
        Robolectric.buildActivity(WithDrawRecordActivity.class).setup().get();
    // 50 in treatment and 20 succeeded; the new request is the first of the 3 record rows.
    AppHost.idleUntil(() -> text(records, R.id.withdraw_in_treatment).equals("50"));
    assertEquals("20", text(records, R.id.withdraw_success));
    RecyclerView list = (RecyclerView) records.findViewById(R.id.recycleview);
    assertEquals(3, list.getAdapter().getItemCount());
    // The list needs measure and layout before it creates child views; without them getChildAt(0)
    // would return null.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    assertEquals("提现到支付宝 ￥50",
        ((TextView) list.getChildAt(0).findViewById(R.id.record_title)).getText().toString());
  }

  @Test public void amountIsCappedOnScreenAndByTheServer() {
    WithDrawActivity activity = openWithDraw();
    EditText money = (EditText) activity.findViewById(R.id.et_money);
    // 99999 is replaced by the 260 maximum, 0 is cleared, and the withdraw-all button fills in
    // 260.
    money.setText("99999");
    assertEquals("260", money.getText().toString());
    money.setText("0");
    assertEquals("", money.getText().toString());
    activity.findViewById(R.id.allwithdraw).performClick();
    assertEquals("260", money.getText().toString());

    // Lowering server credits to 1000 after the screen has loaded makes only 100 withdrawable,
    // while the field still holds 260, so only the server can refuse it.
    server.user(AppHost.SIGNED_IN_UID).put("credits", "1000");
    int records = server.table("credit_logs").size();
    activity.findViewById(R.id.bt_deposit).performClick();
    AppHost.idleUntil(() -> "提现金额不能超过可提现金额".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("1000", credits());
    assertEquals(records, server.table("credit_logs").size());
  }

  @Test public void noWithdrawalLeftThisMonth() {
    long now = System.currentTimeMillis() / 1000;
    addWithdrawal(now);
    addWithdrawal(now);
    // The first test shows 3 withdrawals left with no extra rows, and here 1 is left after three
    // rows. The two rows at now are identical, so the one left uncounted is the row with the fixed
    // dateline.
    addWithdrawal(1749000000);
    WithDrawActivity activity = openWithDraw();
    assertEquals("本月剩余提现次数:1", text(activity, R.id.have_count));
    // This row is added after the screen showed 1 left, so the screen still sends the request and
    // the server refuses it.
    addWithdrawal(now);
    submit(activity, "10");
    AppHost.idleUntil(() -> "本月提现次数已用完".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("2600", credits());

    WithDrawActivity none = openWithDraw();
    assertEquals("本月剩余提现次数:0", text(none, R.id.have_count));
    // Clears earlier toasts so that the null check shows this screen refused the 0-left submit
    // with no toast and no new screen.
    ShadowToast.reset();
    submit(none, "10");
    AppHost.idleUntil(() -> true);
    assertNull(ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(none).getNextStartedActivity());
  }

  @Test public void withdrawalNeedsABoundAccount() {
    WithDrawActivity activity = openWithDraw();
    // Clearing the accounts after the screen loaded leaves the account shown, so the refusal comes
    // from the server.
    server.table("payout_accounts").clear();
    submit(activity, "10");
    AppHost.idleUntil(() -> "请先绑定提现账号".equals(ShadowToast.getTextOfLatestToast()));

    WithDrawActivity unbound = openWithDraw();
    // A screen opened with no account shows an empty account and refuses on screen, asking the
    // user to contact support; an empty amount changes nothing either.
    assertEquals("", text(unbound, R.id.iv_account));
    submit(unbound, "10");
    assertEquals("请联系秀人客服完善您的银行账号", ShadowToast.getTextOfLatestToast());
    submit(unbound, "");
    AppHost.idleUntil(() -> true);
    assertEquals("2600", credits());

    // Without the count's answer (here it fails) the two buttons do nothing.
    server.on("withdraw/info", call -> {
      throw new StubServer.ApiError("系统繁忙");
    });
    // No wait for have_count here, because the failing info call never fills it.
    WithDrawActivity waiting = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
    submit(waiting, "10");
    waiting.findViewById(R.id.allwithdraw).performClick();
    AppHost.idleUntil(() -> true);
    // The field still holds 10, so the withdraw-all button did not replace it with a maximum.
    assertEquals("10", text(waiting, R.id.et_money));
    assertEquals("2600", credits());
  }
}
