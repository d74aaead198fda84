package com.zennolin.ixiuren.presenter.common;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.im.session.fragment.MessageFragment;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChatApi;

import java.util.List;

import rx.functions.Action1;

/**
 * The message centre's quick chats: fetched from the server and kept in the local table, where the
 * chat screens read them. An open chat hears of each new list.
 */
public class ImPresenter extends BasePresenter<MvpView> {

  private final DBManager mDBManager;

  public ImPresenter(DBManager dbManager) {
    mDBManager = dbManager;
  }

  public void fastTalk(String id, String title, String content, String action) {
    request(ApiClient.data(ApiClient.create(ChatApi.class).fastTalk(id, title, content, action)),
        new Action1<List<Kuailiao>>() {
          @Override public void call(List<Kuailiao> list) {
            mDBManager.saveKuaiLiao(list);
            RxBus.getDefault().post(new MessageFragment.UpdateEvent());
          }
        });
  }
}
