/*
 * Drives a SmartRefreshLayout with synthetic touch events under Robolectric. The layout is
 * measured and laid out at 1080x1920 with a WaterDropHeader. The test checks that a short pull
 * springs back without refreshing, and that a pull past the header height starts exactly one
 * refresh, which finishRefresh ends.
 */
package com.nj.baijiayun.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.refresh.constant.RefreshState;
import com.nj.baijiayun.refresh.header.WaterDropHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    /**
     * Sends one event at x 100 and the given y, with down time and event time both set to now. The
     * event is recycled once dispatch returns.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingPastTheHeaderRefreshesUntilFinished() {
        Application app = RuntimeEnvironment.getApplication();
        SmartRefreshLayout layout = new SmartRefreshLayout(app);
        layout.setRefreshContent(new TextView(app));
        layout.setRefreshHeader(new WaterDropHeader(app));
        AtomicInteger refreshes = new AtomicInteger();
        layout.setOnRefreshListener(refreshLayout -> refreshes.incrementAndGet());
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        // Header height in pixels, read only after measure and layout; the pull distances below
        // are derived from it.
        int header = layout.headerHeight;

        // a short pull springs back without refreshing
        touch(layout, MotionEvent.ACTION_DOWN, 100);
        touch(layout, MotionEvent.ACTION_MOVE, 200);
        touch(layout, MotionEvent.ACTION_MOVE, 220);
        assertEquals(RefreshState.PullDownToRefresh, layout.getState());
        touch(layout, MotionEvent.ACTION_UP, 220);
        // Advances the main looper by a second so the spring-back animation finishes before the
        // state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(0, refreshes.get());

        // past the header's height (the content moves half as far as the finger)
        touch(layout, MotionEvent.ACTION_DOWN, 100);
        touch(layout, MotionEvent.ACTION_MOVE, 200);
        // The finger moves 2*header+10 px beyond the previous point, so at half rate the content
        // travels header+5 px, past the header's height.
        touch(layout, MotionEvent.ACTION_MOVE, 200 + 2 * header + 10);
        assertEquals(RefreshState.ReleaseToRefresh, layout.getState());
        touch(layout, MotionEvent.ACTION_UP, 200 + 2 * header + 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After release the layout settles into Refreshing and the listener has run once.
        assertEquals(RefreshState.Refreshing, layout.getState());
        assertEquals(1, refreshes.get());

        // Refreshing lasts until finishRefresh; the extra second of idling lets the closing
        // animation finish.
        layout.finishRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, layout.getState());
    }
}
