/*
 * Stand-in for the AR SDK's EGL window surface of a recording (OpenGL ES cannot run here): it
 * keeps the target and the bound output and its timestamps, and draws nothing.
 */
package com.netease.insightar.core.recorder;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public abstract class MediaStage {
    protected FrameTarget target;
    private Object output;
    private long timestamp;
    private boolean started;

    protected MediaStage(FrameTarget target) {
        this.target = target;
    }

    protected void bindTexture(SurfaceTexture texture) {
        output = texture;
    }

    protected void bindSurface(Surface surface) {
        output = surface;
    }

    protected void detach() {
        output = null;
    }

    public void reset() {
        started = false;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void start() {
        started = true;
    }

    public abstract void close();
}
