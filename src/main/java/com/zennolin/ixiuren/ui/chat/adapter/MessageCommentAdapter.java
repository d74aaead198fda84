/*
 * Binds comments to rows: the commenter, the item's title, the text, and the time built from the
 * comment's dateline.
 */
package com.zennolin.ixiuren.ui.chat.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.CommentBean;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** One comment a row: who, on which item, what and when. */
public class MessageCommentAdapter extends SuperAdapter<CommentBean> {

  public MessageCommentAdapter(Context context, List<CommentBean> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      CommentBean item) {
    holder.setText(R.id.comment_name, item.getNickname());
    holder.setText(R.id.comment_title, item.getTitle());
    holder.setText(R.id.comment_content, item.getContent());
    // The dateline arrives as a string and is turned into a long by MappingConvertUtil before
    // DateUtil formats it.
    holder.setText(R.id.comment_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }
}
