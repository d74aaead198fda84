/*
 * Supplies the activity tab of the collected list: the page call with kind "action" and how each
 * activity fills a row.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.ActionBean;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.CollectApi;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import org.byteam.superadapter.internal.SuperViewHolder;

import rx.Observable;

/** 收藏 → 活动: the collected activities. */
public class CollectActionFragment extends CollectListFragment<ActionBean> {

  public static CollectActionFragment newInstance() {
    return new CollectActionFragment();
  }

  @Override
  protected Observable<HttpResult<PageResult<ActionBean>>> call(CollectApi api, int page) {
    // The kind string "action" goes to CollectApi.actions together with the page.
    return api.actions("action", page);
  }

  @Override protected void bind(SuperViewHolder holder, ActionBean item) {
    holder.setText(R.id.collect_title, item.getTitle());
    holder.setText(R.id.collect_desc, item.getAddress());
    // start_time goes through MappingConvertUtil.toLong before DateUtil formats it; the address
    // fills the detail line.
    holder.setText(R.id.collect_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getStart_time())));
  }
}
