package com.zennolin.ixiuren.utils;

import com.alibaba.fastjson.JSON;

/**
 * Conversions between the server's values and the app's.
 */
public class MappingConvertUtil {

  /** The number in the text; empty, missing or unreadable text gives 0. */
  public static int toInt(String value) {
    try {
      return Integer.parseInt(value.trim());
    } catch (RuntimeException e) {
      return 0;
    }
  }

  /** The number in the text; empty, missing or unreadable text gives 0. */
  public static long toLong(String value) {
    try {
      return Long.parseLong(value.trim());
    } catch (RuntimeException e) {
      return 0;
    }
  }

  public static String obj2JsonString(Object object) {
    return JSON.toJSONString(object);
  }
}
