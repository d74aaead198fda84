/*
 * Id-and-content bean used as the payload of both the journey (type 5) and the subscription (type
 * 6) attachments; fastjson reads it through its getters.
 */
package com.zennolin.ixiuren.im.session.extension;

import java.io.Serializable;

/**
 * The content of a journey or subscription notice.
 */
public class PacketEntry implements Serializable {

  private String id;
  private String content;

  /**
   * The no-argument constructor plus setters let the bean be filled one property at a time.
   */
  public PacketEntry() {
  }

  public PacketEntry(String id, String content) {
    this.id = id;
    this.content = content;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
