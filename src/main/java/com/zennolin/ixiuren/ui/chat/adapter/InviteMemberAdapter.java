/*
 * Binds users to rows with a checkbox and keeps the ticked users as ids in mChecked. Because
 * onBind reads the box state from that list, recycled rows show the right tick. toggle flips one
 * user and rebinds only that row.
 */
package com.zennolin.ixiuren.ui.chat.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.User;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The fans who may be invited, each with a box; a row click ticks or clears it. */
public class InviteMemberAdapter extends SuperAdapter<User> {

  /**
   * Holds user ids, not positions, so ticks stay with the user even if rows shift.
   */
  private final List<String> mChecked = new ArrayList<>();

  public InviteMemberAdapter(Context context, List<User> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      User item) {
    holder.setText(R.id.member_name, item.getNickname());
    ((CheckBox) holder.findViewById(R.id.member_check))
        .setChecked(mChecked.contains(item.getZennolin_uid()));
  }

  public void toggle(int position) {
    String uid = getItem(position).getZennolin_uid();
    // remove returns false when the id was absent, and then it is added; toggling the same row
    // twice leaves it unticked.
    if (!mChecked.remove(uid)) {
      mChecked.add(uid);
    }
    // Rebinds just this row so its box shows the new state.
    notifyItemChanged(position);
  }

  public List<String> getChecked() {
    // Returns the list itself, so later toggles show through a list a caller kept.
    return mChecked;
  }
}
