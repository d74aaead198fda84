/*
 * Binds the views of ChangePasswordActivity for Butter Knife. bind looks up each required view by
 * id in the source, casts it to the field's type and stores it on the target. The returned
 * unbinder keeps the target and later nulls those same fields.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the target that the lookups below
    // fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field in that error. castView then checks that the view matches the field type, for example
    // EditText for oldPassword.
    view = finder.findRequiredView(source, R.id.et_old, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.et_old, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.et_new, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.et_new, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.et_confim, "field 'confimPassword'");
    target.confimPassword = finder.castView(view, R.id.et_confim, "field 'confimPassword'");
    view = finder.findRequiredView(source, R.id.correct1, "field 'correct1'");
    target.correct1 = finder.castView(view, R.id.correct1, "field 'correct1'");
    view = finder.findRequiredView(source, R.id.correct2, "field 'correct2'");
    target.correct2 = finder.castView(view, R.id.correct2, "field 'correct2'");
    view = finder.findRequiredView(source, R.id.correct3, "field 'correct3'");
    target.correct3 = finder.castView(view, R.id.correct3, "field 'correct3'");
    view = finder.findRequiredView(source, R.id.rl_old_password, "field 'rlOldPassword'");
    target.rlOldPassword = finder.castView(view, R.id.rl_old_password, "field 'rlOldPassword'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind; a null target marks bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws here rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind set, in step with the list above.
     */
    protected void unbind(T target) {
      target.oldPassword = null;
      target.newPassword = null;
      target.confimPassword = null;
      target.correct1 = null;
      target.correct2 = null;
      target.correct3 = null;
      target.rlOldPassword = null;
    }
  }
}
