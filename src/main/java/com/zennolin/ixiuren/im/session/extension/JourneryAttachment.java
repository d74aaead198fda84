/*
 * Wraps a PacketEntry as a type-5 attachment; the entry's id and content become the "data" object.
 */
package com.zennolin.ixiuren.im.session.extension;

/**
 * A journey notice.
 */
public class JourneryAttachment extends CustomAttachment {

  private final PacketEntry packetEntry;

  public JourneryAttachment(PacketEntry packetEntry) {
    super(TYPE_JOURNERY);
    this.packetEntry = packetEntry;
  }

  public PacketEntry getPacketEntry() {
    return packetEntry;
  }

  @Override protected Object data() {
    return packetEntry;
  }
}
