/*
 * A CollectListFragment of BolgBean posts. call fetches a page from CollectApi.states using the
 * type that newInstance stored in the arguments, and bind fills each row's nickname, content and
 * time. The type "collectionstate" selects the collected posts.
 */
package com.zennolin.ixiuren.ui.state.fragment;

import android.os.Bundle;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.BolgBean;
import com.zennolin.ixiuren.net.HttpResult;
import com.zennolin.ixiuren.net.PageResult;
import com.zennolin.ixiuren.net.api.CollectApi;
import com.zennolin.ixiuren.ui.me.user.CollectListFragment;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import org.byteam.superadapter.internal.SuperViewHolder;

import rx.Observable;

/** A list of posts (动态) of the kind given; "collectionstate" lists the collected ones. */
public class StateAllFragment extends CollectListFragment<BolgBean> {

  private static final String ARG_TYPE = "type";

  /**
   * The type goes into the arguments because Android restores a fragment's arguments when it
   * recreates the fragment.
   */
  public static StateAllFragment newInstance(String type) {
    StateAllFragment fragment = new StateAllFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TYPE, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected Observable<HttpResult<PageResult<BolgBean>>> call(CollectApi api, int page) {
    // getArguments is set only when the fragment is built through newInstance.
    return api.states(getArguments().getString(ARG_TYPE), page);
  }

  @Override protected void bind(SuperViewHolder holder, BolgBean item) {
    holder.setText(R.id.collect_title, item.getNickname());
    holder.setText(R.id.collect_desc, item.getContent());
    // dateline holds seconds as text. toLong turns unreadable text into 0, which shows the epoch
    // start in the device's time zone.
    holder.setText(R.id.collect_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }
}
