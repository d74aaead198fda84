/*
 * Wraps a TaotuBean as a type-4 attachment; fastjson turns the bean's readable properties into the
 * "data" object.
 */
package com.zennolin.ixiuren.im.session.extension;

import com.zennolin.ixiuren.model.TaotuBean;

/**
 * A shared photo set.
 */
public class TaotuAttachment extends CustomAttachment {

  private final TaotuBean taotu;

  public TaotuAttachment(TaotuBean taotu) {
    super(TYPE_TAOTU);
    this.taotu = taotu;
  }

  public TaotuBean getTaotu() {
    return taotu;
  }

  @Override protected Object data() {
    return taotu;
  }
}
