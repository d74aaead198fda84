package com.zennolin.ixiuren.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON conversions.
 */
public class JSONHelper {

  /** The value as an object of the class: JSON text is parsed, any other object converted. */
  public static <T> T parseObject(Object value, Class<T> clazz) {
    if (value == null || clazz.isInstance(value)) {
      return clazz.cast(value);
    }
    String json = value instanceof String ? (String) value : JSON.toJSONString(value);
    return JSON.parseObject(json, clazz);
  }
}
