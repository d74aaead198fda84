/*
 * Shows the detail screen of one journey group. It is a vertical list of projects under a header
 * that holds a banner image, a progress bar, amount figures, a horizontal strip of models and a
 * grid of photo sets. The group id comes from the starting intent. initUiAndListener builds the
 * list and the header while no data is loaded yet. When the presenter delivers data through
 * refresh, the activity fills its state and runs the header setup again on the same header view.
 * Pull-to-refresh and RxBus events reload the data or close the screen, and updateFollow marks the
 * matching models as followed in the loaded projects.
 */
package com.zennolin.ixiuren.ui.journery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.RxBus;
import com.zennolin.ixiuren.imageloader.ImageLoaderUtils;
import com.zennolin.ixiuren.model.JourneyGroup;
import com.zennolin.ixiuren.model.JourneyProject;
import com.zennolin.ixiuren.model.Model;
import com.zennolin.ixiuren.model.json.JourneyTakeDetailData;
import com.zennolin.ixiuren.model.json.TaotuData;
import com.zennolin.ixiuren.presenter.JourneryTakeDetailPresenter;
import com.zennolin.ixiuren.ui.choice.ChoicePhotoDetailActivity;
import com.zennolin.ixiuren.ui.journery.adapter.JourneyTakeDetailAdapter;
import com.zennolin.ixiuren.ui.journery.adapter.JourneyTakeItemModelAdapter;
import com.zennolin.ixiuren.ui.journery.adapter.TaotuPhotoAdapter;
import com.zennolin.ixiuren.utils.StringUtils;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.DividerItemDecoration;
import com.zennolin.ixiuren.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

import rx.functions.Action1;

/**
 * Serves as the presenter's view and as the listener for pull-to-refresh and load-more. Only the
 * refresh path and loadData actually fetch data.
 */
public class JourneyTakeDetailActivity extends BaseActivity implements JourneyTakeDetailView, SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener {

    private static final String GROUP_ID = "group_id";
    public static final int BANNER_DOT_MARGIN = 8;
    public static final float AD_BANNER_AUDIO = (float) 2.57;
    public static final int BANNER_SCROLL_PERIOD = 4500;
    public static final String PROJECT = "project";

    /**
     * Assigned by the injector when initPresenter or initInjector runs. It is attached to this
     * view only at the end of initUiAndListener.
     */
    @Inject
    JourneryTakeDetailPresenter mJourneryTakeDetailPresenter;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    UserStorage mUserStorage;

    /**
     * The same list object is handed to mAdapter. The list click handler and updateFollow index
     * into it, so it is cleared and refilled in place, never replaced.
     */
    private List<JourneyProject> mJourneyProjects;

    private JourneyTakeDetailAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private String groupId;
    /**
     * Stays null until the first refresh. Each header helper checks it and leaves its section
     * empty while it is null, so the first header build shows only layout defaults.
     */
    private JourneyTakeDetailData mJourneyTakeDetailData;

    /**
     * Built on the first refresh from the response and kept after that. The title, the banner, the
     * description click and the top menu item all do nothing until it exists.
     */
    private JourneyGroup mJourneyGroup;
    private TaotuPhotoAdapter mTaotuPhotoAdapter;
    private TaotuPhotoAdapter mTaotuAllPhotoAdapter;

    private List<View> mBannerList;

    /**
     * Holds the latest photo sets. Both photo adapters read from this list.
     */
    List<TaotuData> mTaotuDatas = new ArrayList<>();

