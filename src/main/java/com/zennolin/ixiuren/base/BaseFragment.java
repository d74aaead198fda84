/*
 * Runs the fragment's set-up in onViewCreated and guards the lazy fetch with two flags:
 * mViewCreated says the views exist, and mFetched says lazyFetchData has already run. Whichever of
 * onViewCreated and setUserVisibleHint first sees the fragment visible with its views made
 * triggers the fetch. Subscriptions last until onDestroy, view bindings until onDestroyView.
 */
package com.zennolin.ixiuren.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennolin.ixiuren.utils.UserStorage;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the tab and list fragments: inflates getLayoutRes(), binds the views, injects, then
 * runs initViews, initPresenter, initData and the first load of page 1. lazyFetchData runs once,
 * the first time the fragment is visible with its views made.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

  @Inject public UserStorage mUserStorage;
  protected int page = 1;
  protected boolean isRefresh;
  private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
  private Unbinder mUnbinder;
  private boolean mViewCreated;
  private boolean mFetched;

  protected abstract int getLayoutRes();

  public abstract void initPresenter();

  public abstract void initData();

  public abstract void loadData(int page, boolean pullToRefresh);

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutRes(), container, false);
    // The Unbinder is kept so onDestroyView can release the bound views.
    mUnbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectDependencies();
    initViews();
    initPresenter();
    initData();
    loadData(page, false);
    // Set only after the first load, so a visible hint that arrives earlier does not fetch; the
    // check below then covers that case.
    mViewCreated = true;
    if (getUserVisibleHint()) {
      fetchOnce();
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && mViewCreated) {
      fetchOnce();
    }
  }

  private void fetchOnce() {
    // mFetched is never reset, so lazyFetchData runs at most once per fragment instance, even when
    // the view is made again.
    if (!mFetched) {
      mFetched = true;
      lazyFetchData();
    }
  }

  protected void injectDependencies() {
  }

  protected void initViews() {
  }

  protected void lazyFetchData() {
  }

  @Override public void onClick(View v) {
  }

  public void isHasActionbar(boolean show) {
    // The host activity must be a BaseActivity for this cast.
    ActionBar bar = ((BaseActivity) getActivity()).getSupportActionBar();
    if (show) {
      bar.show();
    } else {
      bar.hide();
    }
  }

  public void showCustomToast(String msg) {
    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
  }

  public CompositeSubscription getCompositeSubscription() {
    return mCompositeSubscription;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cleared so visibility hints that come while there is no view do not fetch.
    mViewCreated = false;
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
  }

  @Override public void onDestroy() {
    // Subscriptions outlive the view and end only when the fragment is destroyed.
    mCompositeSubscription.unsubscribe();
    super.onDestroy();
  }
}
