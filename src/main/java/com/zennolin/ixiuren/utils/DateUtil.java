package com.zennolin.ixiuren.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them.
 */
public class DateUtil {

  /** A time in seconds as "yyyy-MM-dd HH:mm". */
  public static String formatDateTime(long seconds) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
  }

  /** A time in seconds as "yyyy-MM-dd". */
  public static String formatData5(long seconds) {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
  }

  /**
   * The start of a day given as "yyyy-M-d", in seconds. A day past the month's end counts as its
   * last day ("2018-2-31" is 2018-2-28), so day 31 always ends a month. Unreadable text gives null.
   */
  public static Long date2TimeStamp(String date) {
    String[] parts = date.split("-");
    try {
      Calendar c = Calendar.getInstance();
      c.clear();
      c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
      c.set(Calendar.DAY_OF_MONTH,
          Math.min(Integer.parseInt(parts[2]), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
      return c.getTimeInMillis() / 1000;
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** The month ("1".."12") of a time in seconds. */
  public static String getMonth(long seconds) {
    return new SimpleDateFormat("M", Locale.CHINA).format(new Date(seconds * 1000));
  }

  /** The year of a time in seconds. */
  public static String getYear(long seconds) {
    return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(seconds * 1000));
  }
}
