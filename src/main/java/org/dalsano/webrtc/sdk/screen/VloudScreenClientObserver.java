/*
 * Empty implementation of every ScreenVideoTrackObserver callback, so an app can subclass it,
 * override only the events it needs and pass the instance to registerObserver; any callback left
 * alone does nothing.
 */
package org.dalsano.webrtc.sdk.screen;

public  class VloudScreenClientObserver implements VloudScreenClientImp.ScreenVideoTrackObserver {
    @Override
    public void onStarted() {

    }

    @Override
    public void onErrorOccurred(int code, String msg) {

    }

    @Override
    public void onConnectionStateChanged(VloudScreenClientImp.ConnectionState connectionState) {

    }

    @Override
    public void onVideoEnabledChanged(boolean enabled) {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onWarning(int warningCode, String msg) {

    }

    @Override
    public void onAudioEnabledChanged(boolean enabled) {

    }

    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onClosed() {

    }
}
