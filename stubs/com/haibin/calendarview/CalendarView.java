// Stand-in for the haibin calendar view library (not served): a month grid between a first and a
// last month, with a selected day, marked ("scheme") days, month paging and listeners. Changing
// month selects a day of the new month (today in the current month, else the 1st) and reports it as
// not clicked; setting the date listener reports the selected day, as the widget does.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {
    private int minYear = 1971, minMonth = 1, maxYear = 2055, maxMonth = 12;
    private int shownYear, shownMonth;
    private Calendar selected;
    private final List<Calendar> schemes = new ArrayList<>();
    private OnMonthChangeListener monthChangeListener;
    private OnDateSelectedListener dateSelectedListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        render();
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    /**
     * Only the bounds are stored here; nothing is redrawn and the shown and selected month stay as
     * they are, while the library refreshes its pages when the range changes.
     */
    public void setRange(int minYear, int minYearMonth, int maxYear, int maxYearMonth) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
        if (listener != null && selected != null && inRange(selected.getYear(), selected.getMonth())) {
            listener.onDateSelected(selected, false);
        }
    }

    /** Shows the current month with today selected. */
    public void scrollToCurrent(boolean smoothScroll) {
        // smoothScroll is ignored and the month is redrawn at once, while the library animates the
        // page change when it is true.
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    public void scrollToPre() {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        if (inRange(y, m)) {
            showMonth(y, m);
        }
    }

    public void scrollToNext() {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int m = shownMonth == 12 ? 1 : shownMonth + 1;
        if (inRange(y, m)) {
            showMonth(y, m);
        }
    }

    public void setSchemeDate(List<Calendar> dates) {
        schemes.clear();
        if (dates != null) {
            schemes.addAll(dates);
        }
        render();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    private boolean inRange(int y, int m) {
        int v = y * 12 + m;
        return v >= minYear * 12 + minMonth && v <= maxYear * 12 + maxMonth;
    }

    private void showMonth(int y, int m) {
        boolean changed = y != shownYear || m != shownMonth;
        shownYear = y;
        shownMonth = m;
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean current = now.get(java.util.Calendar.YEAR) == y && now.get(java.util.Calendar.MONTH) + 1 == m;
        selected = day(y, m, current ? now.get(java.util.Calendar.DAY_OF_MONTH) : 1);
        render();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(y, m);
        }
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, false);
        }
    }

    private void select(int d) {
        selected = day(shownYear, shownMonth, d);
        render();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, true);
        }
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    private boolean isScheme(int d) {
        for (Calendar c : schemes) {
            if (c.sameDay(shownYear, shownMonth, d)) {
                return true;
            }
        }
        return false;
    }

    private void render() {
        removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        // Only day cells are drawn, Sunday first, with blank cells before the 1st; the library
        // also shows a row of weekday names above the grid by default.
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 12, 0, 12);
            int d = cell - offset + 1;
            if (d >= 1) {
                text.setText(String.valueOf(d));
                boolean isSelected = selected.sameDay(shownYear, shownMonth, d);
                text.setTextColor(isSelected ? Color.WHITE : isScheme(d) ? 0xFF1E88E5 : Color.DKGRAY);
                text.setBackgroundColor(isSelected ? 0xFF1E88E5 : Color.TRANSPARENT);
                text.setTypeface(null, isScheme(d) ? Typeface.BOLD : Typeface.NORMAL);
                text.setOnClickListener(v -> select(d));
            }
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
