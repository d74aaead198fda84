/*
 * ButterKnife view binder for MeUserCreditsActivity. bind finds six views by id in source and
 * casts them into the activity's fields, and the returned unbinder nulls those same six fields.
 * The three image ids are the exchange buttons that the activity's onClick switches on.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class MeUserCreditsActivity$$ViewBinder<T extends MeUserCreditsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: a missing id stops binding with an error that names the quoted
    // field. castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_1000, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_1000, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.iv_2000, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_2000, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.iv_5000, "field 'ivFive'");
    target.ivFive = finder.castView(view, R.id.iv_5000, "field 'ivFive'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_credits, "field 'tvCredits'");
    target.tvCredits = finder.castView(view, R.id.tv_credits, "field 'tvCredits'");
    view = finder.findRequiredView(source, R.id.lineService, "field 'lineService'");
    target.lineService = finder.castView(view, R.id.lineService, "field 'lineService'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind. It is protected so a subclass binder can clear extra
   * fields through unbind(T).
   */
  protected static class InnerUnbinder<T extends MeUserCreditsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivOne = null;
      target.ivTwo = null;
      target.ivFive = null;
      target.tvMoney = null;
      target.tvCredits = null;
      target.lineService = null;
    }
  }
}
