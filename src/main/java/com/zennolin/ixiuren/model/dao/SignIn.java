/*
 * Holds one day's sign-in as Serializable strings with plain accessors, so a record, or a month of
 * them in SignInList, can be kept or passed by Java serialization. Each record's this_month_*
 * values are totals up to that day, so take them from the latest record. Adding them across
 * records would count earlier days again.
 */
package com.zennolin.ixiuren.model.dao;

import java.io.Serializable;

/**
 * One day's sign-in: its date, what it won, and the totals of its month so far, which the server
 * sends with each record.
 */
public class SignIn implements Serializable {
  /**
   * Keep this at 1L while fields are only added. A change makes earlier serialized records fail to
   * load with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;
  private String id;
  /**
   * year, month and day are separate text fields. Parse them before comparing or building a date,
   * since as strings "10" sorts before "9".
   */
  private String year;
  private String month;
  private String day;
  private String dateline;
  /**
   * xiuqiu and credits are what this one day's sign-in won, distinct from the this_month_* totals
   * below.
   */
  private String xiuqiu;
  private String credits;
  /**
   * A flag kept as text, so test it by string comparison rather than as a boolean.
   */
  private String is_have_prize;
  private String prize;
  /**
   * The count of this month's sign-ins so far, as text; it grows from one record to the next
   * within a month.
   */
  private String this_month_sign;
  private String this_month_xiuqiu;
  private String this_month_credits;
  private String sign_time;
  private String sign_count;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getYear() {
    return year;
  }

  public void setYear(String year) {
    this.year = year;
  }

  public String getMonth() {
    return month;
  }

  public void setMonth(String month) {
    this.month = month;
  }

  public String getDay() {
    return day;
  }

  public void setDay(String day) {
    this.day = day;
  }

  public String getDateline() {
    return dateline;
  }

  public void setDateline(String dateline) {
    this.dateline = dateline;
  }

  public String getXiuqiu() {
    return xiuqiu;
  }

  public void setXiuqiu(String xiuqiu) {
    this.xiuqiu = xiuqiu;
  }

  public String getCredits() {
    return credits;
  }

  public void setCredits(String credits) {
    this.credits = credits;
  }

  public String getIs_have_prize() {
    return is_have_prize;
  }

  public void setIs_have_prize(String is_have_prize) {
    this.is_have_prize = is_have_prize;
  }

  public String getPrize() {
    return prize;
  }

  public void setPrize(String prize) {
    this.prize = prize;
  }

  public String getThis_month_sign() {
    return this_month_sign;
  }

  public void setThis_month_sign(String this_month_sign) {
    this.this_month_sign = this_month_sign;
  }

  public String getThis_month_xiuqiu() {
    return this_month_xiuqiu;
  }

  public void setThis_month_xiuqiu(String this_month_xiuqiu) {
    this.this_month_xiuqiu = this_month_xiuqiu;
  }

  public String getThis_month_credits() {
    return this_month_credits;
  }

  public void setThis_month_credits(String this_month_credits) {
    this.this_month_credits = this_month_credits;
  }

  public String getSign_time() {
    return sign_time;
  }

  public void setSign_time(String sign_time) {
    this.sign_time = sign_time;
  }

  public String getSign_count() {
    return sign_count;
  }

  public void setSign_count(String sign_count) {
    this.sign_count = sign_count;
  }
}
