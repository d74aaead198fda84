/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Teams of the signed-in account. Teams are made and changed by the app's server (NimCloud's
 * createTeam, addMembers, removeMember, setMemberType, updateTeamName, setMemberNick);
 * queryMemberListBlock stands for the SDK's asynchronous member query.
 */
public interface TeamService {

  Team queryTeamBlock(String teamId);

  List<Team> queryTeamListBlock();

  List<TeamMember> queryMemberListBlock(String teamId);

  TeamMember queryTeamMemberBlock(String teamId, String account);
}
