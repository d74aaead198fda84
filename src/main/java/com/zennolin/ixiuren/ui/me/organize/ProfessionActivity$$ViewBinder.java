/*
 * Connects a ProfessionActivity to its layout. bind looks up the add-button image and the flow
 * layout by id, casts each one and stores it in the target's fields. It then returns an unbinder
 * that later sets both fields back to null. Unbinding works once, and a second call throws
 * IllegalStateException.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.widget.FlowLayout;

public class ProfessionActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.me.organize.ProfessionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the target field, so a failed lookup or cast can report which binding
    // broke.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'add'");
    target.add = finder.castView(view, R.id.iv_add, "field 'add'");
    view = finder.findRequiredView(source, R.id.buyerFlowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.buyerFlowLayout, "field 'flowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.me.organize.ProfessionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbinding is what makes a repeated unbind reach the exception
      // above.
      target = null;
    }

    protected void unbind(T target) {
      target.add = null;
      target.flowLayout = null;
    }
  }
}
