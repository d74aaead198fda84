/*
 * Callback run when a pop-up window is closed.
 */
package com.zennolin.ixiuren.common.intl;

public interface PopWindowDismissListener {
  void onClose();
}
