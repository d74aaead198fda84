/*
 * Robolectric tests for the photo-set detail, the share screen and the crowdfunding group and
 * project pages. They run against a signed-in stub server that is started and stopped for each
 * test. The open, next, adapter and follows helpers come from ChoiceTest. Each test waits for
 * seeded text or row counts to appear, clicks, and then checks the next started activity's extras
 * and the server's operations, follows and projects tables.
 */
package com.zennolin.ixiuren.ui.journery;

import static com.zennolin.ixiuren.ui.choice.ChoiceTest.adapter;
import static com.zennolin.ixiuren.ui.choice.ChoiceTest.follows;
import static com.zennolin.ixiuren.ui.choice.ChoiceTest.next;
import static com.zennolin.ixiuren.ui.choice.ChoiceTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoDetailActivity;
import com.zennolin.ixiuren.ui.choice.ChoiceShareActivity;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class JourneyTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  /**
   * Throws ClassCastException when the id is not a TextView.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static String text(android.app.Activity activity, int id) {
    return text(activity.getWindow().getDecorView(), id);
  }

  /**
   * Waits for the position to be laid out first, like clickItem, because otherwise
   * findViewHolderForAdapterPosition returns null.
   */
  private static View item(RecyclerView recycler, int position) {
    AppHost.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
    return recycler.findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * A new share activity is built from the given intent on each call, so one intent can be shared
   * twice. The share menu action is invoked directly, and the activity is returned so callers can
   * check isFinishing.
   */
  private ChoiceShareActivity share(Intent intent, String text) {
    ChoiceShareActivity share = Robolectric.buildActivity(ChoiceShareActivity.class, intent)
        .setup().get();
    ((EditText) share.findViewById(R.id.count_et)).setText(text);
    share.onOptionsItemSelected(new RoboMenuItem(R.id.share));
    return share;
  }

  /**
   * Set 2001 has no business, so its business row is hidden. Forwarding starts the share screen
   * with type "taotu".
   */
  @Test public void photoSetForwardIsStoredWithItsText() {
    ChoicePhotoDetailActivity detail = open(ChoicePhotoDetailActivity.class, "tid", "2001");
    AppHost.idleUntil(() -> "大理洱海".equals(text(detail, R.id.detail_title)));
    assertEquals("兰兰", text(detail, R.id.detail_model_name));
    assertEquals(View.GONE, detail.findViewById(R.id.detail_business_row).getVisibility());
    detail.findViewById(R.id.detail_forward).performClick();
    Intent intent = next(detail, ChoiceShareActivity.class);
    assertEquals("taotu", intent.getStringExtra("type"));

    // Empty text shows the empty-content toast and the screen stays open.
    ChoiceShareActivity empty = share(intent, "");
    assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    assertFalse(empty.isFinishing());

    // A non-empty share closes the screen, and the detail's counts line then starts with forward
    // 1. The single operations row stores the set's tid as branch_uid together with the text. The
    // size check of 1 shows the empty attempt stored nothing.
    assertTrue(share(intent, "好看的写真").isFinishing());
    AppHost.idleUntil(() -> text(detail, R.id.detail_counts).startsWith("转发 1"));
    JSONObject row = server.table("operations").get(0);
    assertEquals("forward", row.getString("operate"));
    assertEquals("2001", row.getString("branch_uid"));
    assertEquals("好看的写真", row.getString("content"));
    assertEquals(1, server.table("operations").size());
  }

  /**
   * Set 2004 has a business, so its name fills in. Following the photographer disables the button
   * and adds a follows row for 10007.
   */
  @Test public void detailFollowsFavoritesAndShowsDownloads() {
    ChoicePhotoDetailActivity detail = open(ChoicePhotoDetailActivity.class, "tid", "2004");
    AppHost.idleUntil(() -> text(detail, R.id.detail_business_name).equals("光影工作室"));
    Button photographer = (Button) detail.findViewById(R.id.detail_photographer_follow);
    assertTrue(photographer.isEnabled());
    photographer.performClick();
    AppHost.idleUntil(() -> !photographer.isEnabled());
    assertTrue(follows(server, "10007"));
    // A favorite raises the counts line's favorite count to 1 and disables the button against
    // repeats.
    detail.findViewById(R.id.detail_favorite).performClick();
    AppHost.idleUntil(() -> text(detail, R.id.detail_counts).endsWith("收藏 1"));
    assertFalse(detail.findViewById(R.id.detail_favorite).isEnabled());
    // The download tap fills the info line with the seeded download count and the points it costs.
    detail.findViewById(R.id.detail_down).performClick();
    AppHost.idleUntil(() -> text(detail, R.id.detail_down_info).equals("已下载12次，下载需要40积分"));
  }

  /**
   * Group 3001 has 2 projects, an amount of 1100 and a progress of 73. Its model strip holds 3
   * entries. Entry 1 opens project 4001, and entry 2 opens project 4002 and is the only entry
   * tested with the reached-goal badge shown.
   */
  @Test public void groupShowsProjectsAndTheStripOpensTheModelsOwnProject() {
    JourneyTakeDetailActivity group = open(JourneyTakeDetailActivity.class, "group_id", "3001");
    View root = group.getWindow().getDecorView();
    AppHost.idleUntil(() -> adapter(root).getList().size() == 2);
    assertEquals("1100", text(root, R.id.countTv));
    assertEquals(73, ((android.widget.ProgressBar) root.findViewById(R.id.progressBar)).getProgress());
    RecyclerView strip = (RecyclerView) root.findViewById(R.id.view_recycler_model);
    assertEquals(3, strip.getAdapter().getItemCount());
    item(strip, 1).performClick();
    assertEquals("4001", next(group, JourneyTakeContentActivity.class).getStringExtra("project_id"));
    item(strip, 2).performClick();
    assertEquals("4002", next(group, JourneyTakeContentActivity.class).getStringExtra("project_id"));
    assertEquals(View.VISIBLE, item(strip, 2).findViewById(R.id.model_dabiao).getVisibility());
    assertEquals(View.GONE, item(strip, 0).findViewById(R.id.model_dabiao).getVisibility());
    RecyclerView projects = (RecyclerView) root.findViewById(R.id.recycleview);
    item(projects, 2).performClick();
    assertEquals("4002", next(group, JourneyTakeContentActivity.class).getStringExtra("project_id"));

    // Child 1 of the row's model buttons offers a follow. Clicking it relabels the button as
    // followed and adds a follows row for 10004.
    ViewGroup models = (ViewGroup) item(projects, 1).findViewById(R.id.project_models);
    assertEquals("关注 小雨", ((Button) models.getChildAt(1)).getText().toString());
    models.getChildAt(1).performClick();
    // The row is looked up again on each check, not reused from models, so a row rebound after the
    // follow is still read.
    AppHost.idleUntil(() -> "小雨 已关注".equals(((Button) ((ViewGroup) item(projects, 1)
        .findViewById(R.id.project_models)).getChildAt(1)).getText().toString()));
    assertTrue(follows(server, "10004"));

    // The activity area and the top menu item both pass group 3001 on to their screens.
    root.findViewById(R.id.activitylayout).performClick();
    assertEquals("3001", next(group, JourneyDetailDescActivity.class).getStringExtra("group_id"));
    group.onOptionsItemSelected(new RoboMenuItem(R.id.top));
    assertEquals("3001", next(group, SupportTop10Activity.class).getStringExtra("group_id"));
  }

  /**
   * Group 3001 has 7 sets. The small grid shows the first 6, and the full grid of 7 stays hidden
   * until show-all is tapped. The tap also changes the label to collapse, and a second tap hides
   * the full grid again. Item 6, the seventh set, opens 2001.
   */
  @Test public void moreThanSixPhotoSetsFoldBehindShowAll() {
    JourneyTakeDetailActivity group = open(JourneyTakeDetailActivity.class, "group_id", "3001");
    View root = group.getWindow().getDecorView();
    AppHost.idleUntil(() -> root.findViewById(R.id.taotuLay).getVisibility() == View.VISIBLE);
    RecyclerView six = (RecyclerView) root.findViewById(R.id.taotuRv);
    RecyclerView all = (RecyclerView) root.findViewById(R.id.taotuAllRv);
    assertEquals(6, six.getAdapter().getItemCount());
    assertEquals(7, all.getAdapter().getItemCount());
    assertEquals(View.GONE, all.getVisibility());
    root.findViewById(R.id.showAllTaotuLayout).performClick();
    assertEquals(View.VISIBLE, all.getVisibility());
    assertEquals("收起", text(root, R.id.showText));
    item(all, 6).performClick();
    assertEquals("2001", next(group, ChoicePhotoDetailActivity.class).getStringExtra("tid"));
    root.findViewById(R.id.showAllTaotuLayout).performClick();
    assertEquals(View.GONE, all.getVisibility());

    // A pull to refresh sets the header up again, and the grids keep their one spacing.
    SwipeRefreshLayout refresh = (SwipeRefreshLayout) root.findViewById(R.id.refresh_layout);
    // Refreshing is forced on so the wait shows that onRefresh stops it. A decoration count of 1
    // after setup has run again shows the spacing is not added twice.
    refresh.setRefreshing(true);
    group.onRefresh();
    AppHost.idleUntil(() -> !refresh.isRefreshing());
    assertEquals(1, six.getItemDecorationCount());
    assertEquals(1, all.getItemDecorationCount());
  }

  /**
   * Project 4001 shows 500 raised of 1000 and its two model names joined. Its forward uses type
   * "crowdfunding" and raises the stored forward_count to "1".
   */
  @Test public void projectForwardTopSupportersAndDescription() {
    JourneyTakeContentActivity content = open(JourneyTakeContentActivity.class, "project_id", "4001");
    AppHost.idleUntil(() -> "已筹 500 / 目标 1000".equals(text(content, R.id.content_amount)));
    assertEquals("兰兰、小雨", text(content, R.id.content_models));
    content.findViewById(R.id.content_forward).performClick();
    Intent intent = next(content, ChoiceShareActivity.class);
    assertEquals("crowdfunding", intent.getStringExtra("type"));
    share(intent, "一起去大理");
    AppHost.idleUntil(() -> "转发 1".equals(text(content, R.id.content_forwards)));
    assertEquals("1", server.find("projects", "id", "4001").getString("forward_count"));

    // The top list for group 3001 has 3 rows in rank order, with the amount each member supported.
    SupportTop10Activity top = open(SupportTop10Activity.class, "group_id", "3001");
    ViewGroup rows = (ViewGroup) top.findViewById(R.id.top_list);
    AppHost.idleUntil(() -> rows.getChildCount() == 3);
    assertEquals("1. 小美 支持800", ((TextView) rows.getChildAt(0)).getText().toString());
    assertEquals("3. 老王 支持100", ((TextView) rows.getChildAt(2)).getText().toString());

    JourneyDetailDescActivity desc = open(JourneyDetailDescActivity.class, "group_id", "3001");
    AppHost.idleUntil(() -> text(desc, R.id.desc_content).startsWith("行程：大理古城"));

    // There are no assertions here, so this step only checks that the nearby-models screen goes
    // through setup without throwing.
    Robolectric.buildActivity(com.zennolin.ixiuren.ui.choice.ChoiceModelNearListActivity.class)
        .setup();
  }
}
