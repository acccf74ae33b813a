/*
 * Implements the client by forwarding each call to an instance native method, with native code
 * building the object around its handle and later calling release. Renderers are tracked in a map
 * from each Java sink to the pointer of its native wrapper. addRenderer wraps and attaches a
 * wrapper once per sink. removeRenderer and clearRenderers detach and then free each wrapper and
 * drop it from the map, so no wrapper is freed twice.
 */
package org.dalsano.webrtc.sdk.screen;

import java.util.IdentityHashMap;

import org.dalsano.webrtc.CalledByNative;
import org.dalsano.webrtc.JniCommon;
import org.dalsano.webrtc.Logging;
import org.dalsano.webrtc.VideoSink;
import org.dalsano.webrtc.sdk.VloudViewRenderer;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

public class VloudScreenClientImp extends VloudScreenClient{
    private static final String TAG = "DefaultSCObserver";
    /**
     * Reference set by native code through setNativeRef; release hands it back once and zeroes it,
     * so a repeated release skips that step.
     */
    private long nativeRef;
    /**
     * Handle given at construction and read back by native code through getNativeHandle.
     */
    private long nativeHandle;//nativeClient
    /**
     * Identity keys mean two renderers that are equal by equals still get separate native
     * wrappers.
     */
    private final IdentityHashMap<VideoSink, Long> renderSinks = new IdentityHashMap<VideoSink, Long>();

    @CalledByNative
    VloudScreenClientImp(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @CalledByNative
    private void release()
    {
        if (this.nativeRef != 0L)
        {
            JniCommon.nativeReleaseRef(this.nativeRef);
            this.nativeRef = 0L;
        }

        clearRenderers();
    }

    private void clearRenderers(){
        Logging.d(TAG, "clearRender(): [] " +this + "  " +nativeHandle);
        for (final Long sink : renderSinks.values()) {
            if (sink == null) continue;
            // Detaching comes before freeing, so the wrapper is no longer attached when its memory
            // is released.
            nativeRemoveSink(sink);
            nativeFreeSink(sink);
        }
        // Emptying the map means a later removeRenderer for the same view finds nothing and frees
        // nothing.
        renderSinks.clear();
    }

    @CalledByNative
    void setNativeRef(long nativeRef) { this.nativeRef = nativeRef; }

    @CalledByNative
    long getNativeHandle() { return this.nativeHandle; }



    @Override
    public void joinChannel(String screenToken,String vid,String channelId, VloudStreamConfig streamConfig,int uid) {
        nativeJoinChannel(screenToken,vid, channelId, streamConfig,uid);
    }

    @Override
    public void removeRenderer(VloudViewRenderer videoSink) {
        Logging.d(TAG, "removeRender(): [renderer] " +this + "  " +nativeHandle + "  "+ renderSinks.size());

        // Removing an unknown or already removed renderer gets null here and does nothing.
        final Long sink = renderSinks.remove(videoSink);
        if (sink != null) {
            nativeRemoveSink(sink);
            nativeFreeSink(sink);
        }
    }

    @Override
    public void registerObserver(VloudScreenClientObserver observer) {
        nativeRegisterObserver(observer);
    }

    @Override
    public void disconnect() {
        nativeDisconnect();
    }

    @Override
    public void addRenderer(VloudViewRenderer videoSink) {
        Logging.d(TAG, "addRender(): [renderer] " +this + "  " +nativeHandle + "  "+ renderSinks.size());
        // IdentityHashMap accepts null keys, so this explicit check is what rejects null.
        if (videoSink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        // Adding the same renderer twice is ignored, which keeps one native wrapper per view.
        if (!renderSinks.containsKey(videoSink)) {
            final long nativeVideoSink = nativeWrapSink(videoSink);
            renderSinks.put(videoSink, nativeVideoSink);
            nativeAddSink(nativeVideoSink);
        }

    }
    /**
     * Callbacks invoked from native code; VloudScreenClientObserver supplies empty defaults.
     */
    @SuppressWarnings("unused")
    public interface ScreenVideoTrackObserver {

        @CalledByNative("ScreenVideoTrackObserver")
        public void onStarted();

        @CalledByNative("ScreenVideoTrackObserver")
        public void onErrorOccurred(int code, String msg);

        @CalledByNative("ScreenVideoTrackObserver")
        public void onConnectionStateChanged(ConnectionState connectionState);

        @CalledByNative("ScreenVideoTrackObserver")
        public void onVideoEnabledChanged(boolean enabled);

        @CalledByNative("ScreenVideoTrackObserver")
        public void onStopped();

        @CalledByNative("ScreenVideoTrackObserver")
        public void onWarning(int warningCode , String msg);

        @CalledByNative("ScreenVideoTrackObserver")
        public void onAudioEnabledChanged(boolean enabled);

        @CalledByNative("ScreenVideoTrackObserver")
        public void onFirstFrame();

        @CalledByNative("ScreenVideoTrackObserver")
        public void onResumed();

        @CalledByNative("ScreenVideoTrackObserver")
        public void onClosed();
    }

    public enum ConnectionState {
        Inited,

        Connecting,

        Failed,

        Disconnected,

        Connected,

        Closed;

        /**
         * Maps the native value by ordinal, so the constant order here must match the native enum;
         * for example 4 gives Connected, and a value outside 0 to 5 throws
         * ArrayIndexOutOfBoundsException.
         */
        @CalledByNative("IceConnectionState")
        static ConnectionState fromNativeIndex(int nativeIndex) {
            return values()[nativeIndex];
        }
    }

    private native void nativeAddSink(long nativeVideoSink);
    private native void nativeRemoveSink(long nativeVideoSink);
    private static native void nativeFreeSink(long nativeVideoSink);
    private static native long nativeWrapSink(VideoSink sink);
    private native void nativeCloseScreen();
    private native void nativeLeaveRoom();
    private native void nativeJoinChannel(String  screenToken,String vid,String channelId, VloudStreamConfig streamConfig,int uid);
    private native void nativeDisconnect();
    private native void nativeRegisterObserver(VloudScreenClientObserver observer);
}
