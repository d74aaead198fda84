/*
 * Callbacks a presenter uses to hand the screen a first page of users, a further page of users,
 * and a contribution count as text.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.User;

import java.util.List;

public interface ContributionView extends MvpView {
    void refresh(List<User> users, PageBean bean);

    void loadMore(List<User> adapterList, PageBean pageBean);

    void contrubutionCount(String count);
}
