/*
 * Callbacks a presenter calls on this view: detail data as a string, an updated User, or an error
 * signal.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.dao.User;

public interface ChangeInfoView extends MvpView {
    void getDetailInfo(String data);

    void updateMyInfo(User user);

    void getError();
}
