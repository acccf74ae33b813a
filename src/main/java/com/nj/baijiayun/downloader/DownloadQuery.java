/*
 * Wraps a Realm query's results as an RxJava stream tied to a LifecycleOwner. The constructor adds
 * a lifecycle observer that, on destroy, signals a BehaviorProcessor and closes the Realm, and
 * takeUntil on that signal ends the stream. asFlowable, toObservable and observe all expose that
 * same stream; observe wraps it in Observation for subscribing with or without an error handler.
 */
package com.nj.baijiayun.downloader;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * A live query of stored downloads: it gives the current results and again after every change,
 * until its owner is destroyed, which also closes the query's Realm.
 */
public class DownloadQuery<T extends RealmObject> {
    private final Flowable<List<T>> flowable;

    DownloadQuery(LifecycleOwner owner, Realm realm, RealmResults<T> results) {
        // BehaviorProcessor keeps its last signal, so a subscriber that arrives after the owner
        // was destroyed gets it at once, and the stream completes with no results.
        BehaviorProcessor<Boolean> destroyed = BehaviorProcessor.create();
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    // The stop signal goes out before the Realm closes, so takeUntil cancels the
                    // subscription to the results while they are still valid.
                    destroyed.onNext(true);
                    realm.close();
                }
            }
        });
        // The map only widens RealmResults<T> to List<T>; each emission is the same live results
        // object.
        flowable = results.asFlowable().<List<T>>map(list -> list).takeUntil(destroyed);
    }

    public Flowable<List<T>> asFlowable() {
        return flowable;
    }

    public Observable<List<T>> toObservable() {
        return flowable.toObservable();
    }

    public Observation<T> observe() {
        return new Observation<>(toObservable());
    }

    /**
     * The query's results as they change, for one consumer.
     */
    public static class Observation<T> {
        private final Observable<List<T>> observable;

        Observation(Observable<List<T>> observable) {
            this.observable = observable;
        }

        public Disposable subscribe(Consumer<? super List<T>> onNext) {
            return observable.subscribe(onNext);
        }

        public Disposable subscribe(Consumer<? super List<T>> onNext, Consumer<? super Throwable> onError) {
            return observable.subscribe(onNext, onError);
        }

        /** Like subscribe, with failures logged. */
        public Disposable listen(Consumer<? super List<T>> onNext) {
            // Logger::log receives the Throwable, so errors are logged instead of reaching
            // RxJava's default error handler.
            return observable.subscribe(onNext, Logger::log);
        }
    }
}
