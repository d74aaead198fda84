/*
 * Binds the cover image, nickname, description and input views of ChoiceShareActivity to their
 * fields, and clears them through the returned unbinder. bind finds each view as required, casts
 * it to the field's type and assigns it. The unbinder keeps the target until unbind nulls the four
 * fields and forgets it.
 */
package com.zennolin.ixiuren.ui.choice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class ChoiceShareActivity$$ViewBinder<T extends ChoiceShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A layout without this id fails the bind instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.coverfile, "field 'coverfile'");
    target.coverfile = finder.castView(view, R.id.coverfile, "field 'coverfile'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickname, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'des'");
    target.des = finder.castView(view, R.id.des_tv, "field 'des'");
    view = finder.findRequiredView(source, R.id.count_et, "field 'count_et'");
    target.count_et = finder.castView(view, R.id.count_et, "field 'count_et'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChoiceShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws when unbind has already run, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.coverfile = null;
      target.nickName = null;
      target.des = null;
      target.count_et = null;
    }
  }
}
