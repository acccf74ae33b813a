/*
 * Declares the public API of a stream that can be published, played, previewed, recorded and drawn
 * on, backed by one implementation. A caller gets an instance only from create, then drives it
 * with start, pause, resume, stop and release, and listens through addObserver. Sinks, observers
 * and frame listeners attach to the same instance.
 */
package org.dalsano.webrtc.sdk;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import org.dalsano.webrtc.VideoSink;
import org.dalsano.webrtc.ac;
import org.dalsano.webrtc.sdk.audio.AudioSink;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

public abstract class VloudStream {

    /**
     * Each call builds a new VloudStreamImp from the given config; nothing is cached or shared
     * between calls.
     */
    public static VloudStream create(VloudStreamConfig streamConfig) {
        return new VloudStreamImp(streamConfig);
    }

    public abstract String getStreamId();

    public abstract String getRoomId();

    public abstract String getUserId();

    public abstract String getTag();

    public abstract boolean isLocal();

    public abstract boolean isConnected();

    public abstract boolean isPublishing();

    public abstract boolean isPlaying();

    public abstract boolean isRecording();

    public abstract void reset();

    public abstract void stop();

    public abstract void resume();

    public abstract void pause();

    public abstract void release();

    public abstract void setAudioEnabled(boolean enable);

    public abstract void setVideoEnabled(boolean enable);

    public abstract void setMuted(boolean muted);

    public abstract void switchCamera();

    public abstract void start();

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void setName(String name);

    public abstract void setScale(double scale);

    public abstract void setQuality(int quality);

    public abstract void enableStats();

    public abstract void disableStats();

    public abstract void drawBitmap(@NonNull String layerName, @NonNull Bitmap bitmap, int x, int y, double alpha);

    public abstract void drawBitmapRegion(@NonNull String layerName, @NonNull Bitmap bitmap, int srcX, int srcY, int width, int height, double alpha);

    public abstract void setRegion(String layerName, int startX, int startY);

    public abstract void setLayout(int layout);

    /**
     * Declared to throw IOException, so every caller must catch it or pass it on.
     */
    public abstract void startRecording(@NonNull String savePath, String fileName, String suffix, final int width, final int height, final int fps, final int bps, double quality) throws IOException;

    public abstract void addVideoSink(VideoSink videoSink);

    public abstract void removeVideoSink(VideoSink videoSink);

    public abstract void addAudioSink(AudioSink audioSink);

    public abstract void removeAudioSink(AudioSink audioSink);

    /**
     * Paired with getConfig, which gives back the config the stream holds.
     */
    public abstract void setConfig(VloudStreamConfig streamConfig);

    public abstract VloudStreamConfig getConfig();

    /**
     * Extras come back as a String-to-String map.
     */
    public abstract Map<String, String> getExtras();

    public abstract void setOption(String name, int value);

    public abstract int getState();

    /**
     * Package-private, so only code in this package can reach the native handle.
     */
    abstract long getNativeHandle();

    /**
     * Takes an instance of type ac as the listener.
     */
    public abstract void setVideoFrameListener(ac frameListener);

    /**
     * The observer type implements all three stream callback interfaces, so one object receives
     * stream, stats and state events.
     */
    public abstract void addObserver(VloudStreamObserver streamObserver);

}
