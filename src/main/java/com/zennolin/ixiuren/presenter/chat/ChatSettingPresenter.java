package com.zennolin.ixiuren.presenter.chat;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChatApi;
import com.zennolin.ixiuren.ui.chat.ChatSettingView;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChatSettingPresenter extends BasePresenter<ChatSettingView> {

  @Inject public ChatSettingPresenter() {
  }

  /** Keeps on the server whichever of the two thresholds is given (the other is null). */
  public void saveSetting(String contributionGrade, String userLevel) {
    request(ApiClient.data(ApiClient.create(ChatApi.class).setting(contributionGrade, userLevel)),
        new Action1<String>() {
          @Override public void call(String result) {
          }
        });
  }
}
