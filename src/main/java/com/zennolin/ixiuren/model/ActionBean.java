/*
 * Holds one activity as four strings, each with a getter and setter that store and return it
 * unchanged; nothing is checked, so any field stays null until it is set.
 */
package com.zennolin.ixiuren.model;

/**
 * An activity (活动): its title, where and when it takes place.
 */
public class ActionBean {
  private String id;
  private String title;
  private String address;
  /**
   * The start time is kept as text and never parsed here, so callers must convert it before
   * comparing or formatting it.
   */
  private String start_time;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getStart_time() {
    return start_time;
  }

  public void setStart_time(String start_time) {
    this.start_time = start_time;
  }
}
