package com.zennolin.ixiuren.model;

/**
 * Where one page of a list stands: the page sent and the number of pages.
 */
public class PageBean {
  private int curr_page;
  private int total_page;

  public int getCurr_page() {
    return curr_page;
  }

  public void setCurr_page(int curr_page) {
    this.curr_page = curr_page;
  }

  public int getTotal_page() {
    return total_page;
  }

  public void setTotal_page(int total_page) {
    this.total_page = total_page;
  }
}
