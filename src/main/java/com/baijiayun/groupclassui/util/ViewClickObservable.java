/*
 * Turns a View's clicks into an Observable. Each subscription installs a Listener as the view's
 * click listener, which emits one item per click, and disposing it clears that listener.
 * Subscribing must happen on the main thread, or the observer gets an error instead.
 */
package com.baijiayun.groupclassui.util;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ViewClickObservable extends Observable<Object> {
    private final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Off the main thread, the check has already signalled onError, so nothing is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, observer);
        // The observer receives the Disposable before the listener is attached, so it can dispose
        // before the first click.
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }


    /**
     * MainThreadDisposable runs onDispose on the main thread even when dispose is called
     * elsewhere, which keeps the view access thread-correct.
     */
    static final class Listener extends MainThreadDisposable implements View.OnClickListener {
        private final View view;
        private final Observer<? super Object> observer;

        Listener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            // Clicks arriving after disposal are dropped rather than delivered.
            if (!isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
        }

        @Override
        protected void onDispose() {
            // Clearing with null removes whatever click listener the view holds at this point.
            view.setOnClickListener(null);
        }
    }
}
