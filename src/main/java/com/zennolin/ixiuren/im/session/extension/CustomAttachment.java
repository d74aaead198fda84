/*
 * Gives each app-specific message attachment a fixed integer type code and serialises it with
 * fastjson into one JSON object holding that code under "type" and the subclass's data() payload
 * under "data". Subclasses pass their code to the constructor and only supply the payload.
 */
package com.zennolin.ixiuren.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's own message attachments: sent as {"type":..,"data":..}.
 */
public abstract class CustomAttachment implements MsgAttachment {

  public static final int TYPE_GUESS = 1;
  public static final int TYPE_REWARD = 2;
  public static final int TYPE_GIFT = 3;
  public static final int TYPE_TAOTU = 4;
  public static final int TYPE_JOURNERY = 5;
  public static final int TYPE_SUBSCRIBE = 6;

  private final int type;

  protected CustomAttachment(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  protected abstract Object data();

  @Override public String toJson(boolean send) {
    JSONObject json = new JSONObject();
    json.put("type", type);
    // JSON.toJSON turns the payload into a JSON value: a bean becomes an object of its getter
    // properties and an Integer stays a number, so a GuessAttachment for Bu yields type 1 with
    // data 3.
    json.put("data", JSON.toJSON(data()));
    return json.toJSONString();
  }
}
