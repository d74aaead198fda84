/*
 * Carries one supporter row as strings that are set and read through plain accessors, with no
 * checks or defaults, so any absent field reads as null.
 */
package com.zennolin.ixiuren.model;

/**
 * A supporter of a journey and the amount given in all.
 */
public class SupportBean {
  private String zennolin_uid;
  private String nickname;
  private String avatar;
  /**
   * The total given, kept as text. Parse it before adding or comparing, since in string order "9"
   * comes after "10".
   */
  private String amount;

  public String getZennolin_uid() {
    return zennolin_uid;
  }

  public void setZennolin_uid(String zennolin_uid) {
    this.zennolin_uid = zennolin_uid;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }
}
