/*
 * Pairs one page of photographers, kept in g as full User objects, with the PageBean that says
 * where that page stands among all pages.
 */
package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.User;
import java.util.List;

/**
 * One page of photographers.
 */
public class PhotoGrapherData {
  private List<User> g;
  private PageBean page;

  public List<User> getG() {
    return g;
  }

  public void setG(List<User> g) {
    this.g = g;
  }

  public PageBean getPage() {
    return page;
  }

  public void setPage(PageBean page) {
    this.page = page;
  }
}
