/*
 * Shows a two-column grid of photo sets for one listing type chosen by the caller. The user can
 * switch type from a toolbar pop-up or an action sheet, pull to refresh, or scroll to load further
 * pages. The type string picks which block of the presenter's response is read, and it is sent
 * with every request, always under the TAOTU category. Page-1 results arrive through refresh,
 * which replaces the list; later pages arrive through loadMore, which appends them, caches each
 * page's items by page number, and adds an empty footer on the last page. mTaotuBeen mirrors the
 * adapter's items so a click can look up the tapped set's id.
 */
package com.zennolin.ixiuren.ui.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.common.intl.PopWindowDismissListener;
import com.zennolin.ixiuren.common.intl.SelectPopMenuListener;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.model.json.ChoiceListData;
import com.zennolin.ixiuren.presenter.ChoicePhotoListPresenter;
import com.zennolin.ixiuren.ui.choice.adapter.ChoicePhotoListAdapter;
import com.zennolin.ixiuren.utils.UIHelper;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.CustomPopWindow;
import com.zennolin.ixiuren.widget.GridItemDecoration;
import com.zennolin.uiwidget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

public class ChoicePhotoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ChoicePhotoActivityListView, AutoLoadRecylerView.loadMoreListener, OnItemClickListener {

    /**
     * TYPE is the intent extra key; the other constants are the type values sent to the presenter
     * and matched against response blocks. FREE is handled in refresh and loadMore, but no menu
     * entry selects it.
     */
    public static final String TYPE = "type";
    public static final String HOT = "hot";
    public static final String LATES = "new";
    public static final String TAOTU = "taotu";
    public static final String RECOMMEND = "recommend";
    public static final String JOURNEYTAKE = "lvpai";
    public static final String FREE = "free";
    @Inject
    ChoicePhotoListPresenter mChoicePhotoListPresenter;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    private GridLayoutManager mGridLayoutManager;
    private String type = null;
    private ChoicePhotoListAdapter mChoicePhotoListAdapter;
    private List<TaotuBean> mTaotuBeen = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Menu labels; their index order matches the type cases in switchSelect and the start-up
     * mapping in initUiAndListener.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Index into datas of the current type; it marks the highlighted pop-up entry and builds the
     * title.
     */
    private int selectData = 0;
    /**
     * Kept so that a second toolbar tap can dismiss the pop-up that is open.
     */
    private CustomPopWindow mCustomPopWindow=null;

