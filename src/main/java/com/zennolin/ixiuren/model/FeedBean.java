package com.zennolin.ixiuren.model;

/**
 * One feedback text the user sent, with its time (seconds) and the staff's reply, if any.
 */
public class FeedBean {
  private String id;
  private String content;
  private String dateline;
  private String reply;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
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

  public String getReply() {
    return reply;
  }

  public void setReply(String reply) {
    this.reply = reply;
  }
}
