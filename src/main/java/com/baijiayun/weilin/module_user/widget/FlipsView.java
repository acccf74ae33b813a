package com.baijiayun.weilin.module_user.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The clock's digit card (HourView, MinuteView, SecondView): shows a value of the clock as two
 * digits, redrawn only when the value changes.
 */
public class FlipsView extends AppCompatTextView {
    /**
     * -1 is never a clock value, so the first call always draws, 0 included.
     */
    private int value = -1;

    public FlipsView(Context context) {
        this(context, null);
    }

    public FlipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The hour of the day, 0 to 23. */
    public void setHoueValue(int hour) {
        setTimeValue(hour);
    }

    /** A minute or second, 0 to 59. */
    public void setTimeValue(int value) {
        if (this.value == value) {
            return;
        }
        this.value = value;
        // Two digits with ASCII numerals whatever the device locale, so 7 shows as 07. A value
        // over 99 keeps all its digits.
        setText(String.format(Locale.US, "%02d", value));
    }
}
