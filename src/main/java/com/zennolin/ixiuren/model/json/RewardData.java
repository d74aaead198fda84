/*
 * Holds the reward screen of one user in a single object: the rewarded user's identity and totals,
 * the signed-in viewer's standing toward it, the preset amounts, and one page of IncomBean rows
 * with its PageBean. Each value keeps the server's text and no field is checked, so absent keys
 * read as null.
 */
package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.model.PageBean;

import java.util.List;

/**
 * What the reward screen shows of one user: who it is, the XB it was rewarded in all and today,
 * the signed-in user's balance, contribution level, contribution to this user and place among its
 * rewarders (list_num), the preset amounts, and one page of the rewards it got.
 */
public class RewardData {
  /**
   * zennolin_uid, nickname and avatar name the rewarded user, not the viewer.
   */
  private String zennolin_uid;
  private String nickname;
  private String avatar;
  /**
   * XB amounts kept as text. Parse them before arithmetic, since in string order "9" comes after
   * "10".
   */
  private String reward_total;
  private String reward_today;
  /**
   * From here on the fields describe the signed-in viewer, and credits is its balance.
   */
  private String credits;
  private String contribution_level;
  /**
   * What the viewer has given this user, unlike reward_total, which sums all rewarders.
   */
  private String contributions_total;
  /**
   * The viewer's place among this user's rewarders, as text.
   */
  private String list_num;
  /**
   * The preset amounts come as strings here, while RewardFormData carries them as Integer, so
   * parse them before using them as numbers.
   */
  private List<String> money;
  /**
   * The rewards this user got, one page at a time; page tells where that page stands among all
   * pages.
   */
  private List<IncomBean> list;
  private PageBean page;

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

  public String getReward_total() {
    return reward_total;
  }

  public void setReward_total(String reward_total) {
    this.reward_total = reward_total;
  }

  public String getReward_today() {
    return reward_today;
  }

  public void setReward_today(String reward_today) {
    this.reward_today = reward_today;
  }

  public String getCredits() {
    return credits;
  }

  public void setCredits(String credits) {
    this.credits = credits;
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

  public String getList_num() {
    return list_num;
  }

  public void setList_num(String list_num) {
    this.list_num = list_num;
  }

  public List<String> getMoney() {
    return money;
  }

  public void setMoney(List<String> money) {
    this.money = money;
  }

  public List<IncomBean> getList() {
    return list;
  }

  public void setList(List<IncomBean> list) {
    this.list = list;
  }

  public PageBean getPage() {
    return page;
  }

  public void setPage(PageBean page) {
    this.page = page;
  }
}
