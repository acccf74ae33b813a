/*
 * Shows the current second (GMT+8) on a FlipsView and also drives MinuteView. A one-second
 * interval writes the second on each main-thread tick and, when the value wraps, posts
 * "updateMinute" on the RxBus. The observer and its Disposable are kept in fields. Detaching
 * disposes the subscription, and attaching resubscribes the same observer, whose onSubscribe then
 * stores the new Disposable.
 */
package com.baijiayun.weilin.module_user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.baijiayun.rxbus.RxBus;
import com.baijiayun.weilin.module_user.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * description：时间秒view
 */

public class SecondView extends LinearLayout {

    FlipsView flipsView;
    private SecondCallBack secondCallBack;
    int mPre, mLast;
    private Disposable mDisposable;
    private Observer<Long> mObserver;
    /**
     * Starts at -1 so the first tick counts as a wrap only if it reads 0. For example, a first
     * reading of 37 gives 37 < -1, which is false, so nothing is posted.
     */
    private int lastSecond = -1;

    public SecondView(Context context) {
        this(context, null);
    }

    public SecondView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.user_time_second_view, this);
        flipsView = findViewById(R.id.flips_view);
        // One-second ticker; disposed when the view is detached and restarted when it is
        // attached again.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the anonymous observer lets onAttachedToWindow reuse it, so lastSecond
                // carries over across a detach and reattach.
                mObserver = this;
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                int currentSecond = getSecond();
                String.valueOf(currentSecond);
                flipsView.setTimeValue(currentSecond);
                // Seconds wrap from 59 to 0 at the minute boundary. If a tick lands just before
                // and the next just after, say 59.9s and then 1.0s, 0 is skipped, so a drop in
                // the second value also counts as a new minute.
                if ((currentSecond == 0 && lastSecond != 0) || currentSecond < lastSecond) {
                    RxBus.getInstanceBus().post("updateMinute");
                }
                lastSecond = currentSecond;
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
        // Resubscribes only after a detach has disposed the ticker. On the first attach the
        // constructor's subscription is still live and this branch is skipped.
        if (mObserver != null && mDisposable != null && mDisposable.isDisposed()) {
            Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(mObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing stops the ticks, and with them the updateMinute posts, while the view is off
        // screen.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    public int getSecond() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Stores the callback in secondCallBack; minute changes are signalled by the RxBus post in
     * onNext.
     */
    public void setUpdateMinuteListener(SecondCallBack callBack) {
        this.secondCallBack = callBack;
    }


    public interface SecondCallBack {
        void updateMinute();
    }
}
