/*
 * Connects SignInActivity's fifteen view fields to the views in its layout and later clears them.
 * bind looks up each view by resource id through the Finder, casts it to the field's declared type
 * and assigns it. It then returns an InnerUnbinder holding the activity, and calling unbind on
 * that object sets the same fields back to null. bind needs the layout to be in place, and unbind
 * succeeds only once.
 */
package com.zennolin.ixiuren.ui.me.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.missmess.calendarview.MonthView;
import com.missmess.calendarview.MonthViewPager;
import com.zennolin.ixiuren.R;

public class SignInActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.me.signin.SignInActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder factory, so a subclass can return its
    // own InnerUnbinder that clears extra fields.
    SignInActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required. findRequiredView throws if the id is absent from source, and
    // the error names the quoted field, so a layout missing any of these ids stops binding at that
    // view.
    view = finder.findRequiredView(source, R.id.mvp, "field 'mMonthViewPager'");
    // castView checks the found view against the field's declared type, here MonthViewPager, and
    // uses the same field description in its error if the types do not match.
    target.mMonthViewPager = finder.castView(view, R.id.mvp, "field 'mMonthViewPager'");
    view = finder.findRequiredView(source, R.id.monthView, "field 'mMonthView'");
    target.mMonthView = finder.castView(view, R.id.monthView, "field 'mMonthView'");
    view = finder.findRequiredView(source, R.id.this_month_xiuqiu, "field 'thisMonthXiuqiu'");
    target.thisMonthXiuqiu = finder.castView(view, R.id.this_month_xiuqiu, "field 'thisMonthXiuqiu'");
    view = finder.findRequiredView(source, R.id.this_month_credits, "field 'thisMonthCredits'");
    target.thisMonthCredits = finder.castView(view, R.id.this_month_credits, "field 'thisMonthCredits'");
    view = finder.findRequiredView(source, R.id.this_month_sign, "field 'thisMonthSign'");
    target.thisMonthSign = finder.castView(view, R.id.this_month_sign, "field 'thisMonthSign'");
    view = finder.findRequiredView(source, R.id.xiuqiu_sign, "field 'xiuqiuSign'");
    target.xiuqiuSign = finder.castView(view, R.id.xiuqiu_sign, "field 'xiuqiuSign'");
    view = finder.findRequiredView(source, R.id.credits_sign, "field 'creditsSign'");
    target.creditsSign = finder.castView(view, R.id.credits_sign, "field 'creditsSign'");
    view = finder.findRequiredView(source, R.id.signBtn, "field 'signBtn'");
    target.signBtn = finder.castView(view, R.id.signBtn, "field 'signBtn'");
    view = finder.findRequiredView(source, R.id.month_creditsLayout, "field 'monthCreditsLayout'");
    target.monthCreditsLayout = finder.castView(view, R.id.month_creditsLayout, "field 'monthCreditsLayout'");
    view = finder.findRequiredView(source, R.id.credits_signLayout, "field 'creditsSignLayout'");
    target.creditsSignLayout = finder.castView(view, R.id.credits_signLayout, "field 'creditsSignLayout'");
    view = finder.findRequiredView(source, R.id.userLayout, "field 'userLayout'");
    target.userLayout = finder.castView(view, R.id.userLayout, "field 'userLayout'");
    view = finder.findRequiredView(source, R.id.modellayout, "field 'modellayout'");
    target.modellayout = finder.castView(view, R.id.modellayout, "field 'modellayout'");
    view = finder.findRequiredView(source, R.id.this_month_xiuqiu2, "field 'thisMonthXiuqiu2'");
    target.thisMonthXiuqiu2 = finder.castView(view, R.id.this_month_xiuqiu2, "field 'thisMonthXiuqiu2'");
    view = finder.findRequiredView(source, R.id.soldtv2, "field 'soldtv2'");
    target.soldtv2 = finder.castView(view, R.id.soldtv2, "field 'soldtv2'");
    view = finder.findRequiredView(source, R.id.xiuqiu_sign2, "field 'xiuqiuSign2'");
    target.xiuqiuSign2 = finder.castView(view, R.id.xiuqiu_sign2, "field 'xiuqiuSign2'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that also clears its own fields; the
   * default unbinder only knows the fifteen fields bound above.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind, so clearing the views needs no lookup again.
   */
  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.me.signin.SignInActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any repeated call fail with
      // IllegalStateException instead of quietly nulling the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so after unbinding the activity no longer holds
     * any of these views.
     */
    protected void unbind(T target) {
      target.mMonthViewPager = null;
      target.mMonthView = null;
      target.thisMonthXiuqiu = null;
      target.thisMonthCredits = null;
      target.thisMonthSign = null;
      target.xiuqiuSign = null;
      target.creditsSign = null;
      target.signBtn = null;
      target.monthCreditsLayout = null;
      target.creditsSignLayout = null;
      target.userLayout = null;
      target.modellayout = null;
      target.thisMonthXiuqiu2 = null;
      target.soldtv2 = null;
      target.xiuqiuSign2 = null;
    }
  }
}
