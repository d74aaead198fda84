/*
 * Robolectric tests that drive the choice screens against a stub server: the main tab's index
 * page, the photo-set and model lists, the photographer and organization page, and search. Before
 * each test a signed-in stub server is started, and after each test it is stopped. Each test
 * builds an activity and waits with AppHost.idleUntil until the list shows the seeded rows it
 * expects. It then clicks views and checks the extras of the next started activity or rows in the
 * server's tables. The public static helpers are shared with JourneyTest, and they assume the list
 * has id recycleview and a SuperAdapter behind it. The tall window qualifier makes the
 * RecyclerViews tall, so rows further down get view holders without any scrolling.
 */
package com.zennolin.ixiuren.ui.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailActivity;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.main.MainChoiceFragment;
import com.zennolin.ixiuren.ui.me.UserInfoActivity;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.byteam.superadapter.SuperAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class ChoiceTest {

  /**
   * A fresh server comes from setUp for each test. Its tables are read for assertions and edited
   * in place by retype.
   */
  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  /**
   * Puts one string extra on the intent, then runs setup so the activity is created, resumed and
   * visible before the caller clicks anything.
   */
  public static <T extends Activity> T open(Class<T> cls, String key, String value) {
    Intent intent = new Intent().putExtra(key, value);
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /**
   * Throws ClassCastException if the list holds a different adapter, and NullPointerException if
   * root has no recycleview.
   */
  public static SuperAdapter<?> adapter(View root) {
    return (SuperAdapter<?>) ((RecyclerView) root.findViewById(R.id.recycleview)).getAdapter();
  }

  /**
   * A view holder exists only after layout has bound that position, so clicking without the wait
   * would throw NullPointerException.
   */
  static void clickItem(View root, int position) {
    RecyclerView recycler = (RecyclerView) root.findViewById(R.id.recycleview);
    AppHost.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
    recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  /**
   * getNextStartedActivity removes the intent it returns, so calling this again checks the start
   * after that. If nothing was started, the null intent fails the test.
   */
  public static Intent next(Activity activity, Class<?> expected) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /**
   * Rows are either TaotuBean photo sets or User accounts, and any other item throws
   * ClassCastException.
   */
  static String title(Object item) {
    return item instanceof TaotuBean ? ((TaotuBean) item).getTitle() : ((User) item).getNickname();
  }

  /**
   * True only when a follows row has the signed-in uid as follower and the given uid as the
   * followed account. An empty table gives false.
   */
  public static boolean follows(StubServer server, String uid) {
    for (com.alibaba.fastjson.JSONObject row : server.table("follows")) {
      if (AppHost.SIGNED_IN_UID.equals(row.getString("uid"))
          && uid.equals(row.getString("follow_uid"))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Looks inside the child fragments of MainChoiceFragment. The result stays null until the tab's
   * pager has created the page, which is why callers wait until it is non-null.
   */
  private static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
    for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
      if (tab instanceof MainChoiceFragment) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
          if (cls.isInstance(page)) {
            return cls.cast(page);
          }
        }
      }
    }
    return null;
  }

  /**
   * The index adapter reaches 11 rows once all of its sections are loaded. Each later click starts
   * one activity, and next consumes that start. Trace: the first journey child opens group 3001,
   * and adapter position 1 opens set 2012.
   */
  @Test public void indexSectionsOpenTheirScreens() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The page is looked up again inside the condition because it can be null on the first checks.
    AppHost.idleUntil(() -> page(main, ChoicePhotoFragment.class) != null
        && adapter(page(main, ChoicePhotoFragment.class).getView()).getItemCount() == 11);
    View index = page(main, ChoicePhotoFragment.class).getView();
    index.findViewById(R.id.index_photo_lvpai).performClick();
    assertEquals("lvpai", next(main, ChoicePhotoListActivity.class).getStringExtra("type"));
    index.findViewById(R.id.index_model_follower).performClick();
    assertEquals("follower", next(main, ChoiceModelListActivity.class).getStringExtra("type"));
    ((ViewGroup) index.findViewById(R.id.index_journeys)).getChildAt(0).performClick();
    assertEquals("3001", next(main, JourneyTakeDetailActivity.class).getStringExtra("group_id"));
    clickItem(index, 1);
    assertEquals("2012", next(main, ChoicePhotoDetailActivity.class).getStringExtra("tid"));
    main.findViewById(R.id.search).performClick();
    next(main, SearchActivity.class);
  }

  /**
   * The "new" list first shows one page of PAGE_SIZE rows. onLoadMore appends rows up to 13 and
   * shows a footer. After that, the waits use getList().size(), the data rows, instead of
   * getItemCount().
   */
  @Test public void photoSetsFollowTheirCategoryAndPages() {
    ChoicePhotoListActivity list = open(ChoicePhotoListActivity.class, "type", "new");
    View root = list.getWindow().getDecorView();
    AppHost.idleUntil(() -> adapter(root).getItemCount() == StubServer.PAGE_SIZE);
    list.onLoadMore();
    AppHost.idleUntil(() -> adapter(root).getItemCount() == 13);
    assertTrue(adapter(root).hasFooterView());
    // Selection 2 filters to lvpai sets. Each of the 7 rows is checked against its server row,
    // which must have lvpai "1".
    list.switchSelect(2);
    AppHost.idleUntil(() -> adapter(root).getList().size() == 7);
    for (int i = 0; i < 7; i++) {
      assertEquals("1", server.find("taotu", "tid",
          ((TaotuBean) adapter(root).getItem(i)).getTid()).getString("lvpai"));
    }
    // Selection 3 is only done once the list holds 10 rows and the expected set comes first.
    list.switchSelect(3);
    AppHost.idleUntil(() -> adapter(root).getList().size() == 10
        && "都市街拍".equals(title(adapter(root).getItem(0))));
    // Selection 1 leaves 4 rows, and the first of them opens set 2012.
    list.switchSelect(1);
    AppHost.idleUntil(() -> adapter(root).getList().size() == 4);
    clickItem(root, 0);
    assertEquals("2012", next(list, ChoicePhotoDetailActivity.class).getStringExtra("tid"));
    // The "free" type is a separate activity, and its list settles at 2 rows.
    ChoicePhotoListActivity free = open(ChoicePhotoListActivity.class, "type", "free");
    AppHost.idleUntil(() -> adapter(free.getWindow().getDecorView()).getItemCount() == 2);
  }

  /**
   * In the regdate order the first row is one seeded model. Selection 2 reorders the list, and
   * selection 1 narrows it to 2 rows. The first row then opens UserInfoActivity, which is built
   * from that same intent.
   */
  @Test public void modelsSortAndOpenTheUsersPage() {
    ChoiceModelListActivity list = open(ChoiceModelListActivity.class, "type", "regdate");
    View root = list.getWindow().getDecorView();
    AppHost.idleUntil(() -> adapter(root).getItemCount() == 4);
    assertEquals("晓晓", ((com.zennolin.ixiuren.model.Model) adapter(root).getItem(0)).getNickname());
    list.switchSelect(2);
    // The wait checks the first name because a reorder keeps the count at 4, so waiting on the
    // count would pass too early.
    AppHost.idleUntil(() -> "婷婷".equals(
        ((com.zennolin.ixiuren.model.Model) adapter(root).getItem(0)).getNickname()));
    assertEquals("小雨", ((com.zennolin.ixiuren.model.Model) adapter(root).getItem(1)).getNickname());
    list.switchSelect(1);
    AppHost.idleUntil(() -> adapter(root).getItemCount() == 2);
    clickItem(root, 0);
    Intent intent = next(list, UserInfoActivity.class);
    UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    TextView nickname = (TextView) info.findViewById(R.id.info_nickname);
    AppHost.idleUntil(() -> "小雨".equals(nickname.getText().toString()));
    info.findViewById(R.id.info_reward).performClick();
    // The reward screen reads its account from the upper-case "UID" extra, not from "uid".
    assertEquals("10004", next(info, com.zennolin.ixiuren.ui.me.RewardActivity.class)
        .getStringExtra("UID"));
  }

  /**
   * Pager item 1 hosts the photographer and organization page, which starts with 3 photographers.
   * Row 1 is already followed, and clicking it opens account 10007.
   */
  @Test public void photographersAndOrganizationsSwitchAndFollowSticks() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AppHost.idleUntil(() -> main.findViewById(R.id.viewpager) != null);
    ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
    AppHost.idleUntil(() -> page(main, ChoicePhotoerOrganizaFragment.class) != null
        && adapter(page(main, ChoicePhotoerOrganizaFragment.class).getView()).getItemCount() == 3);
    View root = page(main, ChoicePhotoerOrganizaFragment.class).getView();
    assertEquals("老王", title(adapter(root).getItem(0)));
    assertEquals("1", ((User) adapter(root).getItem(1)).getIs_follow());
    clickItem(root, 1);
    assertEquals("10007", next(main, UserInfoActivity.class).getStringExtra("uid"));

    // The hot button switches to organizations. The wait is on the first title because the rows
    // are replaced rather than counted up.
    root.findViewById(R.id.hotbutton).performClick();
    AppHost.idleUntil(() -> "镜界影像".equals(title(adapter(root).getItem(0))));
    assertEquals(4, adapter(root).getItemCount());
    assertTrue(adapter(root).hasFooterView());
    RecyclerView recycler = (RecyclerView) root.findViewById(R.id.recycleview);
    AppHost.idleUntil(() -> recycler.findViewHolderForAdapterPosition(2) != null);
    Button follow = (Button) recycler.findViewHolderForAdapterPosition(2).itemView
        .findViewById(R.id.user_follow);
    // After the follow, item 1's flag turns "1" and item 0 stays "0", so only one row changed. The
    // follows table also gains 10008.
    follow.performClick();
    AppHost.idleUntil(() -> "1".equals(((User) adapter(root).getItem(1)).getIs_follow()));
    assertEquals("0", ((User) adapter(root).getItem(0)).getIs_follow());
    assertTrue(follows(server, "10008"));
    // The button is re-fetched on each check so the rebound row's state is read. Once disabled, it
    // cannot send a second follow.
    AppHost.idleUntil(() -> !((Button) recycler.findViewHolderForAdapterPosition(2).itemView
        .findViewById(R.id.user_follow)).isEnabled());

    // An empty first page of either kind stops the spinner and leaves no rows of the other kind.
    SwipeRefreshLayout refresh = (SwipeRefreshLayout) root.findViewById(R.id.refresh_layout);
    // Each time, refreshing is forced on before the click, so the wait shows that the empty reply
    // itself stops the spinner.
    retype("P", "-");
    refresh.setRefreshing(true);
    root.findViewById(R.id.newbutton).performClick();
    AppHost.idleUntil(() -> adapter(root).getList().isEmpty() && !refresh.isRefreshing());
    // Every "-" role is turned back to P first, and only then are the O users hidden. The new tab
    // then shows the 2 photographers, while the hot tab comes back empty.
    retype("-", "P");
    retype("O", "-");
    root.findViewById(R.id.newbutton).performClick();
    AppHost.idleUntil(() -> adapter(root).getList().size() == 2);
    refresh.setRefreshing(true);
    root.findViewById(R.id.hotbutton).performClick();
    AppHost.idleUntil(() -> adapter(root).getList().isEmpty() && !refresh.isRefreshing());
  }

  /**
   * Changes every matching users row in place, so the next request to the server sees the new
   * role.
   */
  private void retype(String from, String to) {
    for (com.alibaba.fastjson.JSONObject user : server.table("users")) {
      if (from.equals(user.getString("role_type"))) {
        user.put("role_type", to);
      }
    }
  }

  /**
   * A one-character query matches one user, whose label has the user prefix and whose row opens
   * account 10006.
   */
  @Test public void searchFindsUsersAndSetsByPartOfTheirName() {
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    ((EditText) search.findViewById(R.id.search_input)).setText("婷");
    search.findViewById(R.id.search_go).performClick();
    ViewGroup results = (ViewGroup) search.findViewById(R.id.search_results);
    AppHost.idleUntil(() -> results.getChildCount() == 1);
    assertEquals("用户：婷婷", ((TextView) results.getChildAt(0)).getText().toString());
    results.getChildAt(0).performClick();
    assertEquals("10006", next(search, UserInfoActivity.class).getStringExtra("uid"));

    ((EditText) search.findViewById(R.id.search_input)).setText("大理");
    search.findViewById(R.id.search_go).performClick();
    AppHost.idleUntil(() -> results.getChildCount() == 2);
    results.getChildAt(0).performClick();
    assertEquals("2007", next(search, ChoicePhotoDetailActivity.class).getStringExtra("tid"));

    ((EditText) search.findViewById(R.id.search_input)).setText(" ");
    search.findViewById(R.id.search_go).performClick();
    AppHost.idleUntil(() -> "请输入关键字".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(results.getChildCount() == 0);
  }
}
