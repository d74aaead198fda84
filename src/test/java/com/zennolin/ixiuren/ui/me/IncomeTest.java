/*
 * Checks the income and consumption record screens against the seeded StubServer. It covers row
 * counts, total and today's credits, and the two filters: a toolbar popup for income and a dialog
 * sheet for consumption. Both screens are first reached from the 我 tab through
 * WithDrawTest.openMeRow and then built directly for the checks. rows() takes off one adapter item
 * when the list is expected to show its end-of-list footer.
 */
package com.zennolin.ixiuren.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.organize.MeIncomActivity;
import com.zennolin.ixiuren.ui.me.user.UserConsumeActivity;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  private static RecyclerView list(android.app.Activity activity) {
    return (RecyclerView) activity.findViewById(R.id.recycleview);
  }

  /** Rows shown, the end-of-list footer not counted. */
  private static int rows(android.app.Activity activity, boolean footer) {
    // Example: an adapter count of 8 with footer true gives the 7 rows of the first income check.
    return list(activity).getAdapter().getItemCount() - (footer ? 1 : 0);
  }

  /** Clicks the view with the text inside the group. */
  private static void click(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      view.performClick();
      return;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        click(((ViewGroup) view).getChildAt(i), text);
      }
    }
  }

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test public void incomeListsTheRecordsAndThePopFilterNarrowsThem() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(MeIncomActivity.class.getName(),
        WithDrawTest.openMeRow(main, "收入").getComponent().getClassName());
    MeIncomActivity activity = Robolectric.buildActivity(MeIncomActivity.class).setup().get();
    // The total appearing shows the records have loaded.
    AppHost.idleUntil(() -> text(activity, R.id.totalCredits).length() > 0);
    // The seeded records give seven income rows totalling 910, with 0 credited today.
    assertEquals(7, rows(activity, true));
    assertEquals("910", text(activity, R.id.totalCredits));
    assertEquals("0", text(activity, R.id.todayCredits));

    activity.findViewById(R.id.toolbar_center).performClick();
    // The toolbar title opens a popup. Picking 购买 narrows the list to two rows and retitles the
    // toolbar.
    click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "购买");
    AppHost.idleUntil(() -> rows(activity, true) == 2);
    assertEquals("购买", text(activity, R.id.toolbar_title));
    SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.refresh_layout);
    refresh.setRefreshing(true);
    activity.onRefresh();
    AppHost.idleUntil(() -> !refresh.isRefreshing());
    // Refreshing keeps the filter: once refreshing stops, there are still two rows.
    assertEquals(2, rows(activity, true));

    activity.findViewById(R.id.toolbar_center).performClick();
    click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "商品");
    AppHost.idleUntil(() -> rows(activity, true) == 1);
  }

  @Test public void consumptionListsTheRecordsAndTheSheetFilterNarrowsThem() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(UserConsumeActivity.class.getName(),
        WithDrawTest.openMeRow(main, "消费记录").getComponent().getClassName());
    UserConsumeActivity activity =
        Robolectric.buildActivity(UserConsumeActivity.class).setup().get();
    // Eight adapter items load before any filter is applied.
    AppHost.idleUntil(() -> list(activity).getAdapter().getItemCount() == 8);

    activity.onOptionsItemSelected(new RoboMenuItem(R.id.select));
    Dialog sheet = ShadowDialog.getLatestDialog();
    click(sheet.getWindow().getDecorView(), "打赏");
    AppHost.idleUntil(() -> rows(activity, true) == 1);
    RecyclerView list = list(activity);
    // Measures and lays the list out by hand so getChildAt(0) returns a bound row. Without a
    // layout pass the RecyclerView has no children.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    assertEquals("打赏 兰兰", ((TextView) list.getChildAt(0).findViewById(R.id.consume_title))
        .getText().toString());
    assertEquals("-100", ((TextView) list.getChildAt(0).findViewById(R.id.consume_credits))
        .getText().toString());
  }

  @Test public void todaysIncomeCountsAndLaterPagesAreAdded() {
    // Twelve records of 10 credits dated within the last 12 seconds, so all count as today. That
    // gives 12 × 10 = 120 today and 910 + 120 = 1030 in total.
    long now = System.currentTimeMillis() / 1000;
    for (int i = 0; i < 12; i++) {
      JSONObject log = new JSONObject();
      log.put("uid", AppHost.SIGNED_IN_UID);
      log.put("action_code", "3");
      log.put("title", "购买" + i);
      log.put("credits", "10");
      log.put("dateline", String.valueOf(now - i));
      server.table("credit_logs").add(log);
    }
    MeIncomActivity activity = Robolectric.buildActivity(MeIncomActivity.class).setup().get();
    // The first page holds PAGE_SIZE rows, with no footer yet.
    AppHost.idleUntil(() -> rows(activity, false) == StubServer.PAGE_SIZE);
    assertEquals("120", text(activity, R.id.todayCredits));
    assertEquals("1030", text(activity, R.id.totalCredits));
    activity.onLoadMore();
    // Loading more gives 19 rows plus the footer: the 12 new records and the 7 seeded ones.
    AppHost.idleUntil(() -> rows(activity, true) == 19);
    activity.onRefresh();
    // Refreshing goes back to the first page of PAGE_SIZE rows.
    AppHost.idleUntil(() -> rows(activity, false) == StubServer.PAGE_SIZE);
  }
}
