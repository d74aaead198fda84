/*
 * Holds one goods order as Serializable strings with plain accessors and no logic. It can travel
 * by Java serialization, and every field, amounts and status included, stays the server's text.
 */
package com.zennolin.ixiuren.model.dao;

import java.io.Serializable;

/**
 * An order of goods: what was bought, by whom from whom, where it goes and its shipping status (0 待发货, 1 已发货, 2 已收货, 12 已退款).
 */
public class Order implements Serializable {
  /**
   * The order's own id, distinct from name, which is the title of the goods.
   */
  private String id;
  private String name;
  /**
   * price, num and amount are numbers as text, so parse them before arithmetic. Nothing in this
   * class ties amount to price times num; each is stored as it was sent.
   */
  private String price;
  private String num;
  private String amount;
  /**
   * The status codes arrive as text, so match them as strings (for example "12" for 已退款) or parse
   * them before a switch over ints. Any other value falls outside the four listed states.
   */
  private String shipping_status;
  private String nickname;
  /**
   * nickname is the buyer and seller_nickname the seller, following the class note's "by whom from
   * whom".
   */
  private String seller_nickname;
  /**
   * consignee, mobile and address are the delivery details, and express_no is the shipment number.
   */
  private String consignee;
  private String mobile;
  private String address;
  private String express_no;
  private String dateline;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getNum() {
    return num;
  }

  public void setNum(String num) {
    this.num = num;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public String getShipping_status() {
    return shipping_status;
  }

  public void setShipping_status(String shipping_status) {
    this.shipping_status = shipping_status;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getSeller_nickname() {
    return seller_nickname;
  }

  public void setSeller_nickname(String seller_nickname) {
    this.seller_nickname = seller_nickname;
  }

  public String getConsignee() {
    return consignee;
  }

  public void setConsignee(String consignee) {
    this.consignee = consignee;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getExpress_no() {
    return express_no;
  }

  public void setExpress_no(String express_no) {
    this.express_no = express_no;
  }

  public String getDateline() {
    return dateline;
  }

  public void setDateline(String dateline) {
    this.dateline = dateline;
  }
}
