/*
 * Binds four views of FanClubProfileUpdateActivity to its fields: the clear button, the
 * single-line name field, the multi-line field and the count hint. bind looks each one up by
 * resource id through the Finder, which requires the view to exist, then casts it into the target
 * field's type. The returned InnerUnbinder holds the target until unbind nulls all four fields.
 * Because it also clears its own reference, the unbinder works once.
 */
package com.zennolin.ixiuren.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class FanClubProfileUpdateActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.chat.FanClubProfileUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FanClubProfileUpdateActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'clean'");
    target.clean = finder.castView(view, R.id.iv_clean, "field 'clean'");
    view = finder.findRequiredView(source, R.id.et_nickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.et_big, "field 'et_big'");
    target.et_big = finder.castView(view, R.id.et_big, "field 'et_big'");
    view = finder.findRequiredView(source, R.id.counttips, "field 'counttips'");
    target.counttips = finder.castView(view, R.id.counttips, "field 'counttips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.chat.FanClubProfileUpdateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The second and later calls find no target and throw IllegalStateException rather than
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.clean = null;
      target.etNickName = null;
      target.et_big = null;
      target.counttips = null;
    }
  }
}
