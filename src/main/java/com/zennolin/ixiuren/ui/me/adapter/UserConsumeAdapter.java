/*
 * Binds credit records a user spent into rows of title, amount and time. The type fixed at
 * construction decides whether the amount gets a minus sign.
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
 * Credit records a user spent: what for, the amount and when. Type "consume" shows the amount as
 * spent (with a minus).
 */
public class UserConsumeAdapter extends SuperAdapter<IncomBean> {

  /**
   * Compared only against "consume". Any other value, including null, shows amounts without a
   * sign.
   */
  private final String mType;

  public UserConsumeAdapter(Context context, List<IncomBean> items, int layoutResId, String type) {
    super(context, items, layoutResId);
    mType = type;
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      IncomBean item) {
    String credits = StringUtils.formatEmptyNull(item.getCredits());
    holder.setText(R.id.consume_title, StringUtils.formatEmptyNull(item.getTitle()));
    // For example, credits "30" shows "-30" when the type is "consume", and "30" otherwise.
    holder.setText(R.id.consume_credits, "consume".equals(mType) ? "-" + credits : credits);
    // The dateline is converted to a long, then formatted by DateUtil.
    holder.setText(R.id.consume_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }
}
