/*
 * Binds users into rows of avatar, nickname and about text. A blacklist mode, chosen at
 * construction, shows a remove button that asks the presenter to delete that user from the
 * can-not-interact list.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.ui.me.presenter.FansPresenter;
import com.zennolin.ixiuren.utils.StringUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * Rows of users: avatar, nickname and introduction. In blacklist mode each row has a 移除 button
 * that takes the user off the blacklist.
 */
public class FansAdapter extends SuperAdapter<User> {

  /**
   * Fixed for the adapter's life. It decides whether the remove button of every row is visible.
   */
  private final boolean mBlack;
  private final FansPresenter mPresenter;

  /**
   * This form passes black false and a null presenter, so the remove button stays hidden and is
   * never tapped.
   */
  public FansAdapter(Context context, List<User> items, int layoutResId) {
    this(context, items, layoutResId, false, null);
  }

  public FansAdapter(Context context, List<User> items, int layoutResId, boolean black,
      FansPresenter presenter) {
    super(context, items, layoutResId);
    mBlack = black;
    mPresenter = presenter;
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition,
      final User item) {
    holder.setText(R.id.fans_nickname, item.getNickname());
    holder.setText(R.id.fans_desc, StringUtils.formatEmptyNull(item.getAboutme()));
    // The avatar loads only for a non-blank address. A blank one leaves whatever the recycled view
    // already showed.
    if (!StringUtils.isBlank(item.getAvatar())) {
      ImageLoaderUtils.getInstance().loadPic(item.getAvatar(),
          holder.<ImageView>findViewById(R.id.fans_avatar));
    }
    View remove = holder.findViewById(R.id.fans_remove);
    // Visibility is set on every bind, because a recycled row may come from a different state.
    remove.setVisibility(mBlack ? View.VISIBLE : View.GONE);
    // The listener captures this row's user and position. The presenter receives "del" with both
    // values, so it can update the row at that position afterwards.
    remove.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.editCanNotInteractList(item, "del", layoutPosition);
      }
    });
  }
}
