/*
 * Binds a photo set into a grid cell: the cover through ImageLoaderUtils, the title, and a badge.
 * The badge reads free when mLoadType is ChoicePhotoListActivity.FREE or when the set needs 0
 * points. Otherwise it shows the needed points.
 */
package com.zennolin.ixiuren.ui.choice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoListActivity;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * A photo set in the grid: cover, title and a badge with the points it needs, or 免费 for a free
 * one or in the free list.
 */
public class ChoicePhotoListAdapter extends SuperAdapter<TaotuBean> {

  private String mLoadType;

  public ChoicePhotoListAdapter(Context context, List<TaotuBean> items, String loadType,
      int layoutResId) {
    super(context, items, layoutResId);
    mLoadType = loadType;
  }

  /**
   * Only cells bound after the change use the new load type.
   */
  public void setloadType(String loadType) {
    mLoadType = loadType;
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      TaotuBean item) {
    ImageLoaderUtils.getInstance().loadPic(item.getCover(),
        (ImageView) holder.findViewById(R.id.photo_cover));
    holder.setText(R.id.photo_title, item.getTitle());
    // In the FREE list every cell reads free. Elsewhere, needed "0" reads free, while needed "20"
    // gives points_needed filled with "20".
    boolean free = ChoicePhotoListActivity.FREE.equals(mLoadType)
        || MappingConvertUtil.toInt(item.getNeeded()) == 0;
    // The raw needed string, not the converted int, goes into the points_needed format.
    holder.setText(R.id.photo_badge, free ? mContext.getString(R.string.free)
        : mContext.getString(R.string.points_needed, item.getNeeded()));
  }
}
