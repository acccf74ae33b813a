/*
 * Fans recorded audio samples out to sinks on its own handler thread. Adds, removes and dispatches
 * are all posted to that thread in call order, so the sink list needs no lock. A sink added before
 * a samples callback also receives those samples.
 */
package org.dalsano.webrtc.sdk.audio;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedList;

import org.dalsano.webrtc.audio.JavaAudioDeviceModule;

public class LocalAudioDataPipe implements JavaAudioDeviceModule.SamplesReadyCallback {
    private final Handler handler;
    // Only touched on the handler thread
    final LinkedList<AudioSink> sinks;

    public LocalAudioDataPipe() {
        // Each pipe starts its own thread here.
        HandlerThread handlerThread = new HandlerThread("LocalAudioDataPipe");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.sinks = new LinkedList<>();
    }

    public void removeSink(AudioSink sink) {
        handler.post(new RemoveSinkTask(this, sink));
    }

    public void addSink(AudioSink sink) {
        handler.post(new AddSinkTask(this, sink));
    }

    @Override
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples samples) {
        // Posting returns at once, so the recording thread never waits while the sinks run.
        handler.post(new DispatchAudioTask(this, samples));
    }
}