    /**
     * Starts this screen with the group id that initUiAndListener later reads from the GROUP_ID
     * extra.
     */
    public static void actionStart(Context context, String groupId) {

        Intent intent = new Intent(context, JourneyTakeDetailActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This placeholder title is replaced by the group name in refresh and onResume.
        updateTitle("详情");

    }

    @Override
    public void initPresenter() {
        activityComponent().inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_journey_take_detail;
    }

    @Override
    public void initUiAndListener() {
        // The project list must exist before the adapter is built, because the adapter receives
        // this same list.
        mJourneyProjects = new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The id is null if the intent lacks the extra, and it is passed on to loadList as is.
        groupId = getIntent().getStringExtra(GROUP_ID);
        mBannerList = new ArrayList<>();
        // mJourneyGroup is still null at this point, so the adapter is constructed without a
        // group.
        mAdapter = new JourneyTakeDetailAdapter(this, mJourneyGroup, mJourneyProjects, R.layout
                .journey_take_detail_item,mUserStorage);
        // Inflating with the list as parent but attachToRoot false gives the header the list's
        // layout params without adding it to the list directly.
        View headerView = LayoutInflater.from(this).inflate(R.layout.journey_take_detail_header_view, mRecyclerView, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);
        mAdapter.hasHeaderView();
        // Adds a second divider with the list_divider_10 drawable on top of the default vertical
        // divider added above.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.list_divider_10));
        mRecyclerView.setAdapter(mAdapter);
        // Attaching comes last, so any presenter callback finds the adapter and header already in
        // place.
        mJourneryTakeDetailPresenter.attachView(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // Row 0 is the header view, so the clicked position is reduced by one. For
                // example, position 1 opens mJourneyProjects index 0.
                JourneyTakeContentActivity.actionStart(JourneyTakeDetailActivity.this, mJourneyProjects.get(position - 1).getId());
            }
        });
        // The subscriptions are kept in compositeSubscription with the activity's other
        // subscriptions. A follow event with a uid is forwarded to the presenter.
        compositeSubscription.add(RxBus.getDefault().toObserverable(AddFollowEvent.class)
                .subscribe(new Action1<AddFollowEvent>() {
                    @Override
                    public void call(AddFollowEvent addFollowEvent) {
                        mJourneryTakeDetailPresenter.addfollow(addFollowEvent.uid, null);
                    }
                }));   //添加关注
        compositeSubscription.add(RxBus.getDefault().toObserverable(RefreshDataEvent.class)
                .subscribe(new Action1<RefreshDataEvent>() {
                    @Override
                    public void call(RefreshDataEvent refreshDataEvent) {
                        // Any RefreshDataEvent reloads the whole group through loadData.
                        loadData(page, true);
                    }
                }));   //刷新数据
        compositeSubscription.add(RxBus.getDefault().toObserverable(finshEvent.class)
                .subscribe(new Action1<finshEvent>() {
                    @Override
                    public void call(finshEvent finshEvent) {
                        // A finshEvent posted anywhere on the bus closes this screen.
                        finish();
                    }
                }));   //关闭

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name is known only after a refresh, so the title is restored here when the user
        // returns to the screen.
        if (mJourneyGroup != null) {
            updateTitle(mJourneyGroup.getName());
        }
    }

    @Override
    public void initInjector() {
        activityComponent().inject(this);
    }

    private void initHeaderView(View headerView) {

        ImageView banner = (ImageView) headerView.findViewById(R.id.banner);

        // The banner image is loaded only once refresh has set a main picture. Before that, the
        // layout's default image stays.
        if (mJourneyGroup != null && mJourneyGroup.getMain_picture() != null) {
            ImageLoaderUtils.getInstance().loadPic(mJourneyGroup.getMain_picture(), banner);
        }
        // Builds the three header sections in order. Each one reads mJourneyTakeDetailData and
        // skips itself while the data is missing.
        initRecyclerView(headerView);
        initProjectInfo(headerView);
        initTaotuRecycleView(headerView);

    }

    private void initTaotuRecycleView(View headerView) {

        // With no photo sets, the whole section is skipped and taotuLay keeps its layout default
        // visibility.
        if (mJourneyTakeDetailData != null && mJourneyTakeDetailData.getTaotu() != null && mJourneyTakeDetailData.getTaotu().size() > 0) {
            // Clearing before adding keeps a repeated refresh from appending the same sets twice.
            mTaotuDatas.clear();
            mTaotuDatas.addAll(mJourneyTakeDetailData.getTaotu());
            final RecyclerView taotuRv = (RecyclerView) headerView.findViewById(R.id.taotuRv);
            final RecyclerView taotuAllRv = (RecyclerView) headerView.findViewById(R.id.taotuAllRv);
            final LinearLayout taotuLay = (LinearLayout) headerView.findViewById(R.id.taotuLay);
            taotuLay.setVisibility(View.VISIBLE);
            LinearLayout showAllTaotuLayout = (LinearLayout) headerView.findViewById(R.id.showAllTaotuLayout);
            final TextView showText = (TextView) headerView.findViewById(R.id.showText);
            showAllTaotuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current label decides the state. While it reads lookAll, a tap shows the
                    // full grid and switches the label to hideAll, and the next tap reverses both.
                    if (showText.getText().toString().equals(getResources().getString(R.string.lookAll))) {
                        taotuRv.setVisibility(View.GONE);
                        taotuAllRv.setVisibility(View.VISIBLE);
                        showText.setText(getResources().getString(R.string.hideAll));
                    } else {
                        taotuRv.setVisibility(View.VISIBLE);
                        taotuAllRv.setVisibility(View.GONE);
                        showText.setText(getResources().getString(R.string.lookAll));
                    }
                }
            });
            List<TaotuData> sixTaotu = new ArrayList<>();
            // Only lists longer than six get the short grid and the toggle. With 10 sets, taotuRv
            // shows sets 0 to 5, taotuAllRv holds all 10, and showAllTaotuLayout is made visible.
            if (mTaotuDatas != null && mTaotuDatas.size() > 6) {
                // subList returns a view of the first six entries of mTaotuDatas rather than a new
                // list.
                sixTaotu = mTaotuDatas.subList(0, 6);
                mTaotuPhotoAdapter =
                        new TaotuPhotoAdapter(this, sixTaotu, R.layout.journey_group_taotu_item);
                taotuRv.setVisibility(View.VISIBLE);
                taotuAllRv.setVisibility(View.GONE);
                showAllTaotuLayout.setVisibility(View.VISIBLE);
            } else {
                mTaotuPhotoAdapter =
                        new TaotuPhotoAdapter(this, mTaotuDatas, R.layout.journey_group_taotu_item);
            }
            // The full-list adapter is always built, even when the short grid already holds every
            // set.
            mTaotuAllPhotoAdapter = new TaotuPhotoAdapter(this, mTaotuDatas, R.layout.journey_group_taotu_item);
            // Both grids use three columns with margin_1 spacing between cells.
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_1);
            GridLayoutManager photoLayoutManager = new GridLayoutManager(this, 3);
            taotuRv.setLayoutManager(photoLayoutManager);
            taotuRv.setHasFixedSize(true); //设置固定大小
            // Nested scrolling is turned off so the outer project list handles scrolling and the
            // grid scrolls with the header.
            taotuRv.setNestedScrollingEnabled(false);
            // The header is set up again on every refresh; its spacing is added once.
            if (taotuRv.getItemDecorationCount() == 0) {
                taotuRv.addItemDecoration(new GridItemDecoration(3, spacingInPixels, false));
            }
            taotuRv.setAdapter(mTaotuPhotoAdapter);
            if (mTaotuPhotoAdapter != null) {
                mTaotuPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {
                        // The item is looked up through the adapter's own list, so the position is
                        // correct whether the adapter holds the six-item list or the full one.
                        ChoicePhotoDetailActivity.actionStart(JourneyTakeDetailActivity.this, mTaotuPhotoAdapter.getList().get(position).getTid());
                    }
                });
            }

            GridLayoutManager allphotoLayoutManager = new GridLayoutManager(this, 3);
            taotuAllRv.setLayoutManager(allphotoLayoutManager);
            taotuAllRv.setHasFixedSize(true); //设置固定大小
            taotuAllRv.setNestedScrollingEnabled(false);
            if (taotuAllRv.getItemDecorationCount() == 0) {
                taotuAllRv.addItemDecoration(new GridItemDecoration(3, spacingInPixels, false));
            }
            taotuAllRv.setAdapter(mTaotuAllPhotoAdapter);
            if (mTaotuAllPhotoAdapter != null) {
                mTaotuAllPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position) {
                        TaotuData item = mTaotuAllPhotoAdapter.getList().get(position);
                        ChoicePhotoDetailActivity.actionStart(JourneyTakeDetailActivity.this, item.getTid());
                    }
                });
            }
        }
    }

    private void initProjectInfo(View headerView) {

        if (mJourneyTakeDetailData != null) {

            ProgressBar pb = (ProgressBar) headerView.findViewById(R.id.progressBar);

            // The percentage arrives as a string. Double.valueOf throws NumberFormatException if
            // it is not numeric. Values above 100 are capped, so "130" gives 100 and "57.8" gives
            // 57.
            Double per = Double.valueOf(mJourneyTakeDetailData.getLefttime_percentage());
            if(per > 100){
                pb.setProgress(100);
            }else{
                pb.setProgress(per.intValue());
            }
            TextView countTv = (TextView) headerView.findViewById(R.id.countTv);
            countTv.setText(StringUtils.formatEmptyNull(mJourneyTakeDetailData.getAmount_invested()));

            TextView invested = (TextView) headerView.findViewById(R.id.invested);
            invested.setText(StringUtils.formatEmptyNull(mJourneyTakeDetailData.getInvested()));

            LinearLayout activitylayout = (LinearLayout) headerView.findViewById(R.id.activitylayout);
            // Taps on the activity row are routed to onClick below.
            activitylayout.setOnClickListener(this);

            TextView tipsTv = (TextView) headerView.findViewById(R.id.tipsTv);
            TextView descTv = (TextView) headerView.findViewById(R.id.descTv);

            TextView expandTv = (TextView) headerView.findViewById(R.id.expandTv);
            descTv.setText(StringUtils.formatEmptyNull(mJourneyTakeDetailData.getDescription()));

        }

    }

    private void initRecyclerView(View headerView) {

        // A horizontal strip of models, one entry per model of every project.
        RecyclerView recyclerView = (RecyclerView) headerView.findViewById(R.id.view_recycler_model);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
//设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
//设置Adapter
        if (mJourneyTakeDetailData != null && mJourneyTakeDetailData.getM() != null && mJourneyTakeDetailData.getM().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            final List<Model> models = new ArrayList<>();
            final List<JourneyProject> projects = mJourneyTakeDetailData.getProjects();
            // The project of each model in models, at the same index.
            final List<JourneyProject> modelProjects = new ArrayList<>();
            if (projects != null) {
                for (int i = 0; i < projects.size(); i++) {
                    JourneyProject j = projects.get(i);
                    if (j.getM() != null) {
                        for (Model addModel : j.getM()) {
                            if (addModel != null) {
                                // Each model carries its project's invested amount for display.
                                addModel.setAmount_invested(j.getAmount_invested());
                                // Both amounts must be plain integer strings, or parseInt throws.
                                // For example, invested "500" and wanted "300" give 500 >= 300, so
                                // the model is flagged as dabiao. The flag is only ever set here,
                                // never cleared.
                                int invested = Integer.parseInt(j.getAmount_invested());
                                int wanted = Integer.parseInt(j.getAmount_wanted());
                                if(invested >= wanted){
                                    addModel.setDabiao(true);
                                }
                                models.add(addModel);
                                // modelProjects grows in step with models, so the same index
                                // identifies a model's project.
                                modelProjects.add(j);
                            }
                        }
                    }
                }
            }
            JourneyTakeItemModelAdapter modelAdapter = new JourneyTakeItemModelAdapter(this, models, R.layout
                    .journey_take_item_model_view);
            modelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position) {
                    // A click on the model at index k opens the project that the model came from.
                    JourneyTakeContentActivity.actionStart(JourneyTakeDetailActivity.this, modelProjects.get(position).getId());
                }
            });
            recyclerView.setAdapter(modelAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Only the activity row is handled here. It opens the description screen once refresh has
        // created mJourneyGroup.
        switch (v.getId()) {
            case R.id.activitylayout:
                if (mJourneyGroup != null) {
                    startActivityRightLeft(JourneyDetailDescActivity.class, GROUP_ID, mJourneyGroup.getGroup_id());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The flag set here is cleared again in refresh after the data arrives.
        isRefresh = true;
        mJourneryTakeDetailPresenter.loadList(groupId);

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void refresh(JourneyTakeDetailData data) {
        // The rows are emptied before any header work, so the list never shows old and new
        // projects together.
        mAdapter.clear();
        this.mJourneyTakeDetailData = data;
        // The group is built only on the first response. Later responses update only its main
        // picture, so the name and title set here stay the same.
        if(mJourneyGroup == null){
            mJourneyGroup = new JourneyGroup();
            mJourneyGroup.setName(mJourneyTakeDetailData.getName());
            mJourneyGroup.setGroup_id(mJourneyTakeDetailData.getGroup_id());
            mJourneyGroup.setLefttime(mJourneyTakeDetailData.getLefttime());
            updateTitle(data.getName());
        }
        mJourneyGroup.setMain_picture(mJourneyTakeDetailData.getMain_picture());
        // Runs the header setup again on the existing header view. This is why the photo grids add
        // their decoration only when they have none.
        initHeaderView(mAdapter.getHeaderView());

        mJourneyProjects.clear();
        // addAll throws NullPointerException if the response has no projects list.
        mJourneyProjects.addAll(data.getProjects());
        mAdapter.addAll(mJourneyProjects);
        mSwipeRefreshLayout.setRefreshing(false);
        isRefresh = false;
        // Removes the previous footer first, so repeated refreshes leave exactly one empty-layout
        // footer at the bottom.
        if (mAdapter.hasFooterView()) {
            mAdapter.removeFooterView();
        }
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecyclerView, false);
        mAdapter.addFooterView(emptyView);
    }

    @Override
    public void loadMore(JourneyTakeDetailData data) {

    }

    @Override
    public void updateFollow(String zennolin_uid) {
        // Checks every model of every loaded project. Each model whose zennolin_uid equals the
        // given uid is marked with is_follow "1", and the row at the project's index i is replaced
        // and redrawn.
        for(int i = 0; i < mJourneyProjects.size(); i++){
            JourneyProject p = mJourneyProjects.get(i);
            List<Model> ms = p.getM();
                for(int j = 0; j < ms.size(); j++){
                    Model m = ms.get(j);
                    if(zennolin_uid.equals(m.getZennolin_uid())){
                        m.setIs_follow("1");
                        ms.set(j, m);
                        p.setM(ms);
                        mAdapter.set(i, p);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
    }

    /**
     * The subscriber in initUiAndListener reads uid directly. An event made with the no-argument
     * constructor carries a null uid.
     */
    public static class AddFollowEvent {
        private String uid;

        public AddFollowEvent(String uid) {
            this.uid = uid;
        }

        public AddFollowEvent() {
        }
    }
    /**
     * A signal with no data: posting it makes this activity reload the group.
     */
    public static class RefreshDataEvent {
    }
    /**
     * A signal with no data: posting it closes this activity.
     */
    public static class finshEvent {
    }
    private String open = "全文";
    private String close = "收起";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_top10, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.top:
                // The top-supporters screen opens only when the group id is known from a refresh.
                if (mJourneyGroup != null && !TextUtils.isEmpty(mJourneyGroup.getGroup_id())) {
                    SupportTop10Activity.actionStart(this, mJourneyGroup.getGroup_id(), null);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // Always reloads the whole group by groupId. The page and pullToRefresh arguments are not
        // passed to the presenter.
        mJourneryTakeDetailPresenter.loadList(groupId);
    }
}
