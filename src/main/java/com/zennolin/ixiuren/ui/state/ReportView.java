/*
 * Callback through which the report presenter tells the screen a report succeeded.
 */
package com.zennolin.ixiuren.ui.state;

import com.zennolin.ixiuren.base.MvpView;

public interface ReportView extends MvpView {
  void reportSuccess();
}
