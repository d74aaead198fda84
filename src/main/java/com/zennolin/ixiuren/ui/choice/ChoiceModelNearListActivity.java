/*
 * Declares a second model grid screen that takes ChoiceModelListPresenter by injection and
 * implements ChoiceModelActivityListView, whose refresh and loadMore receive ModelList pages
 * instead of the ModelItemData used by ChoiceModelListActivity. It uses the same layout and view
 * ids as that screen, with its own binder and members injector filling the fields.
 */
package com.zennolin.ixiuren.ui.choice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.Model;
import com.zennolin.ixiuren.model.ModelList;
import com.zennolin.ixiuren.presenter.ChoiceModelListPresenter;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

public class ChoiceModelNearListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener,
        OnItemClickListener, ChoiceModelActivityListView {

    @Inject
    ChoiceModelListPresenter mChoiceModelListPresenter;
    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private GridLayoutManager mGridLayoutManager;
    private List<Model> mList = new ArrayList<>();
    /**
     * FOLLOWER and TYPE hold the same strings as the constants of those names in
     * ChoiceModelListActivity; LAST_POST_TIME, VANTAGES and TAOTU have no counterpart there.
     */
    public static final String FOLLOWER = "follower";
    public static final String LAST_POST_TIME = "last_post_time";
    public static final String VANTAGES = "vantages";
    public static final String TAOTU = "taotu";
    public static final String TYPE = "type";


    @Override
    public int initContentView() {
        // Same layout resource as ChoiceModelListActivity, which is why both binders look up
        // recycleview and refresh_layout.
        return R.layout.activity_choice_model_recommend_list;
    }

    @Override
    public void initUiAndListener() {

    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initInjector() {

    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void refresh(ModelList data) {

    }

    @Override
    public void loadMore(ModelList data) {

    }

    @Override
    public void onItemClick(View itemView, int viewType, int position) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
