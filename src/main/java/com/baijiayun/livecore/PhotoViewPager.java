package com.baijiayun.livecore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of document pages. While the pages take touches for drawing, only code turns them; a
 * swipe to the next page can be switched off, and no page past maxPageIndex is reached.
 */
public class PhotoViewPager extends ViewPager {

    /** Whether a swipe to the left (to the next page) may turn the page. */
    public boolean manualScrollLeft = true;
    /** The last page that can be reached, by hand or by code. */
    public int maxPageIndex = Integer.MAX_VALUE;

    private boolean shapeTouchEnable;
    /**
     * The x of the last ACTION_DOWN. Each later move is compared with it to tell a swipe to the
     * next page.
     */
    private float downX;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while the pages take touches for drawing: the pager then leaves them alone. */
    public void setShapeTouchEnable(boolean enable) {
        shapeTouchEnable = enable;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Requests past the limit land on the limit. For example, item 7 with maxPageIndex 4 shows
        // page 4.
        super.setCurrentItem(Math.min(item, maxPageIndex), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(Math.min(item, maxPageIndex));
    }

    /** Whether this move would start a swipe that may not be made. */
    private boolean blocked(MotionEvent ev) {
        // A down is never blocked, so the pager always sees the start of a gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        // Only a move to the left of the down point counts as turning to the next page. Swipes
        // back are never blocked.
        boolean toNext = ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() < downX;
        // The swipe is blocked when left swipes are switched off, or when the current page is
        // already at or past maxPageIndex.
        return toNext && (!manualScrollLeft || getCurrentItem() >= maxPageIndex);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the touch to the page itself, which is what drawing needs.
        if (shapeTouchEnable || blocked(ev)) return false;
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // a zoomed page can hand over a stale pointer on a pinch; such a touch is dropped
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (shapeTouchEnable || blocked(ev)) return false;
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // This is the same stale-pointer case as in onInterceptTouchEvent. The touch is
            // dropped.
            return false;
        }
    }
}
