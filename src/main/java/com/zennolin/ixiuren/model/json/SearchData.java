package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.model.dao.User;
import java.util.List;

/**
 * What a search found: users by nickname and photo sets by title.
 */
public class SearchData {
  private List<User> users;
  private List<TaotuBean> taotu;

  public List<User> getUsers() {
    return users;
  }

  public void setUsers(List<User> users) {
    this.users = users;
  }

  public List<TaotuBean> getTaotu() {
    return taotu;
  }

  public void setTaotu(List<TaotuBean> taotu) {
    this.taotu = taotu;
  }
}
