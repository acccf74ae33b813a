package com.nj.baijiyun.rnroot.widget;

import android.view.View;

/**
 * Re-measures the calendar view at exactly its current width and height, then lays it out again in
 * its current bounds, so its children get sized without the parent driving layout.
 */
class CalendarLayoutRunnable implements Runnable {
    final RNCalendarView view;

    CalendarLayoutRunnable(RNCalendarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
