package com.baijiayun.playback.mockserver;

import com.baijiayun.playback.bean.models.LPMessageModel;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The chat side of the playback room's signal server.
 */
public interface ChatServer {
    /**
     * Each emission is a batch of messages, not a single one.
     */
    Flowable<List<LPMessageModel>> getObservableOfMessageList();
}
