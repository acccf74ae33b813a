/*
 * Passes audio record and track error callbacks on to two listeners that can be swapped at
 * runtime. The audio module holds this one object, while the app sets or replaces the real
 * listeners later. Each record callback goes only to the record listener, and each track callback
 * goes only to the track listener. Any event that arrives while its listener is null is dropped
 * without error.
 */
package org.dalsano.webrtc.sdk.audio;

import org.dalsano.webrtc.audio.JavaAudioDeviceModule;

public class AudioDeviceCallbackForwarder implements JavaAudioDeviceModule.AudioRecordErrorCallback, JavaAudioDeviceModule.AudioTrackErrorCallback {
    /**
     * Both listeners start as null, so events before the setters run are lost.
     */
    private JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorListener = null;
    private JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorListener = null;

    /**
     * Replaces any earlier listener; passing null stops record errors from being forwarded.
     */
    public void setRecordErrorListener(JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorListener) {
        this.recordErrorListener = recordErrorListener;
    }

    @Override
    public void onWebRtcAudioRecordError(String s) {
        if (null != recordErrorListener) {
            recordErrorListener.onWebRtcAudioRecordError(s);
        }
    }

    @Override
    public void onWebRtcAudioRecordInitError(String s) {
        if (null != recordErrorListener) {
            recordErrorListener.onWebRtcAudioRecordInitError(s);
        }
    }

    @Override
    public void onWebRtcAudioTrackError(String s) {
        if (null != trackErrorListener) {
            trackErrorListener.onWebRtcAudioTrackError(s);
        }
    }

    @Override
    public void onWebRtcAudioTrackInitError(String s) {
        if (null != trackErrorListener) {
            trackErrorListener.onWebRtcAudioTrackInitError(s);
        }
    }

    /**
     * Same rule as the record setter: null turns track forwarding off.
     */
    public void setTrackErrorListener(JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorListener) {
        this.trackErrorListener = trackErrorListener;
    }

    /**
     * Record start errors, with their error code.
     */
    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String s) {
        if (null != recordErrorListener) {
            recordErrorListener.onWebRtcAudioRecordStartError(errorCode, s);
        }
    }

    /**
     * Track start errors, with their error code.
     */
    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String s) {
        if (null != trackErrorListener) {
            trackErrorListener.onWebRtcAudioTrackStartError(errorCode, s);
        }
    }

    /**
     * Forwarded to the track listener only, under the same null check.
     */
    @Override
    public void a() {
        if (null != trackErrorListener) {
            trackErrorListener.a();
        }
    }
}
