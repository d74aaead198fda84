/*
 * Holds one credits-for-vantages exchange as a plain bean filled through its setters. Every value,
 * the amounts and the time alike, stays a String, so a caller parses it before doing arithmetic or
 * formatting a date.
 */
package com.zennolin.ixiuren.model;

/**
 * One exchange of 秀币 (credits) for 积分 (vantages), with its time (seconds).
 */
public class PointBean {
  private String id;
  private String credits;
  private String vantages;
  /**
   * This is in seconds, not milliseconds, so multiply by 1000 before handing it to java.util.Date.
   */
  private String dateline;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getCredits() {
    return credits;
  }

  public void setCredits(String credits) {
    this.credits = credits;
  }

  public String getVantages() {
    return vantages;
  }

  public void setVantages(String vantages) {
    this.vantages = vantages;
  }

  public String getDateline() {
    return dateline;
  }

  public void setDateline(String dateline) {
    this.dateline = dateline;
  }
}
