/*
 * Tests the signed-in user's own photo sets screen: listing, paging and editing each set setting
 * through the screen's presenter, against the stub server. setUp seeds three sets owned by the
 * signed-in user, because the seed data gives sets only to models. The tests check each change
 * both in the adapter's beans and in the server's taotu rows, and check that invalid values or
 * another user's set are refused with a toast and left unchanged.
 */
package com.zennolin.ixiuren.ui.me.model;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.ui.me.MeRows;
import com.zennolin.ixiuren.ui.me.adapter.PhotoAdapter;
import com.zennolin.stub.host.AppHost;
import com.zennolin.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

  private StubServer server;

  @Before public void setUp() throws Exception {
    server = AppHost.startSignedIn();
    // The signed-in user's own sets (the seed gives sets to models only).
    addSet("5101", "海边的午后", "30", 1764000000);
    // The list is ordered by dateline, newest first: 5102, then 5101, then 5103.
    addSet("5102", "城市夜色", "50", 1765000000);
    addSet("5103", "校园时光", "20", 1763000000);
  }

  @After public void tearDown() {
    server.stop();
  }

  @Test public void ownSetsAreListedAndAPriceIsChanged() {
    // MeRows.open returns the intent started by the me-tab row with this title.
    Intent intent = MeRows.open("写真");
    assertEquals(MePhotoActivity.class.getName(), intent.getComponent().getClassName());
    MePhotoActivity photos = Robolectric.buildActivity(MePhotoActivity.class, intent).setup().get();
    AppHost.idleUntil(() -> list(photos).size() == 3);
    assertEquals("城市夜色", list(photos).get(0).getTitle());

    RecyclerView recycler = (RecyclerView) photos.findViewById(R.id.recycleview);
    // Layout creates the view holders that findViewHolderForAdapterPosition needs.
    recycler.measure(0, 0);
    recycler.layout(0, 0, 480, 1600);
    recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo_price)
        .performClick();
    // Tapping the price opens an AlertDialog; findEdit locates its text field, which has no id
    // used here.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    findEdit(dialog.getWindow().getDecorView()).setText("88");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppHost.idleUntil(() -> "88".equals(list(photos).get(0).getNeeded()));
    assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    assertEquals("88", set("5102").getString("needed"));
    // Laying out again rebinds row 0 so its price text reflects the change.
    recycler.layout(0, 0, 480, 1600);
    assertEquals("价格：88秀币", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.photo_price)).getText().toString());
  }

  @Test public void eachSettingIsCheckedAndStored() {
    MePhotoActivity photos = Robolectric.buildActivity(MePhotoActivity.class).setup().get();
    AppHost.idleUntil(() -> list(photos).size() == 3);
    TaotuBean shown = list(photos).get(1);
    assertEquals("5101", shown.getTid());
    // The arguments are tid, price, point, bei and income (see refused), and null leaves a field
    // unchanged. The waits watch the bean fetched before the edits, so the presenter updates that
    // same object in place.
    photos.mModelPhotoPresenter.editTaotu("5101", null, "150", null, null);
    AppHost.idleUntil(() -> "150".equals(shown.getBuy_perm()));
    photos.mModelPhotoPresenter.editTaotu("5101", null, null, "3", null);
    AppHost.idleUntil(() -> "3".equals(shown.getNeeded_times()));
    photos.mModelPhotoPresenter.editTaotu("5101", null, null, null, "70");
    AppHost.idleUntil(() -> "70".equals(shown.getProrate()));
    // needed stays at the seeded 30 across these edits.
    assertEquals("150/3/70/30", set("5101").getString("buy_perm") + "/"
        + set("5101").getString("needed_times") + "/" + set("5101").getString("prorate") + "/"
        + shown.getNeeded());

    // Each value is out of range: bei 11 above 10, income 101 above 100, price "abc" not an
    // integer, and set 2001 owned by another user. The two assertions below confirm nothing was
    // stored.
    refused(photos, "5101", null, null, "11", null, "倍数须为1到10之间的整数");
    refused(photos, "5101", null, null, null, "101", "分成须为0到100之间的整数");
    refused(photos, "5101", "abc", null, null, null, "价格须为0到10000之间的整数");
    refused(photos, "2001", "15", null, null, null, "只能修改自己的写真");
    assertEquals("3", set("5101").getString("needed_times"));
    assertEquals("10", set("2001").getString("needed"));
  }

  @Test public void laterPagesAreAddedToTheList() {
    // Twelve more sets make 15: the first page holds PAGE_SIZE, onLoadMore appends the rest, and
    // onRefresh goes back to the first page only.
    for (int i = 0; i < 12; i++) {
      addSet("60" + i, "套图" + i, "10", 1700000000 + i);
    }
    MePhotoActivity photos = Robolectric.buildActivity(MePhotoActivity.class).setup().get();
    AppHost.idleUntil(() -> list(photos).size() == StubServer.PAGE_SIZE);
    photos.onLoadMore();
    AppHost.idleUntil(() -> list(photos).size() == 15);
    photos.onRefresh();
    AppHost.idleUntil(() -> list(photos).size() == StubServer.PAGE_SIZE);
  }

  private void refused(MePhotoActivity photos, String tid, String price, String point, String bei,
      String income, String message) {
    photos.mModelPhotoPresenter.editTaotu(tid, price, point, bei, income);
    AppHost.idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
  }

  private void addSet(String tid, String title, String needed, long dateline) {
    // fastjson accepts the unquoted keys and single-quoted values of this template.
    server.table("taotu").add(JSON.parseObject(String.format("{tid:'%s',uid:'%s',title:'%s',"
        + "needed:'%s',buy_perm:'0',needed_times:'1',prorate:'50',dateline:'%d'}", tid,
        AppHost.SIGNED_IN_UID, title, needed, dateline)));
  }

  private JSONObject set(String tid) {
    return server.find("taotu", "tid", tid);
  }

  /**
   * Depth-first search that returns the first EditText under view, or null if there is none.
   */
  private static EditText findEdit(View view) {
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
        if (edit != null) {
          return edit;
        }
      }
    }
    return view instanceof EditText ? (EditText) view : null;
  }

  private static List<TaotuBean> list(MePhotoActivity photos) {
    return ((PhotoAdapter) ((RecyclerView) photos.findViewById(R.id.recycleview)).getAdapter())
        .getList();
  }
}
