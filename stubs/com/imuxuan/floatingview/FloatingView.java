// Stand-in for the imuxuan floatingview library (a fork with an audio and a video window; not
// served): one floating window at a time, laid over the content of the activity it is attached to.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();

    private FloatingMagnetView view;
    private FrameLayout container;
    private FrameLayout.LayoutParams layoutParams;

    public static FloatingView get() {
        return INSTANCE;
    }

    /** Makes the window: 1 the audio window, 2 the video window; nothing while one is shown. */
    public FloatingView add(int type) {
        if (view != null) {
            return this;
        }
        Context context = currentApplication();
        view = type == 1 ? new AudioFloatingView(context) : new VideoFloatingView(context);
        // With no params given, the container's addView gives FrameLayout's default MATCH_PARENT
        // params, so the window fills the content area; the library instead places a wrap-content
        // window at the bottom start.
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
        addToContainer();
        return this;
    }

    public FloatingView remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        return this;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    public FloatingView layoutParams(FrameLayout.LayoutParams params) {
        layoutParams = params;
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        container = activity.findViewById(android.R.id.content);
        addToContainer();
        return this;
    }

    public FloatingView detach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (view != null && content != null && view.getParent() == content) {
            content.removeView(view);
        }
        if (container == content) {
            container = null;
        }
        return this;
    }

    private void addToContainer() {
        if (view == null || container == null || view.getParent() == container) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
