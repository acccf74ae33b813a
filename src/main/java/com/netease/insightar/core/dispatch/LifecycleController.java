/*
 * Base class for lifecycle-driven engine parts. Each public entry point (create, start, resume,
 * pause, stop, destroy) first checks that it runs on the main thread, then calls the matching
 * abstract hook. create and resume store the context's hashCode in contextHash before their hook
 * runs, so subclasses can tag the events they send out. It also keeps a readiness state from the
 * library download callbacks: it starts at -1, setReady sets it to 0, and setStatus can set any
 * value with a message. isReady is true only at 0.
 */
package com.netease.insightar.core.dispatch;

import android.Manifest;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.core.dispatch.lifecycle.ArCallbacks;

public abstract class LifecycleController implements ArCallbacks, ArSoDownloader.ArSoDownloadCallback {
    /**
     * -1 until the download callbacks report status; isReady treats only 0 as ready.
     */
    protected int state = -1;
    protected String statusMessage = "library not download";
    /**
     * Overwritten on every create and resume, so it always identifies the most recently created or
     * resumed context.
     */
    protected int contextHash;
    protected ArConfig config = ArConfig.getInstance();

    protected abstract void onStart(Context context);

    protected abstract void onCreate(Context context, boolean cloudMode);

    protected abstract void onPause(Context context);

    protected abstract void onResume(Context context, boolean cloudMode);

    protected abstract void onStop(Context context);

    protected abstract void onDestroy(Context context);

    /**
     * 非主线程调用时抛出异常
     */
    protected final void checkMainThread() {
        if (!isMainThread()) {
            // Thrown unchecked, so a call from a worker thread fails before any hook runs.
            throw new IllegalThreadStateException("must process in main thread");
        }
    }

    @Override
    public void start(Context context) {
        checkMainThread();
        onStart(context);
    }

    @Override
    public void setStatus(int status, String message) {
        state = status;
        statusMessage = message;
    }

    protected final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    boolean hasCameraPermission(Context context) {
        return DeviceUtils.hasPermission(context, Manifest.permission.CAMERA);
    }

    @Override
    public void setReady() {
        state = 0;
    }

    @Override
    public void create(Context context, boolean cloudMode) {
        checkMainThread();
        contextHash = context.hashCode();
        onCreate(context, cloudMode);
    }

    @Override
    public void resume(Context context, boolean cloudMode) {
        checkMainThread();
        contextHash = context.hashCode();
        onResume(context, cloudMode);
    }

    @Override
    public void pause(Context context) {
        checkMainThread();
        onPause(context);
    }

    @Override
    public void stop(Context context) {
        checkMainThread();
        onStop(context);
    }

    @Override
    public void destroy(Context context) {
        checkMainThread();
        onDestroy(context);
    }

    public boolean isReady() {
        return state == 0;
    }

    /**
     * Carries a surface, its size and its orientation in one object; subclasses read the width and
     * height.
     */
    protected class SurfaceInfo {
        SurfaceTexture surfaceTexture;
        int width;
        int height;
        int orientation;
    }
}
