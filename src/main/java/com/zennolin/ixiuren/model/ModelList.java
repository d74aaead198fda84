/*
 * Has the same shape as ModelItemData: a list of Model objects and a PageBean, each held and
 * returned as the same reference.
 */
package com.zennolin.ixiuren.model;

import java.util.List;

/**
 * One page of models near the user.
 */
public class ModelList {
  private List<Model> m;
  private PageBean page;

  public List<Model> getM() {
    return m;
  }

  public void setM(List<Model> m) {
    this.m = m;
  }

  public PageBean getPage() {
    return page;
  }

  public void setPage(PageBean page) {
    this.page = page;
  }
}
