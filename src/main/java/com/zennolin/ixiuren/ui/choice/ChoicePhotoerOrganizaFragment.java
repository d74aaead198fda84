/*
 * Shows one paged list that holds either photographers or organizations, switched by two buttons
 * in a list header, and turns presenter results into rows. The type string from newInstance's
 * arguments picks the request: PHOTOER calls the presenter's loadList, and any other value calls
 * load with the subscribe_count key. A pull to refresh or a header button sets the inherited page
 * counter to 1 and reloads, while reaching the list end advances the page and asks for the next
 * one. The presenter answers through refreshPhotoer or refreshOrganization, which replace the
 * rows, and through loadMorePhotoer or loadMoreOrganization, which append them. userList mirrors
 * the adapter's rows without the header, so clicks can find the tapped user.
 */
package com.zennolin.ixiuren.ui.choice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BaseFragment;
import com.zennolin.ixiuren.model.Organization;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.model.json.PhotoGrapherData;
import com.zennolin.ixiuren.presenter.ChoiceGrapherOrganizaListPresenter;
import com.zennolin.ixiuren.ui.me.UserInfoActivity;
import com.zennolin.ixiuren.utils.MappingConvertUtil;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.byteam.superadapter.OnItemClickListener;

public class ChoicePhotoerOrganizaFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener, ChoicePhotoGranizaListView {

