/*
 * Binds preset reward amounts with "XB" appended. It highlights the positions marked true in a map
 * keyed by row position. Callers change the selection through getSelected or setSelected, then
 * refresh the rows.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The preset reward amounts (XB); the positions marked true in the selected map are highlighted.
 */
public class RewardAdapter extends SuperAdapter<String> {

  /**
   * Keyed by layout position, not by amount. A missing key or false means not highlighted.
   */
  private Map<Integer, Boolean> mSelected = new HashMap<>();

  public RewardAdapter(Context context, List<String> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      String item) {
    holder.setText(R.id.reward_amount, item + "XB");
    // The Boolean is checked for null first, so positions never put in the map bind as unselected
    // without unboxing null.
    Boolean selected = mSelected.get(layoutPosition);
    holder.findViewById(R.id.reward_amount).setSelected(selected != null && selected);
  }

  /**
   * Returns the live map. Changes made by the caller show up on the next bind.
   */
  public Map<Integer, Boolean> getSelected() {
    return mSelected;
  }

  public void setSelected(Map<Integer, Boolean> selected) {
    // Replaces the map wholesale. Later binds and resetSelecte work on the new object.
    mSelected = selected;
  }

  /** No amount highlighted. */
  public void resetSelecte() {
    // Only clears the map. Highlighted rows change only after the adapter is notified.
    mSelected.clear();
  }
}
