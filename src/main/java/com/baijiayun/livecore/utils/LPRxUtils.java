package com.baijiayun.livecore.utils;

import io.reactivex.disposables.Disposable;

public class LPRxUtils {

    /** Disposes a subscription that may be null or disposed already. */
    public static void dispose(Disposable disposable) {
        // Null is ignored, so a field that was never subscribed can be passed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
