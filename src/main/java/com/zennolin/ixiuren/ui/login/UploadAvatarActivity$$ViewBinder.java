/*
 * Fills six view fields of an UploadAvatarActivity by looking each one up by resource id in the
 * source, casting it to the field's type and storing it on the target. bind must run before the
 * activity touches those fields. The returned unbinder keeps the target so that it can later set
 * the same six fields back to null. unbind works once: after the first call the unbinder holds no
 * target, and a second call throws.
 */
package com.zennolin.ixiuren.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class UploadAvatarActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.login.UploadAvatarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it holds the target while the fields are assigned; it
    // is returned only after all six lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required, so a layout without this id fails the bind; the quoted field name
    // only labels that failure.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.uploadIv, "field 'uploadIv'");
    target.uploadIv = finder.castView(view, R.id.uploadIv, "field 'uploadIv'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.login.UploadAvatarActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a repeated unbind fails loudly
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity holds no view references
     * afterwards.
     */
    protected void unbind(T target) {
      target.avatar = null;
      target.uploadIv = null;
      target.nickname = null;
      target.sex = null;
      target.birthday = null;
      target.btNext = null;
    }
  }
}
