/*
 * Shows a journey group's name, description and content. initUiAndListener reads the group id from
 * the intent. loadData asks JourneyTakeDetailDescPresenter for that group, and the presenter
 * answers through getDesc, which writes the three text views.
 */
package com.zennolin.ixiuren.ui.journery;

import android.view.View;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.json.JourneyTakeDetailDescData;
import com.zennolin.ixiuren.presenter.JourneyTakeDetailDescPresenter;
import com.zennolin.ixiuren.utils.StringUtils;

import javax.inject.Inject;

/**
 * A journey group's full description, for the group in the "group_id" extra.
 */
public class JourneyDetailDescActivity extends BaseActivity implements JourneyTakeDetailDescView {

  /**
   * The extra key the group id is read under.
   */
  private static final String GROUP_ID = "group_id";

  @Inject JourneyTakeDetailDescPresenter mJourneyTakeDetailDescPresenter;
  private String groupId;

  @Override public int initContentView() {
    return R.layout.activity_journey_detail_desc;
  }

  @Override public void initUiAndListener() {
    // loadData depends on this field; if the extra is absent, groupId is null and null is passed
    // to loadDesc.
    groupId = getIntent().getStringExtra(GROUP_ID);
    updateTitle(getString(R.string.journey_desc));
  }

  @Override public void initPresenter() {
    mJourneyTakeDetailDescPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
    // The page and pullToRefresh arguments are ignored; each call reloads the same group.
    mJourneyTakeDetailDescPresenter.loadDesc(groupId);
  }

  @Override public void onClick(View v) {
  }

  /**
   * The views are looked up on every delivery; the description and content go through
   * formatEmptyNull, but the name is set as it arrives.
   */
  @Override public void getDesc(JourneyTakeDetailDescData data) {
    ((TextView) findViewById(R.id.desc_name)).setText(data.getName());
    ((TextView) findViewById(R.id.desc_text))
        .setText(StringUtils.formatEmptyNull(data.getDescription()));
    ((TextView) findViewById(R.id.desc_content))
        .setText(StringUtils.formatEmptyNull(data.getContent()));
  }
}
