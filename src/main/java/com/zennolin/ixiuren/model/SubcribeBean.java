package com.zennolin.ixiuren.model;

import java.io.Serializable;

/**
 * A user's subscription details, carried inside User.
 */
public class SubcribeBean implements Serializable {
  private static final long serialVersionUID = 1L;
}
