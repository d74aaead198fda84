package com.zennolin.ixiuren.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.stub.host.AppHost;

import org.robolectric.Robolectric;

/** Taps a row of the 我 tab, as a user would from the launcher, and gives the intent it started. */
public class MeRows {

  public static Intent open(String title) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.showTab(MainActivity.TAB_ME);
    AppHost.idleUntil(() -> main.findViewById(R.id.me_rows) != null);
    ViewGroup rows = (ViewGroup) main.findViewById(R.id.me_rows);
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      if (title.equals(((TextView) row).getText().toString())) {
        row.performClick();
        return shadowOf(main).getNextStartedActivity();
      }
    }
    throw new AssertionError("no row " + title);
  }
}
