/*
 * Binds one charge record into four text lines: the channel name and amount in yuan, the 秀币
 * credited with a leading plus, a paid or unpaid status, and the dateline formatted as a date and
 * time.
 */
package com.zennolin.ixiuren.ui.choice.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.ChargeBean;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * Charge records: channel and money, the 秀币 bought, whether it was paid, and when.
 */
public class UserCreditAdapter extends SuperAdapter<ChargeBean> {

  public UserCreditAdapter(Context context, List<ChargeBean> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      ChargeBean item) {
    // For a pay_name X and money 30, the title reads "X充值30元".
    holder.setText(R.id.charge_title, item.getPay_name() + "充值" + item.getMoney() + "元");
    holder.setText(R.id.charge_credits, "+" + item.getCredits() + "秀币");
    // Only status "1" shows 已支付; null or any other value shows 未支付.
    holder.setText(R.id.charge_status, "1".equals(item.getStatus()) ? "已支付" : "未支付");
    // dateline arrives as a string and is converted to a long before DateUtil formats it.
    holder.setText(R.id.charge_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }
}
