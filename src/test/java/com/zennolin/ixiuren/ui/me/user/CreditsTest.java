/*
 * Robolectric tests of the credit exchange screen, the charge records list and the charge order
 * screen, each run against a freshly started StubServer for the signed-in user. The tests drive
 * the screens through clicks and dialog buttons. They then check both what the screens show and
 * what the server holds: the user's "credits" and "vantages" fields and the "points" and "charges"
 * tables. The static helpers open a 我 tab row, read view texts and adapter lists, and find views
 * by their exact text inside the latest dialog.
 */
package com.zennolin.ixiuren.ui.me.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  /** Opens the 我 tab, taps the row with the title and gives the screen it started. */
  public static String tapMeRow(MainActivity main, String title) {
    // Switches MainActivity to the 我 tab and waits for its row container, because the tab's views
    // may be created later.
    main.showTab(MainActivity.TAB_ME);
    AppHost.idleUntil(() -> main.findViewById(R.id.me_rows) != null);
    ViewGroup rows = (ViewGroup) main.findViewById(R.id.me_rows);
    // Each child is cast to TextView, and only the first child whose text equals the title is
    // clicked; if none matches, an AssertionError names the missing row.
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (title.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
        rows.getChildAt(i).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
      }
    }
    throw new AssertionError("no row " + title);
  }

  public static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The rows of a list screen's adapter. */
  public static java.util.List<?> rows(Activity activity, int id) {
    // Casts the RecyclerView's adapter to SuperAdapter and returns its backing list, so this works
    // only on lists that use that adapter.
    return ((SuperAdapter<?>) ((RecyclerView) activity.findViewById(id)).getAdapter()).getList();
  }

  public static int listSize(Activity activity, int id) {
    return rows(activity, id).size();
  }

  /** The view in the tree showing exactly that text, or null. */
  static View findText(View view, String text) {
    // Depth-first and pre-order: a view is checked before its children, and the first exact
    // full-text match wins.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static View dialogButton(String text) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Searches only the latest dialog's decor view, so the button must belong to the dialog shown
    // last.
    return findText(dialog.getWindow().getDecorView(), text);
  }

  private MeUserCreditsActivity openCredits() {
    MeUserCreditsActivity credits =
        Robolectric.buildActivity(MeUserCreditsActivity.class).setup().get();
    // Waits for the seeded balance of 2600, so every test here starts from the same shown balance.
    AppHost.idleUntil(() -> "2600".equals(text(credits, R.id.tv_money)));
    return credits;
  }

  @Test public void exchangeMovesBothBalancesAndIsRecorded() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(MeUserCreditsActivity.class.getName(), tapMeRow(main, "积分提升"));

    MeUserCreditsActivity credits = openCredits();
    // Exchanging 1000 from the seeded balances gives 2600 − 1000 = 1600 on the money side and 120
    // + 1000 = 1120 on the credits side, both on screen and in the server's user record.
    credits.findViewById(R.id.iv_1000).performClick();
    dialogButton("确定").performClick();
    AppHost.idleUntil(() -> "1120".equals(text(credits, R.id.tv_credits)));
    assertEquals("1600", text(credits, R.id.tv_money));
    JSONObject user = server.user(AppHost.SIGNED_IN_UID);
    assertEquals("1600", user.getString("credits"));
    assertEquals("1120", user.getString("vantages"));
    // The 我 tab of the MainActivity built earlier must show the new balance without being rebuilt.
    AppHost.idleUntil(() -> "秀币：1600".equals(text(main, R.id.me_credits)));

    credits.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.records));
    assertEquals(MeUserPromoteRecord.class.getName(),
        shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
    // The records screen is built separately after the started intent is checked; its list must
    // hold the one exchange just made.
    MeUserPromoteRecord records =
        Robolectric.buildActivity(MeUserPromoteRecord.class).setup().get();
    AppHost.idleUntil(() -> listSize(records, R.id.recycleview) == 1);
  }

  @Test public void tooFewCreditsOffersTheChargeScreen() {
    MeUserCreditsActivity credits = openCredits();
    // 5000 is more than the shown 2600, so the dialog offers 去充值 instead of a confirm, and the
    // "points" table stays empty.
    credits.findViewById(R.id.iv_5000).performClick();
    dialogButton("去充值").performClick();
    assertEquals(UserChargeActivity.class.getName(),
        shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
    assertTrue(server.table("points").isEmpty());
  }

  @Test public void serverRefusesAnExchangeAboveItsBalance() {
    MeUserCreditsActivity credits = openCredits();
    // The server balance is lowered only after the screen shows 2600, so the client allows the
    // 1000 exchange and the server must refuse it; vantages stay at the seeded 120.
    server.user(AppHost.SIGNED_IN_UID).put("credits", "500");
    credits.findViewById(R.id.iv_1000).performClick();
    dialogButton("确定").performClick();
    AppHost.idleUntil(() -> "您的账户秀币余额不足".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("120", server.user(AppHost.SIGNED_IN_UID).getString("vantages"));
    assertTrue(server.table("points").isEmpty());
  }

  @Test public void chargeRecordsListTheSeededChargesAndPage() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(UserCreditActivity.class.getName(), tapMeRow(main, "充值记录"));
    UserCreditActivity records = Robolectric.buildActivity(UserCreditActivity.class).setup().get();
    // The server is seeded with three charges for this user.
    AppHost.idleUntil(() -> listSize(records, R.id.recycleview) == 3);

    for (int i = 0; i < 9; i++) {
      // The JSON round trip yields a new object for each copy, and each copy gets its own id x0 to
      // x8 before it is put at the front, so the table grows from 3 to 12.
      JSONObject charge = JSONObject.parseObject(server.table("charges").get(0).toJSONString());
      charge.put("id", "x" + i);
      server.table("charges").add(0, charge);
    }
    records.onRefresh();
    // A refresh loads only the first page of PAGE_SIZE rows; load-more must then bring the total
    // to 3 + 9 = 12.
    AppHost.idleUntil(() -> listSize(records, R.id.recycleview) == StubServer.PAGE_SIZE);
    records.onLoadMore();
    AppHost.idleUntil(() -> listSize(records, R.id.recycleview) == 12);
  }

  @Test public void noChargesOffersTheChargeScreen() {
    // With no charges, the list shows an empty view whose button leads to the charge screen.
    server.table("charges").clear();
    UserCreditActivity records = Robolectric.buildActivity(UserCreditActivity.class).setup().get();
    AppHost.idleUntil(() -> records.findViewById(R.id.empty_button) != null);
    records.findViewById(R.id.empty_button).performClick();
    assertEquals(UserChargeActivity.class.getName(),
        shadowOf(records).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void anOrderEndsUnpaidAndChangesNothing() {
    UserChargeActivity charge = Robolectric.buildActivity(UserChargeActivity.class).setup().get();
    RadioGroup amounts = (RadioGroup) charge.findViewById(R.id.charge_amounts);
    // The five amounts and the one pay channel are loaded asynchronously, so both groups must be
    // filled before anything is clicked.
    AppHost.idleUntil(() -> amounts.getChildCount() == 5
        && ((RadioGroup) charge.findViewById(R.id.pay_channels)).getChildCount() == 1);
    assertEquals("2600秀币", text(charge, R.id.charge_balance));
    int before = server.table("charges").size();

    // With no amount chosen, the toast is checked without idling, so the check must happen on the
    // click itself, before any request.
    charge.findViewById(R.id.charge_btn).performClick();
    assertEquals("请选择支付方式和充值金额", ShadowToast.getTextOfLatestToast());

    ((android.widget.RadioButton) amounts.getChildAt(1)).setChecked(true);
    // With the second amount chosen, an order worth 30 is put at the head of "charges" with status
    // "0". The balance stays 2600 on the server and on screen, and no screen is started.
    charge.findViewById(R.id.charge_btn).performClick();
    AppHost.idleUntil(() -> "订单未支付，秀币没有变化".equals(ShadowToast.getTextOfLatestToast()));
    JSONObject order = server.table("charges").get(0);
    assertEquals(before + 1, server.table("charges").size());
    assertEquals("30", order.getString("money"));
    assertEquals("0", order.getString("status"));
    assertEquals("2600", server.user(AppHost.SIGNED_IN_UID).getString("credits"));
    assertEquals("2600秀币", text(charge, R.id.charge_balance));
    assertNull(shadowOf(charge).getNextStartedActivity());
  }
}
