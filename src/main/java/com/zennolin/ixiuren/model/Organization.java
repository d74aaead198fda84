/*
 * Holds one organization as six strings with plain getters and setters: who it is (id, name,
 * picture), two counts and a follow flag, all unchecked and null until set.
 */
package com.zennolin.ixiuren.model;

/**
 * A photo organization (studio) with its subscribers.
 */
public class Organization {
  private String zennolin_uid;
  private String nickname;
  private String avatar;
  /**
   * The subscriber and follower counts are separate strings, so parse each before comparing or
   * adding them.
   */
  private String subscribe_count;
  private String follower_count;
  /**
   * The follow flag is text, not a boolean, so test it by its string value.
   */
  private String is_follow;

  public String getZennolin_uid() {
    return zennolin_uid;
  }

  public void setZennolin_uid(String zennolin_uid) {
    this.zennolin_uid = zennolin_uid;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getSubscribe_count() {
    return subscribe_count;
  }

  public void setSubscribe_count(String subscribe_count) {
    this.subscribe_count = subscribe_count;
  }

  public String getFollower_count() {
    return follower_count;
  }

  public void setFollower_count(String follower_count) {
    this.follower_count = follower_count;
  }

  public String getIs_follow() {
    return is_follow;
  }

  public void setIs_follow(String is_follow) {
    this.is_follow = is_follow;
  }
}
