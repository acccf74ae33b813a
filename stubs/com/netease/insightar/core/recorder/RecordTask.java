/*
 * Stand-in for the AR SDK's base of a recording that draws the rendered frames into an encoder
 * through EGL (OpenGL ES cannot run here): it holds the stage the subclass creates.
 */
package com.netease.insightar.core.recorder;

import com.netease.insightar.core.algo.wrapper.FrameCallback;

public abstract class RecordTask {
    protected MediaStage stage;

    protected abstract MediaStage createOutput(Object[] data) throws Exception;

    protected abstract void releaseRecorder();

    public abstract void runStage(FrameCallback callback, int initialWidth, long firstFrameTimeStamp);
}
