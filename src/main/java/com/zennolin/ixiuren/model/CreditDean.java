package com.zennolin.ixiuren.model;

import java.util.List;

/**
 * What the charge screen offers: the user's 秀币 balance and the amounts (元) that can be charged.
 */
public class CreditDean {
  private String credits;
  private List<String> money;

  public String getCredits() {
    return credits;
  }

  public void setCredits(String credits) {
    this.credits = credits;
  }

  public List<String> getMoney() {
    return money;
  }

  public void setMoney(List<String> money) {
    this.money = money;
  }
}
