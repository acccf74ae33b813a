/*
 * Shows the current minute on a FlipsView, using a calendar fixed at GMT+8. It keeps no timer of
 * its own: the constructor writes the minute once. After that it refreshes only when the string
 * "updateMinute" arrives on the RxBus, which SecondView posts when it sees the seconds wrap.
 */
package com.baijiayun.weilin.module_user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.weilin.module_user.R;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * <p>
 * description：时间分钟显示
 */

public class MinuteView extends LinearLayout {

    FlipsView flipsView;
    Context context;
    boolean updateHourView = false;

    public MinuteView(Context context) {
        this(context, null);
    }

    public MinuteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinuteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.user_time_minute_view, this);
        flipsView = findViewById(R.id.flips_view);
        setMinuteView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The registration is keyed on this view and undone by unSubscribe(this) on detach, so the
        // view listens only while attached. Any other String posted on the bus is ignored.
        RxBus.getInstanceBus().registerRxBus(this, String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if ("updateMinute".equals(s)) {
                    setMinuteView();
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.getInstanceBus().unSubscribe(this);
        super.onDetachedFromWindow();
    }


    public void setMinuteView() {
        Calendar calendar = Calendar.getInstance();
        // Because GMT+8 is a whole-hour offset, the minute read here equals the UTC minute, from 0
        // to 59.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int currentMinute = calendar.get(Calendar.MINUTE);
        String.valueOf(currentMinute);
        flipsView.setTimeValue(currentMinute);
    }


}
