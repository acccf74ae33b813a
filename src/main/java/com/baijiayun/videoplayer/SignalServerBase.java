/*
 * Bridges the SAEngine to the LPWSServer dispatch path: the constructor registers this object as
 * the engine's signal listener, and each received batch of playback signals is passed to the
 * inherited dispatch methods with a null client.
 */
package com.baijiayun.videoplayer;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.playback.mockserver.LPWSServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import java.util.List;

public class SignalServerBase extends LPWSServer implements SAEngine.OnSignalListener {
    private SAEngine saEngine;

    public SignalServerBase(SAEngine saEngine) {
        this.saEngine = saEngine;
        // Registration happens during construction, so a null engine throws here and subclasses
        // are wired before their own constructor body runs.
        saEngine.setOnSignalListener(this);
    }

    @Override
    public final void onReconnect(BJWebSocketClient client) {

    }

    @Override
    public void onFailure(BJWebSocketClient client, Throwable throwable) {

    }

    public final SAEngine getSaEngine() {
        return saEngine;
    }

    @Override
    public void onSignalRecv(SAEngine engine, List<? extends PlaybackSignal> signalList) {
        for (PlaybackSignal playbackSignal : signalList) {
            this.dispatchMessage(null, playbackSignal.getObject());
        }
    }

    @Override
    public void onSignalRecv(SAEngine engine, List<? extends PlaybackSignal> signalList, String number) {
        // An empty batch is dropped without dispatch; the one-argument variant instead loops and
        // dispatches each signal's object singly.
        if (signalList.isEmpty()) {
            return;
        }

        this.dispatchMessages(null, signalList, (String) number);
    }
}
