/*
 * Lists the top supporters of a journey group, or of one project in it. actionStart stores both
 * ids as extras. loadData reads them back and asks SupportTop10Presenter for the ranking. showTop
 * lays out one numbered text row per supporter, in the order the list arrives.
 */
package com.zennolin.ixiuren.ui.journery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.SupportBean;
import com.zennolin.ixiuren.presenter.SupportTop10Presenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The ten who gave most to a journey group (or to one of its projects), the biggest first.
 */
public class SupportTop10Activity extends BaseActivity implements SupportTop10View {

  /**
   * Extra keys written by actionStart and read in loadData.
   */
  private static final String GROUP_ID = "group_id";
  private static final String PROJECT_ID = "project_id";

  @Inject SupportTop10Presenter mSupportTop10Presenter;
  private LinearLayout mList;

  /** projectId null ranks the whole group. */
  public static void actionStart(Context context, String groupId, String projectId) {
    Intent intent = new Intent(context, SupportTop10Activity.class);
    intent.putExtra(GROUP_ID, groupId);
    // A null projectId is still put as an extra, and getStringExtra later returns null for it.
    intent.putExtra(PROJECT_ID, projectId);
    context.startActivity(intent);
  }

  @Override public int initContentView() {
    return R.layout.activity_support_top10;
  }

  @Override public void initUiAndListener() {
    updateTitle(getString(R.string.support_top10));
    mList = (LinearLayout) findViewById(R.id.top_list);
  }

  @Override public void initPresenter() {
    mSupportTop10Presenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    // Both ids are read from the intent on every load rather than being stored in fields.
    mSupportTop10Presenter.loadTop(getIntent().getStringExtra(GROUP_ID),
        getIntent().getStringExtra(PROJECT_ID));
  }

  @Override public void onClick(View v) {
  }

  @Override public void showTop(List<SupportBean> supporters) {
    // Previous rows are removed, so a reload replaces the list.
    mList.removeAllViews();
    // Rank numbers come from list position, not from a sort here: index 0 shows as 1, and index 9
    // as 10.
    for (int i = 0; i < supporters.size(); i++) {
      TextView row = (TextView) LayoutInflater.from(this)
          .inflate(R.layout.choice_index_journey_row, mList, false);
      // support_row takes the rank, the nickname and the amount, in that order.
      row.setText(getString(R.string.support_row, i + 1, supporters.get(i).getNickname(),
          supporters.get(i).getAmount()));
      mList.addView(row);
    }
  }
}
