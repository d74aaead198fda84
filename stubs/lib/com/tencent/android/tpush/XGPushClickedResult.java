// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): the push click that opened a screen.
package com.tencent.android.tpush;

/** Made by XGPushManager when a screen was opened from a push notification; holds its custom content. */
public class XGPushClickedResult {
  private final String customContent;

  XGPushClickedResult(String customContent) {
    this.customContent = customContent;
  }

  @Override
  public String toString() {
    return "XGPushClickedResult{" + customContent + "}";
  }
}
