/*
 * Runnable that LocalAudioDataPipe.addSink posts, so the sink is appended on the pipe's handler
 * thread.
 */
package org.dalsano.webrtc.sdk.audio;

class AddSinkTask implements Runnable {
    final LocalAudioDataPipe pipe;
    final AudioSink sink;

    AddSinkTask(LocalAudioDataPipe pipe, AudioSink sink) {
        this.pipe = pipe;
        this.sink = sink;
    }

    @Override
    public void run() {
        pipe.sinks.add(sink);
    }
}
