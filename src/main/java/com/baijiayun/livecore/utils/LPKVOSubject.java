package com.baijiayun.livecore.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

/** A value that can be read at any time and whose changes can be observed. */
public class LPKVOSubject<T> {

    private volatile T parameter;
    /**
     * New observers get only later sets, not the current value; getParameter gives that.
     */
    private final PublishSubject<T> changes = PublishSubject.create();

    public LPKVOSubject() {
    }

    public LPKVOSubject(T parameter) {
        this.parameter = parameter;
    }

    public T getParameter() {
        return parameter;
    }

    /** Sets the value; observers hear of every set, null values excepted. */
    public void setParameter(T parameter) {
        this.parameter = parameter;
        if (parameter != null) changes.onNext(parameter);
    }

    public Flowable<T> newObservableOfParameterChanged() {
        // LATEST: a slow observer skips to the newest value instead of buffering every set.
        return changes.toFlowable(BackpressureStrategy.LATEST);
    }
}
