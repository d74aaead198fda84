/*
 * Binds each TaotuData to one photo-set row by loading its cover through the shared image loader
 * into taotu_cover and writing its title.
 */
package com.zennolin.ixiuren.ui.journery.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.json.TaotuData;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** A journey's photo set: cover and title. */
public class TaotuPhotoAdapter extends SuperAdapter<TaotuData> {

  public TaotuPhotoAdapter(Context context, List<TaotuData> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      TaotuData item) {
    // taotu_cover is cast to ImageView on every bind, so the layout must declare it as one.
    ImageLoaderUtils.getInstance().loadPic(item.getCover(),
        (ImageView) holder.findViewById(R.id.taotu_cover));
    holder.setText(R.id.taotu_title, item.getTitle());
  }
}
