/*
 * Lets the user write a report about an item given by type and id, and send it with the menu's
 * send action. Blank text only shows a hint. Otherwise ReportPresenter.report gets the type, id
 * and text, and reportSuccess shows a toast and closes the screen.
 */
package com.zennolin.ixiuren.ui.state;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.base.BaseActivity;
import com.zennolin.ixiuren.presenter.common.ReportPresenter;
import com.zennolin.ixiuren.utils.StringUtils;

import javax.inject.Inject;

/**
 * 举报: the user writes why it reports the item (type "uid": a user, with its id) and sends it to
 * the server.
 */
public class ReportActivity extends BaseActivity implements ReportView {

  /**
   * Intent keys set by actionStart and read back when sending.
   */
  private static final String TYPE = "type";
  private static final String ID = "id";

  @Inject ReportPresenter mReportPresenter;

  private EditText mContent;

  /**
   * The type and id are passed through unchanged, so the caller must use values the server
   * accepts, such as "uid" with a user id.
   */
  public static void actionStart(Context context, String type, String id) {
    Intent intent = new Intent(context, ReportActivity.class);
    intent.putExtra(TYPE, type);
    intent.putExtra(ID, id);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    updateTitle(getString(R.string.jubao));
  }

  @Override public int initContentView() {
    return R.layout.activity_state_report;
  }

  @Override public void initUiAndListener() {
    mContent = (EditText) findViewById(R.id.report_content);
  }

  @Override public void initPresenter() {
    mReportPresenter.attachView(this);
  }

  @Override public void initInjector() {
    activityComponent().inject(this);
  }

  @Override public void loadData(int page, boolean pullToRefresh) {
  }

  @Override public void onClick(View v) {
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The menu_send item with id send is the only action that reaches the presenter.
    getMenuInflater().inflate(R.menu.menu_send, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.send) {
      String content = mContent.getText().toString();
      // The hint doubles as the message shown when nothing was written.
      if (StringUtils.isBlank(content)) {
        showToast(getString(R.string.report_hint));
      } else {
        // Extras are read at send time; a missing one reaches the presenter as null.
        mReportPresenter.report(getIntent().getStringExtra(TYPE),
            getIntent().getStringExtra(ID), content);
      }
    }
    // super is called for every item, including send, so the base class still gets to handle
    // actions such as home.
    return super.onOptionsItemSelected(item);
  }

  @Override public void reportSuccess() {
    showToast(getString(R.string.reportsuccess));
    // The screen closes only here, so it stays open until the presenter reports success.
    finish();
  }
}
