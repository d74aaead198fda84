/*
 * Binds a ranked list of rewarding users. Each row shows a position-based rank, the nickname, and
 * the user's contribution total with "XB" appended.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.User;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * Users who rewarded someone, each with the XB it gave (contributions_total).
 */
public class ContributionAdapter extends SuperAdapter<User> {

  public ContributionAdapter(Context context, List<User> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      User item) {
    // The rank comes from the row position, not the data. Position 0 shows "1" and position 4
    // shows "5", so the list must already be sorted by contribution.
    holder.setText(R.id.contribution_rank, String.valueOf(layoutPosition + 1));
    holder.setText(R.id.contribution_nickname, item.getNickname());
    // The total is joined to the unit as text. For example, 200 displays as "200XB".
    holder.setText(R.id.contribution_total, item.getContributions_total() + "XB");
  }
}
