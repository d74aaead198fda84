package com.zennolin.ixiuren.ui.me;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.WithDraw;

public interface WithDrawView extends MvpView {

  /** The withdrawal was accepted; data is the server's message. */
  void withDrawSuccess(String data);

  void withdrawConduct(WithDraw data);

  /** The withdrawal state, a WithDrawBean as JSON. */
  void withdraw_count(String data);
}
