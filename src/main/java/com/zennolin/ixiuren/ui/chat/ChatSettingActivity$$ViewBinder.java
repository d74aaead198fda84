/*
 * Binds three views of ChatSettingActivity to its fields and returns an unbinder that clears them
 * again. bind looks up each required view by resource id through the Finder, casts it to the
 * field's type, and stores it on the target. It then hands back an InnerUnbinder that holds the
 * target until unbind is called. That call nulls the same three fields and drops the target
 * reference, so a binding can be cleared only once.
 */
package com.zennolin.ixiuren.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class ChatSettingActivity$$ViewBinder<T extends com.zennolin.ixiuren.ui.chat.ChatSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChatSettingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gongxian, "field 'mGongxian'");
    target.mGongxian = finder.castView(view, R.id.gongxian, "field 'mGongxian'");
    view = finder.findRequiredView(source, R.id.gongxianIcon, "field 'mGongxianIcon'");
    target.mGongxianIcon = finder.castView(view, R.id.gongxianIcon, "field 'mGongxianIcon'");
    view = finder.findRequiredView(source, R.id.lever, "field 'lever'");
    target.lever = finder.castView(view, R.id.lever, "field 'lever'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zennolin.ixiuren.ui.chat.ChatSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first call, so this check turns a second unbind into
      // an IllegalStateException instead of a silent repeat.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGongxian = null;
      target.mGongxianIcon = null;
      target.lever = null;
    }
  }
}
