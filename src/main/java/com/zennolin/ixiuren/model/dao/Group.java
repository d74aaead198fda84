/*
 * Holds one fan club as a Serializable bean of strings, so it can be passed whole by Java
 * serialization and rebuilt field by field through its setters.
 */
package com.zennolin.ixiuren.model.dao;

import java.io.Serializable;

/**
 * A fan club: an IM team with its name, icon, announcement and owner.
 */
public class Group implements Serializable {
  /**
   * Keep this at 1L while fields are only added. Changing it makes previously serialized groups
   * fail to load with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;
  private String tid;
  private String name;
  private String icon;
  private String announcement;
  private String owner;
  /**
   * A count kept as text; parse it before any arithmetic or sorting.
   */
  private String member_count;

  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getAnnouncement() {
    return announcement;
  }

  public void setAnnouncement(String announcement) {
    this.announcement = announcement;
  }

  public String getOwner() {
    return owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public String getMember_count() {
    return member_count;
  }

  public void setMember_count(String member_count) {
    this.member_count = member_count;
  }
}
