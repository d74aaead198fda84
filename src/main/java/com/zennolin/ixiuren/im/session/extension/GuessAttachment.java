/*
 * Sends a player's rock-paper-scissors choice as a type-1 attachment whose data is only the
 * choice's number.
 */
package com.zennolin.ixiuren.im.session.extension;

/**
 * A rock-paper-scissors throw.
 */
public class GuessAttachment extends CustomAttachment {

  public enum Guess {
    /**
     * The numbers 1 to 3 are what goes into the JSON; desc is display text and is not sent.
     */
    Shitou(1, "石头"), Jiandao(2, "剪刀"), Bu(3, "布");

    private final int value;
    private final String desc;

    Guess(int value, String desc) {
      this.value = value;
      this.desc = desc;
    }

    public int getValue() {
      return value;
    }

    public String getDesc() {
      return desc;
    }
  }

  private final Guess value;

  public GuessAttachment(Guess value) {
    super(TYPE_GUESS);
    this.value = value;
  }

  public Guess getValue() {
    return value;
  }

  /**
   * Sends the number alone, so Jiandao becomes data 2; a null choice makes toJson throw here.
   */
  @Override protected Object data() {
    return value.getValue();
  }
}
