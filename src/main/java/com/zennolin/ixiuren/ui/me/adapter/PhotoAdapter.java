/*
 * Binds photo sets into rows. Each row gets its cover, its title and four setting lines filled
 * from string formats. onBind decides per row whether the signed-in user owns the set, and setting
 * makes the four lines tappable only then. A tap opens edit, whose dialog reads a number and sends
 * it to the presenter's editTaotu as the one filled argument.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.presenter.me.ModelPhotoPresenter;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UserStorage;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * Rows of photo sets: cover, title and the four settings (price, points, multiplier, income
 * share). On the signed-in user's own sets a tap on a setting asks for its new value and hands it
 * to the presenter.
 */
public class PhotoAdapter extends SuperAdapter<TaotuBean> {

  /**
   * Which setting a tap edits. The value indexes R.array.photo_settings for the dialog title, so
   * that array needs these four entries in this order. It also picks which editTaotu argument
   * carries the new value.
   */
  private static final int PRICE = 0;
  private static final int POINT = 1;
  private static final int BEI = 2;
  private static final int INCOME = 3;

  private final UserStorage mUserStorage;
  private final ModelPhotoPresenter mPresenter;

  public PhotoAdapter(Context context, UserStorage userStorage, ModelPhotoPresenter presenter,
      List<TaotuBean> items, int layoutResId) {
    super(context, items, layoutResId);
    mUserStorage = userStorage;
    mPresenter = presenter;
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      TaotuBean item) {
    holder.setText(R.id.photo_title, item.getTitle());
    if (!StringUtils.isBlank(item.getCover())) {
      ImageLoaderUtils.getInstance().loadPic(item.getCover(),
          holder.<ImageView>findViewById(R.id.photo_cover));
    }
    // A set counts as the user's own only when its uid is non-null and equals the signed-in user's
    // zennolin_uid.
    boolean own = item.getUid() != null
        && item.getUid().equals(mUserStorage.getLoginUser().getZennolin_uid());
    setting(holder, R.id.photo_price, R.string.photo_price, item.getNeeded(), item, PRICE, own);
    setting(holder, R.id.photo_point, R.string.photo_point, item.getBuy_perm(), item, POINT, own);
    setting(holder, R.id.photo_bei, R.string.photo_bei, item.getNeeded_times(), item, BEI, own);
    setting(holder, R.id.photo_income, R.string.photo_income, item.getProrate(), item, INCOME,
        own);
  }

  private void setting(SuperViewHolder holder, int viewId, int labelRes, String value,
      final TaotuBean item, final int which, boolean own) {
    // The label resource takes the value as a format argument. A missing value goes through
    // formatEmptyNull first.
    holder.setText(viewId, mContext.getString(labelRes, StringUtils.formatEmptyNull(value)));
    View view = holder.findViewById(viewId);
    // Rows not owned by the user get a null listener, so no dialog can open for them.
    view.setOnClickListener(!own ? null : new View.OnClickListener() {
      @Override public void onClick(View v) {
        edit(item, which, mContext.getResources().getStringArray(R.array.photo_settings)[which]);
      }
    });
    // This must come after setOnClickListener, which makes the view clickable even when handed
    // null. Setting clickable to own turns that back off.
    view.setClickable(own);
  }

  private void edit(final TaotuBean item, final int which, String title) {
    final EditText input = new EditText(mContext);
    // Number-only input, so the keyboard offers digits. The trimmed text can still be empty.
    input.setInputType(InputType.TYPE_CLASS_NUMBER);
    new AlertDialog.Builder(mContext)
        .setTitle(mContext.getString(R.string.photo_edit, title))
        .setView(input)
        .setNegativeButton(R.string.photo_cancel, null)
        .setPositiveButton(R.string.photo_ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int button) {
            String value = input.getText().toString().trim();
            // Exactly one of the four values is non-null. For example, with which == BEI (2) the
            // call is editTaotu(tid, null, null, value, null).
            mPresenter.editTaotu(item.getTid(), which == PRICE ? value : null,
                which == POINT ? value : null, which == BEI ? value : null,
                which == INCOME ? value : null);
          }
        })
        .show();
  }
}
