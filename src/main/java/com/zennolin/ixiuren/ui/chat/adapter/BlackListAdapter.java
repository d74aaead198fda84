/*
 * Binds blocked users to rows. Each row shows the user's avatar and name, and its remove button
 * calls the presenter's unblock with that row's user id.
 */
package com.zennolin.ixiuren.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.chat.BlackListPresenter;
import com.zennolin.ixiuren.utils.UIHelper;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/** One blocked user a row: avatar, name and 移出, which unblocks it. */
public class BlackListAdapter extends SuperAdapter<User> {

  private final BlackListPresenter mPresenter;

  public BlackListAdapter(Context context, List<User> items, int layoutResId,
      BlackListPresenter presenter) {
    super(context, items, layoutResId);
    mPresenter = presenter;
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      final User item) {
    UIHelper.loadAvatar(item, (ImageView) holder.findViewById(R.id.black_avatar));
    holder.setText(R.id.black_name, item.getNickname());
    // The listener is set again on every bind, replacing the recycled row's old one, so a click
    // always unblocks the user now bound; the final item is what the listener captures.
    holder.findViewById(R.id.black_remove).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.unblock(item.getZennolin_uid());
      }
    });
  }
}
