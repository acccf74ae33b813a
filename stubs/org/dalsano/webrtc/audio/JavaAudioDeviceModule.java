// Stand-in for WebRTC's JavaAudioDeviceModule callback types (relocated into org.dalsano.webrtc and
// shrunk by the vendor SDK): AudioRecordErrorCallback record errors, AudioTrackErrorCallback track
// errors, SamplesReadyCallback recorded samples, with their error codes AudioRecordStartErrorCode /
// AudioTrackStartErrorCode and the AudioSamples.
package org.dalsano.webrtc.audio;

public class JavaAudioDeviceModule {

    /** Record error codes. */
    public enum AudioRecordStartErrorCode {
        AUDIO_RECORD_START_EXCEPTION,
        AUDIO_RECORD_START_STATE_MISMATCH
    }

    /** Track error codes. */
    public enum AudioTrackStartErrorCode {
        AUDIO_TRACK_START_EXCEPTION,
        AUDIO_TRACK_START_STATE_MISMATCH
    }

    /** Record errors. */
    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String message);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String message);

        void onWebRtcAudioRecordError(String message);
    }

    /** Track errors; a() is the track's no-argument error. */
    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String message);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String message);

        void onWebRtcAudioTrackError(String message);

        void a();
    }

    /** Recorded samples: PCM data, sample rate, channels and a() frames. */
    public static class AudioSamples {
        private final byte[] data;
        private final int sampleRate;
        private final int channels;

        public AudioSamples(byte[] data, int sampleRate, int channels) {
            this.data = data;
            this.sampleRate = sampleRate;
            this.channels = channels;
        }

        public byte[] getData() {
            return data;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getChannelCount() {
            return channels;
        }

        /** 16-bit samples: two bytes per channel per frame. */
        public int a() {
            return data.length / (2 * channels);
        }
    }

    /** Receives recorded samples. */
    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }
}
