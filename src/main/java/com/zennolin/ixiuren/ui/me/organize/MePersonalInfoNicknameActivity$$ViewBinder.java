/*
 * Binds MePersonalInfoNicknameActivity's clear button, name field and counter label to views in
 * the given source by id, and returns an unbinder that sets all three fields back to null. Each
 * lookup uses findRequiredView, so a layout missing any of the three ids fails binding, and
 * castView converts each view to the field's type.
 */
package com.zennolin.ixiuren.ui.me.organize;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class MePersonalInfoNicknameActivity$$ViewBinder<T extends MePersonalInfoNicknameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'clean'");
    target.clean = finder.castView(view, R.id.iv_clean, "field 'clean'");
    view = finder.findRequiredView(source, R.id.et_nickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.hasnum, "field 'hasnum'");
    target.hasnum = finder.castView(view, R.id.hasnum, "field 'hasnum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MePersonalInfoNicknameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: target is nulled after the fields are cleared, so a second unbind throws
     * IllegalStateException rather than running again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.clean = null;
      target.etNickName = null;
      target.hasnum = null;
    }
  }
}
