/*
 * Turns the server's listener callbacks into an RxJava stream. Each subscription registers its own
 * listener under the key and removes it when the subscriber disposes, so several subscribers each
 * get every message.
 */
package com.baijiayun.playback.util;

import com.baijiayun.playback.mockserver.LPWSServer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the messages the server routes to key, each parsed into clazz, while subscribed.
 */
public class LPWSResponseEmitter<T> implements ObservableOnSubscribe<T> {
    private final LPWSServer server;
    private final Class<T> clazz;
    private final String key;

    public LPWSResponseEmitter(LPWSServer server, Class<T> clazz, String key) {
        this.server = server;
        this.clazz = clazz;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(ObservableEmitter<T> emitter) {
        // The unchecked cast is not verified at runtime, so a model of another type fails only
        // where the subscriber uses it as T.
        LPWSServer.OnResponseModelListener listener = model -> {
            if (!emitter.isDisposed()) {
                emitter.onNext((T) model);
            }
        };
        server.registerResponseListener(key, clazz, listener);
        // Unregistering on cancel ties the listener's life to the subscription; without it the
        // listener would stay registered after disposal, though its isDisposed check would drop
        // the messages.
        emitter.setCancellable(() -> server.unregisterResponseListener(key, listener));
    }
}
