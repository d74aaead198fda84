/*
 * Stand-in for the SuperAdapter library (org.byteam.superadapter), which no registry serves:
 * a RecyclerView adapter over a copy of the list it is given, with one optional header and one
 * optional footer view and item clicks reported with the adapter position.
 */
package org.byteam.superadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

  private static final int TYPE_HEADER = -0x100;
  private static final int TYPE_FOOTER = -0x101;

  protected final Context mContext;
  private final List<T> mData;
  private final int mLayoutResId;
  private View mHeader;
  private View mFooter;
  private OnItemClickListener mOnItemClickListener;

  public SuperAdapter(Context context, List<T> items, int layoutResId) {
    mContext = context;
    mData = items == null ? new ArrayList<T>() : new ArrayList<>(items);
    mLayoutResId = layoutResId;
  }

  public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

  public Context getContext() {
    return mContext;
  }

  @Override public int getItemCount() {
    return mData.size() + (hasHeaderView() ? 1 : 0) + (hasFooterView() ? 1 : 0);
  }

  @Override public int getItemViewType(int position) {
    if (hasHeaderView() && position == 0) {
      return TYPE_HEADER;
    }
    if (hasFooterView() && position == getItemCount() - 1) {
      return TYPE_FOOTER;
    }
    return 0;
  }

  @Override public SuperViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
    if (viewType == TYPE_HEADER) {
      return new SuperViewHolder(mHeader);
    }
    if (viewType == TYPE_FOOTER) {
      return new SuperViewHolder(mFooter);
    }
    final SuperViewHolder holder = new SuperViewHolder(
        LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
          mOnItemClickListener.onItemClick(v, viewType, position);
        }
      }
    });
    return holder;
  }

  @Override public void onBindViewHolder(SuperViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
      onBind(holder, viewType, position, getItem(hasHeaderView() ? position - 1 : position));
    }
  }

  /** The item at a place in the list (as the library: not counting the header). */
  public T getItem(int position) {
    return mData.get(position);
  }

  public List<T> getList() {
    return mData;
  }

  public void add(T item) {
    mData.add(item);
    notifyDataSetChanged();
  }

  public void addAll(List<T> items) {
    if (items != null) {
      mData.addAll(items);
    }
    notifyDataSetChanged();
  }

  public void set(int index, T item) {
    mData.set(index, item);
    notifyDataSetChanged();
  }

  public void remove(int index) {
    mData.remove(index);
    notifyDataSetChanged();
  }

  public void removeAll(List<T> items) {
    mData.removeAll(items);
    notifyDataSetChanged();
  }

  public void clear() {
    mData.clear();
    notifyDataSetChanged();
  }

  public boolean hasHeaderView() {
    return mHeader != null;
  }

  public View getHeaderView() {
    return mHeader;
  }

  public void addHeaderView(View header) {
    if (hasHeaderView()) {
      throw new IllegalStateException("You have already added a header view.");
    }
    mHeader = header;
    notifyDataSetChanged();
  }

  public boolean hasFooterView() {
    return mFooter != null;
  }

  public void addFooterView(View footer) {
    if (hasFooterView()) {
      throw new IllegalStateException("You have already added a footer view.");
    }
    mFooter = footer;
    notifyDataSetChanged();
  }

  public boolean removeFooterView() {
    if (!hasFooterView()) {
      return false;
    }
    mFooter = null;
    notifyDataSetChanged();
    return true;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
  }

  /** Redraws every row, header and footer. */
  public void notifyDataSetHasChanged() {
    notifyDataSetChanged();
  }
}
