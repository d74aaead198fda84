/*
 * Holds one journey group as four strings with plain getters and setters; JourneyProject has a
 * field with the same name, group_id.
 */
package com.zennolin.ixiuren.model;

/**
 * A journey (旅拍) group: its name, picture and the time left to support it.
 */
public class JourneyGroup {
  private String group_id;
  private String name;
  private String main_picture;
  /**
   * The time left is kept as text and never parsed here, and its unit is not given in this class.
   */
  private String lefttime;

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

  public String getMain_picture() {
    return main_picture;
  }

  public void setMain_picture(String main_picture) {
    this.main_picture = main_picture;
  }

  public String getLefttime() {
    return lefttime;
  }

  public void setLefttime(String lefttime) {
    this.lefttime = lefttime;
  }
}
