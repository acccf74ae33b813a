/*
 * Runnable that LocalAudioDataPipe.removeSink posts; it removes the first equal sink, and does
 * nothing if none is found.
 */
package org.dalsano.webrtc.sdk.audio;

class RemoveSinkTask implements Runnable {
    final LocalAudioDataPipe pipe;
    final AudioSink sink;

    RemoveSinkTask(LocalAudioDataPipe pipe, AudioSink sink) {
        this.pipe = pipe;
        this.sink = sink;
    }

    @Override
    public void run() {
        pipe.sinks.remove(sink);
    }
}
