/*
 * Binds MePersonalInfoIntroductionActivity's text field and counter label to views in the given
 * source by id, and returns an unbinder that sets both fields back to null. findRequiredView fails
 * on a missing id, and castView converts each view to the field's declared type.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class MePersonalInfoIntroductionActivity$$ViewBinder<T extends MePersonalInfoIntroductionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.et_intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.hasnum, "field 'hasnum'");
    target.hasnum = finder.castView(view, R.id.hasnum, "field 'hasnum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MePersonalInfoIntroductionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works only once: target is cleared afterwards, so a second call throws instead of
     * touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.intro = null;
      target.hasnum = null;
    }
  }
}
