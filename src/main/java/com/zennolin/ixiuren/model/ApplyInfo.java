/*
 * Carries one application as ten plain strings, each with a getter and setter that store and
 * return the value unchanged; nothing ties the fields together or checks them, so every field of a
 * new instance is null.
 */
package com.zennolin.ixiuren.model;

/**
 * A role application (model "M" or photographer "G"): what the user filled in, the photos as
 * JSON arrays, the reviewer's prompt, and up_status, the local upload state (0 saved, 3 uploading,
 * 1 uploaded, 2 failed).
 */
public class ApplyInfo {
  private String account;
  /**
   * Kept as text, so the type is compared as a string, and the setter accepts any value, not only
   * the two codes.
   */
  private String apply_type;
  private String realname;
  private String mobile;
  private String intro;
  /**
   * The URLs and the ids sit in two separate strings, and this class does not keep their length or
   * order in step, so whoever fills one must fill the other to match.
   */
  private String photo_urls;
  private String photo_ids;
  private String prompt_message;
  private String dateline;
  /**
   * Also text: a state of 0 is the string "0", and the setter does not limit it to the four listed
   * states.
   */
  private String up_status;

  public String getAccount() {
    return account;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public String getApply_type() {
    return apply_type;
  }

  public void setApply_type(String apply_type) {
    this.apply_type = apply_type;
  }

  public String getRealname() {
    return realname;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getIntro() {
    return intro;
  }

  public void setIntro(String intro) {
    this.intro = intro;
  }

  public String getPhoto_urls() {
    return photo_urls;
  }

  public void setPhoto_urls(String photo_urls) {
    this.photo_urls = photo_urls;
  }

  public String getPhoto_ids() {
    return photo_ids;
  }

  public void setPhoto_ids(String photo_ids) {
    this.photo_ids = photo_ids;
  }

  public String getPrompt_message() {
    return prompt_message;
  }

  public void setPrompt_message(String prompt_message) {
    this.prompt_message = prompt_message;
  }

  public String getDateline() {
    return dateline;
  }

  public void setDateline(String dateline) {
    this.dateline = dateline;
  }

  public String getUp_status() {
    return up_status;
  }

  public void setUp_status(String up_status) {
    this.up_status = up_status;
  }
}
