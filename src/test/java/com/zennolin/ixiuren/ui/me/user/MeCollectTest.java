/*
 * Robolectric tests of the collection screen, whose ViewPager holds three tabs; each tab's
 * fragment shows a RecyclerView backed by a SuperAdapter. The rows come from the server's
 * "collects" table for the signed-in user. The tab helper selects a page and waits for its
 * fragment view before returning that page's adapter. One test checks tab titles, row counts and
 * the first items, and that a recreated screen holds one fragment. The other removes every
 * "action" row and checks the second tab's empty text.
 */
package com.zennolin.ixiuren.ui.me.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.byteam.superadapter.SuperAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeCollectTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  private static MeCollectActivity openCollect() {
    MeCollectActivity collect = Robolectric.buildActivity(MeCollectActivity.class).setup().get();
    // The pager may be added after setup, so its presence is awaited before any tab is read.
    AppHost.idleUntil(() -> collect.findViewById(R.id.viewpager) != null);
    return collect;
  }

  /** The rows of the tab at this place, once its fragment is made. */
  private static SuperAdapter<?> tab(MeCollectActivity collect, int position) {
    ViewPager pager = (ViewPager) collect.findViewById(R.id.viewpager);
    // Selecting the page lets the pager create its fragment; instantiateItem is then polled until
    // it yields a fragment whose view exists.
    pager.setCurrentItem(position);
    AppHost.idleUntil(() -> pager.getAdapter().instantiateItem(pager, position) != null
        && ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView() != null);
    // instantiateItem is called again to reach the same fragment; its view must contain a
    // RecyclerView with id recycleview backed by a SuperAdapter.
    View view = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    return (SuperAdapter<?>) ((RecyclerView) view.findViewById(R.id.recycleview)).getAdapter();
  }

  @Test public void collectShowsTheThreeKindsOfTheUsersItems() {
    // The 收藏 row of the 我 tab must start this activity; the screen is then built on its own by
    // openCollect.
    Intent started = UserOrderTest.openMeRow("收藏");
    assertEquals(MeCollectActivity.class.getName(), started.getComponent().getClassName());
    MeCollectActivity collect = openCollect();
    TabLayout tabs = (TabLayout) collect.findViewById(R.id.tabs);
    assertEquals(3, tabs.getTabCount());
    assertEquals("写真", tabs.getTabAt(0).getText().toString());
    assertEquals("活动", tabs.getTabAt(1).getText().toString());
    assertEquals("动态", tabs.getTabAt(2).getText().toString());
    // The search view is hidden on this screen.
    assertEquals(View.GONE, collect.findViewById(R.id.search).getVisibility());

    // The expected counts come from the seeded "collects" rows: two photo sets, one action and two
    // states, with 夏日海边 and 兰兰 first in their lists.
    SuperAdapter<?> taotus = tab(collect, 0);
    AppHost.idleUntil(() -> taotus.getList().size() == 2);
    assertEquals("夏日海边", ((com.zennolin.ixiuren.model.TaotuBean) taotus.getItem(0)).getTitle());
    SuperAdapter<?> actions = tab(collect, 1);
    AppHost.idleUntil(() -> actions.getList().size() == 1);
    SuperAdapter<?> states = tab(collect, 2);
    AppHost.idleUntil(() -> states.getList().size() == 2);
    assertEquals("兰兰", ((com.zennolin.ixiuren.model.BolgBean) states.getItem(0)).getNickname());

    // A turned screen keeps the one list it restored.
    MeCollectActivity turned =
        Robolectric.buildActivity(MeCollectActivity.class).setup().recreate().get();
    // recreate() runs the activity through teardown and rebuild; getFragments must then hold a
    // single fragment.
    assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
  }

  @Test public void aKindWithNothingCollectedSaysSo() {
    // Removing every row of type "action" leaves the second tab, index 1, with nothing to show.
    server.table("collects").removeIf(row -> "action".equals(row.getString("type")));
    MeCollectActivity collect = openCollect();
    // Called only for its wait until the second page's fragment view exists; the adapter it
    // returns is not needed.
    tab(collect, 1);
    ViewPager pager = (ViewPager) collect.findViewById(R.id.viewpager);
    View view = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
    TextView empty = (TextView) view.findViewById(R.id.collect_empty);
    // The empty view is shown once the empty response arrives, so its visibility is awaited before
    // its text is checked.
    AppHost.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
    assertEquals("还没有收藏", empty.getText().toString());
  }
}
