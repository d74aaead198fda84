/*
 * Holds one project of a journey group as eight strings with plain getters and setters, plus a
 * list of Model objects for the project's models; nothing checks the fields, and group_id names
 * the group the project belongs to.
 */
package com.zennolin.ixiuren.model;

import java.util.List;

/**
 * One project of a journey group: what it wants to raise, what it has, its models and how often it was forwarded.
 */
public class JourneyProject {
  private String id;
  private String group_id;
  private String name;
  private String description;
  private String cover;
  /**
   * Both amounts are strings, so to show progress parse them first: invested "300" of wanted
   * "1200" gives 300 / 1200 = 25%, and a wanted amount of "0" must be guarded before dividing.
   */
  private String amount_invested;
  private String amount_wanted;
  private String forward_count;
  /**
   * The getter returns the same list object that was set, so editing it changes this project's
   * models too.
   */
  private List<Model> m;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getGroup_id() {
    return group_id;
  }

  public void setGroup_id(String group_id) {
    this.group_id = group_id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public String getAmount_invested() {
    return amount_invested;
  }

  public void setAmount_invested(String amount_invested) {
    this.amount_invested = amount_invested;
  }

  public String getAmount_wanted() {
    return amount_wanted;
  }

  public void setAmount_wanted(String amount_wanted) {
    this.amount_wanted = amount_wanted;
  }

  public String getForward_count() {
    return forward_count;
  }

  public void setForward_count(String forward_count) {
    this.forward_count = forward_count;
  }

  public List<Model> getM() {
    return m;
  }

  public void setM(List<Model> m) {
    this.m = m;
  }
}
