/*
 * Binds the member screen's views to its fields. bind looks up each required view by id in source,
 * casts it to the field's type, stores it on the target and returns an unbinder that holds the
 * target. Calling unbind on that object nulls the same fields and drops the target, so each
 * binding can be undone only once.
 */
package com.zennolin.ixiuren.ui.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zennolin.ixiuren.R;
import com.zennolin.ixiuren.widget.AutoLoadRecylerView;
import com.zennolin.ixiuren.widget.EmptyLayout;

public class MemberListActivity$$ViewBinder<T extends MemberListActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when source has no view with this id, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
        target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.searchTipsLayout, "field 'searchTipsLayout'");
        target.searchTipsLayout = finder.castView(view, R.id.searchTipsLayout, "field 'searchTipsLayout'")
        ;
        view = finder.findRequiredView(source, R.id.searEt, "field 'searEt'");
        target.searEt = finder.castView(view, R.id.searEt, "field 'searEt'");
        view = finder.findRequiredView(source, R.id.close, "field 'close'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        view = finder.findRequiredView(source, R.id.emLayout, "field 'memLayout'");
        target.memLayout = finder.castView(view, R.id.emLayout, "field 'memLayout'");
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        // The empty view is stored as a plain View, so it needs no cast.
        target.empty = view;
        return unbinder;
    }

    /**
     * Factory for the unbinder that bind returns; a subclass can override it to return its own
     * InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MemberListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing the fields again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            // Dropping the target means this unbinder no longer references the activity after
            // unbinding.
            this.target = null;
        }

        /**
         * Nulls every field that bind assigns, so a field added to bind also needs a line here.
         */
        protected void unbind(T target) {
            target.mRecycleview = null;
            target.mRefreshLayout = null;
            target.searchTipsLayout = null;
            target.searEt = null;
            target.close = null;
            target.memLayout = null;
            target.empty = null;
        }
    }
}
