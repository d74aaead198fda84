package com.zennolin.ixiuren.model.dao;

/**
 * One member of a fan club: its uid, the name it shows in the club, its avatar and its role
 * (is_manager 0 member, 1 manager, 2 owner).
 */
public class GroupMember {
  private String tid;
  private String zennolin_uid;
  private String nickname;
  private String avatar;
  private int is_manager;

  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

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

  public int getIs_manager() {
    return is_manager;
  }

  public void setIs_manager(int is_manager) {
    this.is_manager = is_manager;
  }
}
