/*
 * Search screen. A click on search_go sends the trimmed input to SearchPresenter. The presenter
 * answers through showResult, which rebuilds the result list as one text row per matching user,
 * then one per matching photo set. A user row opens UserInfoActivity with the user's role type and
 * uid, and a photo-set row opens ChoicePhotoDetailActivity with its tid.
 */
package com.zennolin.ixiuren.ui.choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.model.TaotuBean;
import com.zennolin.ixiuren.model.dao.User;
import com.zennolin.ixiuren.model.json.SearchData;
import com.zennolin.ixiuren.presenter.SearchPresenter;
import com.zennolin.ixiuren.ui.me.UserInfoActivity;

import javax.inject.Inject;

/**
 * Search: the text is looked up in users' nicknames and photo sets' titles on the server; a user
 * found opens the user's page, a photo set its detail.
 */
public class SearchActivity extends BaseActivity implements SearchView {

  @Inject SearchPresenter mSearchPresenter;
  private EditText mInput;
  private LinearLayout mResults;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle(getString(R.string.search));
  }

  @Override public int initContentView() {
    return R.layout.activity_search;
  }

  @Override public void initUiAndListener() {
    mInput = (EditText) findViewById(R.id.search_input);
    mResults = (LinearLayout) findViewById(R.id.search_results);
  }

  @Override public void initPresenter() {
    mSearchPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  /**
   * Nothing is loaded up front; results appear only after a search click.
   */
  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.search_go) {
      // The text is trimmed, so "  abc " is sent as "abc"; an empty box still sends an empty
      // string.
      mSearchPresenter.search(mInput.getText().toString().trim());
    }
  }

  @Override public void showResult(SearchData data) {
    // Earlier rows are cleared, so a new search replaces the old results instead of adding to
    // them.
    mResults.removeAllViews();
    for (final User user : data.getUsers()) {
      addRow(getString(R.string.search_user, user.getNickname()), new View.OnClickListener() {
        @Override public void onClick(View v) {
          UserInfoActivity.actionStart(SearchActivity.this, user.getRole_type(),
              user.getZennolin_uid());
        }
      });
    }
    for (final TaotuBean taotu : data.getTaotu()) {
      addRow(getString(R.string.search_taotu, taotu.getTitle()), new View.OnClickListener() {
        @Override public void onClick(View v) {
          ChoicePhotoDetailActivity.actionStart(SearchActivity.this, taotu.getTid());
        }
      });
    }
    // A child count of zero means both lists were empty; one row with a null listener then reports
    // that nothing was found.
    if (mResults.getChildCount() == 0) {
      addRow(getString(R.string.search_none), null);
    }
  }

  /**
   * Inflates the shared journey row layout for each entry, sets its text and listener and appends
   * it; with a null listener, tapping the row does nothing.
   */
  private void addRow(String text, View.OnClickListener listener) {
    // mResults is passed as the parent so the row's layout params fit the LinearLayout;
    // attachToRoot is false because addView attaches the row below.
    TextView row = (TextView) LayoutInflater.from(this)
        .inflate(R.layout.choice_index_journey_row, mResults, false);
    row.setText(text);
    row.setOnClickListener(listener);
    mResults.addView(row);
  }
}
