/*
 * Binds the team name EditText and the avatar ImageView of a TeamInfoEditActivity to their layout
 * views and clears them again on unbind. bind() looks each view up by id, failing if it is absent,
 * and casts it into the target's field. The returned unbinder holds the target until unbind()
 * nulls both fields, and it may be used only once.
 */
package com.zennolin.ixiuren.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;

public class TeamInfoEditActivity$$ViewBinder<T extends TeamInfoEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.teamName, "field 'mteamname'");
    target.mteamname = finder.castView(view, R.id.teamName, "field 'mteamname'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mavatar'");
    target.mavatar = finder.castView(view, R.id.avatar, "field 'mavatar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TeamInfoEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears its bindings
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mteamname = null;
      target.mavatar = null;
    }
  }
}
