/*
 * Robolectric tests of the order list screen NormalOrderActivity, run against a StubServer for the
 * seeded buyer 10001, or for seller 10002 once signInAs has swapped the stored login. They cover
 * filtering by shipping status through the filter sheet, and a pull to refresh that keeps the
 * filter. They also cover the detail screen, the seller's text search, paging with a footer, and
 * the back key on a screen opened from a push. rowText measures and lays out the list so that row
 * views are bound before their texts are read.
 */
package com.zennolin.ixiuren.ui.me.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.ui.main.MainActivity;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserOrderTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  /** Opens the row of the 我 tab with this title and gives the intent it started. */
  static Intent openMeRow(String title) {
    // Builds a new MainActivity on each call and clicks every row whose text equals the title; the
    // returned intent is null if nothing was started.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.showTab(MainActivity.TAB_ME);
    AppHost.idleUntil(() -> main.findViewById(R.id.me_rows) != null);
    ViewGroup rows = (ViewGroup) main.findViewById(R.id.me_rows);
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (title.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
        rows.getChildAt(i).performClick();
      }
    }
    return shadowOf(main).getNextStartedActivity();
  }

  /**
   * Overwrites the stored token, role and public user with those of another server account; unlike
   * AppHost.startSignedIn it leaves the saved account name alone. It must run before the activity
   * is built.
   */
  private void signInAs(String uid) {
    JSONObject user = server.user(uid);
    Preferences.saveToken(user.getString("token"));
    Preferences.saveRoleType(user.getString("role_type"));
    Preferences.saveLoginUser(StubServer.publicUser(user).toJSONString());
  }

  private static NormalOrderActivity openOrders(int rows) {
    NormalOrderActivity orders = Robolectric.buildActivity(NormalOrderActivity.class).setup().get();
    // Waits for an exact row count, so a wrong seed or filter times out after thirty seconds
    // rather than passing early.
    AppHost.idleUntil(() -> count(orders) == rows);
    return orders;
  }

  private static RecyclerView list(NormalOrderActivity orders) {
    return (RecyclerView) orders.findViewById(R.id.recycleview);
  }

  private static int count(NormalOrderActivity orders) {
    return ((SuperAdapter<?>) list(orders).getAdapter()).getList().size();
  }

  /** The text of a view of the row at this place. */
  private static String rowText(NormalOrderActivity orders, int position, int id) {
    RecyclerView recycler = list(orders);
    // The list is measured and laid out at 480 × 2000 px so its view holders are bound;
    // findViewHolderForAdapterPosition returns null for a position not laid out, and the next line
    // would then throw.
    recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    recycler.layout(0, 0, 480, 2000);
    View row = recycler.findViewHolderForAdapterPosition(position).itemView;
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** Opens the filter sheet and taps the item with this text. */
  private static void filter(NormalOrderActivity orders, String item) {
    // The select menu item opens the filter sheet as the latest dialog; an item text not in it
    // leaves view null and performClick throws.
    orders.onOptionsItemSelected(new RoboMenuItem(R.id.select));
    Dialog sheet = ShadowDialog.getLatestDialog();
    View view = find(sheet.getWindow().getDecorView(), item);
    view.performClick();
  }

  private static View find(View view, String text) {
    // Pre-order depth-first search that returns the first view whose whole text equals the given
    // text.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test public void ordersListNarrowByShippingAndOpenTheirDetail() {
    Intent started = openMeRow("订单");
    assertEquals(NormalOrderActivity.class.getName(), started.getComponent().getClassName());
    // The buyer starts with five orders, two of which are 已发货.
    NormalOrderActivity orders = openOrders(5);
    filter(orders, "已发货");
    AppHost.idleUntil(() -> count(orders) == 2);
    // Cancelling the sheet keeps the filter for the next pull to refresh.
    orders.onOptionsItemSelected(new RoboMenuItem(R.id.select));
    ShadowDialog.getLatestDialog().cancel();
    SwipeRefreshLayout refresh = (SwipeRefreshLayout) orders.findViewById(R.id.refresh_layout);
    // Refreshing is set by hand so the wait below ends only when the reload clears it.
    refresh.setRefreshing(true);
    orders.onRefresh();
    AppHost.idleUntil(() -> !refresh.isRefreshing());
    assertEquals(2, count(orders));
    assertEquals("签名写真集", rowText(orders, 0, R.id.order_name));
    assertEquals("限量海报", rowText(orders, 1, R.id.order_name));

    // The first row's click starts the detail screen, which is then built from that exact intent.
    list(orders).findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent detail = shadowOf(orders).getNextStartedActivity();
    assertEquals(UserOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    UserOrderDetailActivity shown =
        Robolectric.buildActivity(UserOrderDetailActivity.class, detail).setup().get();
    assertEquals("签名写真集", text(shown, R.id.order_name));
    assertEquals("已发货", text(shown, R.id.order_status));
    assertEquals("订单号：20001", text(shown, R.id.order_id));
    assertEquals("快递单号：SF1234567890", text(shown, R.id.order_express));
  }

  @Test public void eachShippingFilterSendsItsStatus() {
    NormalOrderActivity orders = openOrders(5);
    // Each case pairs a filter label with the title of the one order that has that status.
    String[][] cases = {{"待发货", "定制台历"}, {"已收货", "摄影集"}, {"已退款", "写真明信片"}};
    for (String[] each : cases) {
      filter(orders, each[0]);
      // The previous filter also left one row, so the title is checked as well, so that the wait
      // does not end before the new response arrives.
      AppHost.idleUntil(() -> count(orders) == 1 && each[1].equals(rowText(orders, 0,
          R.id.order_name)));
      assertEquals(each[0], rowText(orders, 0, R.id.order_status));
    }
    // 全部 lifts the filter and all five orders come back.
    filter(orders, "全部");
    AppHost.idleUntil(() -> count(orders) == 5);
  }

  @Test public void buyerHasNoSearchBarAndSeesSellers() {
    NormalOrderActivity orders = openOrders(5);
    // A buyer's list hides the search bar and names the seller in each row.
    assertEquals(View.GONE, orders.findViewById(R.id.searRlayout).getVisibility());
    assertEquals("卖家：兰兰", rowText(orders, 0, R.id.order_party));

    // With the table cleared, a refresh must replace the list with the 还没有订单 empty text.
    server.table("orders").clear();
    orders.onRefresh();
    AppHost.idleUntil(() -> orders.findViewById(R.id.empty_text) != null);
    assertEquals("还没有订单", text(orders, R.id.empty_text));
  }

  @Test public void sellerSearchesOrdersByText() {
    signInAs("10002");
    // Seller 10002 sees four orders, with a search bar and the buyer named in each row.
    NormalOrderActivity orders = openOrders(4);
    assertEquals(View.VISIBLE, orders.findViewById(R.id.searRlayout).getVisibility());
    assertEquals("买家：小美", rowText(orders, 0, R.id.order_party));

    EditText search = (EditText) orders.findViewById(R.id.searEt);
    search.setText("拍立得");
    // Advances the main looper's clock by 1.5 s, so any search posted with a delay after typing
    // gets to run.
    ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    AppHost.idleUntil(() -> count(orders) == 1);
    assertEquals("买家：阿杰", rowText(orders, 0, R.id.order_party));
    // Clearing the text must bring back all four rows, with no clock advance.
    search.setText("");
    AppHost.idleUntil(() -> count(orders) == 4);

    search.setText("没有这个");
    ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    // A text that matches nothing shows emLayout and hides the list's refresh layout.
    AppHost.idleUntil(() -> orders.findViewById(R.id.emLayout).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, orders.findViewById(R.id.refresh_layout).getVisibility());

    // close must clear the field and reload all four orders with the list visible again.
    orders.findViewById(R.id.close).performClick();
    AppHost.idleUntil(() -> count(orders) == 4
        && orders.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
    assertEquals("", search.getText().toString());
  }

  @Test public void laterPagesAreAddedAndTheLastEndsTheList() {
    for (int i = 0; i < 8; i++) {
      // Eight more orders with ids 21000 to 21007 bring the table from 5 to 13, so the first page
      // holds PAGE_SIZE rows and load-more must bring the rest.
      JSONObject order = (JSONObject) server.table("orders").get(0).clone();
      order.put("id", "2100" + i);
      order.put("dateline", "16000000" + i);
      server.table("orders").add(order);
    }
    NormalOrderActivity orders = openOrders(StubServer.PAGE_SIZE);
    assertEquals(StubServer.PAGE_SIZE, list(orders).getAdapter().getItemCount());
    orders.onLoadMore();
    AppHost.idleUntil(() -> count(orders) == 13);
    // After the last page the adapter counts 13 rows plus one footer.
    assertEquals("footer after the last page", 14, list(orders).getAdapter().getItemCount());
  }

  @Test public void openedFromAPushBackLeadsToTheMainScreen() {
    // The extra with this key marks the intent as opened from a push notification.
    Intent push = new Intent(RuntimeEnvironment.getApplication(), NormalOrderActivity.class)
        .putExtra("com.tencent.android.tpush.clicked", "{}");
    NormalOrderActivity orders =
        Robolectric.buildActivity(NormalOrderActivity.class, push).setup().get();
    // Back on a screen opened from a push starts MainActivity and finishes this activity.
    orders.onKeyDown(KeyEvent.KEYCODE_BACK,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(MainActivity.class.getName(),
        shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    assertTrue(orders.isFinishing());
  }

  /**
   * The view must be a TextView; its text is returned as a plain String.
   */
  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
