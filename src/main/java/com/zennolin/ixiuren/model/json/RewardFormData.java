package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.dao.User;

import java.util.List;

/** The preset reward amounts (XB) and the signed-in user with its balance. */
public class RewardFormData {
  private List<Integer> money;
  private User user;

  public List<Integer> getMoney() {
    return money;
  }

  public void setMoney(List<Integer> money) {
    this.money = money;
  }

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }
}
