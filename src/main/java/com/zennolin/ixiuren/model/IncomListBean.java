/*
 * Bundles one page of credit records with its paging state from PageBean and four totals; the list
 * and the page are held as object references and the totals as strings, all through plain getters
 * and setters with no checks.
 */
package com.zennolin.ixiuren.model;

import java.util.List;

/**
 * One page of credit records with the user's totals: withdrawals in treatment and paid out (yuan),
 * income today and in all (credits).
 */
public class IncomListBean {
  /**
   * The getter returns the very list that was set, not a copy, so changes made through either
   * reference show in both.
   */
  private List<IncomBean> list;
  private PageBean page;
  /**
   * The two withdrawal totals and the two income totals are in different units, so they cannot be
   * added together without conversion.
   */
  private String withdraw_in_treatment;
  private String withdraw_success;
  private String income_today;
  private String income_total;

  public List<IncomBean> getList() {
    return list;
  }

  public void setList(List<IncomBean> list) {
    this.list = list;
  }

  public PageBean getPage() {
    return page;
  }

  public void setPage(PageBean page) {
    this.page = page;
  }

  public String getWithdraw_in_treatment() {
    return withdraw_in_treatment;
  }

  public void setWithdraw_in_treatment(String withdraw_in_treatment) {
    this.withdraw_in_treatment = withdraw_in_treatment;
  }

  public String getWithdraw_success() {
    return withdraw_success;
  }

  public void setWithdraw_success(String withdraw_success) {
    this.withdraw_success = withdraw_success;
  }

  public String getIncome_today() {
    return income_today;
  }

  public void setIncome_today(String income_today) {
    this.income_today = income_today;
  }

  public String getIncome_total() {
    return income_total;
  }

  public void setIncome_total(String income_total) {
    this.income_total = income_total;
  }
}
