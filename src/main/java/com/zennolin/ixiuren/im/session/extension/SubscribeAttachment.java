/*
 * Uses the same PacketEntry payload as the journey attachment but is tagged with type 6, so only
 * the type code tells the two apart.
 */
package com.zennolin.ixiuren.im.session.extension;

/**
 * A subscription notice.
 */
public class SubscribeAttachment extends CustomAttachment {

  private final PacketEntry packetEntry;

  public SubscribeAttachment(PacketEntry packetEntry) {
    super(TYPE_SUBSCRIBE);
    this.packetEntry = packetEntry;
  }

  public PacketEntry getPacketEntry() {
    return packetEntry;
  }

  @Override protected Object data() {
    return packetEntry;
  }
}
