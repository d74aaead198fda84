/*
 * Sends a Reward bean as a type-2 attachment; the tipper's name and the tip text travel together
 * in the "data" object.
 */
package com.zennolin.ixiuren.im.session.extension;

import java.io.Serializable;

/**
 * A tip: who gave it (name) and what (content, e.g. "100XB").
 */
public class RewardAttachment extends CustomAttachment {

  /**
   * Both fields are free text: the amount and its unit are kept together in content as one string,
   * so nothing is parsed as a number here.
   */
  public static class Reward implements Serializable {
    private String name;
    private String content;

    public Reward() {
    }

    public Reward(String name, String content) {
      this.name = name;
      this.content = content;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }
  }

  private final Reward reward;

  public RewardAttachment(Reward reward) {
    super(TYPE_REWARD);
    this.reward = reward;
  }

  public Reward getReward() {
    return reward;
  }

  /**
   * Returns the bean itself, so fastjson builds the data object from its name and content getters.
   */
  @Override protected Object data() {
    return reward;
  }
}
