/*
 * Holds a photo set's detail page as one object bound from the server's JSON. The set's own fields
 * are text, and three User objects stand for the model, photographer and business. No field is
 * checked or defaulted, so a missing person stays null and a view must guard each one before
 * reading it.
 */
package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.dao.User;

/**
 * A photo set's detail: the set, its counts and the model, photographer and organization (business) behind it, each with whether the signed-in user follows them.
 */
public class ChoicePhotoDetailData {
  private String tid;
  private String title;
  private String cover;
  private String description;
  /**
   * The points needed, as text; parse it before comparing.
   */
  private String needed;
  private String forward_count;
  private String favorite_count;
  /**
   * A flag kept as text, so test it by string comparison. It concerns the signed-in user, so the
   * same set can read differently for each account.
   */
  private String is_favorite;
  /**
   * Any of the three users is null when its key is missing from the answer.
   */
  private User model;
  private User photographer;
  private User business;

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

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getNeeded() {
    return needed;
  }

  public void setNeeded(String needed) {
    this.needed = needed;
  }

  public String getForward_count() {
    return forward_count;
  }

  public void setForward_count(String forward_count) {
    this.forward_count = forward_count;
  }

  public String getFavorite_count() {
    return favorite_count;
  }

  public void setFavorite_count(String favorite_count) {
    this.favorite_count = favorite_count;
  }

  public String getIs_favorite() {
    return is_favorite;
  }

  public void setIs_favorite(String is_favorite) {
    this.is_favorite = is_favorite;
  }

  public User getModel() {
    return model;
  }

  public void setModel(User model) {
    this.model = model;
  }

  public User getPhotographer() {
    return photographer;
  }

  public void setPhotographer(User photographer) {
    this.photographer = photographer;
  }

  public User getBusiness() {
    return business;
  }

  public void setBusiness(User business) {
    this.business = business;
  }
}
