/*
 * Holds one canned message as three strings set and read through plain accessors: id identifies
 * it, title labels it and content is the message itself.
 */
package com.zennolin.ixiuren.model.dao;

/**
 * A quick chat: a canned message with its title.
 */
public class Kuailiao {
  private String id;
  private String title;
  private String content;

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

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
