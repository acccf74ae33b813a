package com.baijiayun.playback.util;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public class LPRxUtils {

    /**
     * Accepts null and disposables already disposed, so it can be called from any teardown path.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** An emitter already disposed drops the error instead of passing it to RxJava's handler. */
    public static void onError(ObservableEmitter<?> emitter, Throwable error) {
        if (!emitter.isDisposed()) {
            emitter.onError(error);
        }
    }
}
