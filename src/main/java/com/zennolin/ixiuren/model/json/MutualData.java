package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.dao.User;

/**
 * The signed-in user (self) and a chat partner (other); each one's contributions_total is what it
 * gave the other.
 */
public class MutualData {
  private User self;
  private User other;

  public User getSelf() {
    return self;
  }

  public void setSelf(User self) {
    this.self = self;
  }

  public User getOther() {
    return other;
  }

  public void setOther(User other) {
    this.other = other;
  }
}
