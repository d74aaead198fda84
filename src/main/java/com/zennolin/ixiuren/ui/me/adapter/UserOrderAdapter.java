/*
 * Binds orders into rows of name, shipping status, amount with quantity, the other party and time.
 * The role passed at construction is reduced once to a buyer flag, which picks whether the
 * seller's or the buyer's nickname is shown. statusText is static so other screens can turn the
 * same status codes into words.
 */
package com.zennolin.ixiuren.ui.me.adapter;

import android.content.Context;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.model.dao.Order;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

import java.util.List;

/**
 * Order rows. A buyer (role "U" or "V") sees who sells; anyone else sees who bought.
 */
public class UserOrderAdapter extends SuperAdapter<Order> {

  private final boolean mBuyer;

  public UserOrderAdapter(Context context, List<Order> items, int layoutResId, String roleType) {
    super(context, items, layoutResId);
    // Only "U" or "V" count as buyer. Any other role, or null, makes every row show the buyer's
    // nickname.
    mBuyer = "U".equals(roleType) || "V".equals(roleType);
  }

  @Override public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
      Order item) {
    holder.setText(R.id.order_name, item.getName());
    holder.setText(R.id.order_status, statusText(getContext(), item.getShipping_status()));
    // The amount and the item count both fill the order_amount format string.
    holder.setText(R.id.order_amount,
        getContext().getString(R.string.order_amount, item.getAmount(), item.getNum()));
    holder.setText(R.id.order_party, mBuyer
        ? getContext().getString(R.string.order_seller, item.getSeller_nickname())
        : getContext().getString(R.string.order_buyer, item.getNickname()));
    holder.setText(R.id.order_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(item.getDateline())));
  }

  /** Rows no longer answer clicks once the screen is gone. */
  public void detach() {
    setOnItemClickListener(null);
  }

  /** The words for a shipping status code. */
  public static String statusText(Context context, String status) {
    // String comparison with the constant first, so a null status falls through safely. The codes
    // "0", "1", "2" and "12" have text; any other value, including null, returns an empty string.
    if ("0".equals(status)) {
      return context.getString(R.string.order_status_0);
    } else if ("1".equals(status)) {
      return context.getString(R.string.order_status_1);
    } else if ("2".equals(status)) {
      return context.getString(R.string.order_status_2);
    } else if ("12".equals(status)) {
      return context.getString(R.string.order_status_12);
    }
    return "";
  }
}
