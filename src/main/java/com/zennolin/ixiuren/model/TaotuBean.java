/*
 * Holds one photo set's listing as string fields with plain accessors and no logic, so values
 * arrive and leave as the server's text and absent keys stay null. ChoiceIndexData, ChoiceListData
 * and SearchData carry lists of it.
 */
package com.zennolin.ixiuren.model;

/**
 * A photo set: its cover and title, the price, the points needed and how a model shares its income.
 */
public class TaotuBean {
  /**
   * tid identifies the set itself, while uid and nickname belong to a user, so the two ids must
   * not be swapped.
   */
  private String tid;
  private String uid;
  private String nickname;
  private String title;
  private String cover;
  /**
   * price, needed and needed_times are numbers kept as text. Parse them before comparing, since in
   * string order "9" comes after "10".
   */
  private String price;
  private String needed;
  private String buy_perm;
  private String needed_times;
  /**
   * Kept as the raw text the server sends; nothing here converts or bounds it.
   */
  private String prorate;
  private String dateline;

  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getNeeded() {
    return needed;
  }

  public void setNeeded(String needed) {
    this.needed = needed;
  }

  public String getBuy_perm() {
    return buy_perm;
  }

  public void setBuy_perm(String buy_perm) {
    this.buy_perm = buy_perm;
  }

  public String getNeeded_times() {
    return needed_times;
  }

  public void setNeeded_times(String needed_times) {
    this.needed_times = needed_times;
  }

  public String getProrate() {
    return prorate;
  }

  public void setProrate(String prorate) {
    this.prorate = prorate;
  }

  public String getDateline() {
    return dateline;
  }

  public void setDateline(String dateline) {
    this.dateline = dateline;
  }
}
