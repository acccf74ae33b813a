/*
 * Keeps RNCalendarView's month state in step with the calendar. It updates the header text, year,
 * month and monthTimeStamp, then reports the calendar's current height.
 */
package com.nj.baijiyun.rnroot.widget;

import com.haibin.calendarview.CalendarView;

import java.util.Calendar;

class CalendarMonthChangeListener implements CalendarView.OnMonthChangeListener {
    final RNCalendarView view;

    CalendarMonthChangeListener(RNCalendarView view) {
        this.view = view;
    }

    @Override
    public void onMonthChange(int year, int month) {
        view.selectedMonthText.setText(String.format("%1$d年%2$d月",year, month));
        view.year = year;
        view.month = month;
        Calendar ca = Calendar.getInstance();
        // Day 10 of the 1-based library month, at the current time of day, gives a timestamp that
        // lies inside the shown month.
        ca.set(view.year, view.month-1, 10);
        view.monthTimeStamp = (int)(ca.getTimeInMillis() / 1000);
        if (view.viewChangedListener != null){
            view.viewChangedListener.onViewChanged(view.calendarView.getHeight());
        }
    }
}
