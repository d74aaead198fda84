/*
 * Binds the views of ChoicePhotoerOrganizaFragment to its fields and clears them again. bind looks
 * up the recycler view, the swipe-refresh layout and the empty layout by id in the given source,
 * casts each one to its field's type and stores it on the target. It then returns an unbinder that
 * holds the target, whose unbind nulls the same three fields and drops the target.
 */
package com.zennolin.ixiuren.ui.choice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.EmptyLayout;

public class ChoicePhotoerOrganizaFragment$$ViewBinder<T extends ChoicePhotoerOrganizaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without this id makes the bind fail instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.emLayout, "field 'emLayout'");
    target.emLayout = finder.castView(view, R.id.emLayout, "field 'emLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoicePhotoerOrganizaFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is dropped after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecycleview = null;
      target.mRefreshLayout = null;
      target.emLayout = null;
    }
  }
}
