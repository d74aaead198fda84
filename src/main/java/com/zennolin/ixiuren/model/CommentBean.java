/*
 * Holds one comment as seven strings, each stored and returned by a plain getter and setter: the
 * writer (id, name, picture), the commented item's title and the text, all unchecked and null
 * until set.
 */
package com.zennolin.ixiuren.model;

/**
 * A comment on one of the signed-in user's items: who wrote it, on what, and when (seconds).
 */
public class CommentBean {
  private String id;
  private String uid;
  private String nickname;
  private String avatar;
  private String title;
  private String content;
  /**
   * Seconds as text, so parse before sorting: as strings "99" sorts after "100", because '9' comes
   * after '1'.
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

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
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
