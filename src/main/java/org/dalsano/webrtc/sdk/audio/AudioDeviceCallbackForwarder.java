package org.dalsano.webrtc.sdk.audio;

import org.dalsano.webrtc.audio.JavaAudioDeviceModule;

/**
 * Implements both record and track error interfaces and forwards each call to its listener; with
 * no listener set, the call is dropped.
 */
public class AudioDeviceCallbackForwarder implements JavaAudioDeviceModule.AudioRecordErrorCallback, JavaAudioDeviceModule.d_2 {
    private JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorListener = null;
    private JavaAudioDeviceModule.d_2 trackErrorListener = null;

    /**
     * Passing null stops forwarding of record errors.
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
     * Passing null stops forwarding of track errors.
     */
    public void setTrackErrorListener(JavaAudioDeviceModule.d_2 trackErrorListener) {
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
     * Track-side overload, chosen by the e_2 error code type.
     */
    @Override
    public void a(JavaAudioDeviceModule.e_2 errorCode, String s) {
        if (null != trackErrorListener) {
            trackErrorListener.a(errorCode, s);
        }
    }

    /**
     * This no-argument callback belongs to the track interface, so it goes to the track listener.
     */
    @Override
    public void a() {
        if (null != trackErrorListener) {
            trackErrorListener.a();
        }
    }
}
