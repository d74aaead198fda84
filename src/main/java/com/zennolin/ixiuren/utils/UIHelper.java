/*
 * Builds UI pieces that several screens share: a picker list in a CustomPopWindow, avatar and
 * badge images, a toast, an alert, and a user card dialog. The card's follow button calls FansApi
 * on an io thread and updates the card on the main thread. The card works on the User object it is
 * given, setting its is_follow to "1" after a successful follow, so anything else holding that
 * object sees the change.
 */
package com.zennolin.ixiuren.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.common.intl.PopWindowDismissListener;
import com.zennolin.ixiuren.common.intl.SelectPopMenuListener;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.net.ApiClient;
import com.zennolin.ixiuren.net.ApiException;
import com.zennolin.ixiuren.net.api.FansApi;
import com.zennolin.ixiuren.widget.CustomPopWindow;
import com.zennolin.ixiuren.widget.LevelView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennolin.uiwidget.AlertDialog;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Small pieces of UI that several screens share.
 */
public class UIHelper {

  /**
   * Shows the items in a drop-down below the toolbar, the selected one highlighted. Picking one
   * closes it and reports its position.
   */
  public static CustomPopWindow showPopListMenu(Activity activity, List<String> items,
      int selectedIndex, View anchor, Toolbar toolbar, final SelectPopMenuListener listener,
      PopWindowDismissListener dismissListener) {
    // The rows go into a vertical LinearLayout that becomes the whole content of the window.
    LinearLayout list = new LinearLayout(activity);
    list.setOrientation(LinearLayout.VERTICAL);
    // A one-element array lets the row listeners, made before the window exists, reach it once it
    // is stored below; rows can only be clicked after the window is shown, by which time it is
    // stored.
    final CustomPopWindow[] window = new CustomPopWindow[1];
    for (int i = 0; i < items.size(); i++) {
      // Copied into a final local so that each row's listener reports its own position.
      final int position = i;
      TextView item = (TextView) activity.getLayoutInflater()
          .inflate(R.layout.pop_list_item, list, false);
      item.setText(items.get(i));
      // A selectedIndex outside 0 to size minus 1, such as -1, leaves every row unhighlighted.
      item.setSelected(i == selectedIndex);
      item.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The window is closed first and the position reported afterwards.
          window[0].dissmiss();
          listener.onPickListener(position);
        }
      });
      list.addView(item);
    }
    window[0] = new CustomPopWindow(activity, list, dismissListener)
        .showAsDropDown(toolbar != null ? toolbar : anchor);
    return window[0];
  }

  /** The user's avatar, or the default picture when it has none. */
  public static void loadAvatar(User user, ImageView view) {
    // The default picture goes in first, so a reused view never keeps an earlier user's avatar
    // while the new one loads or when this user has none.
    view.setImageResource(R.drawable.icon_default_img);
    if (user != null && !StringUtils.isBlank(user.getAvatar())) {
      ImageLoader.getInstance().displayImage(user.getAvatar(), view);
    }
  }

  /** The contribution-level badge: shown for a level above 0, hidden otherwise. */
  public static void setGongxian(ImageView view, String contributionLevel) {
    // A level of 0 or below hides the badge; the content description carries the number, for
    // example "贡献等级3" for level 3.
    int level = MappingConvertUtil.toInt(contributionLevel);
    view.setImageResource(R.drawable.icon_gongxian);
    view.setContentDescription("贡献等级" + level);
    view.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
  }

  /** Tells the user, in an alert with one 确定 button, what to do before a sign-in can be unbound. */
  public static void AlertBind(Context context, String msg) {
    new AlertDialog(context).builder().setMsg(msg).setPositiveButton("确定", null).show();
  }

  /** A short toast on the app's context. */
  public static void showToastMessage(String msg) {
    android.widget.Toast.makeText(UIUtil.getContext(), msg, android.widget.Toast.LENGTH_SHORT)
        .show();
  }

  /** The user's level badge. */
  public static void setLevel(User user, LevelView view) {
    // Unlike loadAvatar, this reads the user without a null check.
    view.setLevel(MappingConvertUtil.toInt(user.getLevel()));
  }

  /**
   * Shows a user's card: avatar, nickname, level, fans and introduction, with a 关注 button while
   * the signed-in user does not follow them yet.
   */
  public static void showUserCardDialog(final Activity activity, final User user) {
    // A titleless dialog built from dialog_user_card; every view below is looked up inside it.
    final Dialog dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_user_card);
    // Without an avatar, the picture from the layout stays.
    if (!StringUtils.isBlank(user.getAvatar())) {
      ImageLoaderUtils.getInstance().loadPic(user.getAvatar(),
          (ImageView) dialog.findViewById(R.id.card_avatar));
    }
    ((TextView) dialog.findViewById(R.id.card_nickname)).setText(user.getNickname());
    ((TextView) dialog.findViewById(R.id.card_info)).setText(activity.getString(R.string.card_info,
        StringUtils.formatEmptyNull(user.getLevel()),
        StringUtils.formatEmptyNull(user.getFollower_count())));
    ((TextView) dialog.findViewById(R.id.card_aboutme))
        .setText(StringUtils.formatEmptyNull(user.getAboutme()));
    final Button follow = (Button) dialog.findViewById(R.id.card_follow);
    // The card starts as followed (the followed text, button disabled) only when is_follow is
    // exactly "1"; any other value, null included, offers the follow button.
    showFollowed(follow, "1".equals(user.getIs_follow()));
    follow.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Follows by zennolin_uid; the request runs on an io thread and the result arrives on the
        // main thread, where the button and the toast may be touched.
        ApiClient.data(ApiClient.create(FansApi.class).follow(user.getZennolin_uid()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<User>() {
              @Override public void call(User followed) {
                // Marks the shared User as followed, so a card opened again for the same object
                // starts disabled.
                user.setIs_follow("1");
                showFollowed(follow, true);
                Toast.makeText(activity, R.string.follow_success, Toast.LENGTH_SHORT).show();
              }
            }, new Action1<Throwable>() {
              @Override public void call(Throwable e) {
                // On failure the button stays enabled, so the user can try again.
                Toast.makeText(activity, ApiException.messageOf(e), Toast.LENGTH_SHORT).show();
              }
            });
      }
    });
    dialog.show();
  }

  /**
   * Disabling the button once followed stops a second follow request from the same card.
   */
  private static void showFollowed(Button follow, boolean followed) {
    follow.setText(followed ? R.string.followed : R.string.follow);
    follow.setEnabled(!followed);
  }
}
