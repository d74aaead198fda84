/*
 * Binds credit records into rows of title, amount and time. The amount is shown exactly as stored,
 * with no sign added. This differs from the withdrawal rows, which prefix a minus.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.IncomBean;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.utils.StringUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * Credit records: what happened, the amount and when.
 */
public class IncomAdapter extends SuperAdapter<IncomBean> {

  public IncomAdapter(Context context, List<IncomBean> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      IncomBean item) {
    holder.setText(R.id.incom_title, StringUtils.formatEmptyNull(item.getTitle()));
    // No sign is prepended. A value of "30" shows as "30", so any sign must already be part of the
    // stored credits.
    holder.setText(R.id.incom_credits, StringUtils.formatEmptyNull(item.getCredits()));
    // The dateline becomes a long through MappingConvertUtil, then DateUtil formats it.
    holder.setText(R.id.incom_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }
}
