package com.baijiayun.playback.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class LPFlowable {
    /**
     * Buffers what the room sends. The result is raw because one emitter type serves both single
     * models and batches (lists).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Flowable create(LPWSResponseEmitterFlowable emitter) {
        // BUFFER keeps every message while the subscriber lags, so memory grows with the backlog.
        return Flowable.create(emitter, BackpressureStrategy.BUFFER);
    }
}
