/*
 * Gives empty bodies for the stream, stats and state callbacks, so a listener can extend it and
 * override only what it needs. It keeps no state, and no method calls another, so calling super
 * from an override does nothing. Being concrete, a plain instance ignores every event.
 */
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.sdk.bean.StatsReport;

public class VloudStreamObserver implements VloudStreamImp.StreamCallback, VloudStreamImp.StatsCallback, VloudStreamImp.StateCallback {
    @Override
    public void onStreamStarted(VloudStream stream) {

    }

    @Override
    public void onStreamStopped(VloudStream stream) {

    }

    @Override
    public void onStreamConnected(VloudStream stream) {

    }

    @Override
    public void onStreamDisconnected(VloudStream stream) {

    }

    @Override
    public void onStreamMessage(VloudStream stream, String message) {

    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onStreamPublished(VloudStream stream, String streamId) {

    }

    @Override
    public void onStreamUnpublished(VloudStream stream, String streamId) {

    }

    @Override
    public void onStreamSubscribed(VloudStream stream, String streamId) {

    }

    /**
     * Events and status changes each come with the stream they concern.
     */
    @Override
    public void onStreamEvent(VloudStream stream, VloudStreamImp.StreamEvent event) {

    }

    @Override
    public void onStreamStatusChanged(VloudStream stream, VloudStreamImp.StreamStatus status) {

    }

    /**
     * Local and remote stats arrive through separate methods, so handling both needs two
     * overrides.
     */
    @Override
    public void onLocalStatsReport(VloudStream stream, StatsReport statsReport) {

    }

    @Override
    public void onRemoteStatsReport(VloudStream stream, StatsReport statsReport) {

    }

    @Override
    public void onActiveChanged(VloudStream stream, boolean state) {

    }

    @Override
    public void onAudioStreamChanged(VloudStream stream, boolean recordStream, boolean playStream) {

    }

}
