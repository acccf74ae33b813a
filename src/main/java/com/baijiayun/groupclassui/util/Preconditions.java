/*
 * Static guards for Rx sources: one reports a call off the Android main thread to the observer as
 * an error, the other throws on a null reference.
 */
package com.baijiayun.groupclassui.util;

import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

public final class Preconditions {

    private Preconditions() {
        throw new AssertionError("No instances.");
    }

    /**
     * On a wrong thread, the observer gets an empty Disposable first, as Rx requires onSubscribe
     * before onError, then an IllegalStateException naming the thread; the caller must stop when
     * false is returned.
     */
    public static boolean checkMainThread(Observer<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
