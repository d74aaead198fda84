package com.zennolin.ixiuren.utils;

import com.alibaba.fastjson.JSON;
import com.zennolin.ixiuren.model.dao.User;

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

  /** Whether QQ is among the account's linked sign-ins (oauth, e.g. "qq,wechat"). */
  public static boolean isBindQQ(User user) {
    return isBind(user, "qq");
  }

  public static boolean isBindWechat(User user) {
    return isBind(user, "wechat");
  }

  public static boolean isBindWeibo(User user) {
    return isBind(user, "sina");
  }

  private static boolean isBind(User user, String type) {
    return user != null && user.getOauth() != null
        && java.util.Arrays.asList(user.getOauth().split(",")).contains(type);
  }
}
