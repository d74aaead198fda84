/*
 * Holds one post as five strings with plain getters and setters; the author appears both as an id
 * and as a display name, and nothing checks that the two match.
 */
package com.zennolin.ixiuren.model;

/**
 * A post (动态): its author, text and time (seconds).
 */
public class BolgBean {
  private String id;
  private String uid;
  private String nickname;
  private String content;
  /**
   * The time stays a string of seconds, so convert it before comparing or formatting it.
   */
  private String dateline;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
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

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getDateline() {
    return dateline;
  }

  public void setDateline(String dateline) {
    this.dateline = dateline;
  }
}
