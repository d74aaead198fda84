package com.zennolin.ixiuren.model.json;

/** The private-chat settings as the server keeps them (ChatSettingView.getMySetting). */
public class AppSettingData {
}
