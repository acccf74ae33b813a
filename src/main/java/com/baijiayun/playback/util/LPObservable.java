/*
 * Wraps a server response emitter as an RxJava Observable, one listener per subscriber.
 */
package com.baijiayun.playback.util;

import io.reactivex.Observable;

public class LPObservable {
    public static <T> Observable<T> create(LPWSResponseEmitter<T> emitter) {
        return Observable.create(emitter);
    }
}
