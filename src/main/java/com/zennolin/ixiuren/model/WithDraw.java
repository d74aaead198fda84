package com.zennolin.ixiuren.model;

/**
 * A bound payout account: the bank (or "支付宝"), the account number and the holder's name.
 */
public class WithDraw {
  private String accountno;
  private String accountname;
  private String bankname;

  public String getAccountno() {
    return accountno;
  }

  public void setAccountno(String accountno) {
    this.accountno = accountno;
  }

  public String getAccountname() {
    return accountname;
  }

  public void setAccountname(String accountname) {
    this.accountname = accountname;
  }

  public String getBankname() {
    return bankname;
  }

  public void setBankname(String bankname) {
    this.bankname = bankname;
  }
}
