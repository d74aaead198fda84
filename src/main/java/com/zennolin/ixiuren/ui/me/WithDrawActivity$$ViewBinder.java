/*
 * Binds the withdraw screen's twelve view fields to views looked up by resource id and returns an
 * Unbinder that later sets the same fields back to null. For each field, bind asks the Finder for
 * the required view and then casts it to the field's type. The string argument names the field in
 * the error raised when a view is missing. The unbinder keeps the target until unbind clears it,
 * so each bind can be undone once.
 */
package com.zennolin.ixiuren.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class WithDrawActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.me.WithDrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so if a lookup throws, the fields already
    // assigned stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_deposit, "field 'btDeposit'");
    target.btDeposit = finder.castView(view, R.id.bt_deposit, "field 'btDeposit'");
    view = finder.findRequiredView(source, R.id.credit, "field 'mCredit'");
    target.mCredit = finder.castView(view, R.id.credit, "field 'mCredit'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    // Resource ids and field names differ here (iv_account to accountNo, and iv_accountName to
    // accountName below); unbind must clear these same fields.
    view = finder.findRequiredView(source, R.id.iv_account, "field 'accountNo'");
    target.accountNo = finder.castView(view, R.id.iv_account, "field 'accountNo'");
    view = finder.findRequiredView(source, R.id.branchName, "field 'branchName'");
    target.branchName = finder.castView(view, R.id.branchName, "field 'branchName'");
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean'");
    target.ivClean = finder.castView(view, R.id.iv_clean, "field 'ivClean'");
    view = finder.findRequiredView(source, R.id.allwithdraw, "field 'allwithdraw'");
    target.allwithdraw = finder.castView(view, R.id.allwithdraw, "field 'allwithdraw'");
    view = finder.findRequiredView(source, R.id.iv_accountName, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.iv_accountName, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.lineService, "field 'lineService'");
    target.lineService = finder.castView(view, R.id.lineService, "field 'lineService'");
    view = finder.findRequiredView(source, R.id.have_count, "field 'haveCount'");
    target.haveCount = finder.castView(view, R.id.have_count, "field 'haveCount'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.me.WithDrawActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because target was nulled after the first; nulling target also
      // drops this unbinder's reference to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned; a field added to bind but not here stays
     * referenced after unbind.
     */
    protected void unbind(T target) {
      target.btDeposit = null;
      target.mCredit = null;
      target.mMoney = null;
      target.mEtMoney = null;
      target.accountNo = null;
      target.branchName = null;
      target.ivClean = null;
      target.allwithdraw = null;
      target.accountName = null;
      target.lineService = null;
      target.haveCount = null;
      target.mRecycleView = null;
    }
  }
}
