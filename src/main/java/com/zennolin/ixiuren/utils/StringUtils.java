package com.zennolin.ixiuren.utils;

public class StringUtils {

  /** True for null, empty or whitespace-only text. */
  public static boolean isBlank(String s) {
    return s == null || s.trim().length() == 0;
  }

  /** Null becomes "", anything else is kept. */
  public static String formatEmptyNull(String s) {
    return s == null ? "" : s;
  }
}
