/*
 * View contract for the chat settings screen, adding a callback that receives AppSettingData.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.json.AppSettingData;

public interface ChatSettingView extends MvpView {
     void getMySetting(AppSettingData appSettingData);

}
