/*
 * Connects the feedback list screen's button, recycler and swipe-refresh layout to the fields of a
 * FeedListActivity. bind finds each view by resource id in a view source and stores it in the
 * target. It returns an unbinder that clears those same three fields. The unbinder can be used
 * only once.
 */
package com.zennolin.ixiuren.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

// Generated code from Butter Knife. Do not modify!
public class FeedListActivity$$ViewBinder<T extends FeedListActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to the type of its field. The quoted text
   * names the field in any error the finder reports.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.feedBtn, "field 'feedBtn'");
    target.feedBtn = finder.castView(view, R.id.feedBtn, "field 'feedBtn'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the first call makes unbinding one-shot: a second call throws
     * instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.feedBtn = null;
      target.mRecycleview = null;
      target.mRefreshLayout = null;
    }
  }
}
