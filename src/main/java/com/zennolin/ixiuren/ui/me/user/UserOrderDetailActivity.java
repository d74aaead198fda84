/*
 * Shows one order from values passed to actionStart. The id, name and shipping status come as
 * strings, and the rest is read from the Serializable Order. Everything is filled once in
 * initUiAndListener through setText, with no presenter, injection or loading.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.dao.Order;
import com.zennolin.ixiuren.ui.me.adapter.UserOrderAdapter;
import com.zennolin.ixiuren.utils.DateUtil;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.utils.StringUtils;

/**
 * Shows one order as the list gave it: goods, status, amount, buyer, seller and where it ships.
 */
public class UserOrderDetailActivity extends BaseActivity {

  public static final String EXTRA_ID = "id";
  public static final String EXTRA_NAME = "name";
  public static final String EXTRA_STATUS = "shipping_status";
  /**
   * The key is "order"; the value is read back with getSerializableExtra and cast to Order.
   */
  public static final String EXTRA_ORDER = "order";

  public static void actionStart(String id, String name, String shippingStatus, Order order,
      Context context) {
    Intent intent = new Intent(context, UserOrderDetailActivity.class);
    intent.putExtra(EXTRA_ID, id);
    intent.putExtra(EXTRA_NAME, name);
    intent.putExtra(EXTRA_STATUS, shippingStatus);
    // putExtra resolves here to the Serializable overload, which is what getSerializableExtra
    // reads back.
    intent.putExtra(EXTRA_ORDER, order);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle(getString(R.string.order_detail));
  }

  @Override public int initContentView() {
    return R.layout.activity_user_order_detail;
  }

  @Override public void initUiAndListener() {
    Intent intent = getIntent();
    // The activity must be started with an order, because every following line after the status
    // reads from it.
    Order order = (Order) intent.getSerializableExtra(EXTRA_ORDER);
    setText(R.id.order_id, getString(R.string.order_id, intent.getStringExtra(EXTRA_ID)));
    setText(R.id.order_name, intent.getStringExtra(EXTRA_NAME));
    // The status code gets its text from UserOrderAdapter.statusText, the same helper the order
    // list uses.
    setText(R.id.order_status,
        UserOrderAdapter.statusText(this, intent.getStringExtra(EXTRA_STATUS)));
    // The format string receives the amount first and the count second.
    setText(R.id.order_amount, getString(R.string.order_amount, order.getAmount(), order.getNum()));
    setText(R.id.order_buyer, getString(R.string.order_buyer, order.getNickname()));
    setText(R.id.order_seller, getString(R.string.order_seller, order.getSeller_nickname()));
    setText(R.id.order_address, getString(R.string.order_address, order.getConsignee(),
        order.getMobile(), order.getAddress()));
    // The express number can be missing, so it goes through StringUtils.formatEmptyNull before
    // formatting.
    setText(R.id.order_express, getString(R.string.order_express,
        StringUtils.formatEmptyNull(order.getExpress_no())));
    // dateline holds seconds as text. toLong gives 0 for missing or unreadable text, which shows
    // the epoch start in the device's time zone.
    setText(R.id.order_time,
        DateUtil.formatDateTime(MappingConvertUtil.toLong(order.getDateline())));
  }

  /**
   * Each id must name a TextView in activity_user_order_detail; a missing id or another view type
   * throws.
   */
  private void setText(int id, String text) {
    ((TextView) findViewById(id)).setText(text);
  }

  @Override public void initPresenter() {
  }

  /**
   * Injection is skipped, so no injected field is filled for this activity.
   */
  @Override public void initInjector() {
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
  }
}
