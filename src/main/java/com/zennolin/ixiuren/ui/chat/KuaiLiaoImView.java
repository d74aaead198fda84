/*
 * Callbacks the quick-chat presenter uses to deliver the item list and the delete, add and edit
 * results.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.dao.Kuailiao;

import java.util.List;

public interface KuaiLiaoImView extends MvpView {
    void getKuaiLiao(List<Kuailiao> data);

    void updateDeleteView(String id);

    void updateAddView(Kuailiao item);

    void updateEditView(Kuailiao item);
}
