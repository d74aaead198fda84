/*
 * Checks, under Robolectric, that the main screen starts with its three tab labels. It also checks
 * that clicking the 我 tab selects that tab and shows the me_rows list.
 */
package com.zennolin.ixiuren.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zennolin.ixiuren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test public void startShowsThreeTabsAndTheMeTab() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals("精选", ((TextView) activity.findViewById(R.id.tab_choice)).getText().toString());
    assertEquals("消息", ((TextView) activity.findViewById(R.id.tab_session)).getText().toString());
    TextView me = (TextView) activity.findViewById(R.id.tab_me);
    assertEquals("我", me.getText().toString());
    me.performClick();
    // Runs the work the click left on the main looper before the asserts read the selected and
    // shown state.
    ShadowLooper.idleMainLooper();
    assertTrue(me.isSelected());
    assertTrue(activity.findViewById(R.id.me_rows).isShown());
  }
}
