/*
 * Inflates a vertical calendar widget with a month label, previous and next images and a library
 * CalendarView, and holds the state its helper listeners share. CalendarMonthChangeListener writes
 * year, month and monthTimeStamp and calls viewChangedListener. CalendarDateSelectListener reads
 * monthTimeStamp and calls dateChangedListener. Both callbacks are set from outside through the
 * two setters and stay null until then.
 */
package com.nj.baijiyun.rnroot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarView;
import com.nj.baijiyun.rnroot.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RNCalendarView extends LinearLayout {
    private final Runnable layoutRunnable = new CalendarLayoutRunnable(this);
    TextView selectedMonthText;
    private ImageView preMonthImage;
    private ImageView nextMonthImage;
    CalendarView calendarView;
    int year;
    int month;
    OnDateChangedListener dateChangedListener;
    OnViewChangedListener viewChangedListener;
    /**
     * Seconds since the epoch for a moment inside the shown month. It stays 0 until the month
     * listener first fires.
     */
    int monthTimeStamp;

    public interface OnDateChangedListener {
        void onDateChanged(int monthTimeStamp, int dayTimeStamp);
    }

    public interface OnViewChangedListener {
        void onViewChanged(int height);
    }

    public RNCalendarView(Context context) {
        this(context, null);
    }

    public RNCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RNCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the findViewById calls, and initCalendar needs those views to
        // be non-null.
        LayoutInflater.from(context).inflate(R.layout.rn_widget_calendar, this, true);
        setOrientation(LinearLayout.VERTICAL);
        selectedMonthText = findViewById(R.id.selected_month_txt);
        preMonthImage = findViewById(R.id.pre_month_img);
        nextMonthImage = findViewById(R.id.next_month_img);
        calendarView = findViewById(R.id.calendarView);
        initCalendar();
    }

    private void initCalendar() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        // The range starts two years before the current month and ends at the fixed last month
        // given here. Months are 1-based.
        calendarView.setRange(year-2, month, 2030, 12);
        calendarView.scrollToCurrent(false);
        calendarView.setOnMonthChangeListener(new CalendarMonthChangeListener(this));
        calendarView.setOnDateSelectedListener(new CalendarDateSelectListener(this));

        preMonthImage.setOnClickListener(new PreMonthClickListener(this));
        nextMonthImage.setOnClickListener(new NextMonthClickListener(this));
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // React Native does not lay out native children itself, so do it after each request
        post(layoutRunnable);
    }

    /**
     * Each string must split on dashes into at least three integer parts: year, 1-based month,
     * then day. A missing part throws ArrayIndexOutOfBoundsException, and a non-numeric part
     * throws NumberFormatException.
     */
    public void setMouthCourseList(List<String> dateList){
        List<com.haibin.calendarview.Calendar> calendarList = new ArrayList<>();
        for (String date:dateList) {
            String[] dateArray = date.split("-");
            com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
            calendarDate.setYear(Integer.parseInt(dateArray[0]));
            calendarDate.setMonth(Integer.parseInt(dateArray[1]));
            calendarDate.setDay(Integer.parseInt(dateArray[2]));
            calendarList.add(calendarDate);
        }
        calendarView.setSchemeDate(calendarList);
    }

    /**
     * These setters only store the callback. Passing null stops that callback, because both
     * listeners check for null before calling.
     */
    public void setOnDateChangedListener(OnDateChangedListener dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }
    public void setOnMonthChangedListener(OnViewChangedListener viewChangedListener) {
        this.viewChangedListener = viewChangedListener;
    }
}
