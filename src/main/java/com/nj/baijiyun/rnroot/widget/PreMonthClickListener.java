/*
 * Scrolls the calendar back one month when the previous-month image is tapped.
 */
package com.nj.baijiyun.rnroot.widget;

import android.view.View;

class PreMonthClickListener implements View.OnClickListener {
    final RNCalendarView view;

    PreMonthClickListener(RNCalendarView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.calendarView.scrollToPre();
    }
}
