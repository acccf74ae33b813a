/*
 * Receives raw audio buffers with their format; it is called from native code and by
 * LocalAudioDataPipe.
 */
package org.dalsano.webrtc.sdk.audio;

import java.nio.ByteBuffer;

import org.dalsano.webrtc.CalledByNative;

public interface AudioSink {
    @CalledByNative
    void onAudioData(ByteBuffer data, int bitsPerSample, int sampleRate, int channels, int numFrames);
}
