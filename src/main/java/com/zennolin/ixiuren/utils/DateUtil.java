package com.zennolin.ixiuren.utils;

import java.text.SimpleDateFormat;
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
}
