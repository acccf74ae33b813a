package com.baijiayun.playback.util;

import com.baijiayun.playback.mockserver.LPWSServer;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits what the server routes to key while subscribed: one model per message, or the list of
 * models of a batch sent under key.
 */
public class LPWSResponseEmitterFlowable<T> implements FlowableOnSubscribe<T> {
    private final LPWSServer server;
    /**
     * Class<?> rather than Class<T>: for a batch, T is the list while clazz is the model of its
     * elements.
     */
    private final Class<?> clazz;
    private final String key;

    public LPWSResponseEmitterFlowable(LPWSServer server, Class<?> clazz, String key) {
        this.server = server;
        this.clazz = clazz;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(FlowableEmitter<T> emitter) {
        LPWSServer.OnResponseModelListener listener = model -> {
            if (!emitter.isCancelled()) {
                emitter.onNext((T) model);
            }
        };
        server.registerResponseListener(key, clazz, listener);
        // Unregistering on cancel lets the server release the listener and the emitter.
        emitter.setCancellable(() -> server.unregisterResponseListener(key, listener));
    }
}
