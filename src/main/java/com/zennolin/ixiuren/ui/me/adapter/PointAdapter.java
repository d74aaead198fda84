/*
 * Binds point-exchange records into the credit-record layout by reusing its incom_ ids. The title
 * line shows the 秀币 spent, the amount line shows the 积分 gained, and the time line shows the
 * formatted dateline.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.PointBean;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * Exchange records (layout me_incom_item): the 秀币 spent, the 积分 got, and when.
 */
public class PointAdapter extends SuperAdapter<PointBean> {

  public PointAdapter(Context context, List<PointBean> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      PointBean item) {
    // For example, credits "100" gives the title "100秀币兑换积分".
    holder.setText(R.id.incom_title, item.getCredits() + "秀币兑换积分");
    // The gained points always carry a plus. For example, vantages "10" shows "+10积分".
    holder.setText(R.id.incom_credits, "+" + item.getVantages() + "积分");
    holder.setText(R.id.incom_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }
}
