/*
 * Binds nine views from the activity's layout into its fields and returns an object that nulls
 * those same fields later. bind looks up each id in source through the Finder, casts the view to
 * the field's declared type and stores it on target. The returned InnerUnbinder keeps the target
 * until unbind runs once, and a second call throws.
 */
package com.zennolin.ixiuren.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class GuideSettingActivity$$ViewBinder<T extends GuideSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned at the end, so the caller holds the
    // only handle for clearing these fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast pair goes by id, and the cast takes its type from the field, so
    // nicknameTv becomes an EditText and man a CheckBox. The quoted label names the field in the
    // failure message if the view is absent.
    view = finder.findRequiredView(source, R.id.nicknameTv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nicknameTv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.pointTv, "field 'pointTv'");
    target.pointTv = finder.castView(view, R.id.pointTv, "field 'pointTv'");
    view = finder.findRequiredView(source, R.id.birthdayTv, "field 'birthdayTv'");
    target.birthdayTv = finder.castView(view, R.id.birthdayTv, "field 'birthdayTv'");
    view = finder.findRequiredView(source, R.id.man, "field 'man'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    view = finder.findRequiredView(source, R.id.woman, "field 'woman'");
    target.woman = finder.castView(view, R.id.woman, "field 'woman'");
    view = finder.findRequiredView(source, R.id.birthdayLayout, "field 'birthdayLayout'");
    target.birthdayLayout = finder.castView(view, R.id.birthdayLayout, "field 'birthdayLayout'");
    // The label carries the field name btNext, not the layout id bt_next, so a failure message
    // points at the Java field.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view = finder.findRequiredView(source, R.id.pointLayout, "field 'pointLayout'");
    target.pointLayout = finder.castView(view, R.id.pointLayout, "field 'pointLayout'");
    view = finder.findRequiredView(source, R.id.sexLayout, "field 'sexLayout'");
    target.sexLayout = finder.castView(view, R.id.sexLayout, "field 'sexLayout'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return its own InnerUnbinder that clears more
   * fields than these nine.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws here instead of
      // clearing an already released activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the nine fields bind assigned. A subclass overriding it should keep
     * clearing these as well.
     */
    protected void unbind(T target) {
      target.nicknameTv = null;
      target.pointTv = null;
      target.birthdayTv = null;
      target.man = null;
      target.woman = null;
      target.birthdayLayout = null;
      target.btNext = null;
      target.pointLayout = null;
      target.sexLayout = null;
    }
  }
}
