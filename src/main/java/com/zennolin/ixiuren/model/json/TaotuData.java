package com.zennolin.ixiuren.model.json;

/**
 * A photo set as a journey shows it: its cover and title.
 */
public class TaotuData {
  private String tid;
  private String title;
  private String cover;

  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }
}
