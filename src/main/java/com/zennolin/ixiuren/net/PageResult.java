package com.zennolin.ixiuren.net;

import com.zennolin.ixiuren.model.PageBean;

import java.util.List;

/**
 * One page of a list as the server sends it: the rows and where they stand among all pages.
 */
public class PageResult<T> {
  private List<T> list;
  private PageBean page;

  public List<T> getList() {
    return list;
  }

  public void setList(List<T> list) {
    this.list = list;
  }

  public PageBean getPage() {
    return page;
  }

  public void setPage(PageBean page) {
    this.page = page;
  }
}
