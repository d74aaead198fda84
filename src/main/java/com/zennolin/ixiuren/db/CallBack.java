/*
 * Result of an operation: onSuccess with its value, or onError with a message.
 */
package com.zennolin.ixiuren.db;

public interface CallBack<T> {
  void onSuccess(T t);

  void onError(String msg);
}
