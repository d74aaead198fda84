/*
 * Binds EmailVerityActivity's code field, resend label and description text for Butter Knife. The
 * returned unbinder nulls the same three fields and refuses a second unbind.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class EmailVerityActivity$$ViewBinder<T extends EmailVerityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and castView checks the type,
    // EditText for mCode and TextView for the other two.
    view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.getcode, "field 'mGetcode'");
    target.mGetcode = finder.castView(view, R.id.getcode, "field 'mGetcode'");
    view = finder.findRequiredView(source, R.id.send_des, "field 'send_des'");
    target.send_des = finder.castView(view, R.id.send_des, "field 'send_des'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EmailVerityActivity> implements Unbinder {
    /**
     * Null after the first unbind, which makes a repeat call throw below.
     */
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
     * Must clear each field bind assigned, in step with the list above.
     */
    protected void unbind(T target) {
      target.mCode = null;
      target.mGetcode = null;
      target.send_des = null;
    }
  }
}
