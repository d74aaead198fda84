package com.zennolin.ixiuren.model;

import com.zennolin.ixiuren.model.dao.SignIn;

import java.util.List;

/**
 * A month's sign-in records as one object.
 */
public class SignInList {
  private List<SignIn> list;

  public List<SignIn> getList() {
    return list;
  }

  public void setList(List<SignIn> list) {
    this.list = list;
  }
}
