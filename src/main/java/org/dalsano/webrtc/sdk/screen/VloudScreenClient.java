/*
 * Abstract entry point for a natively backed screen client: create wraps a new native handle in
 * VloudScreenClientImp, callers register an observer, join a channel, attach renderers and
 * disconnect, then hand the object to destroy. Both factory methods are synchronized on the class
 * and do nothing useful while the native library is unloaded.
 */
package org.dalsano.webrtc.sdk.screen;

import android.content.Context;

import org.dalsano.webrtc.NativeLibrary;
import org.dalsano.webrtc.sdk.VloudViewRenderer;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

public abstract class VloudScreenClient {

    /**
     * Returns null when the native library is not loaded, so callers must check the result.
     */
    public static synchronized VloudScreenClient create(Context ctx) {

        if (!NativeLibrary.isLoaded()) {
            return  null;
        }
        return new VloudScreenClientImp(nativeCreate());
    }

    public static synchronized void destroy(VloudScreenClient agent) {

        if (!NativeLibrary.isLoaded()) {
            return;
        }
        nativeDestroy(agent);
    }

    public abstract void registerObserver(VloudScreenClientObserver observer);

    public abstract void  joinChannel(String screenToken,String vid,String channelId, VloudStreamConfig streamConfig,int uid);

    public abstract void addRenderer(VloudViewRenderer videoSink);
    public abstract void removeRenderer(VloudViewRenderer videoSink);
   public abstract void disconnect();


    private static native long nativeCreate();
    private static native void nativeDestroy(VloudScreenClient vloudRTCAgent);

}
