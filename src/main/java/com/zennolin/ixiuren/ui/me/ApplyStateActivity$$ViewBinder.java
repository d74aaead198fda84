/*
 * Wires the four views of ApplyStateActivity to its fields and clears them again. bind finds each
 * required view in source by id, casts it to the field's type and stores it on target. It then
 * returns an InnerUnbinder holding target, and calling unbind on that nulls the same four fields.
 */
package com.zennolin.ixiuren.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class ApplyStateActivity$$ViewBinder<T extends ApplyStateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btnOne, "field 'btnOne'");
    target.btnOne = finder.castView(view, R.id.btnOne, "field 'btnOne'");
    view = finder.findRequiredView(source, R.id.btnTwo, "field 'btnTwo'");
    target.btnTwo = finder.castView(view, R.id.btnTwo, "field 'btnTwo'");
    view = finder.findRequiredView(source, R.id.desTv, "field 'desTv'");
    target.desTv = finder.castView(view, R.id.desTv, "field 'desTv'");
    view = finder.findRequiredView(source, R.id.dateline, "field 'dateline'");
    target.dateline = finder.castView(view, R.id.dateline, "field 'dateline'");
    return unbinder;
  }

  /**
   * Subclasses override this to return their own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApplyStateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btnOne = null;
      target.btnTwo = null;
      target.desTv = null;
      target.dateline = null;
    }
  }
}
