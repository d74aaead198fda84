/*
 * Callbacks a presenter uses to confirm a report and deliver two User records.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.dao.User;

public interface PersonInfoView extends MvpView {
    void reportSuccess();
    void getGongxianInfoSuccess(User bean, User other);
}
