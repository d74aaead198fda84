package com.zennolin.ixiuren.model;

import java.util.List;

/**
 * What a withdrawal may do: the withdrawals left this month, the withdrawable amount in yuan,
 * the account it goes to and every bound account.
 */
public class WithDrawBean {
  private int have_count;
  private String withdraw_count;
  private WithDraw account;
  private List<WithDraw> account_list;

  public int getHave_count() {
    return have_count;
  }

  public void setHave_count(int have_count) {
    this.have_count = have_count;
  }

  public String getWithdraw_count() {
    return withdraw_count;
  }

  public void setWithdraw_count(String withdraw_count) {
    this.withdraw_count = withdraw_count;
  }

  public WithDraw getAccount() {
    return account;
  }

  public void setAccount(WithDraw account) {
    this.account = account;
  }

  public List<WithDraw> getAccount_list() {
    return account_list;
  }

  public void setAccount_list(List<WithDraw> account_list) {
    this.account_list = account_list;
  }
}
