package com.zennolin.ixiuren.model;

/**
 * One credit record of a user: what happened, the amount and when (seconds).
 */
public class IncomBean {
  private String title;
  private String credits;
  private String dateline;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCredits() {
    return credits;
  }

  public void setCredits(String credits) {
    this.credits = credits;
  }

  public String getDateline() {
    return dateline;
  }

  public void setDateline(String dateline) {
    this.dateline = dateline;
  }
}
