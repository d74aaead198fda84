/*
 * Loads the user's collected photo sets page by page through CollectApi and fills each row with
 * the set's title, a line built from its owner's nickname and price, and its dateline formatted as
 * a date and time.
 */
package com.zennolin.ixiuren.ui.me.user;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.CollectApi;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import org.byteam.superadapter.internal.SuperViewHolder;

import rx.Observable;

/** 收藏 → 写真: the collected photo sets. */
public class CollectPortrayFragment extends CollectListFragment<TaotuBean> {

  public static CollectPortrayFragment newInstance() {
    return new CollectPortrayFragment();
  }

  @Override
  protected Observable<HttpResult<PageResult<TaotuBean>>> call(CollectApi api, int page) {
    return api.taotus("taotu", page);
  }

  @Override protected void bind(SuperViewHolder holder, TaotuBean item) {
    holder.setText(R.id.collect_title, item.getTitle());
    // The nickname and the price fill the two format arguments of collect_taotu_desc, in that
    // order.
    holder.setText(R.id.collect_desc,
        getString(R.string.collect_taotu_desc, item.getNickname(), item.getPrice()));
    // The dateline is read as seconds. Empty or unreadable text becomes 0, which shows the epoch,
    // for example 1970-01-01 08:00 in a UTC+8 zone.
    holder.setText(R.id.collect_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }
}
