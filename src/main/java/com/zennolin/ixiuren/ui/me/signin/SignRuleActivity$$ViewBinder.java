/*
 * Binds SignRuleActivity's two rule panels and its rule text view from the layout by id, and
 * clears them on unbind. bind looks up each view with findRequiredView, casts it to the field's
 * type and returns an InnerUnbinder. That unbinder nulls the same three fields and can run only
 * once, throwing IllegalStateException on a second call.
 */
package com.zennolin.ixiuren.ui.me.signin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class SignRuleActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.me.signin.SignRuleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SignRuleActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // All three views are required, so a layout without any of these ids fails at bind time with
    // an error naming the field.
    view = finder.findRequiredView(source, R.id.user_rule, "field 'userRule'");
    target.userRule = finder.castView(view, R.id.user_rule, "field 'userRule'");
    view = finder.findRequiredView(source, R.id.model_rule, "field 'modelRule'");
    target.modelRule = finder.castView(view, R.id.model_rule, "field 'modelRule'");
    view = finder.findRequiredView(source, R.id.ruleTv, "field 'ruleTv'");
    target.ruleTv = finder.castView(view, R.id.ruleTv, "field 'ruleTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.me.signin.SignRuleActivity> implements Unbinder {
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

    protected void unbind(T target) {
      target.userRule = null;
      target.modelRule = null;
      target.ruleTv = null;
    }
  }
}
