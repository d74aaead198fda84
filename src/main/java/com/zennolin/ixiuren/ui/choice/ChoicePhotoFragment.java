/*
 * Shows the photo index of the 精选 tab in a two-column grid. Its header holds section links and the
 * journey rows. Data is fetched on the first lazy load, pull-to-refresh asks again for page 1, and
 * scrolling to the end asks for the next page. The presenter answers through refresh, which
 * rebuilds the journeys and replaces the photo sets, or through loadMore, which appends them.
 * showEndIfLast turns off auto-loading and adds a no-more footer once the current page reaches the
 * total.
 */
package com.zennolin.ixiuren.ui.choice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.base.BaseFragment;
import com.zennolin.ixiuren.model.JourneyGroup;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.model.json.ChoiceIndexData;
import com.zennolin.ixiuren.presenter.ChoicePhotoIndexPresenter;
import com.zennolin.ixiuren.ui.choice.adapter.ChoicePhotoListAdapter;
import com.zennolin.ixiuren.ui.journery.JourneyTakeDetailActivity;
import com.zennolin.ixiuren.utils.UserStorage;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

import org.byteam.superadapter.OnItemClickListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The photo index of the 精选 tab: a header with the sections (photo sets by category, models by
 * sort, the journeys), then the newest photo sets page by page.
 */
