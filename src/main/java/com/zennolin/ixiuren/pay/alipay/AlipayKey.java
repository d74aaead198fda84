package com.zennolin.ixiuren.pay.alipay;

/**
 * A charge order as the server hands it to the Alipay SDK: the app id, the order's id, its order
 * text and the server's signature of that text.
 */
public class AlipayKey {
  private String app_id;
  private String order_id;
  private String order_info;
  private String sign;

  public String getApp_id() {
    return app_id;
  }

  public void setApp_id(String app_id) {
    this.app_id = app_id;
  }

  public String getOrder_id() {
    return order_id;
  }

  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }

  public String getOrder_info() {
    return order_info;
  }

  public void setOrder_info(String order_info) {
    this.order_info = order_info;
  }

  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }
}
