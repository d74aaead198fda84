package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.PageResult;

/**
 * One page of the users who rewarded a user, most XB first (each user's contributions_total is
 * what it gave), and how many they are in all.
 */
public class ContributionData extends PageResult<User> {
  private String count;

  public String getCount() {
    return count;
  }

  public void setCount(String count) {
    this.count = count;
  }
}
