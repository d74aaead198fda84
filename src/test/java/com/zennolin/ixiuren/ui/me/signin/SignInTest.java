/*
 * Robolectric tests of the sign-in calendar screen, run against a StubServer that AppHost starts
 * and signs in before each test and stops after it. The first test reads this month's rows for the
 * signed-in user from the server's "signins" table. It waits until the calendar decoration gives
 * each of those days a colour, then signs today once and checks the counter, the dialog and the
 * server flag, that a second sign-in is refused, and the two navigations. The second test checks
 * that the local database keeps two adjacent months apart and that month 13 is refused with a
 * toast.
 */
package com.zennolin.ixiuren.ui.me.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.missmess.calendarview.CalendarDay;
import com.missmess.calendarview.DayDecor;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.SignIn;
import com.zennolin.ixiuren.ui.me.MeRows;
import com.zennolin.ixiuren.utils.DateUtil;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

  /**
   * Taken once when the test object is made; thisMonth, dayOf and the expected dialog date all
   * read this same value.
   */
  private final LocalDate today = LocalDate.now();
  private StubServer server;

  @Before public void setUp() throws Exception {
    // Starts the server on a free port, points the app's API host at it and stores user 10001's
    // account, token, role and public record in Preferences, so every screen built afterwards
    // talks to this server as that user.
    server = AppHost.startSignedIn();
  }

  @After public void tearDown() {
    // Runs in @After so the server is stopped even when a test fails.
    server.stop();
  }

  @Test public void seededDaysAreMarkedAndTodayIsSignedOnce() throws Exception {
    Intent intent = MeRows.open("签到");
    assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());
    // The activity is built from the very intent the 签到 row started, so any extras it carries
    // reach the screen.
    SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    List<JSONObject> seeded = thisMonth();
    // Colours are read from resources as ints so they compare directly with what the decoration
    // returns.
    int orange = sign.getResources().getColor(R.color.orangeDayCircleBgColor);
    int yellow = sign.getResources().getColor(R.color.yellowDayCircleBgColor);
    // Loading is asynchronous; idleUntil pumps the main looper, for up to thirty seconds, until
    // every seeded day has a non-null colour.
    AppHost.idleUntil(() -> seeded.stream().allMatch(row -> color(sign, row) != null));
    for (JSONObject row : seeded) {
      // A row whose is_have_prize is "1" must be yellow and any other value orange; a row made by
      // row() carries '0', so it expects orange.
      assertEquals("1".equals(row.getString("is_have_prize")) ? yellow : orange,
          (int) color(sign, row));
    }

    sign.findViewById(R.id.signBtn).performClick();
    // thisMonth is re-read on each poll, so the wait ends only once the server holds one more row
    // this month and the calendar has coloured the last day in the list.
    AppHost.idleUntil(() -> thisMonth().size() == seeded.size() + 1
        && color(sign, thisMonth().get(thisMonth().size() - 1)) != null);
    // thisMonth returns the N+1 rows in day order, so index N (seeded.size()) is the last of them;
    // it must be orange, the colour of a day without a prize.
    assertEquals(orange, (int) color(sign, thisMonth().get(seeded.size())));
    // With 3 seeded days the counter must read 本月已累计签到4天.
    assertEquals("本月已累计签到" + (seeded.size() + 1) + "天",
        ((TextView) sign.findViewById(R.id.this_month_sign)).getText().toString());
    // getMonthValue and getDayOfMonth are plain ints, so the expected date has no zero padding;
    // month 3 and day 5 give "-3-5".
    assertEquals("签到日期：" + today.getYear() + "-" + today.getMonthValue() + "-"
        + today.getDayOfMonth(), dialogText(R.id.signin_time));
    assertEquals("1", server.user(AppHost.SIGNED_IN_UID).getString("is_sign"));

    // Calling the presenter directly skips the button; the server answers with the toast, and the
    // row count staying at N+1 shows that nothing was stored twice.
    sign.mPresenter.addSignRecord();
    AppHost.idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(seeded.size() + 1, thisMonth().size());

    sign.onOptionsItemSelected(new RoboMenuItem(R.id.signrule));
    Intent rule = shadowOf(sign).getNextStartedActivity();
    assertEquals(SignRuleActivity.class.getName(), rule.getComponent().getClassName());
    assertEquals("U", rule.getStringExtra("roleType"));
    // getNextStartedActivity consumes each intent it returns, so this call sees only the one
    // started by the click on totalCreditsLayout.
    sign.findViewById(R.id.totalCreditsLayout).performClick();
    assertEquals(GiftExchangeActivity.class.getName(),
        shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
  }

  @Test public void monthsAreKeptApartAndABadMonthIsRefused() {
    // 28 February is the last day of February 2018, so these two rows sit on either side of a
    // month boundary.
    server.table("signins").add(row(2018, 2, 28));
    server.table("signins").add(row(2018, 3, 1));
    SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
    // Both months are requested back to back; the waits below hold whichever response arrives
    // first.
    sign.mPresenter.loadList("2018-2");
    sign.mPresenter.loadList("2018-3");
    AppHost.idleUntil(() -> stored(sign, 2018, 3).size() == 1);
    AppHost.idleUntil(() -> stored(sign, 2018, 2).size() == 1);
    assertEquals("28", stored(sign, 2018, 2).get(0).getDay());
    assertEquals("1", stored(sign, 2018, 3).get(0).getDay());
    // Month 13 is out of range, so the presenter must answer with the 月份格式不对 toast.
    sign.mPresenter.loadList("2018-13");
    AppHost.idleUntil(() -> "月份格式不对".equals(ShadowToast.getTextOfLatestToast()));
  }

  /**
   * Asks the activity's local database for records between the timestamps DateUtil gives for
   * y-m-01 and y-m-31, whatever the month's length.
   */
  private static List<SignIn> stored(SignInActivity sign, int y, int m) {
    return sign.mDBManager.getSignIn(DateUtil.date2TimeStamp(y + "-" + m + "-01"),
        DateUtil.date2TimeStamp(y + "-" + m + "-31"));
  }

  /**
   * fastjson accepts unquoted keys and single quotes here; every field is a string and the prize
   * flag is '0'.
   */
  private static JSONObject row(int year, int month, int day) {
    return JSON.parseObject(String.format("{uid:'%s',year:'%d',month:'%d',day:'%d',xiuqiu:'1',"
        + "credits:'5',is_have_prize:'0'}", AppHost.SIGNED_IN_UID, year, month, day));
  }

  /** The signed-in user's server records of this month, by day. */
  private List<JSONObject> thisMonth() {
    // Days 1 to 31 are scanned and only the first matching row of each day is kept, so the list is
    // in day order and a day with two rows counts once.
    return IntStream.rangeClosed(1, 31).mapToObj(this::dayOf).filter(Objects::nonNull)
        .collect(Collectors.toList());
  }

  /**
   * The fields are stored as strings and compared as ints through getIntValue, against the uid of
   * the signed-in user and today's year and month.
   */
  private JSONObject dayOf(int day) {
    return server.table("signins").stream()
        .filter(row -> AppHost.SIGNED_IN_UID.equals(row.getString("uid"))
            && row.getIntValue("year") == today.getYear()
            && row.getIntValue("month") == today.getMonthValue() && row.getIntValue("day") == day)
        .findFirst().orElse(null);
  }

  /**
   * Reads from the most recently shown dialog, so the dialog must still be the latest one when
   * this is called.
   */
  private static String dialogText(int id) {
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
  }

  /** The colour the calendar marks a record's day with, or null. */
  private static Integer color(SignInActivity sign, JSONObject row) {
    // Reads the activity's private dayDecor field and calls its declared colorOf with a
    // CalendarDay built from the row's year, month and day. A null result means the day is not
    // marked yet, which the idleUntil polls wait through. Any reflection failure becomes an
    // AssertionError, so the test fails instead of throwing a checked exception.
    try {
      Field field = SignInActivity.class.getDeclaredField("dayDecor");
      field.setAccessible(true);
      Method colorOf = DayDecor.class.getDeclaredMethod("colorOf", CalendarDay.class);
      colorOf.setAccessible(true);
      return (Integer) colorOf.invoke(field.get(sign), new CalendarDay(row.getIntValue("year"),
          row.getIntValue("month"), row.getIntValue("day")));
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
