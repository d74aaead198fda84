/*
 * Binds BindAccountActivity's logo image and tips text to their layout views and clears them
 * later. bind finds each required view by id, casts it and stores it on target. It returns an
 * InnerUnbinder that nulls both fields on unbind.
 */
package com.zennolin.ixiuren.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class BindAccountActivity$$ViewBinder<T extends BindAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.socialLogo, "field 'mSocialLogo'");
    target.mSocialLogo = finder.castView(view, R.id.socialLogo, "field 'mSocialLogo'");
    view = finder.findRequiredView(source, R.id.bindTips, "field 'mBindTips'");
    target.mBindTips = finder.castView(view, R.id.bindTips, "field 'mBindTips'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindAccountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws rather than clearing
      // the activity twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSocialLogo = null;
      target.mBindTips = null;
    }
  }
}
