package com.zennolin.ixiuren.presenter.chat;

import com.zennolin.ixiuren.base.BasePresenter;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.db.DBManager;
import com.zennolin.ixiuren.im.session.fragment.MessageFragment;
import com.zennolin.ixiuren.model.dao.Kuailiao;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.api.ChatApi;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoActivity;
import com.zennolin.ixiuren.ui.chat.KuaiLiaoImView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The signed-in user's quick chats on the server: list, add, edit and delete, each answered to the
 * view callback of its action. The local table follows each answer before the view hears of it;
 * an open chat hears of a new list.
 */
public class KuaiLiaoPresenter extends BasePresenter<KuaiLiaoImView> {

  private final DBManager mDBManager;

  public KuaiLiaoPresenter(DBManager dbManager) {
    mDBManager = dbManager;
  }

  public void fastTalk(String id, String title, String content, final String action) {
    ChatApi api = ApiClient.create(ChatApi.class);
    if (KuaiLiaoActivity.LIST.equals(action)) {
      request(ApiClient.data(api.fastTalk(id, title, content, action)),
          new Action1<List<Kuailiao>>() {
            @Override public void call(List<Kuailiao> list) {
              mDBManager.saveKuaiLiao(list);
              RxBus.getDefault().post(new MessageFragment.UpdateEvent());
              mView.getKuaiLiao(list);
            }
          });
    } else if (KuaiLiaoActivity.DELETE.equals(action)) {
      request(ApiClient.data(api.fastTalkDelete(id, action)), new Action1<String>() {
        @Override public void call(String deleted) {
          keep(deleted, null);
          mView.updateDeleteView(deleted);
        }
      });
    } else {
      request(ApiClient.data(api.fastTalkSave(id, title, content, action)),
          new Action1<Kuailiao>() {
            @Override public void call(Kuailiao item) {
              keep(item.getId(), item);
              if (KuaiLiaoActivity.ADD.equals(action)) {
                mView.updateAddView(item);
              } else {
                mView.updateEditView(item);
              }
            }
          });
    }
  }

  /**
   * Keeps the stored list in step with a change: the row with this id goes, and the item, if any,
   * takes its place (a new one goes at the end).
   */
  private void keep(String id, Kuailiao item) {
    List<Kuailiao> list = mDBManager.getKuaiLiao();
    if (list == null) {
      list = new ArrayList<>();
    }
    int at = list.size();
    for (int i = 0; i < list.size(); i++) {
      if (id.equals(list.get(i).getId())) {
        at = i;
      }
    }
    if (at < list.size()) {
      list.remove(at);
    }
    if (item != null) {
      list.add(at, item);
    }
    mDBManager.saveKuaiLiao(list);
  }
}
