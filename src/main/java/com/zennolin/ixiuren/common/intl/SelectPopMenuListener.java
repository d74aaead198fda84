/*
 * Callback given the position of the item picked in a pop-up menu.
 */
package com.zennolin.ixiuren.common.intl;

public interface SelectPopMenuListener {
  void onPickListener(int position);
}
