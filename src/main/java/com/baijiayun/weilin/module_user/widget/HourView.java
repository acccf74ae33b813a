/*
 * Shows the current hour on a FlipsView, reading it once per second from a calendar fixed at GMT+8
 * whatever the device's own time zone is. The constructor inflates the layout and starts an RxJava
 * interval whose ticks arrive on the main thread. On each tick, setHourView reads the clock and
 * pushes the hour into the flip view. The single Disposable field ties the ticker to the window:
 * detaching disposes it, and attaching starts a fresh one only when none is running.
 */
package com.baijiayun.weilin.module_user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.baijiayun.weilin.module_user.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class HourView extends LinearLayout {

    FlipsView flipsView;
    Context context;
    Disposable disposable;

    public HourView(Context context) {
        this(context, null);
    }

    public HourView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.user_time_hour_view, this);
        flipsView = findViewById(R.id.flips_view);
        // Starts the ticker from the constructor, so every created view keeps its own one-second
        // subscription; the disposable from onSubscribe is kept so the ticker stops on detach.
        updateView();
    }


    /**
     * An interval waits one full period before its first tick, so the hour is first written about
     * a second after subscribing. The emitted counter is ignored because the clock is read afresh
     * on every tick.
     */
    private void updateView() {
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                setHourView();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null or disposed means no ticker is running. On the first attach the constructor's
        // subscription is still live, so this check keeps a second one from being added.
        if (disposable == null || disposable.isDisposed()) {
            updateView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setHourView() {
        Calendar calendar = Calendar.getInstance();
        // Setting the zone after getInstance keeps the same instant but recomputes the fields on a
        // 0 to 23 scale, so 01:30 UTC reads as hour 9.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int hourofDay = calendar.get(Calendar.HOUR_OF_DAY);
        flipsView.setHoueValue(hourofDay);
    }


}
