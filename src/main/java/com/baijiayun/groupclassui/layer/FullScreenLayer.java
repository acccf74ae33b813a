/*
 * Shows one titled window at a time over the whole screen, driven by the router's full-screen on
 * and off events. Turning on detaches the window's view from its parent and remembers the parent,
 * the view's index and its layout params. Turning off puts the view back with them. Turning on for
 * a different window first calls resetInFull on the one already shown. The drawing toolbar is
 * created only when first asked for and shares the drag listener set on the layer.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.widget.DragRelativeLayout;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.groupclassui.window.toolbar.ToolbarWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The whole screen: a window maximised to full screen is shown here (and goes back where it was
 * when reset), with the drawing toolbar above it.
 */
public class FullScreenLayer extends BaseLayer {
    private ToolbarWindow toolbarWindow;
    private DragRelativeLayout.OnUpdateLayoutParamsListener onUpdateLayoutParamsListener;
    private BaseTitledWindow fullScreenWindow;
    /**
     * These three describe where the full-screen view came from; they are only valid while
     * fullScreenWindow is set.
     */
    private ViewGroup windowParent;
    private ViewGroup.LayoutParams windowParams;
    private int windowIndex;

    public FullScreenLayer(@NonNull Context context) {
        super(context);
    }

    /** The toolbar shown in full screen, made when first asked for. */
    public ToolbarWindow getToolBarVindow() {
        // Returns null until a router is set. The listener is passed on at creation here, or right
        // away in setOnUpdateLayoutParamsListener, whichever comes later.
        if (toolbarWindow == null && router != null) {
            toolbarWindow = new ToolbarWindow(getContext(), true);
            if (onUpdateLayoutParamsListener != null) {
                toolbarWindow.setOnUpdateLayoutParamsListener(onUpdateLayoutParamsListener);
            }
        }
        return toolbarWindow;
    }

    public void setOnUpdateLayoutParamsListener(DragRelativeLayout.OnUpdateLayoutParamsListener listener) {
        this.onUpdateLayoutParamsListener = listener;
        if (toolbarWindow != null) {
            toolbarWindow.setOnUpdateLayoutParamsListener(listener);
        }
    }

    @Override
    protected void onRoomActive() {
        super.onRoomActive();
        compositeDisposable.add(router.getSubjectByKey(EventKey.SetFullScreenWindowOn)
                .ofType(BaseTitledWindow.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showInFullScreen));
        compositeDisposable.add(router.getSubjectByKey(EventKey.SetFullScreenWindowOff)
                .ofType(BaseTitledWindow.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::resetFromFullScreen));
    }

    private void showInFullScreen(BaseTitledWindow window) {
        if (fullScreenWindow != null && fullScreenWindow != window) {
            fullScreenWindow.resetInFull();
        }
        View view = window.getView();
        // If the view has no parent, there is nowhere to put it back, and resetFromFullScreen will
        // only remove it.
        windowParent = (ViewGroup) view.getParent();
        windowParams = view.getLayoutParams();
        if (windowParent != null) {
            windowIndex = windowParent.indexOfChild(view);
            windowParent.removeView(view);
        }
        fullScreenWindow = window;
        // Added at index 0 so it is drawn beneath the layer's other children, which stay on top.
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
    }

    private void resetFromFullScreen(BaseTitledWindow window) {
        // An off event for any window other than the one in full screen is ignored.
        if (fullScreenWindow != window) {
            return;
        }
        View view = window.getView();
        removeView(view);
        if (windowParent != null) {
            // The index is capped at the parent's current child count, because addView throws for
            // an index past the end. For example, a stored index of 3 with only 2 children left
            // appends the view at index 2.
            windowParent.addView(view, Math.min(windowIndex, windowParent.getChildCount()), windowParams);
        }
        fullScreenWindow = null;
        windowParent = null;
        setVisibility(GONE);
    }

    @Override
    public void onDestroy() {
        if (toolbarWindow != null) {
            toolbarWindow.onDestroy();
            toolbarWindow = null;
        }
        super.onDestroy();
    }
}
