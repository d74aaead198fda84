/*
 * Binds each Model into a grid cell. The avatar URL goes to ImageLoaderUtils for model_avatar, the
 * nickname is set as plain text, and the follower count is put into the fans_count string.
 */
package com.zennolin.ixiuren.ui.choice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.Model;
import com.zennolin.ixiuren.utils.StringUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** A model in the grid: avatar, nickname and fans. */
public class ChoiceModelListAdapter extends SuperAdapter<Model> {

  public ChoiceModelListAdapter(Context context, List<Model> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      Model item) {
    ImageLoaderUtils.getInstance().loadPic(item.getAvatar(),
        (ImageView) holder.findViewById(R.id.model_avatar));
    holder.setText(R.id.model_nickname, item.getNickname());
    // follower_count passes through StringUtils.formatEmptyNull before formatting, as the other
    // adapters here treat optional counts.
    holder.setText(R.id.model_fans, mContext.getString(R.string.fans_count,
        StringUtils.formatEmptyNull(item.getFollower_count())));
  }
}
