/*
 * Fluent helper over Query that picks a view by id inside a container and styles it through
 * chained calls. Each QueryPlus keeps its own id-to-view cache, so repeated id() calls on one
 * instance skip the lookup. Setters that need a TextView do nothing if the current view is
 * something else.
 */
package com.baijiayun.groupclassui.base;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.baijiayun.groupclassui.util.Preconditions;
import com.baijiayun.groupclassui.util.ViewClickObservable;

import io.reactivex.Observable;

public class QueryPlus extends Query {
    private SparseArray<View> viewRefCache = new SparseArray<>();

    private QueryPlus(View view) {
        super(view);
    }

    /**
     * The constructor is private, so this factory is the only way to create an instance.
     */
    public static QueryPlus with(View containerView) {
        return new QueryPlus(containerView);
    }

    public QueryPlus background(@ColorInt int background) {
        view.setBackgroundColor(background);
        return this;
    }


    public QueryPlus backgroundDrawable(Drawable backgroundDrawable) {
        ViewCompat.setBackground(view, backgroundDrawable);
        return this;
    }


    public Observable<Object> clicks() {
        Preconditions.checkNotNull(view, "view == null");
        // Throws at once if no view is selected; otherwise it wraps the current view in an
        // Observable.
        return new ViewClickObservable(view);
    }

    public QueryPlus textColor(@ColorRes int color) {
        // The colour is a resource id resolved through the container's context, not a colour int
        // as background expects.
        if (view != null && view instanceof TextView && contentView().getContext() != null) {
            ((TextView) view).setTextColor(ContextCompat.getColor(contentView().getContext(), color));
        }
        return this;
    }

    @Override
    public QueryPlus id(int viewId) {
        //先从缓存中取
        View view = viewRefCache.get(viewId);
        // A cache hit makes the cached view current without calling super.id. A null result is
        // stored as null, so that id is looked up again next time.
        if (view != null) {
            this.view = view;
        } else {
            super.id(viewId);
            viewRefCache.put(viewId, super.view());
        }
        return this;
    }

    @Override
    public QueryPlus text(CharSequence value) {
        super.text(value);
        return this;
    }

    @Override
    public QueryPlus text(@StringRes int resId) {
        if (view != null && view instanceof TextView && contentView().getContext() != null) {
            ((TextView) view).setText(contentView().getContext().getString(resId));
        }
        return this;
    }

}
