/*
 * Gives each screen its frame and its start-up order. onCreate puts the subclass layout into
 * base_content under the toolbar and sets the toolbar as the action bar. It then binds the views,
 * calls initInjector, initPresenter and initUiAndListener, and loads page 1. Subclasses can hide
 * the action bar or make the background transparent through isHasActionbar and isTransBg.
 * onDestroy ends the subscriptions and closes the waiting dialog.
 */
package com.zennolin.ixiuren.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zennolin.ixiuren.App;
import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.injector.ActivityComponent;
import com.zennolin.ixiuren.utils.UserStorage;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: a toolbar set as action bar with the screen's layout below it, view
 * binding, injection, the presenter, then the first load of page 1.
 */
public abstract class BaseActivity extends AppCompatActivity
    implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MvpView {

  @Inject public UserStorage mUserStorage;
  /**
   * Page to load; onCreate passes its starting value of 1 to loadData.
   */
  protected int page = 1;
  protected boolean isRefresh;
  /**
   * Made in onCreate and unsubscribed in onDestroy, so anything added to it ends with the screen.
   */
  protected CompositeSubscription compositeSubscription;
  protected View toolbar_center;
  protected ImageView titleIv;
  private Toolbar mToolbar;
  private TextView mTitle;
  private FrameLayout mContent;
  private View mEmptyView;
  private ProgressDialog mWaiting;

  public abstract int initContentView();

  public abstract void initUiAndListener();

  public abstract void initPresenter();

  public abstract void initInjector();

  public abstract void loadData(int page, boolean pullToRefresh);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base);
    mContent = (FrameLayout) findViewById(R.id.base_content);
    // Inflated with attachToRoot true, so the subclass layout becomes a child of base_content,
    // below the toolbar in activity_base.
    LayoutInflater.from(this).inflate(initContentView(), mContent, true);
    mToolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar_center = findViewById(R.id.toolbar_center);
    titleIv = (ImageView) findViewById(R.id.titleIv);
    mTitle = (TextView) findViewById(R.id.toolbar_title);
    // Cleared so the toolbar's own title stays empty; the text shown comes from mTitle through
    // updateTitle.
    mToolbar.setTitle("");
    setSupportActionBar(mToolbar);
    // The up arrow appears only when this screen is not the first in its task.
    getSupportActionBar().setDisplayHomeAsUpEnabled(!isTaskRoot());
    if (!isHasActionbar()) {
      getSupportActionBar().hide();
    }
    if (isTransBg()) {
      getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
      findViewById(R.id.base_root).setBackgroundColor(Color.TRANSPARENT);
    }
    compositeSubscription = new CompositeSubscription();
    // Binding comes after the layout is in place, since ButterKnife looks the views up. The init
    // calls then run in order, so initPresenter can use what initInjector set, and loadData starts
    // with the views and presenter ready.
    ButterKnife.bind(this);
    initInjector();
    initPresenter();
    initUiAndListener();
    loadData(page, false);
  }

  @Override protected void onDestroy() {
    compositeSubscription.unsubscribe();
    // Dismisses a waiting dialog that is still shown before the window goes away.
    hideWaiting();
    super.onDestroy();
  }

  public ActivityComponent activityComponent() {
    return ((App) getApplication()).activityComponent();
  }

  protected boolean isHasActionbar() {
    return true;
  }

  protected boolean isTransBg() {
    return false;
  }

  @Override public void onRefresh() {
  }

  public void updateTitle(String title) {
    mTitle.setText(title);
  }

  /** Shows the drop-down arrow beside the title. */
  public void showPullDown() {
    titleIv.setVisibility(View.VISIBLE);
  }

  public Toolbar getSupportToolBar() {
    return mToolbar;
  }

  public void setBarLeftEnable(boolean enable) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
  }

  public void showToast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  public void showCustomToast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
  }

  public void showEmpty(String msg, View.OnClickListener listener) {
    showEmpty(msg, listener, R.drawable.icon_empty, null);
  }

  public void showEmpty(String msg, View.OnClickListener listener, int imageRes) {
    showEmpty(msg, listener, imageRes, null);
  }

  /**
   * Covers the screen's content with a message, an image and, when a listener is given, a button
   * (labelled buttonText, or 重试).
   */
  public void showEmpty(String msg, View.OnClickListener listener, int imageRes, String buttonText) {
    // An earlier overlay is removed first, so repeated calls replace it rather than stack.
    removeEmpty();
    mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty, mContent, false);
    ((TextView) mEmptyView.findViewById(R.id.empty_text)).setText(msg);
    ((ImageView) mEmptyView.findViewById(R.id.empty_image)).setImageResource(imageRes);
    Button button = (Button) mEmptyView.findViewById(R.id.empty_button);
    // Without a listener the button is left as the layout has it.
    if (listener != null) {
      button.setVisibility(View.VISIBLE);
      button.setText(buttonText != null ? buttonText : getString(R.string.retry));
      button.setOnClickListener(listener);
    }
    // Added as the last child of the FrameLayout, so it is drawn over the screen's content.
    mContent.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void removeEmpty() {
    if (mEmptyView != null) {
      mContent.removeView(mEmptyView);
      mEmptyView = null;
    }
  }

  public void showWaiting(String msg) {
    // One dialog is made and reused; setCancelable(false) keeps the back key from closing it, so
    // only hideWaiting or onDestroy does.
    if (mWaiting == null) {
      mWaiting = new ProgressDialog(this);
      mWaiting.setCancelable(false);
    }
    mWaiting.setMessage(msg);
    mWaiting.show();
  }

  public void hideWaiting() {
    // Does nothing when no dialog was made or it is already hidden.
    if (mWaiting != null && mWaiting.isShowing()) {
      mWaiting.dismiss();
    }
  }

  public void startActivityRightLeft(Class<?> cls) {
    startActivity(new Intent(this, cls));
  }

  public void startActivityRightLeft(Class<?> cls, String key, String value) {
    Intent intent = new Intent(this, cls);
    intent.putExtra(key, value);
    startActivity(intent);
  }

  /**
   * Shared target of the up arrow and the back key; subclasses override it to do something else,
   * and true marks the menu item as handled.
   */
  protected boolean doBack() {
    finish();
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      return doBack();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Super is not called, so the back key does only what doBack does.
   */
  @Override public void onBackPressed() {
    doBack();
  }
}