public class ChoicePhotoFragment extends BaseFragment implements ChoicePhotoListView,
    SwipeRefreshLayout.OnRefreshListener, AutoLoadRecylerView.loadMoreListener {

  @Inject ChoicePhotoIndexPresenter mChoicePhotoIndexPresenter;
  @Inject UserStorage userStorage;

  private AutoLoadRecylerView mRecycleview;
  private SwipeRefreshLayout mRefreshLayout;
  private LinearLayout mJourneyList;
  private ChoicePhotoListAdapter mAdapter;

  /**
   * Header views that each open a photo-set or model list; onClick maps each id to its sort key.
   */
  private static final int[] SECTIONS = {R.id.index_photo_new, R.id.index_photo_recommend,
      R.id.index_photo_lvpai, R.id.index_photo_hot, R.id.index_photo_free,
      R.id.index_model_regdate, R.id.index_model_recommend, R.id.index_model_follower};

  @Override protected int getLayoutRes() {
    return R.layout.fragment_choice_photo;
  }

  @Override protected void injectDependencies() {
    super.injectDependencies();
    ((BaseActivity) getActivity()).activityComponent().inject(this);
  }

  @Override protected void initViews() {
    super.initViews();
    mRecycleview = (AutoLoadRecylerView) getView().findViewById(R.id.recycleview);
    mRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh_layout);
    mRefreshLayout.setOnRefreshListener(this);
    // Two columns; the span lookup below decides which rows use one of them.
    final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
    mRecycleview.setLayoutManager(manager);
    mAdapter = new ChoicePhotoListAdapter(getActivity(), new ArrayList<TaotuBean>(),
        ChoicePhotoListActivity.LATES, R.layout.item_choice_photo_list);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        // Rows of view type 0 take one of the two columns; any other view type spans both, so for
        // example a two-column grid gives such a row span 2.
        return mAdapter.getItemViewType(position) == 0 ? 1 : manager.getSpanCount();
      }
    });
    // Inflated against the recycler for its layout params but not attached, since the adapter adds
    // it as a header.
    View header = LayoutInflater.from(getActivity())
        .inflate(R.layout.choice_photo_index_head, mRecycleview, false);
    for (int id : SECTIONS) {
      header.findViewById(id).setOnClickListener(this);
    }
    // Holds the journey rows; refresh empties and refills it each time.
    mJourneyList = (LinearLayout) header.findViewById(R.id.index_journeys);
    mAdapter.addHeaderView(header);
    mRecycleview.setAdapter(mAdapter);
    mRecycleview.setLoadMoreListener(this);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View itemView, int viewType, int position) {
        // The header takes position 0, so adapter position 3 opens the item at index 2.
        ChoicePhotoDetailActivity.actionStart(getActivity(),
            mAdapter.getItem(position - 1).getTid());
      }
    });
  }

  @Override public void initPresenter() {
    mChoicePhotoIndexPresenter.attachView(this);
  }

  /**
   * Both stay empty; the first request is made in lazyFetchData instead.
   */
  @Override public void initData() {
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override protected void lazyFetchData() {
    super.lazyFetchData();
    // Requests the current page counter when the fragment is first shown.
    mChoicePhotoIndexPresenter.loadList(page);
  }

  @Override public void onClick(View v) {
    // The base class handles the click first, then the header sections are matched.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.index_photo_new:
        ChoicePhotoListActivity.actionStart(getActivity(), ChoicePhotoListActivity.LATES);
        break;
      case R.id.index_photo_recommend:
        ChoicePhotoListActivity.actionStart(getActivity(), ChoicePhotoListActivity.RECOMMEND);
        break;
      case R.id.index_photo_lvpai:
        ChoicePhotoListActivity.actionStart(getActivity(), ChoicePhotoListActivity.JOURNEYTAKE);
        break;
      case R.id.index_photo_hot:
        ChoicePhotoListActivity.actionStart(getActivity(), ChoicePhotoListActivity.HOT);
        break;
      case R.id.index_photo_free:
        ChoicePhotoListActivity.actionStart(getActivity(), ChoicePhotoListActivity.FREE);
        break;
      case R.id.index_model_regdate:
        ChoiceModelListActivity.actionStart(getActivity(), ChoiceModelListActivity.REGDATE);
        break;
      case R.id.index_model_recommend:
        ChoiceModelListActivity.actionStart(getActivity(), ChoiceModelListActivity.RECOMMEND);
        break;
      case R.id.index_model_follower:
        ChoiceModelListActivity.actionStart(getActivity(), ChoiceModelListActivity.FOLLOWER);
        break;
    }
  }

  @Override public void onRefresh() {
    // Back to page 1; refresh clears isRefresh when the answer arrives.
    page = 1;
    isRefresh = true;
    mChoicePhotoIndexPresenter.loadList(page);
  }

  @Override public void onLoadMore() {
    // The counter moves on before the request, so from page 2 the request is for page 3.
    page++;
    mChoicePhotoIndexPresenter.loadList(page);
  }

  /** Shows the journeys and replaces the photo sets with the first page. */
  @Override public void refresh(ChoiceIndexData data) {
    isRefresh = false;
    mRefreshLayout.setRefreshing(false);
    // Old journey rows go first so a refresh does not repeat them.
    mJourneyList.removeAllViews();
    if (data.getJourneys() != null) {
      for (final JourneyGroup group : data.getJourneys()) {
        TextView row = (TextView) LayoutInflater.from(getActivity())
            .inflate(R.layout.choice_index_journey_row, mJourneyList, false);
        row.setText(group.getName());
        row.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The final group is captured, so each row opens its own journey.
            JourneyTakeDetailActivity.actionStart(getActivity(), group.getGroup_id());
          }
        });
        mJourneyList.addView(row);
      }
    }
    // The fresh first page replaces every photo set.
    mAdapter.clear();
    mAdapter.addAll(data.getTaotu());
    // Turns auto-loading back on and drops the old end footer, so both come back only if this page
    // is already the last.
    mRecycleview.resetAutoLoadScroller();
    if (mAdapter.hasFooterView()) {
      mAdapter.removeFooterView();
    }
    showEndIfLast(data.getPage());
  }

  @Override public void loadMore(ChoiceIndexData data) {
    // Lets the list ask for the next page again.
    mRecycleview.setLoading(false);
    mAdapter.addAll(data.getTaotu());
    showEndIfLast(data.getPage());
  }

  /** After the last page, stops loading more and shows the no-more footer. */
  private void showEndIfLast(PageBean pageBean) {
    // With curr_page 3 of total_page 3 (or beyond), loading ends; with 2 of 3 it goes on; a null
    // pageBean changes nothing.
    if (pageBean != null && pageBean.getCurr_page() >= pageBean.getTotal_page()) {
      mRecycleview.removeAutoScroller();
      // The footer is added only once, however many times the last page is reached.
      if (!mAdapter.hasFooterView()) {
        mAdapter.addFooterView(LayoutInflater.from(getActivity())
            .inflate(R.layout.layout_empty, mRecycleview, false));
      }
    }
  }
}
