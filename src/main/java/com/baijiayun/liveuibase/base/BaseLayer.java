/*
 * FrameLayout base for UI layers that hosts IWindow views and ties its RxJava subscriptions to a
 * lifecycle. Every constructor calls init, which registers the layer as an observer when its
 * Context is a RouterListener. onDestroy runs on that lifecycle's ON_DESTROY or on detach,
 * disposing compositeDisposable and unregistering. The addWindow and removeWindow methods ignore
 * null windows.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseLayer extends FrameLayout implements ILayer, LifecycleObserver {
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Lifecycle lifecycle;

    public BaseLayer(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from the superclass constructor, so a subclass override sees its own fields before
     * their initializers have run; it must call super to keep the lifecycle registration.
     */
    @CallSuper
    protected void init() {
        Context context = getContext();
        if (context instanceof RouterListener) {
            lifecycle = ((RouterListener) context).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        // After dispose, any Disposable later added to compositeDisposable is disposed at once, so
        // a destroyed layer cannot keep new subscriptions alive.
        compositeDisposable.dispose();
        // Clearing lifecycle makes a second call skip unregistering, and disposing twice has no
        // further effect.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching triggers cleanup only while still registered; a layer whose Context was not a
        // RouterListener keeps its subscriptions after detaching.
        if (lifecycle != null) {
            onDestroy();
        }
    }

    @Override
    public void addWindow(@Nullable IWindow window, @NotNull FrameLayout.LayoutParams params) {
        if (window != null)
            addView(window.getView(), params);
    }

    @Override
    public void addWindow(@Nullable IWindow window) {
        if (window != null)
            addView(window.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addWindow(@Nullable IWindow window, @NotNull ViewGroup.LayoutParams layoutParams) {
        if (window != null)
            addView(window.getView(), layoutParams);
    }

    @Override
    public void removeWindow(@Nullable IWindow window) {
        if (window != null)
            removeView(window.getView());
    }

    public void removeAndDestroy(@Nullable BaseLayer layer) {
        if (layer != null) {
            removeView(layer);
            layer.onDestroy();
        }
    }

    @Nullable
    @Override
    public ViewGroup getViewGroup() {
        return this;
    }
}
