package com.baijiayun.playback.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value that can be watched: each setParameter publishes the new value to the flowables made by
 * newObservableOfParameterChanged.
 */
public class LPKVOSubject<T> {
    /**
     * Volatile so that getParameter on another thread sees the latest value set.
     */
    private volatile T parameter;
    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public LPKVOSubject() {
    }

    public LPKVOSubject(T initial) {
        setParameter(initial);
    }

    public T getParameter() {
        return parameter;
    }

    public void setParameter(T parameter) {
        this.parameter = parameter;
        // Null is stored but not published, since RxJava forbids null items. Watchers keep seeing
        // the previous value.
        if (parameter != null) {
            subject.onNext(parameter);
        }
    }

    /** Starts with the current value, then every new one. */
    public Flowable<T> newObservableOfParameterChanged() {
        // LATEST keeps only the newest value for a slow subscriber and drops the ones in between.
        return subject.toFlowable(BackpressureStrategy.LATEST);
    }
}
