/*
 * Base for the class screen's windows. The constructor first lets a subclass take the host
 * (doOnCreateView), then builds the view with onCreateView. Only with a non-null view does it wire
 * the lookup helper, the touch handler and an optional shadow. Every touch passes the gesture
 * detector first, which turns single taps into OnSingleTapListener calls; what it leaves becomes a
 * drag when allowTouch is set. Dragging and moveTo place the view through its margins inside the
 * parent and report the clamped spot to the reposition listener. Subscriptions go in
 * compositeDisposable, which unSubscribe clears and onDestroy disposes.
 */
package com.baijiayun.liveuibase.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A window of the live class screen: its view (from onCreateView), a lookup helper over it, the
 * subscriptions it holds, and, when touch is allowed, dragging it within its parent layer.
 */
public abstract class BaseWindow implements IWindow {
    protected Context context;
    protected View view;
    protected QueryPlus $;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected RouterListener routerListener;
    /** Whether the user may drag (and, in titled windows, scale) the window. */
    protected boolean allowTouch;
    protected GestureDetector gestureDetector;
    protected OnWindowRepositionListener onWindowRepositionListener;
    /** The window's shadow, when it has one. */
    protected ShadowUtil boundView;
    private OnSingleTapListener onSingleTapListener;
    private boolean needShowShadow;
    private boolean isDestroy;
    /**
     * Screen coordinates of the last touch, used to turn each move event into a delta.
     */
    private float lastRawX, lastRawY;

    public BaseWindow(Context context) {
        // Runs before onCreateView so that context and routerListener are set when the view is
        // built.
        doOnCreateView(context);
        view = onCreateView(context);
        gestureDetector = new GestureDetector(context, new TapListener());
        if (view != null) {
            $ = QueryPlus.with(view);
            initTouch(view);
            // Read after onCreateView, so setNeedShowShadow only takes effect when called from
            // doOnCreateView or onCreateView; calling it later adds no shadow.
            if (needShowShadow) {
                boundView = ShadowUtil.setViewBoundShadow(view);
            }
        }
    }

    /** Runs before onCreateView: takes what the window needs from its host. */
    protected void doOnCreateView(Context context) {
        this.context = context;
        if (context instanceof RouterListener) {
            routerListener = (RouterListener) context;
        }
    }

    protected abstract View onCreateView(Context context);

    @SuppressLint("ClickableViewAccessibility")
    private void initTouch(View view) {
        view.setOnTouchListener(this::onTouchEvent);
    }

    /** Single taps go to the tap listener; with touch allowed, a drag moves the window. */
    protected boolean onTouchEvent(View view, MotionEvent event) {
        // Every event goes to the detector first; it reports handled only for a single tap up
        // while a tap listener is set.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        if (!allowTouch) {
            // Returning true on the down event keeps the following events, including the tap's up,
            // coming to this listener; with no tap listener the touch is left to other views.
            return onSingleTapListener != null;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The detector's onDown returns false, so the down event reaches this point and
                // the drag starts from here.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen positions are used because positions relative to the view shift as
                // the view moves. The delta is added to the view's current left and top; for
                // example, last 100 and now 112.7 gives dx 12.
                int dx = (int) (event.getRawX() - lastRawX);
                int dy = (int) (event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                moveTo(view.getLeft() + dx, view.getTop() + dy);
                return true;
            default:
                return true;
        }
    }

    /** Places the window's top-left corner at (x, y) of its parent, kept inside the parent. */
    public void moveTo(int x, int y) {
        ViewGroup parent = getParentViewGroup();
        if (view == null || parent == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // For example, a parent 1000 wide with a view 300 wide turns x 800 into min(800, 700) =
        // 700, and x -20 into 0. A view wider than its parent is pinned at 0.
        int left = Math.max(0, Math.min(x, parent.getWidth() - view.getWidth()));
        int top = Math.max(0, Math.min(y, parent.getHeight() - view.getHeight()));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        // Top-start gravity makes the margins count from the parent's top-left corner; with other
        // layout params only the margins change.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = android.view.Gravity.TOP | android.view.Gravity.START;
        }
        view.setLayoutParams(params);
        if (onWindowRepositionListener != null) {
            onWindowRepositionListener.onWindowMove(left, top);
        }
    }

    public void scaleTo(int width, int height) {
        // Sets the size only, without clamping to the parent or calling the reposition listener.
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Fills the parent. */
    protected void maximize() {
        if (view == null) {
            return;
        }
        // New params replace the old ones, so margins set by moveTo are dropped.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
    }

    public ViewGroup getParentViewGroup() {
        if (view == null) {
            return null;
        }
        ViewParent parent = view.getParent();
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }

    @Override
    public View getView() {
        return view;
    }

    protected void setNeedShowShadow(boolean needShowShadow) {
        this.needShowShadow = needShowShadow;
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.onSingleTapListener = listener;
    }

    public void setOnWindowRepositionListener(OnWindowRepositionListener listener) {
        this.onWindowRepositionListener = listener;
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }

    protected void showToastMessage(String message) {
        new ToastUtil(context).setText(message).create().show();
    }

    /** A teacher or an assistant of the room or of a group. */
    protected boolean isAdmin() {
        // False when the context was not a RouterListener or no room is available yet.
        return routerListener != null && routerListener.getLiveRoom() != null
                && (routerListener.getLiveRoom().isTeacherOrAssistant() || routerListener.getLiveRoom().isGroupTeacherOrAssistant());
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    /** Drops the window's subscriptions; the window may subscribe again. */
    protected void unSubscribe() {
        // clear disposes the held subscriptions but keeps the container usable. onDestroy's
        // dispose does not, and anything added after it is disposed at once.
        compositeDisposable.clear();
    }

    public void onDestroy() {
        isDestroy = true;
        compositeDisposable.dispose();
    }

    public interface OnSingleTapListener {
        void onSingleTapUp(MotionEvent e);
    }

    public interface OnWindowRepositionListener {
        void onWindowMove(int x, int y);

        void OnWindowScale(int width, int height);
    }

    private class TapListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (onSingleTapListener == null) {
                return false;
            }
            onSingleTapListener.onSingleTapUp(e);
            // Returning true makes the detector report the up event handled, so onTouchEvent
            // returns before the drag code.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
