/*
 * Holds one contributor as five strings with plain accessors: who they are (id, name, picture),
 * their grade and their total, all unchecked and null until set.
 */
package com.zennolin.ixiuren.model;

/**
 * A user who contributed to the signed-in user: the total (XB) and the contributor's grade.
 */
public class Contribution {
  private String zennolin_uid;
  private String nickname;
  private String avatar;
  /**
   * The grade is kept exactly as given, as a string with no range enforced.
   */
  private String contribution_level;
  /**
   * The total is text, so ranking contributors by it needs a numeric parse; compared as strings,
   * "900" would rank above "1200".
   */
  private String contributions_total;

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

  public String getContribution_level() {
    return contribution_level;
  }

  public void setContribution_level(String contribution_level) {
    this.contribution_level = contribution_level;
  }

  public String getContributions_total() {
    return contributions_total;
  }

  public void setContributions_total(String contributions_total) {
    this.contributions_total = contributions_total;
  }
}
