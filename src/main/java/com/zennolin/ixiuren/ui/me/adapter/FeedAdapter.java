/*
 * Binds feedback entries into rows. Each row shows the content, the time formatted from its
 * dateline, and the reply text. The reply goes through formatEmptyNull, so entries that have no
 * reply yet still bind.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.FeedBean;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.utils.StringUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

public class FeedAdapter extends SuperAdapter<FeedBean> {

  public FeedAdapter(Context context, List<FeedBean> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      FeedBean item) {
    holder.setText(R.id.feed_content, item.getContent());
    // The dateline is converted to a long first, then DateUtil formats it for display.
    holder.setText(R.id.feed_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
    holder.setText(R.id.feed_reply, StringUtils.formatEmptyNull(item.getReply()));
  }
}
