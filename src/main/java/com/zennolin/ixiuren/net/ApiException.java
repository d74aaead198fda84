package com.zennolin.ixiuren.net;

/**
 * An error answer of the server (code other than 0), carrying its message.
 */
public class ApiException extends RuntimeException {

  public ApiException(String msg) {
    super(msg);
  }

  /** The text to show for a failed call: the server's message, or a network error. */
  public static String messageOf(Throwable e) {
    if (e instanceof ApiException) {
      return e.getMessage();
    }
    return "网络连接失败";
  }
}
