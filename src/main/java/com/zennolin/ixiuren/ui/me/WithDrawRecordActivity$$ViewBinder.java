/*
 * Binds four view fields of the withdraw record screen by resource id: the list, the refresh
 * layout and two summary texts. It returns an Unbinder that sets them back to null. Each lookup
 * must succeed, and the string names the field in the error raised otherwise.
 */
package com.zennolin.ixiuren.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class WithDrawRecordActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.me.WithDrawRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.withdraw_in_treatment, "field 'withdrawInTreatment'");
    target.withdrawInTreatment = finder.castView(view, R.id.withdraw_in_treatment, "field 'withdrawInTreatment'");
    view = finder.findRequiredView(source, R.id.withdraw_success, "field 'withdrawSuccess'");
    target.withdrawSuccess = finder.castView(view, R.id.withdraw_success, "field 'withdrawSuccess'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.me.WithDrawRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per bind; a second call throws because target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four fields that bind set, so the activity no longer holds those views through
     * them.
     */
    protected void unbind(T target) {
      target.mRecycleview = null;
      target.mRefreshLayout = null;
      target.withdrawInTreatment = null;
      target.withdrawSuccess = null;
    }
  }
}
