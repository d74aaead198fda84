package com.zennolin.ixiuren.model;

/**
 * A model as the lists show her: who she is, her fans, whether the signed-in user follows her and, on a journey, what her project has raised.
 */
public class Model {
  private String zennolin_uid;
  private String nickname;
  private String avatar;
  private String follower_count;
  private String is_follow;
  private String amount_invested;
  private boolean dabiao;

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

  public String getAmount_invested() {
    return amount_invested;
  }

  public void setAmount_invested(String amount_invested) {
    this.amount_invested = amount_invested;
  }

  public boolean isDabiao() {
    return dabiao;
  }

  public void setDabiao(boolean dabiao) {
    this.dabiao = dabiao;
  }
}
