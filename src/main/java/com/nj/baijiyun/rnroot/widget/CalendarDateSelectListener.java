/*
 * Turns the calendar library's date selection into RNCalendarView's date callback. It always sends
 * the shown month's timestamp, and for taps only it also sends the start of the chosen day in
 * epoch seconds.
 */
package com.nj.baijiyun.rnroot.widget;

import com.haibin.calendarview.CalendarView;

import java.util.Calendar;

class CalendarDateSelectListener implements CalendarView.OnDateSelectedListener{
    final RNCalendarView view;

    CalendarDateSelectListener(RNCalendarView view) {
        this.view = view;
    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar_date, boolean isClick) {
        if (view.dateChangedListener != null){
            Calendar ca = null;
            if (isClick){
                ca = Calendar.getInstance();
                // the start of the tapped day
                ca.clear();
                // The library's month is 1-based while java.util.Calendar's is 0-based, hence the
                // minus one. The time fields stay zero after clear(), so the result is local
                // midnight of that day.
                ca.set(calendar_date.getYear(), calendar_date.getMonth()-1, calendar_date.getDay());
                view.dateChangedListener.onDateChanged(view.monthTimeStamp,(int) (ca.getTimeInMillis() / 1000));
            }else {
                view.dateChangedListener.onDateChanged(view.monthTimeStamp,0);
            }

        }
    }
}
