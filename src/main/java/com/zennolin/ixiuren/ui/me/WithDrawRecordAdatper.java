/*
 * Binds withdrawal records into rows: the title, the credits shown as taken away, and the record
 * time converted from its dateline.
 */
package com.zennolin.ixiuren.ui.me;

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
 * Withdrawal records: where the money went, the credits it took and when.
 */
public class WithDrawRecordAdatper extends SuperAdapter<IncomBean> {

  public WithDrawRecordAdatper(Context context, List<IncomBean> items, int layoutResId) {
    super(context, items, layoutResId);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      IncomBean item) {
    holder.setText(R.id.record_title, StringUtils.formatEmptyNull(item.getTitle()));
    // Credits always get a leading minus here. For example, credits "50" displays as "-50",
    // marking money taken out rather than earned.
    holder.setText(R.id.record_credits, "-" + StringUtils.formatEmptyNull(item.getCredits()));
    // The dateline is turned into a long by MappingConvertUtil before DateUtil formats it, because
    // the bean holds it in another form.
    holder.setText(R.id.record_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }
}