    /**
     * Callers should pass one of the type constants, because initUiAndListener calls equals on the
     * extra it reads back.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, ChoicePhotoListActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_choice_photo_list;
    }

    @Override
    public void initUiAndListener() {
        mRefreshLayout.setOnRefreshListener(this);
        type = getIntent().getStringExtra(TYPE);
        // Maps the starting type to its menu index; any other type, such as FREE, keeps index 0.
        if (type.equals(LATES)) {
            selectData = 0;
        } else if (type.equals(RECOMMEND)) {
            selectData = 1;

        } else if (type.equals(JOURNEYTAKE)) {
            selectData= 2;
        } else if (type.equals(HOT)) {
            selectData = 3;

        }
        datas.add("悦图");
        datas.add("机构");
        datas.add("旅拍");
        datas.add("最热");
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.photo_space);
        // Two spans, matching the column count given to GridItemDecoration below.
        mGridLayoutManager=new GridLayoutManager(this,2);
        mRecycleview.setLayoutManager(mGridLayoutManager);
        mChoicePhotoListAdapter = new ChoicePhotoListAdapter(this, mTaotuBeen, type, R.layout.item_choice_photo_list);
        mRecycleview.addItemDecoration(new GridItemDecoration(2, spacingInPixels, true));
        mRecycleview.setAdapter(mChoicePhotoListAdapter);
        mRecycleview.setLoadMoreListener(this);
        mChoicePhotoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The item is looked up by adapter position in mTaotuBeen, so that list must keep
                // the same order as the adapter's items.
                ChoicePhotoDetailActivity.actionStart(ChoicePhotoListActivity.this, mTaotuBeen.get(position).getTid());
            }
        });
        showPullDown();
        toolbar_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title icon being visible is taken to mean no pop-up is open, so one is
                // opened; otherwise the stored pop-up is dismissed and forgotten.
                if(titleIv.getVisibility()==View.VISIBLE) {
                    mCustomPopWindow= UIHelper.showPopListMenu(ChoicePhotoListActivity.this,datas,selectData, toolbar_center, getSupportToolBar(), new SelectPopMenuListener() {
                        @Override
                        public void onPickListener(int position) {
                            // Picking entry 3, for example, stores 3, sets the title to the fourth
                            // label plus the suffix, and reloads page 1 with type HOT.
                            selectData=position;
                            updateTitle(datas.get(position)+"写真");
                            switchSelect(position);
                        }
                    }, new PopWindowDismissListener() {
                        @Override
                        public void onClose() {
                            showPullDown();
                        }
                    });
                }
                else
                {
                    mCustomPopWindow.dissmiss();
                    mCustomPopWindow=null;
                }
            }
        });



    }

    @Override
    public void initPresenter() {
        mChoicePhotoListPresenter.attachView(this);
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is rebuilt from the selected label on every resume, which relies on datas
        // already holding the four labels.
        updateTitle(datas.get(selectData)+"写真");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.select:
                showSelectDialog();

                break;
            case R.id.search:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;

        }
        // Both handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // The pullToRefresh flag is not used; the request always goes out for the current type
        // under TAOTU.
        mChoicePhotoListPresenter.loadList(page, TAOTU, type);
    }

    public void switchSelect(int select)
    {
        // Paging restarts for the new type; an index outside 0 to 3 leaves type unchanged but
        // still reloads page 1.
        page=1;
        switch (select) {
            case 0:
                type = LATES;
                break;
            case 1:
                type = RECOMMEND;
                break;
            case 2:
                type = JOURNEYTAKE;
                break;
            case 3:
                type = HOT;
                break;

        }
        mChoicePhotoListPresenter.loadList(page, TAOTU, type);
    }

    /**
     * Each sheet entry sets the type and requests page 1 directly; unlike the pop-up path, it
     * leaves selectData and the title as they were.
     */
    public void showSelectDialog() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("悦图写真", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                page = 1;
                                type = LATES;
                                mChoicePhotoListPresenter.loadList(page, TAOTU, LATES);
                            }
                        })
                .addSheetItem("机构", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                page = 1;
                                type = RECOMMEND;
                                mChoicePhotoListPresenter.loadList(page, TAOTU, RECOMMEND);

                            }
                        }).addSheetItem("旅拍", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        page = 1;
                        type = JOURNEYTAKE;
                        mChoicePhotoListPresenter.loadList(page, TAOTU, JOURNEYTAKE);
                    }
                })
                .addSheetItem("最热", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                page = 1;
                                type = HOT;
                                mChoicePhotoListPresenter.loadList(page, TAOTU, HOT);
                            }
                        }).show();
    }

    @Override
    public void onItemClick(View itemView, int viewType, int position) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Marks a pull-to-refresh as in progress; refresh clears the flag when data arrives.
        isRefresh = true;
        mChoicePhotoListPresenter.loadList(page, TAOTU, type);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so loadMore uses the new page number as its cache
        // key.
        page++;
        mChoicePhotoListPresenter.loadList(page, TAOTU, type);
    }

    @Override
    public void refresh(ChoiceListData data) {
        // A null response leaves the list and the spinner untouched.
        if (data != null) {
            mTaotuBeen.clear();
            mChoicePhotoListAdapter.clear();
            // Clears the per-page cache, so pages fetched before the refresh are not treated as
            // repeats later.
            mRecycleview.clearTagDatas();
            if (LATES.equals(type)) {
                // mTaotuBeen now refers to the response's own list, which later loadMore calls
                // append to; if type matches no block, it stays the cleared list.
                mTaotuBeen = data.getNewX().getTaotu();
            } else if (HOT.equals(type)) {
                mTaotuBeen = data.getHot().getTaotu();
            } else if (RECOMMEND.equals(type)) {
                mTaotuBeen = data.getRecommend().getTaotu();
            } else if (JOURNEYTAKE.equals(type)) {
                mTaotuBeen = data.getLvpai().getTaotu();
            }else if (FREE.equals(type)) {
                mTaotuBeen = data.getFree().getTaotu();
            }
            mChoicePhotoListAdapter.setloadType(type);
            mChoicePhotoListAdapter.addAll(mTaotuBeen);
            mRefreshLayout.setRefreshing(false);
            // Turns auto-load back on, since loadMore removes it after the last page.
            mRecycleview.resetAutoLoadScroller();
            isRefresh = false;
        }
    }

    @Override
    public void loadMore(ChoiceListData data) {
        if (data != null) {
            //加载下一页
            List<TaotuBean> temp = null;
            // Defaults to the requested page with a total of 0; these values are used only when
            // type matches no block.
            int current = page;
            int totalPage = 0;
            if (LATES.equals(type)) {
                temp = data.getNewX().getTaotu();
                current = data.getNewX().getCurr_page();
                totalPage = data.getNewX().getTotal_page();
            } else if (HOT.equals(type)) {
                temp = data.getHot().getTaotu();
                current = data.getHot().getCurr_page();
                totalPage = data.getHot().getTotal_page();
            } else if (RECOMMEND.equals(type)) {
                temp = data.getRecommend().getTaotu();
                current = data.getRecommend().getCurr_page();
                totalPage = data.getRecommend().getTotal_page();
            } else if (FREE.equals(type)) {
                temp = data.getFree().getTaotu();
                current = data.getFree().getCurr_page();
                totalPage = data.getFree().getTotal_page();
            } else if (JOURNEYTAKE.equals(type)) {
                temp = data.getLvpai().getTaotu();
                current = data.getLvpai().getCurr_page();
                totalPage = data.getLvpai().getTotal_page();
            }
            // When the last page is reached, auto-loading stops and the empty layout goes in the
            // footer. For example, total_page 3 with curr_page 3 triggers this, and any existing
            // footer is replaced so only one is shown.
            if (temp != null && current == totalPage) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(ChoicePhotoListActivity.this).inflate(R.layout.layout_empty, mRecycleview, false);
                if (mChoicePhotoListAdapter.hasFooterView()) {
                    mChoicePhotoListAdapter.removeFooterView();
                }
                mChoicePhotoListAdapter.addFooterView(emptyView);
            }
            // If this page number was loaded before, its earlier items are removed from both lists
            // first, so a repeated request does not duplicate them.
            List<TaotuBean> cacheData = (List<TaotuBean>) mRecycleview.getTagData(page);
            if (cacheData != null) {
                mTaotuBeen.removeAll(cacheData);
                mChoicePhotoListAdapter.removeAll(cacheData);
            }
            mRecycleview.setTagData(page, temp);
            mChoicePhotoListAdapter.setloadType(type);
            mTaotuBeen.addAll(temp);
            mChoicePhotoListAdapter.addAll(temp);
            // Clears the loading flag so the next scroll can request another page.
            mRecycleview.setLoading(false);

        }
    }
}
