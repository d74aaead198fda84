/*
 * ButterKnife view binder for MeCollectFragment. bind looks up four views by id in source, casts
 * each into the matching fragment field, and returns an unbinder that later nulls those same four
 * fields.
 */
package com.zennolin.ixiuren.ui.me.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class MeCollectFragment$$ViewBinder<T extends MeCollectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name appears
    // in that error. A layout without tabs, viewpager, search or rankIv therefore breaks at bind
    // time.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.rankIv, "field 'rankIv'");
    target.rankIv = finder.castView(view, R.id.rankIv, "field 'rankIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MeCollectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is already null. Clearing target also drops the
     * unbinder's hold on the fragment.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields; it runs before target is cleared.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.search = null;
      target.rankIv = null;
    }
  }
}
