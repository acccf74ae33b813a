package com.nj.baijiyun.rnroot.widget;

import com.baijiayun.basic.utils.TimeUtils;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;

/**
 * Reports a selection only once a listener is set; a programmatic selection reports day zero.
 */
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
                // The time of day stays at the current time, so the day stamp is not midnight.
                ca.set(calendar_date.getYear(), calendar_date.getMonth()-1, calendar_date.getDay());
                // The return value is not used.
                TimeUtils.getMonth(ca.getTimeInMillis() / 1000);
                view.dateChangedListener.onDateChanged(view.monthTimeStamp,(int) (ca.getTimeInMillis() / 1000));
            }else {
                // Zero tells JavaScript that the selection was not made by a tap.
                view.dateChangedListener.onDateChanged(view.monthTimeStamp,0);
            }

        }
    }
}
