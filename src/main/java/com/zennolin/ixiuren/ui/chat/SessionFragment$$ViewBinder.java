package com.zennolin.ixiuren.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

/**
 * Binds contributionRv and commentRv. A missing view throws before target is left half bound.
 */
public class SessionFragment$$ViewBinder<T extends SessionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.contributionRv, "field 'contributionRv'");
    target.contributionRv = finder.<RelativeLayout>castView(view, R.id.contributionRv, "field 'contributionRv'");
    view = finder.findRequiredView(source, R.id.commentRv, "field 'commentRv'");
    target.commentRv = finder.<RelativeLayout>castView(view, R.id.commentRv, "field 'commentRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SessionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Both fields are nulled so the fragment holds no view references after unbinding.
     */
    protected void unbind(T target) {
      target.contributionRv = null;
      target.commentRv = null;
    }
  }
}
