/*
 * Callbacks that deliver paged User lists with a PageBean, through refresh and loadMore, and
 * report follow, blacklist removal by list position and group invite results.
 */
package com.zennolin.ixiuren.ui.me.organize;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.User;

import java.util.List;

public interface FansView extends MvpView {

    void refresh(List<User> users, PageBean pageBean);

    void loadMore(List<User> users, PageBean pageBean);

    void addFollowSuccess();

    void removeblackSuccess(int position);

    void inviteSuccess(Group group);
}
