/*
 * Wires UserConsumeActivity's recycler view and refresh layout from its inflated layout by id. It
 * returns an unbinder that later nulls both fields, and that unbinder can be used only once.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;

public class UserConsumeActivity$$ViewBinder<T extends UserConsumeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // A subclass can override this to return an unbinder that also clears its own bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout, so both ids must exist in activity_refresh.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserConsumeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call is rejected here because target was nulled by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears only the fields bound above; a subclass override should call super so these stay
     * covered.
     */
    protected void unbind(T target) {
      target.mRecycleview = null;
      target.mRefreshLayout = null;
    }
  }
}
