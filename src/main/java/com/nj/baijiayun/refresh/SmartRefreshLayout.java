/*
 * Everything runs through two values, state and spinner. Touch moves spinner directly and sets the
 * Pull and Release states; a release, autoRefresh or autoLoadMore calls startRefresh or
 * startLoadMore, which animate spinner to the header's or footer's height and only then enter
 * Refreshing or Loading and call the listener. finishRefresh and finishLoadMore move to the finish
 * state, wait the delay the header or footer returns, then spring spinner back to 0 and return to
 * None. moveSpinner is the single place that translates header, footer and content, and setState
 * is the single place that informs them.
 */
package com.nj.baijiayun.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nj.baijiayun.refresh.api.RefreshFooter;
import com.nj.baijiayun.refresh.api.RefreshHeader;
import com.nj.baijiayun.refresh.api.RefreshInternal;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.constant.RefreshState;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;
import com.nj.baijiayun.refresh.listener.OnRefreshListener;
import com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener;
import com.nj.baijiayun.refresh.util.DensityUtil;

/**
 * Holds one content view with a header above it and a footer below it. Pulling the content down
 * past the header's height and letting go refreshes; pulling it up past the footer's height loads
 * more. The listener is told, and the header or footer stays out until finishRefresh or
 * finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Finger travel is halved: a 200 px drag moves the spinner 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Milliseconds for every spinner animation, both opening and springing back to 0.
     */
    private static final int DURATION = 250;

    protected RefreshHeader header;
    protected RefreshFooter footer;
    protected View content;
    /**
     * In pixels; the header may be pulled to twice this, the same limit passed to onInitialized
     * and used to clamp drags.
     */
    protected int headerHeight = DensityUtil.dp2pxStatic(100);
    protected int footerHeight = DensityUtil.dp2pxStatic(60);
    protected boolean enableRefresh = true;
    /**
     * Load more stays off until enabled, so by default only pulling down does anything.
     */
    protected boolean enableLoadMore = false;
    /**
     * When off, the header slides in over the content, which stays still; the footer flag works
     * the same way for upward pulls.
     */
    protected boolean enableHeaderTranslationContent = true;
    protected boolean enableFooterTranslationContent = true;
    /**
     * When true, a pull up may load more even if the content cannot scroll up at all, such as a
     * list shorter than the view.
     */
    protected boolean enableLoadMoreWhenContentNotFull = true;
    /**
     * Blocks autoLoadMore and makes a release past the footer spring back instead of loading;
     * footers set later inherit it.
     */
    protected boolean noMoreData;
    protected RefreshState state = RefreshState.None;
    protected OnRefreshListener refreshListener;
    protected OnLoadMoreListener loadMoreListener;
    /**
     * Kept so a header or footer set after setPrimaryColorsId still gets the colors.
     */
    private int[] primaryColors;

    /** How far the content is pulled: above 0 the header shows, below 0 the footer. */
    private int spinner;
    /**
     * True from the move that starts a pull until the finger lifts; while true, handleTouch
     * returns true and the layout takes the touch from its child.
     */
    private boolean dragging;
    /**
     * Re-based when a pull starts, so the spinner begins at 0 instead of jumping by the slop
     * distance.
     */
    private float downY;
    private final int touchSlop;
    /**
     * At most one spinner animation runs; starting another cancels it.
     */
    private ValueAnimator animator;
    /**
     * Main-thread handler for the delayed spring back after a finish.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first RefreshHeader child becomes the header and the first RefreshFooter the footer;
        // the first child taken by neither becomes the content, which can also be a second header
        // or footer when that slot is already full.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
                header.onInitialized(this, headerHeight, headerHeight * 2);
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
                footer.onInitialized(this, footerHeight, footerHeight * 2);
            } else if (content == null) {
                content = child;
            }
        }
        if (content != null) {
            // Content first, then header and footer, so both draw above the content when they
            // slide over it.
            bringChildToFront(content);
            if (header != null) {
                bringChildToFront(header.getView());
            }
            if (footer != null) {
                bringChildToFront(footer.getView());
            }
        }
    }

    //<editor-fold desc="settings">
    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        // Added last, so the new header draws above the content.
        addView(header.getView());
        header.onInitialized(this, headerHeight, headerHeight * 2);
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView());
        footer.onInitialized(this, footerHeight, footerHeight * 2);
        if (primaryColors != null) {
            footer.setPrimaryColors(primaryColors);
        }
        footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setRefreshContent(@NonNull View content) {
        if (this.content != null) {
            removeView(this.content);
        }
        this.content = content;
        // Index 0 puts the content beneath header and footer in drawing order.
        addView(content, 0);
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        // Converted to pixels; the header is re-initialised with the new sizes, and layout is
        // requested because onMeasure and onLayout read the height.
        headerHeight = DensityUtil.dp2pxStatic(heightDp);
        if (header != null) {
            header.onInitialized(this, headerHeight, headerHeight * 2);
        }
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float heightDp) {
        footerHeight = DensityUtil.dp2pxStatic(heightDp);
        if (footer != null) {
            footer.onInitialized(this, footerHeight, footerHeight * 2);
        }
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        enableFooterTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public void requestRemeasure(@NonNull RefreshInternal internal) {
        requestLayout();
    }

    public RefreshState getState() {
        return state;
    }
    //</editor-fold>

    //<editor-fold desc="refresh and load">
    @Override
    public boolean autoRefresh() {
        // Only from None: during a drag, an open animation, a refresh or a spring back the call
        // does nothing and returns false.
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Ignored in any other state, including RefreshReleased, so a finish that arrives while
        // the header is still opening has no effect.
        if (state == RefreshState.Refreshing) {
            // The header's onFinish result is the delay in milliseconds before the spring back;
            // without a header it is 0.
            int delay = header == null ? 0 : header.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            handler.postDelayed(this::springBack, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            int delay = footer == null ? 0 : footer.onFinish(this, true);
            setState(RefreshState.LoadFinish);
            handler.postDelayed(this::springBack, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // finishLoadMore runs first, while the state is still Loading; the flag is then set and
        // passed to the footer.
        return setNoMoreData(true);
    }

    private void startRefresh() {
        // RefreshReleased covers the open animation; Refreshing and the listener call come only
        // when the spinner reaches headerHeight. If another animation replaces this one, its end
        // step never runs.
        setState(RefreshState.RefreshReleased);
        animateSpinner(headerHeight, () -> {
            setState(RefreshState.Refreshing);
            if (header != null) {
                header.onStartAnimator(this, headerHeight, headerHeight * 2);
            }
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        // A negative target: the footer opens by sliding the content up by footerHeight.
        animateSpinner(-footerHeight, () -> {
            setState(RefreshState.Loading);
            if (footer != null) {
                footer.onStartAnimator(this, footerHeight, footerHeight * 2);
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        });
    }

    private void springBack() {
        // None is set only after the spinner reaches 0, so autoRefresh and new pulls stay blocked
        // until then.
        animateSpinner(0, () -> setState(RefreshState.None));
    }

    protected void setState(RefreshState newState) {
        RefreshState oldState = state;
        // Repeated states are dropped, so the many setState calls per drag move reach header and
        // footer only on a real change; both are told of every change, refresh and load alike.
        if (oldState != newState) {
            state = newState;
            if (header != null) {
                header.onStateChanged(this, oldState, newState);
            }
            if (footer != null) {
                footer.onStateChanged(this, oldState, newState);
            }
        }
    }

    private void animateSpinner(int target, Runnable end) {
        if (animator != null) {
            // Listeners go first because cancel fires onAnimationEnd, which would otherwise clear
            // the field and run the old end step.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starts from wherever the spinner is, so an interrupted drag or animation continues from
        // its current position.
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                end.run();
            }
        });
        animator.start();
    }

    private void moveSpinner(int value) {
        spinner = value;
        if (header != null) {
            // The header sits above the top edge; translating it down by positive values reveals
            // it, and negative values keep it hidden.
            header.getView().setTranslationY(Math.max(value, 0));
            // The percent is spinner over height: 150 px with a 100 px header gives 1.5, past the
            // release point.
            header.onMoving(dragging, Math.max(value, 0) / (float) headerHeight, Math.max(value, 0), headerHeight, headerHeight * 2);
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(value, 0));
            footer.onMoving(dragging, Math.max(-value, 0) / (float) footerHeight, Math.max(-value, 0), footerHeight, footerHeight * 2);
        }
        if (content != null) {
            // At 0 the content returns to place whichever flag is chosen.
            boolean follow = value > 0 ? enableHeaderTranslationContent : enableFooterTranslationContent;
            content.setTranslationY(follow ? value : 0);
        }
    }
    //</editor-fold>

    //<editor-fold desc="touch">
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a pull starts this returns true and takes the rest of the gesture from the child.
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Claiming the down here lets the layout receive the moves when no child took the touch.
        return handleTouch(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean handleTouch(MotionEvent ev) {
        if (!isEnabled() || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull starts only when idle and after the finger has passed the touch slop.
                if (!dragging && Math.abs(dy) > touchSlop && state == RefreshState.None) {
                    // Down pulls need content that is already scrolled to its top.
                    if (dy > 0 && enableRefresh && !canScroll(content, -1)) {
                        dragging = true;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < 0 && enableLoadMore && !canScroll(content, 1)
                            && (enableLoadMoreWhenContentNotFull || canScroll(content, -1))) {
                        dragging = true;
                        setState(RefreshState.PullUpToLoad);
                    }
                    // downY is re-based even when no pull starts, so the finger must cross the
                    // slop distance again before another try.
                    downY = ev.getY();
                }
                if (dragging) {
                    boolean down = state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh;
                    int height = down ? headerHeight : footerHeight;
                    // With headerHeight 300: a finger 500 px below downY gives 250, still
                    // PullDownToRefresh; 700 px gives 350, ReleaseToRefresh; 1400 px gives 700,
                    // clamped to 600.
                    int value = (int) ((ev.getY() - downY) * DRAG_RATE);
                    // A down pull cannot go negative and an up pull cannot go positive, so
                    // reversing the finger only brings the spinner back to 0.
                    value = down ? Math.min(Math.max(value, 0), height * 2) : Math.max(Math.min(value, 0), -height * 2);
                    moveSpinner(value);
                    if (down) {
                        setState(value >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        setState(-value >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (state == RefreshState.ReleaseToLoad && !noMoreData) {
                        startLoadMore();
                    } else {
                        // Released short of the threshold, the spinner returns to 0 and the state
                        // to None.
                        springBack();
                    }
                    // Consuming the up here means the child receives a cancel rather than the up.
                    return true;
                }
                break;
        }
        return dragging;
    }

    /** Whether the view, or a view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        // Hidden or gone views count as unable to scroll.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // Children are searched recursively, so a list wrapped inside a plain layout still blocks
        // the pull.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
    //</editor-fold>

    //<editor-fold desc="measure and layout">
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null) {
            // The layout takes its size from the content plus padding; header and footer add
            // nothing because they sit outside the visible area.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (header != null) {
            // Header and footer get exactly the inner width and their set heights, whatever their
            // own layout params say.
            header.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            footer.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        if (header != null) {
            // The header is laid out just above the padded top and the footer just below the
            // padded bottom, both hidden until moveSpinner translates them in.
            header.getView().layout(left, top - headerHeight, right, top);
        }
        if (footer != null) {
            footer.getView().layout(left, bottom, right, bottom + footerHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Makes sure every child carries MarginLayoutParams, which the cast in onLayout and
        // measureChildWithMargins rely on.
        return p instanceof MarginLayoutParams;
    }
    //</editor-fold>
}
