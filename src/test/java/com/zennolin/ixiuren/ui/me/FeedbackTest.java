/*
 * Checks the feedback screens against a signed-in StubServer. Sent texts must reach the server's
 * feedback table and an already open FeedListActivity, and empty text must be refused. Input must
 * stop at 300 characters, and the list must page in and reload from its first page after a send.
 * The screens are built directly. The settings row is only checked for starting MeSettingActivity.
 */
package com.zennolin.ixiuren.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.organize.MeSettingActivity;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  private FeedbackActivity openFeedback() {
    return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
  }

  private void send(FeedbackActivity activity, String text) {
    ((EditText) activity.findViewById(R.id.et_content)).setText(text);
    // Fires the send menu item directly, without inflating a menu.
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.send));
  }

  @Test public void sentTextsShowUpInTheFeedbackList() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.showTab(MainActivity.TAB_ME);
    AppHost.idleUntil(() -> main.findViewById(R.id.me_rows) != null);
    android.view.ViewGroup rows = (android.view.ViewGroup) main.findViewById(R.id.me_rows);
    for (int i = 0; i < rows.getChildCount(); i++) {
      if ("设置".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
        rows.getChildAt(i).performClick();
      }
    }
    assertEquals(MeSettingActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    // The list is opened before any send so the test can watch it pick up each posted text.
    FeedListActivity list = Robolectric.buildActivity(FeedListActivity.class).setup().get();
    FeedbackActivity feedback = openFeedback();
    send(feedback, "第一条意见");
    AppHost.idleUntil(() -> adapterCount(list) == 1);
    send(feedback, "第二条意见");
    AppHost.idleUntil(() -> adapterCount(list) == 2);
    // A successful send clears the input.
    assertEquals("", ((EditText) feedback.findViewById(R.id.et_content)).getText().toString());
    assertEquals(2, server.table("feedback").size());
  }

  @Test public void emptyTextIsNotSent() {
    FeedbackActivity feedback = openFeedback();
    send(feedback, "");
    // The toast is read with no idling, so empty text is refused before any request.
    assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    AppHost.idleUntil(() -> true);
    // Pending work gets a chance to run first, so a request sent in error would have reached the
    // table.
    assertTrue(server.table("feedback").isEmpty());
  }

  @Test public void textIsCutAtThreeHundredCharacters() {
    FeedbackActivity feedback = openFeedback();
    EditText input = (EditText) feedback.findViewById(R.id.et_content);
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < 280; i++) {
      text.append('字');
    }
    input.setText(text);
    // 280 characters leave 20 of the 300 allowed, as the counter shows.
    assertEquals("还可以输入20个字",
        ((TextView) feedback.findViewById(R.id.hasnum)).getText().toString());
    // Adds 25 more characters one at a time at the end, five past the limit; the field keeps 300.
    for (int i = 0; i < 25; i++) {
      input.setSelection(input.length());
      input.getText().insert(input.length(), "多");
    }
    assertEquals(300, input.getText().length());
  }

  @Test public void laterPagesAreAddedToTheList() {
    for (int i = 0; i < 12; i++) {
      // Index 0 each time, so the table ends with id 11 first and id 0 last.
      server.table("feedback").add(0, feed(i));
    }
    FeedListActivity list = Robolectric.buildActivity(FeedListActivity.class).setup().get();
    // The first load shows one page of PAGE_SIZE rows, and loading more brings all 12.
    AppHost.idleUntil(() -> adapterCount(list) == StubServer.PAGE_SIZE);
    list.onLoadMore();
    AppHost.idleUntil(() -> adapterCount(list) == 12);
    // A newly sent text reloads the list from its first page.
    send(openFeedback(), "第十三条意见");
    AppHost.idleUntil(() -> adapterCount(list) == StubServer.PAGE_SIZE);
  }

  private com.alibaba.fastjson.JSONObject feed(int i) {
    com.alibaba.fastjson.JSONObject feed = new com.alibaba.fastjson.JSONObject();
    feed.put("id", String.valueOf(i));
    feed.put("uid", AppHost.SIGNED_IN_UID);
    feed.put("content", "意见" + i);
    // Timestamps one second apart, so each record is distinct.
    feed.put("dateline", String.valueOf(1700000000 + i));
    return feed;
  }

  private static int adapterCount(FeedListActivity list) {
    RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycleview);
    return recycler.getAdapter().getItemCount();
  }
}
