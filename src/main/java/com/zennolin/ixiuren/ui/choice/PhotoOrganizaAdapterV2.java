/*
 * Binds one user row: the avatar, the nickname, a count line and a follow button. mType is set by
 * the constructor and can be changed with setType. It decides whether the count line shows
 * follower_count or subscribe_count. The button is disabled once is_follow is "1". Otherwise a
 * click passes the user's uid and the holder's adapter position to the presenter's addFollow.
 */
package com.zennolin.ixiuren.ui.choice;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.presenter.ChoiceGrapherOrganizaListPresenter;
import com.zennolin.ixiuren.utils.StringUtils;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * A photographer (fans) or an organization (subscribers) with a follow button; a follow goes to
 * the presenter with the row's adapter position.
 */
public class PhotoOrganizaAdapterV2 extends SuperAdapter<User> {

  private final ChoiceGrapherOrganizaListPresenter mPresenter;
  private String mType;

  public PhotoOrganizaAdapterV2(Context context, String type,
      ChoiceGrapherOrganizaListPresenter presenter, List<User> items, int layoutResId) {
    super(context, items, layoutResId);
    mType = type;
    mPresenter = presenter;
  }

  /**
   * Only rows bound after this call use the new type; rows already shown keep their count line
   * until they are rebound.
   */
  public void setType(String type) {
    mType = type;
  }

  @Override public void onBind(final SuperViewHolder holder, int viewType, int layoutPosition,
      final User item) {
    ImageLoaderUtils.getInstance().loadPic(item.getAvatar(),
        (ImageView) holder.findViewById(R.id.user_avatar));
    holder.setText(R.id.user_nickname, item.getNickname());
    // Only an exact PHOTOER match gives the fans line; any other type, null included, gives the
    // subscriber count.
    boolean photographer = ChoicePhotoerOrganizaFragment.PHOTOER.equals(mType);
    holder.setText(R.id.user_fans, photographer
        ? mContext.getString(R.string.fans_count, StringUtils.formatEmptyNull(item.getFollower_count()))
        : mContext.getString(R.string.subscribe_count,
            StringUtils.formatEmptyNull(item.getSubscribe_count())));
    Button follow = holder.findViewById(R.id.user_follow);
    // Only the string "1" counts as followed; null or any other value leaves the button enabled
    // with the add text.
    boolean followed = "1".equals(item.getIs_follow());
    follow.setText(followed ? R.string.followed : R.string.add_follow);
    follow.setEnabled(!followed);
    follow.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The position is read when the button is clicked rather than taken from layoutPosition at
        // bind time, so it follows rows that moved after binding.
        mPresenter.addFollow(item.getZennolin_uid(), holder.getAdapterPosition());
      }
    });
  }
}
