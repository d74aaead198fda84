/*
 * Carries a Gift bean as the payload of a type-3 custom attachment; fastjson reads the gift's id
 * and name through their getters and puts them in the "data" object.
 */
package com.zennolin.ixiuren.im.session.extension;

import java.io.Serializable;

/**
 * A gift, shown by its name.
 */
public class GiftAttachment extends CustomAttachment {

  /**
   * Bean with a no-argument constructor and setters, so it can be filled property by property;
   * Gift("7", "rose") is sent as data with id "7" and name "rose".
   */
  public static class Gift implements Serializable {
    private String id;
    private String name;

    public Gift() {
    }

    public Gift(String id, String name) {
      this.id = id;
      this.name = name;
    }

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
  }

  private final Gift gift;

  public GiftAttachment(Gift gift) {
    super(TYPE_GIFT);
    this.gift = gift;
  }

  public Gift getGift() {
    return gift;
  }

  @Override protected Object data() {
    return gift;
  }
}
