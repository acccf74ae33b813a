/*
 * Each instance holds one root and one selected view. id() replaces the selection, and every
 * setter returns this for chaining.
 */
package com.baijiayun.groupclassui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Chained view lookups in one container: id() selects a view below it, the other calls act on the
 * selected view and do nothing when there is none.
 */
public class Query {
    private final View rootView;
    /**
     * Starts as the root, so calls made before any id() act on the container itself.
     */
    protected View view;

    protected Query(View view) {
        this.rootView = view;
        this.view = view;
    }

    public static Query with(View containerView) {
        return new Query(containerView);
    }

    public View contentView() {
        return rootView;
    }

    public Query id(int viewId) {
        // Always searches from the root, not from the current selection; an id that is not found
        // selects null.
        view = rootView == null ? null : rootView.findViewById(viewId);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view() {
        // The cast is unchecked, so a wrong T throws ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public Query text(CharSequence value) {
        // A selection that is not a TextView is silently skipped.
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    public Query text(@StringRes int resId) {
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
        return this;
    }

    public Query image(@DrawableRes int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public Query visibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public Query visible() {
        return visibility(View.VISIBLE);
    }

    public Query invisible() {
        return visibility(View.INVISIBLE);
    }

    public Query gone() {
        return visibility(View.GONE);
    }

    public Query enable(boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    public Query clicked(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
