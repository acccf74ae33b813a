/*
 * Stand-in for the AR SDK's EGL agent, which draws the renderer's frames on screen and into the
 * screen recorder (OpenGL ES and the encoder cannot run here). A recording starts and stops as
 * the SDK asks and is reported to the callbacks; no frames are written.
 */
package com.netease.insightar.core.recorder;

import android.graphics.SurfaceTexture;

import com.netease.insightar.ar.callback.OnInsightArRecordInnerCallback;
import com.netease.insightar.callback.OnArInsightRecordCallback;
import com.netease.insightar.core.algo.wrapper.FrameCallback;
import com.netease.insightar.entity.ArInsightRecorderParam;

public class EglAgent {
    private OnArInsightRecordCallback recordCallback;
    private OnInsightArRecordInnerCallback innerRecordCallback;
    private SurfaceTexture surface;
    private String recordingPath;

    public void setRecordCallback(OnArInsightRecordCallback callback) {
        recordCallback = callback;
    }

    public void setInnerRecordCallback(OnInsightArRecordInnerCallback callback) {
        innerRecordCallback = callback;
    }

    public void initEgl(SurfaceTexture surfaceTexture) {
        surface = surfaceTexture;
    }

    public void requestRender(FrameCallback renderer, int textureId, long timestamp) {
    }

    public void startRecord(SurfaceTexture surfaceTexture, ArInsightRecorderParam param, int width, int height) {
        if (recordingPath != null) {
            return;
        }
        recordingPath = param.getVideoSavedPath();
        if (recordCallback != null) {
            recordCallback.onRecordStart();
        }
        if (innerRecordCallback != null) {
            innerRecordCallback.onInnerRecordStart();
        }
    }

    public void stopRecord() {
        if (recordingPath == null) {
            return;
        }
        String path = recordingPath;
        recordingPath = null;
        if (recordCallback != null) {
            recordCallback.onRecordFinish(path, null);
        }
        if (innerRecordCallback != null) {
            innerRecordCallback.onInnerRecordFinish(path, null);
        }
    }

    public void release() {
        surface = null;
    }
}
