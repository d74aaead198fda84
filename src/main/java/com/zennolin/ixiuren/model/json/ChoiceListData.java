package com.zennolin.ixiuren.model.json;

import com.alibaba.fastjson.annotation.JSONField;
import com.zennolin.ixiuren.model.TaotuBean;

import java.util.List;

/**
 * One page of photo sets, under the key of the category asked for (new, hot, recommend, lvpai or
 * free); the other keys are absent.
 */
public class ChoiceListData {
  @JSONField(name = "new")
  private Category newX;
  private Category hot;
  private Category recommend;
  private Category lvpai;
  private Category free;

  @JSONField(name = "new")
  public Category getNewX() {
    return newX;
  }

  @JSONField(name = "new")
  public void setNewX(Category newX) {
    this.newX = newX;
  }

  public Category getHot() {
    return hot;
  }

  public void setHot(Category hot) {
    this.hot = hot;
  }

  public Category getRecommend() {
    return recommend;
  }

  public void setRecommend(Category recommend) {
    this.recommend = recommend;
  }

  public Category getLvpai() {
    return lvpai;
  }

  public void setLvpai(Category lvpai) {
    this.lvpai = lvpai;
  }

  public Category getFree() {
    return free;
  }

  public void setFree(Category free) {
    this.free = free;
  }

  /** One category's page of photo sets and where it stands. */
  public static class Category {
    private List<TaotuBean> taotu;
    private int curr_page;
    private int total_page;

    public List<TaotuBean> getTaotu() {
      return taotu;
    }

    public void setTaotu(List<TaotuBean> taotu) {
      this.taotu = taotu;
    }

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
}
