package com.zennolin.ixiuren.model;

/**
 * One charge order of the user: the pay channel, the money paid (元), the 秀币 it buys, its state (1
 * paid, 0 unpaid) and its time (seconds).
 */
public class ChargeBean {
  private String id;
  private String order_id;
  private String pay_name;
  private String money;
  private String credits;
  private String status;
  private String dateline;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getOrder_id() {
    return order_id;
  }

  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }

  public String getPay_name() {
    return pay_name;
  }

  public void setPay_name(String pay_name) {
    this.pay_name = pay_name;
  }

  public String getMoney() {
    return money;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  public String getCredits() {
    return credits;
  }

  public void setCredits(String credits) {
    this.credits = credits;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getDateline() {
    return dateline;
  }

  public void setDateline(String dateline) {
    this.dateline = dateline;
  }
}
