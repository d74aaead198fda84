/*
 * Binds each Model to one row of a journey's model strip: onBind fills the avatar through the
 * shared image loader, then the nickname, the invested amount and the 达标 badge, all from the item
 * alone.
 */
package com.zennolin.ixiuren.ui.journery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.Model;
import com.zennolin.ixiuren.utils.StringUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** A model in a journey's strip: avatar, nickname, what her project raised and 达标 once reached. */
public class JourneyTakeItemModelAdapter extends SuperAdapter<Model> {

  public JourneyTakeItemModelAdapter(Context context, List<Model> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      Model item) {
    // The avatar view is looked up on every bind and cast to ImageView, so the layout's
    // model_avatar must be an ImageView.
    ImageLoaderUtils.getInstance().loadPic(item.getAvatar(),
        (ImageView) holder.findViewById(R.id.model_avatar));
    holder.setText(R.id.model_nickname, item.getNickname());
    // The amount goes through StringUtils.formatEmptyNull before it fills the invested_amount
    // format string.
    holder.setText(R.id.model_invested, mContext.getString(R.string.invested_amount,
        StringUtils.formatEmptyNull(item.getAmount_invested())));
    // Setting the badge on every bind, in both branches, keeps a reused row from showing a
    // previous model's badge. GONE also lets the badge take no space.
    holder.findViewById(R.id.model_dabiao)
        .setVisibility(item.isDabiao() ? View.VISIBLE : View.GONE);
  }
}
