/*
 * Callbacks for a member list: a user search that either replaces results (refresh) or appends
 * them (load more) with paging data, plus loaded team members and a successful manager add.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.GroupMember;
import com.zennolin.ixiuren.model.dao.User;

import java.util.List;

public interface MemberListView extends MvpView {
    void searchRefresh(List<User> data, PageBean mPageBean);

    void searchLoadMore(List<User> data, PageBean mPageBean);

    void onloadTeamMemberSuccess(List<GroupMember> members);

    void addManagerSuccess();
}
