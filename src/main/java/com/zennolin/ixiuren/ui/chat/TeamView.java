/*
 * Callbacks a presenter uses to report team operations to the screen: creation, info and member
 * loading, joining, quitting, updates and disbanding, with success and failure paths carrying
 * results or messages.
 */
package com.zennolin.ixiuren.ui.chat;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.dao.Group;
import com.zennolin.ixiuren.model.dao.GroupMember;

import java.util.List;

public interface TeamView extends MvpView{
    void reportSuccess();
    void onCreateSuccess(Group group);
    void onloadTeamInfoSuccess(List<Group> info);
    void onloadTeamMemberSuccess(List<GroupMember> members);
    void joinTeamFail(String msg);

    void joinTeamSuccess();
    void quitTeam();
    void updateTeamInfo();
    void refreshJoinView();
    void disbandTeamSuccess(String msg);
    void disbandTeamCancel();
}
