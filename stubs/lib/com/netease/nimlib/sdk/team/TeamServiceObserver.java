/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which can't be had here: only the
 * members the app calls, working in memory in the app's process (see NimCloud).
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** Events of the teams the signed-in account is in, on the main thread. */
public interface TeamServiceObserver {

  void observeTeamUpdate(Observer<List<Team>> observer, boolean register);

  void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register);

  void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register);
}
