/*
 * Binds contributors to rows: the name as given, and the grade and the total each formatted into
 * their own string resource.
 */
package com.zennolin.ixiuren.ui.chat.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.Contribution;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** One contributor a row: name, grade and the total given. */
public class ConstributionListAdapter extends SuperAdapter<Contribution> {

  public ConstributionListAdapter(Context context, List<Contribution> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      Contribution item) {
    holder.setText(R.id.contribution_name, item.getNickname());
    // getContext() gives the adapter's context for the format strings, so the numbers are inserted
    // into the localized text.
    holder.setText(R.id.contribution_level,
        getContext().getString(R.string.contribution_level, item.getContribution_level()));
    holder.setText(R.id.contribution_total,
        getContext().getString(R.string.contribution_total, item.getContributions_total()));
  }
}
