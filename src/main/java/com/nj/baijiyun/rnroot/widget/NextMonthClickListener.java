/*
 * Scrolls the calendar forward one month when the next-month image is tapped.
 */
package com.nj.baijiyun.rnroot.widget;

import android.view.View;

class NextMonthClickListener implements View.OnClickListener {
    final RNCalendarView view;

    NextMonthClickListener(RNCalendarView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.calendarView.scrollToNext();
    }
}
