/*
 * Callbacks through which a presenter delivers users with paging data to the view, for a refresh
 * or for a further page.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.User;

import java.util.List;

public interface SubscribeView extends MvpView {
    void refresh(List<User> users, PageBean page);

    void loadMore(List<User> users, PageBean page);
}
