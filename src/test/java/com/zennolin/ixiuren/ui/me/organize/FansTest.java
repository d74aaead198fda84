/*
 * Tests the fans screen and the blacklist screen, which share FansAdapter, against the stub
 * server: follow back from a user card, remove blacklisted users one at a time and then all
 * together, and follow a user from the empty state. Rows are read from the adapter's list, and a
 * tap on a row's view opens a card dialog. Server refusals to follow someone twice, or to follow
 * oneself, are checked through their toasts.
 */
package com.zennolin.ixiuren.ui.me.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.MeRows;
import com.zennolin.ixiuren.ui.me.adapter.FansAdapter;
import com.zennolin.ixiuren.ui.me.model.MeBlackFansActivity;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FansTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    server.stop();
  }

  @Test public void fansAreListedAndOneIsFollowedBackFromTheCard() {
    Intent intent = MeRows.open("粉丝");
    assertEquals(MeFansActivity.class.getName(), intent.getComponent().getClassName());
    MeFansActivity fans = Robolectric.buildActivity(MeFansActivity.class, intent).setup().get();
    // The signed-in user has four seeded fans.
    AppHost.idleUntil(() -> list(fans).size() == 4);

    // The row is found by nickname rather than at a fixed position.
    tap(fans, list(fans).stream().map(User::getNickname).collect(Collectors.toList())
        .indexOf("小雨"));
    Button follow = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.card_follow);
    assertEquals("关注", follow.getText().toString());
    follow.performClick();
    // The follow button is disabled once the server has answered.
    AppHost.idleUntil(() -> !follow.isEnabled());
    assertEquals("已关注", follow.getText().toString());
    assertFollows("10001", "10021");

    fans.onOptionsItemSelected(new RoboMenuItem(R.id.black));
    assertEquals(MeBlackFansActivity.class.getName(),
        shadowOf(fans).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void blacklistRemovesOneThenAll() {
    // Blacklists two users for the signed-in user before the screen loads.
    for (String uid : new String[] {"10023", "10024"}) {
      server.table("blacks").add(JSON.parseObject(
          "{uid:'" + AppHost.SIGNED_IN_UID + "',black_uid:'" + uid + "'}"));
    }
    MeBlackFansActivity black = Robolectric.buildActivity(MeBlackFansActivity.class).setup().get();
    AppHost.idleUntil(() -> list(black).size() == 2);
    // Removes the row at position 0, leaving 路人乙 as the only row.
    holderView(black, 0).findViewById(R.id.fans_remove).performClick();
    AppHost.idleUntil(() -> list(black).size() == 1);
    assertEquals("路人乙", list(black).get(0).getNickname());
    assertEquals(1L, blacksOf("10001"));
    // The card of the row left is the one shown, not the removed user's.
    tap(black, 0);
    assertEquals("路人乙", ((TextView) ShadowDialog.getLatestDialog()
        .findViewById(R.id.card_nickname)).getText().toString());

    // The remove menu item clears the whole blacklist at once.
    black.onOptionsItemSelected(new RoboMenuItem(R.id.remove));
    AppHost.idleUntil(() -> list(black).isEmpty());
    assertEquals(0L, blacksOf("10001"));
  }

  @Test public void emptyFanListOffersToFollowThatUser() {
    // The uid extra shows the fans of user 10023, who has none, so the empty view appears.
    MeFansActivity fans = Robolectric.buildActivity(MeFansActivity.class,
        new Intent().putExtra("uid", "10023")).setup().get();
    AppHost.idleUntil(() -> fans.findViewById(R.id.empty_button) != null);
    assertEquals("TA还没有粉丝,快来关注吧",
        ((TextView) fans.findViewById(R.id.empty_text)).getText().toString());
    // The empty-state button follows 10023, making the signed-in user that user's only fan and
    // raising its follower_count to 1; the empty view then goes away.
    fans.findViewById(R.id.empty_button).performClick();
    AppHost.idleUntil(() -> list(fans).size() == 1);
    assertEquals("小美", list(fans).get(0).getNickname());
    assertNull(fans.findViewById(R.id.empty_text));
    assertEquals("1", server.user("10023").getString("follower_count"));
    // Following again, or oneself, is refused by the server.
    fans.fansPresenter.addfollow("10023");
    AppHost.idleUntil(() -> "已经关注过了".equals(ShadowToast.getTextOfLatestToast()));
    // Row 0 is now the signed-in user, so following from that card is refused.
    tap(fans, 0);
    ShadowDialog.getLatestDialog().findViewById(R.id.card_follow).performClick();
    AppHost.idleUntil(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
  }

  private void assertFollows(String uid, String followUid) {
    assertTrue(server.table("follows").stream().anyMatch(row -> uid.equals(row.getString("uid"))
        && followUid.equals(row.getString("follow_uid"))));
  }

  private long blacksOf(String uid) {
    return server.table("blacks").stream().filter(row -> uid.equals(row.getString("uid"))).count();
  }

  private static List<User> list(Activity a) {
    return ((FansAdapter) ((RecyclerView) a.findViewById(R.id.recycleview)).getAdapter()).getList();
  }

  private static View holderView(Activity a, int position) {
    RecyclerView recycler = (RecyclerView) a.findViewById(R.id.recycleview);
    // Layout creates the view holders; without it findViewHolderForAdapterPosition returns null.
    recycler.measure(0, 0);
    recycler.layout(0, 0, 480, 800);
    return recycler.findViewHolderForAdapterPosition(position).itemView;
  }

  private static void tap(Activity a, int position) {
    holderView(a, position).performClick();
  }
}
