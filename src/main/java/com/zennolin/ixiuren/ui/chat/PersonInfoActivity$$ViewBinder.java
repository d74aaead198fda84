/*
 * Looks up each view of the person info screen in the given source by its resource id, casts it to
 * the field's type and stores it in the matching field of the target activity. bind fills thirteen
 * fields in one pass and returns an InnerUnbinder that holds the target. A later unbind on that
 * object sets the same thirteen fields back to null and drops the target, so each bind pairs with
 * at most one unbind.
 */
package com.zennolin.ixiuren.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.widget.CircleImageView;
import com.zennolin.ixiuren.widget.LevelView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target while its fields are filled.
    // The quoted field name in each call is used in the exception ButterKnife throws when the id
    // is missing or the view has the wrong type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable serves every lookup, since each view is only needed between its find
    // and its cast.
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.iv_rankicon, "field 'mIvRankicon'");
    target.mIvRankicon = finder.castView(view, R.id.iv_rankicon, "field 'mIvRankicon'");
    view = finder.findRequiredView(source, R.id.lord, "field 'mLord'");
    target.mLord = finder.castView(view, R.id.lord, "field 'mLord'");
    view = finder.findRequiredView(source, R.id.gongxianLv, "field 'mGongxianLv'");
    target.mGongxianLv = finder.castView(view, R.id.gongxianLv, "field 'mGongxianLv'");
    view = finder.findRequiredView(source, R.id.selfContribution, "field 'mSelfContribution'");
    target.mSelfContribution = finder.castView(view, R.id.selfContribution, "field 'mSelfContribution'");
    view = finder.findRequiredView(source, R.id.othergongxianLv, "field 'mOthergongxianLv'");
    target.mOthergongxianLv = finder.castView(view, R.id.othergongxianLv, "field 'mOthergongxianLv'");
    view = finder.findRequiredView(source, R.id.otherGongxianTv, "field 'mOtherGongxianTv'");
    target.mOtherGongxianTv = finder.castView(view, R.id.otherGongxianTv, "field 'mOtherGongxianTv'");
    view = finder.findRequiredView(source, R.id.fuchuLayout, "field 'mfuchuLayout'");
    target.mfuchuLayout = finder.castView(view, R.id.fuchuLayout, "field 'mfuchuLayout'");
    view = finder.findRequiredView(source, R.id.dedaoLayout, "field 'mdedaoLayout'");
    target.mdedaoLayout = finder.castView(view, R.id.dedaoLayout, "field 'mdedaoLayout'");
    view = finder.findRequiredView(source, R.id.emptyBg, "field 'mEmptyBg'");
    target.mEmptyBg = finder.castView(view, R.id.emptyBg, "field 'mEmptyBg'");
    view = finder.findRequiredView(source, R.id.vertIv, "field 'vertIv'");
    target.vertIv = finder.castView(view, R.id.vertIv, "field 'vertIv'");
    return unbinder;
  }

  /**
   * A separate protected factory, so a subclass of this binder can return its own InnerUnbinder
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity until unbind runs, and target also acts as the flag that unbinding
   * has already happened.
   */
  protected static class InnerUnbinder<T extends PersonInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so this unbinder no longer references the
      // activity.
      target = null;
    }

    /**
     * Must list the same fields bind sets; a field added to bind but left out here keeps its view
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mAvatar = null;
      target.mNickname = null;
      target.mIvSex = null;
      target.mIvRankicon = null;
      target.mLord = null;
      target.mGongxianLv = null;
      target.mSelfContribution = null;
      target.mOthergongxianLv = null;
      target.mOtherGongxianTv = null;
      target.mfuchuLayout = null;
      target.mdedaoLayout = null;
      target.mEmptyBg = null;
      target.vertIv = null;
    }
  }
}
