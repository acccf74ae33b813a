/*
 * One process-wide serialized PublishSubject carries every event. registerRxBus filters it by
 * class and moves delivery to the main thread, and the per-owner map holds the resulting
 * disposables until unSubscribe. Events posted while nobody is subscribed are lost, since a
 * PublishSubject replays nothing.
 */
package com.baijiayun.rxbus;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post(event) reaches every consumer registered for the event's class, on the
 * main thread. Registrations are kept per owner and dropped together by unSubscribe(owner).
 */
public class RxBus {

    /**
     * volatile makes the double-checked creation publish a fully built instance to other threads.
     */
    private static volatile RxBus instance;

    /**
     * toSerialized lets post be called from several threads at once without breaking the subject's
     * ordering rules.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Guarded by the synchronized methods; owners are matched by equals and hashCode, so distinct
     * owners that compare equal share one entry.
     */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getInstanceBus() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public synchronized <T> void registerRxBus(Object owner, Class<T> eventType, Consumer<T> action) {
        CompositeDisposable disposables = subscriptions.get(owner);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            subscriptions.put(owner, disposables);
        }
        // ofType also passes subclasses of eventType. The error consumer only logs; after a
        // consumer throws, that subscription has ended and receives no further events.
        disposables.add(bus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, throwable -> Log.e("RxBus", "consumer failed", throwable)));
    }

    public synchronized void unSubscribe(Object owner) {
        CompositeDisposable disposables = subscriptions.remove(owner);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