    @BindView(R.id.recycleview)
    AutoLoadRecylerView mRecycleview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.emLayout)
    EmptyLayout emLayout;

    /**
     * Injected only when the host activity is a BaseActivity; see injectDependencies.
     */
    @Inject
    ChoiceGrapherOrganizaListPresenter mChoiceGrapherListPresenter;
    PhotoOrganizaAdapterV2 mModelAdapter;

    /**
     * Header buttons: newbutton switches the list to PHOTOER and hotbutton to ORGRAZ, and the
     * selected one is drawn with white text.
     */
    Button newbutton, hotbutton;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Argument key under which newInstance stores the list type.
     */
    private static final String TYPE = "type";
    /**
     * Passed to the presenter's load for every organization page request.
     */
    private static final String SUBSCRIBE="subscribe_count";
    /**
     * ORGRAZ and PHOTOER are the two values type takes here; any value other than PHOTOER is
     * handled as organizations.
     */
    public static final String ORGRAZ = "orgraniz";
    public static final String PHOTOER = "photographer";

    /**
     * Current list kind. It starts from the fragment argument and changes when a header button is
     * clicked.
     */
    private String type;
    /**
     * User rows in adapter order, without the header; item clicks index into it. A refresh
     * replaces this reference with a newly mapped list.
     */
    List<User> userList=new ArrayList<>();

    /**
     * Create the fragment through this method, because initViews reads the type back from the
     * arguments; callers pass PHOTOER or ORGRAZ.
     */
    public static ChoicePhotoerOrganizaFragment newInstance(String type) {

        Bundle args = new Bundle();
        ChoicePhotoerOrganizaFragment fragment = new ChoicePhotoerOrganizaFragment();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_choice_photo_organiza;
    }

    /**
     * When the host is not a BaseActivity, nothing is injected and the presenter field stays null.
     */
    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).activityComponent().inject(this);
        }
    }

    private GridLayoutManager mGridLayoutManager;
    private View viewHeader;

    /**
     * Builds a vertical list with a header row holding the two kind buttons, with the photographer
     * button selected at start, and wires refresh, load-more and item clicks.
     */
    @Override
    protected void initViews() {
        super.initViews();
        type = getArguments().getString(TYPE);
        int itemMargin = getResources().getDimensionPixelSize(R.dimen.margin_4);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.setHasFixedSize(true);

        mModelAdapter = new PhotoOrganizaAdapterV2(getActivity(), type, mChoiceGrapherListPresenter, userList, R.layout.item_model_list_v2);
        // Inflated against the recycler but not attached to it, so the adapter can add the view as
        // its header.
        viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.choice_tab_head, mRecycleview, false);
        newbutton=(Button) viewHeader.findViewById(R.id.newbutton);
        hotbutton=(Button) viewHeader.findViewById(R.id.hotbutton);
        newbutton.setText("摄影师");
        hotbutton.setText("摄影机构");
        newbutton.setOnClickListener(this);
        hotbutton.setOnClickListener(this);
        // Initial state matches PHOTOER; onClick swaps both colours and both selected flags
        // whenever the kind changes.
        hotbutton.setTextColor(getResources().getColor(R.color.textValue));
        newbutton.setTextColor(getResources().getColor(R.color.white));
        newbutton.setSelected(true);
        hotbutton.setSelected(false);
        mRecycleview.setAdapter(mModelAdapter);
        mModelAdapter.addHeaderView(viewHeader);
        mRecycleview.setLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mModelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {

                // The adapter counts the header as position 0, so a tap on the first user arrives
                // as position 1 and maps to userList index 0.
                UserInfoActivity.actionStart(getActivity(), "M", userList.get(position-1).getZennolin_uid());

            }
        });


    }

    @Override
    public void initPresenter() {
        mChoiceGrapherListPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {

    }

    /**
     * Pull to refresh and both header buttons land here: page goes back to 1 and isRefresh is set
     * before the first page of the current type is requested.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        if(type.equals(PHOTOER)) {
            mChoiceGrapherListPresenter.loadList(page, null);
        }else{
            mChoiceGrapherListPresenter.load(page,SUBSCRIBE);
        }

    }



    @Override
    public void onClick(View v) {
        // The base click handling runs first, then the two header buttons are handled; other ids
        // match no case and do nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.hotbutton:
                hotbutton.setTextColor(getResources().getColor(R.color.white));
                newbutton.setTextColor(getResources().getColor(R.color.textValue));
                newbutton.setSelected(false);
                hotbutton.setSelected(true);
                // Switching type and reloading page 1 lets refreshOrganization replace the
                // photographer rows.
                type=ORGRAZ;
                onRefresh();
                break;
                case R.id.newbutton:
                    hotbutton.setTextColor(getResources().getColor(R.color.textValue));
                    newbutton.setTextColor(getResources().getColor(R.color.white));
                    newbutton.setSelected(true);
                    hotbutton.setSelected(false);
                    type=PHOTOER;
                    onRefresh();
                break;
        }
    }

    /**
     * Requests the current page for the current type with the same branch as onRefresh, but
     * without resetting page or isRefresh.
     */
    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        if(type.equals(PHOTOER)) {
            mChoiceGrapherListPresenter.loadList(page, null);
        }else{
            mChoiceGrapherListPresenter.load(page,SUBSCRIBE);
        }
    }




    @Override
    public void refreshPhotoer(PhotoGrapherData photoGrapherData) {
        // A null or empty first page stops the spinner and empties the list, then returns with
        // isRefresh unchanged.
        if (photoGrapherData == null || photoGrapherData.getG() == null || photoGrapherData.getG().size() <= 0) {
            mRefreshLayout.setRefreshing(false);
            mModelAdapter.clear();
            userList.clear();
            return;
        }
        // Only a non-empty first page clears isRefresh.
        isRefresh = false;
        mModelAdapter.clear();
        userList.clear();
        // The adapter rows are rebuilt from the newly mapped list and shown with the photographer
        // item type.
        userList = MappingConvertUtil.toSavedPhotographer(photoGrapherData.getG());
        mModelAdapter.setType(PHOTOER);
        mModelAdapter.addAll(userList);
        mRefreshLayout.setRefreshing(false);
       // Re-enable auto-load, which an earlier last page may have removed, unless this page is
       // already the last.
       mRecycleview.resetAutoLoadScroller();
       // Compares the fragment's page, which onRefresh set to 1. For example, with total_page 1
       // the check matches at once and auto-load is removed right after being reset.
       if (page == photoGrapherData.getPage().getTotal_page()) {
           mRecycleview.removeAutoScroller();
       }
        // Drops any end-of-list footer left from an earlier last page, so after a refresh no
        // footer shows, even when this page is the last one.
        if(mModelAdapter.hasFooterView()){
            mModelAdapter.removeFooterView();
        }
    }

    /**
     * Appends a further photographer page. setLoading(false) runs before the empty check, so an
     * empty response still releases the recycler's loading flag.
     */
    @Override
    public void loadMorePhotoer(PhotoGrapherData photoGrapherData) {
        mModelAdapter.setType(PHOTOER);
        mRecycleview.setLoading(false);
        if (photoGrapherData == null || photoGrapherData.getG() == null || photoGrapherData.getG().size() <= 0) {
            return;
        }
        List<User> userList1 =MappingConvertUtil.toSavedPhotographer(photoGrapherData.getG());
        // The users from an earlier response for the same page number are kept as tag data.
        // Removing them first means a repeated page replaces its rows instead of duplicating them.
        // For example, if page 3 arrives twice, the second time the first batch is removed from
        // userList and from the adapter, then the new batch is stored under 3 and appended.
        List<User> CacheData = (List<User>) mRecycleview.getTagData(page);
        if (CacheData != null) {
            userList.removeAll(CacheData);
            mModelAdapter.removeAll(CacheData);
        }

        mRecycleview.setTagData(page, userList1);
        userList.addAll(userList1);
        mModelAdapter.addAll(userList1);
        // On the last page auto-load stops and the empty layout becomes the footer, replacing any
        // footer already there.
        if (photoGrapherData != null && page == photoGrapherData.getPage().getTotal_page()) {
                mRecycleview.removeAutoScroller();
                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, mRecycleview, false);
                if(mModelAdapter.hasFooterView()){
                    mModelAdapter.removeFooterView();
                }
                if (!mModelAdapter.hasFooterView()) {
                    mModelAdapter.addFooterView(emptyView);
                }

        }
    }

    @Override
    public void refreshOrganization(List<Organization> organizationData, PageBean pageBean) {
        // The adapter type switches even when the result is empty; an empty result stops the
        // spinner and empties the list.
        mModelAdapter.setType(ORGRAZ);
        if (organizationData == null || organizationData.size() <= 0) {
            mRefreshLayout.setRefreshing(false);
            mModelAdapter.clear();
            userList.clear();
            return;
        }
        isRefresh = false;
        mModelAdapter.clear();
        userList.clear();
        userList = MappingConvertUtil.toSavedOrganzition(organizationData);
        mModelAdapter.addAll(userList);
        mRefreshLayout.setRefreshing(false);
       mRecycleview.resetAutoLoadScroller();
        // Unlike the photographer path, this checks the response's curr_page rather than the
        // fragment's page. For example, curr_page 1 of total_page 1 stops auto-load and adds the
        // empty footer, and any other result removes an existing footer.
        if (pageBean.getCurr_page() == pageBean.getTotal_page()) {
            mRecycleview.removeAutoScroller();
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, mRecycleview, false);
            if (!mModelAdapter.hasFooterView()) {
                mModelAdapter.addFooterView(emptyView);
            }
        }else {
            if(mModelAdapter.hasFooterView()) {
                mModelAdapter.removeFooterView();
            }
        }
    }




    /**
     * Same per-page merge as loadMorePhotoer, but for organization rows; a null pageBean skips the
     * last-page check.
     */
    @Override
    public void loadMoreOrganization(List<Organization> organizationData, PageBean pageBean) {
        mModelAdapter.setType(ORGRAZ);
        mRecycleview.setLoading(false);
        if (organizationData == null || organizationData == null || organizationData.size() <= 0) {
            return;
        }
        List<User> users = MappingConvertUtil.toSavedOrganzition(organizationData);
        List<User> CacheData = (List<User>) mRecycleview.getTagData(page);
        if (CacheData != null) {
            userList.removeAll(CacheData);
            mModelAdapter.removeAll(CacheData);
        }

        mRecycleview.setTagData(page, users);
        userList.addAll(users);
        mModelAdapter.addAll(users);
        if (pageBean != null && page ==pageBean.getTotal_page()) {
            mRecycleview.removeAutoScroller();
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, mRecycleview, false);
            if (!mModelAdapter.hasFooterView()) {
                mModelAdapter.addFooterView(emptyView);
            };

        }
    }



    @Override
    public void updateFollow(int position) {
        // the header view occupies the first position
        position=position-1;
        User photographer = mModelAdapter.getItem(position);
        // Sets the follow flag to "1" and writes the user back with set, so the adapter redraws
        // that row.
        photographer.setIs_follow("1");
        mModelAdapter.set(position, photographer);

    }

    /**
     * Shows emLayout in its loading state; hidefragmentloading hides it again.
     */
    @Override
    public void showfragmentloading() {
        emLayout.setState(EmptyLayout.STATE_LOADING);
        emLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidefragmentloading() {
        emLayout.setVisibility(View.GONE);
    }

    /**
     * Called by the recycler near the end of the list. page advances before the request, so from
     * page 1 it asks for page 2, and the loadMore callbacks then use that new value for caching
     * and last-page checks.
     */
    @Override
    public void onLoadMore() {
        page += 1;
        if(type.equals(PHOTOER)) {
            mChoiceGrapherListPresenter.loadList(page, null);
        }else{
            mChoiceGrapherListPresenter.load(page,SUBSCRIBE);
        }
    }
}
