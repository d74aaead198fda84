/*
 * Stand-in for the SuperAdapter library (org.byteam.superadapter), which no registry serves:
 * a view holder that finds and caches the row's views by id.
 */
package org.byteam.superadapter.internal;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

  private final SparseArray<View> mViews = new SparseArray<>();

  public SuperViewHolder(View itemView) {
    super(itemView);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T findViewById(int id) {
    View view = mViews.get(id);
    if (view == null) {
      view = itemView.findViewById(id);
      mViews.put(id, view);
    }
    return (T) view;
  }

  public SuperViewHolder setText(int viewId, CharSequence text) {
    TextView view = findViewById(viewId);
    view.setText(text);
    return this;
  }

  public SuperViewHolder setImageResource(int viewId, int imageResId) {
    ImageView view = findViewById(viewId);
    view.setImageResource(imageResId);
    return this;
  }
}
