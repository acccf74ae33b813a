package org.dalsano.webrtc.sdk.audio;

import java.nio.ByteBuffer;

import org.dalsano.webrtc.audio.JavaAudioDeviceModule;

class DispatchAudioTask implements Runnable {
    final LocalAudioDataPipe pipe;
    final JavaAudioDeviceModule.AudioSamples samples;

    DispatchAudioTask(LocalAudioDataPipe pipe, JavaAudioDeviceModule.AudioSamples samples) {
        this.pipe = pipe;
        this.samples = samples;
    }

    @Override
    public void run() {
        // Skips the buffer copy when nobody is listening.
        if (pipe.sinks.size() == 0) {
            return;
        }
        // Copy the recorded samples into a direct buffer shared by all sinks
        ByteBuffer data = ByteBuffer.allocateDirect(samples.getData().length);
        // After put the buffer is flipped for reading, and every sink gets its own view of the
        // same content.
        data.put(samples.getData());
        data.flip();
        for (AudioSink sink : pipe.sinks) {
            sink.onAudioData(data.duplicate(), 16, samples.getSampleRate(), samples.getChannelCount(), samples.a());
        }
    }
}
