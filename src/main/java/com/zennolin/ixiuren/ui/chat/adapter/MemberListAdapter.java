/*
 * Binds fan club members to rows. Each row shows the member's nickname and a role label worked out
 * from is_manager.
 */
package com.zennolin.ixiuren.ui.chat.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.GroupMember;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** One fan club member a row: its name and, for the owner and managers, their role. */
public class MemberListAdapter extends SuperAdapter<GroupMember> {

  public MemberListAdapter(Context context, List<GroupMember> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      GroupMember item) {
    holder.setText(R.id.member_name, item.getNickname());
    // is_manager 2 shows the owner label, 1 shows the manager label, and any other value leaves
    // the role empty.
    holder.setText(R.id.member_role, item.getIs_manager() == 2 ? getContext().getString(
        R.string.team_owner) : item.getIs_manager() == 1 ? getContext().getString(
        R.string.team_manager) : "");
  }
}
