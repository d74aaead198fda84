/*
 * Binds fan clubs into rows with the club name and a member count line. The count line is built
 * from the team_member_count format string.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.Group;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** One fan club a row: its name and how many members it has. */
public class FanClubAdapter extends SuperAdapter<Group> {

  public FanClubAdapter(Context context, List<Group> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      Group item) {
    holder.setText(R.id.club_name, item.getName());
    // The member count is passed into the format resource, so how the count reads depends on that
    // string resource.
    holder.setText(R.id.club_count,
        getContext().getString(R.string.team_member_count, item.getMember_count()));
  }
}
