/*
 * Connects RewardActivity's view fields to its inflated layout and later disconnects them. bind
 * looks up each id in the source through the Finder, casts the view to the field's declared type
 * and stores it on the target, then returns an InnerUnbinder holding that target. Calling unbind
 * on it nulls the same eighteen fields, so the activity no longer holds its views. A second unbind
 * fails because the stored target has already been cleared.
 */
package com.zennolin.ixiuren.ui.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.CircleImageView;

public class RewardActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.me.RewardActivity> implements butterknife.internal.ViewBinder<T> {
  /**
   * The unbinder is created before any lookup. findRequiredView fails with a message built from
   * the description string, naming the field, when an id is absent from the source. That aborts
   * binding part way, with the earlier fields already set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.today, "field 'mtoday'");
    target.mtoday = finder.castView(view, R.id.today, "field 'mtoday'");
    view = finder.findRequiredView(source, R.id.balance, "field 'mbalance'");
    target.mbalance = finder.castView(view, R.id.balance, "field 'mbalance'");
    view = finder.findRequiredView(source, R.id.lever, "field 'mlever'");
    target.mlever = finder.castView(view, R.id.lever, "field 'mlever'");
    view = finder.findRequiredView(source, R.id.gongxianTv, "field 'mgongxianTv'");
    target.mgongxianTv = finder.castView(view, R.id.gongxianTv, "field 'mgongxianTv'");
    view = finder.findRequiredView(source, R.id.num, "field 'mnumTv'");
    target.mnumTv = finder.castView(view, R.id.num, "field 'mnumTv'");
    view = finder.findRequiredView(source, R.id.moneyRv, "field 'mMoneyRecycle'");
    target.mMoneyRecycle = finder.castView(view, R.id.moneyRv, "field 'mMoneyRecycle'");
    view = finder.findRequiredView(source, R.id.customAmount, "field 'customAmount'");
    target.customAmount = finder.castView(view, R.id.customAmount, "field 'customAmount'");
    view = finder.findRequiredView(source, R.id.withDraw, "field 'withDraw'");
    target.withDraw = finder.castView(view, R.id.withDraw, "field 'withDraw'");
    view = finder.findRequiredView(source, R.id.rewardBtn, "field 'rewardBtn'");
    target.rewardBtn = finder.castView(view, R.id.rewardBtn, "field 'rewardBtn'");
    view = finder.findRequiredView(source, R.id.gongxian, "field 'gongxian'");
    target.gongxian = finder.castView(view, R.id.gongxian, "field 'gongxian'");
    view = finder.findRequiredView(source, R.id.ll_shouhu, "field 'llShouhu'");
    target.llShouhu = finder.castView(view, R.id.ll_shouhu, "field 'llShouhu'");
    view = finder.findRequiredView(source, R.id.recordRv, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recordRv, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.rewardTv, "field 'rewardTv'");
    target.rewardTv = finder.castView(view, R.id.rewardTv, "field 'rewardTv'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    // viewLine is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    return unbinder;
  }

  /**
   * Protected hook, so a binder for a subclass can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.me.RewardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, the null check and the clearing of target always wrap the field reset. Dropping
     * the target reference afterwards also stops this unbinder from retaining the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the fields that bind assigns. Any field added to bind needs a matching line
     * here, or the view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.avatar = null;
      target.total = null;
      target.mtoday = null;
      target.mbalance = null;
      target.mlever = null;
      target.mgongxianTv = null;
      target.mnumTv = null;
      target.mMoneyRecycle = null;
      target.customAmount = null;
      target.withDraw = null;
      target.rewardBtn = null;
      target.gongxian = null;
      target.llShouhu = null;
      target.mRecycleview = null;
      target.textView2 = null;
      target.rewardTv = null;
      target.line = null;
      target.viewLine = null;
    }
  }
}
