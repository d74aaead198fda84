/*
 * Looks up each view that NormalOrderActivity binds by its resource id and stores it in the
 * matching field, then returns an unbinder that clears those fields again. bind() uses
 * findRequiredView, so a layout missing any of the seven ids fails right at bind time, and the
 * quoted field name appears in the error. castView converts each view to its field's type. The
 * returned InnerUnbinder holds the target until unbind() runs; the target is nulled after the
 * first call, so a second call throws.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.EmptyLayout;

public class NormalOrderActivity$$ViewBinder<T extends NormalOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.searEt, "field 'searEt'");
    target.searEt = finder.castView(view, R.id.searEt, "field 'searEt'");
    view = finder.findRequiredView(source, R.id.searchTipsLayout, "field 'searchTipsLayout'");
    target.searchTipsLayout = finder.castView(view, R.id.searchTipsLayout, "field 'searchTipsLayout'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.searRlayout, "field 'searRlayout'");
    target.searRlayout = finder.castView(view, R.id.searRlayout, "field 'searRlayout'");
    view = finder.findRequiredView(source, R.id.emLayout, "field 'emLayout'");
    target.emLayout = finder.castView(view, R.id.emLayout, "field 'emLayout'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return an InnerUnbinder subclass whose unbind(T)
   * also clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NormalOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seven fields that bind() set, so the activity no longer holds its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRecycleview = null;
      target.mRefreshLayout = null;
      target.searEt = null;
      target.searchTipsLayout = null;
      target.close = null;
      target.searRlayout = null;
      target.emLayout = null;
    }
  }
}
