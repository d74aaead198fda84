/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list, with a text search and a
 * shipping-status filter. Every load calls userOrderPresenter.loadList with the shared fields
 * text, shipping_status and page. The activity is the presenter's UserOrderView, and results come
 * back through refresh(), which rebuilds mList and the adapter, and loadMore(), which appends to
 * them. Typed search text is debounced through mHandler. The filter sheet, the clear button and
 * pull-to-refresh each set page to 1 before loading. initUiAndListener reads mUserStorage, so
 * injection must already have run when it is called.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.Order;
import com.zennolin.ixiuren.ui.main.MainActivity;
import com.zennolin.ixiuren.ui.me.adapter.UserOrderAdapter;
import com.zennolin.ixiuren.ui.me.presenter.UserOrderPresenter;
import com.zennolin.ixiuren.utils.SoftInputUtil;
import com.zennolin.ixiuren.utils.UIUtil;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;
import com.zennolin.ixiuren.widget.EmptyLayout;
import com.zennolin.uiwidget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

public class NormalOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener, UserOrderView {

    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Inject
    UserOrderPresenter userOrderPresenter;
    @Inject
    UserStorage mUserStorage;

    /**
     * These are the rows behind the adapter. refresh() may replace this reference with the list it
     * receives, and the item click listener indexes into it by adapter position, so it must stay
     * in the same order as the adapter's rows.
     */
    List<Order> mList = new ArrayList<>();
    private UserOrderAdapter mUserOrderAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.searEt)
    EditText searEt;
    @BindView(R.id.searchTipsLayout)
    LinearLayout searchTipsLayout;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.searRlayout)
    RelativeLayout searRlayout;
    @BindView(R.id.emLayout)
    EmptyLayout emLayout;
    /**
     * The filter code sent with every load. It is null until a sheet item is chosen, then holds
     * the code set in showSelectDialog().
     */
    private String shipping_status;
    private boolean isQuery = false;
    /**
     * The search term sent with every load. It is null until the field is edited, then set by
     * search() to the trimmed field text, or to "" when the field is emptied or cleared.
     */
    private String text = null;
    private static final int DO_SEARCH = 1;
    /**
     * Any message, whatever its what value, runs search(). The field is read when the message
     * runs, not when it was queued, so a search after the 1500 ms delay uses the field's latest
     * contents.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            search(); //延迟搜索
        }
    };

    /**
     * Always restarts at page 1 so a new term does not continue the old term's paging. Example:
     * after scrolling to page 3 and typing "abc", the request is ("abc", shipping_status, 1).
     */
    private void search() {
        text = searEt.getText().toString().trim();
        page = 1;
        userOrderPresenter.loadList(text, shipping_status, page); //查看列表
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NormalOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_me_photo;
    }

    @Override
    public void initUiAndListener() {
        mRefreshLayout.setOnRefreshListener(this);

        // The field starts unfocusable with the keyboard hidden, so the screen opens without the
        // keyboard. A touch on the field makes it focusable again.
        searEt.setFocusable(false);
        SoftInputUtil.hideSoftInputUtil(this);
        String role_type = mUserStorage.getLoginUser().getRole_type();
        // Role types U and V hide the search bar; any other value shows it. getRole_type() must
        // not be null here, or equals() throws.
        if (role_type.equals("U") || role_type.equals("V")) {
            //普通用户没有搜索栏
            searRlayout.setVisibility(View.GONE);
        } else {
            searRlayout.setVisibility(View.VISIBLE);
        }
        // The role type is passed to the adapter too, and mList is handed over as its initial
        // rows.
        mUserOrderAdapter = new UserOrderAdapter(this, mList, R.layout.me_user_order_item, role_type);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setNestedScrollingEnabled(false);

        mRecycleview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.me_list_divider));
        mRecycleview.setAdapter(mUserOrderAdapter);
        mRecycleview.setLoadMoreListener(this);
        mUserOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // Reads the tapped order from mList by position, so mList must match the adapter.
                // The detail screen gets the whole Order as well as its id, name and status.
                String status = mList.get(position).getShipping_status();
                String name = mList.get(position).getName();
                String id = mList.get(position).getId();
                //点击跳转
                UserOrderDetailActivity.actionStart(id, name, status, mList.get(position), NormalOrderActivity.this);
            }
        });
        searEt.setOnTouchListener(new View.OnTouchListener() {
            // Counts touch events on the field for as long as this listener exists. Only the count
            // equal to 2 hides the tips; every other count shows them.
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                searEt.setFocusable(true);
                searEt.setFocusableInTouchMode(true);
                searEt.requestFocus();
                touch_flag++;
                if (touch_flag == 2) {
                    searchTipsLayout.setVisibility(View.GONE);
                } else {
                    searchTipsLayout.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // itself, for example to place the cursor.
                return false;
            }
        });

        searEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the stored text and reloads at once, and no delayed search
                // is queued.
                isQuery = false;
                if (s.length() == 0) {
                    searchTipsLayout.setVisibility(View.VISIBLE);
                    close.setVisibility(View.GONE);
                    isQuery = false;
                    page = 1;
                    text = "";
                    loadData(page, true);
                } else {
                    if (searchTipsLayout.getVisibility() == View.VISIBLE) {
                        searchTipsLayout.setVisibility(View.GONE);
                    }
                    if (close.getVisibility() == View.GONE) {
                        close.setVisibility(View.VISIBLE);
                    }
                    // Each non-empty change queues another DO_SEARCH message for 1500 ms later.
                    // Typing "ab" queues two, and each one runs search() with whatever the field
                    // holds at that moment.
                    isQuery = true;
                    page = 1;
                    mHandler.sendEmptyMessageDelayed(DO_SEARCH, 1500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") passes through the TextWatcher above. When the field held text, that
                // hides the close button and shows the tips again.
                isQuery = false;
                searEt.setText("");
                page = 1;
                text = "";
                loadData(page, true);
            }
        });

    }

    @Override
    public void initPresenter() {
        // Attaches this activity as the presenter's view so the presenter can call back into its
        // UserOrderView methods.
        userOrderPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        // Fills the @Inject fields through the activity component, as
        // NormalOrderActivity_MembersInjector does below.
        activityComponent().inject(this);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // pullToRefresh is ignored. The page argument is sent rather than the field, together with
        // the current text and filter.
        userOrderPresenter.loadList(text, shipping_status, page); //查看列表
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        page = 1;
        // isRefresh is set before the request and cleared again in refresh().
        isRefresh = true;
        userOrderPresenter.loadList(text, shipping_status, page); //查看列表
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle("订单");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.select:
                showSelectDialog();
                break;
            // The action-bar up button. When the push library gave a click result on resume, it
            // opens MainActivity and finishes this screen; otherwise doBack() handles it. In both
            // cases the item still goes on to the base class.
            case android.R.id.home:
                if (click != null) {
                    MainActivity.actionStart(NormalOrderActivity.this, null);
                    finish();
                } else {
                    doBack();
                }


                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onLoadMore() {
        // page is advanced before the request, so with page 2 shown the request asks for page 3.
        // loadMore() later uses this same field as its cache key.
        page++;
        userOrderPresenter.loadList(text, shipping_status, page); //查看列表
    }

    public void showSelectDialog() {
        // Each item resets the page and sends its own code: "" for all, then "0", "1", "2" or
        // "12". Cancelling keeps the page and status shown.
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("全部", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        page = 1;
                        shipping_status = "";
                        userOrderPresenter.loadList(text, shipping_status, page); //查看列表

                    }
                })
                .addSheetItem("待发货", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        page = 1;
                        shipping_status = "0";
                        userOrderPresenter.loadList(text, shipping_status, page); //查看列表

                    }
                })
                .addSheetItem("已发货", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        page = 1;
                        shipping_status = "1";
                        userOrderPresenter.loadList(text, shipping_status, page); //查看列表

                    }
                })
                .addSheetItem("已收货", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        page = 1;
                        shipping_status = "2";
                        userOrderPresenter.loadList(text, shipping_status, page); //查看列表

                    }
                })
                .addSheetItem("已退款", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        page = 1;
                        shipping_status = "12";
                        userOrderPresenter.loadList(text, shipping_status, page); //查看列表

                    }
                }).show();
    }

    @Override
    public void showfragmentloading() {
    }

    @Override
    public void hidefragmentloading() {
    }

    /**
     * Replaces every row with the received data. Null or empty data shows an empty state that
     * depends on the role: U and V get the base class's showEmpty, while other roles hide the
     * refresh layout and show emLayout with the search-empty text and image.
     */
    @Override
    public void refresh(List<Order> data, PageBean pageBean) {

        emLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mUserOrderAdapter.clear();
        mList.clear();
        // mList now refers to the presenter's list itself, if any. loadMore() adds to it, so data
        // must be a mutable list.
        if (data != null) {
            mList = data;
        }
        isRefresh = false;
        mRefreshLayout.setRefreshing(false);
        // The auto-load scroller is reset first. On the last page it is removed again just below,
        // so further scrolling stops requesting pages.
        mRecycleview.resetAutoLoadScroller();
        if (data != null && data.size() > 0) {
            removeEmpty();
            mUserOrderAdapter.addAll(mList);
            // On the last page, for example curr_page 3 of total_page 3, auto-loading stops and
            // the layout_empty footer is added once, since hasFooterView() prevents a second one.
            // When more pages remain, a footer left from an earlier last page is removed. pageBean
            // must be non-null whenever data has rows.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!mUserOrderAdapter.hasFooterView()) {
                    mUserOrderAdapter.addFooterView(emptyView);
                }
            } else {
                if (mUserOrderAdapter.hasFooterView()) {
                    mUserOrderAdapter.removeFooterView();
                }
            }

        } else {
            String role_type = mUserStorage.getLoginUser().getRole_type();
            if (role_type.equals("U") || role_type.equals("V")) {
                showEmpty(UIUtil.getContext().getString(R.string.empty_user_order), null, R.drawable.icon_default_model_img3);
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                emLayout.setVisibility(View.VISIBLE);
                //设置图片 文字
                emLayout.setState(EmptyLayout.STATE_EMPTY);
                emLayout.setText(getResources().getString(R.string.orderSearchEmp), EmptyLayout.STATE_EMPTY);
                emLayout.setImageId(R.drawable.icon_default_model_search, EmptyLayout.STATE_EMPTY);
            }

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch, even on the field, first makes the field unfocusable and hides the
        // keyboard. The field's own touch listener runs later, inside super.dispatchTouchEvent,
        // and makes it focusable again, so only touches on the field leave it focusable.
        searEt.setFocusable(false);
        SoftInputUtil.hideSoftInputUtil(this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void loadMore(List<Order> data, PageBean pageBean) {
        // The loading flag is cleared first, so another load can start even when the page came
        // back empty.
        mRecycleview.setLoading(false);
        if (data != null && data.size() > 0) {
            // Rows already loaded are kept on the list, keyed by page number. When the same page
            // arrives again, its old rows are removed from mList (matched by equals()) and from
            // the adapter first, so re-requesting page 2 swaps its rows instead of duplicating
            // them. New rows are appended at the end.
            List<Order> cacheData = (List<Order>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mList.removeAll(cacheData);
                mUserOrderAdapter.removeAll(cacheData);
            }
            mRecycleview.setTagData(page, data);
            mList.addAll(data);
            mUserOrderAdapter.addAll(data);
            // On the last page auto-loading stops and the footer is added at most once, as in
            // refresh(); a footer is never removed here.
            if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (!mUserOrderAdapter.hasFooterView()) {
                    mUserOrderAdapter.addFooterView(emptyView);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Set on each resume from XGPushManager.onActivityStarted. When it is non-null, both back and
     * up go to MainActivity instead of only calling doBack().
     */
    XGPushClickedResult click = null;

    @Override
    protected void onResume() {
        super.onResume();
        click = XGPushManager.onActivityStarted(NormalOrderActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onActivityStarted in onResume, so the push library sees this activity stop
        // as well as start.
        XGPushManager.onActivityStoped(NormalOrderActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing here.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Like the up button, a push click result opens MainActivity and finishes this screen.
            // The value reported for the key is what doBack() returns.
            if (click != null) {
                MainActivity.actionStart(NormalOrderActivity.this, null);
                finish();
            } else {
                doBack();
            }
            return doBack();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the adapter is detached last; searches still waiting
        // for their delay are dropped.
        mUserOrderAdapter.detach();
        mHandler.removeCallbacksAndMessages(null);
    }
}
