/*
 * Stand-in for the AR SDK's bridge to its native 3D renderer (the engine's .so files are
 * downloaded at run time and cannot load here). It keeps what the SDK hands the renderer (the
 * loaded scenes and models, the anchors, the camera and tracking state) and answers as the
 * renderer's API does, so the SDK's render thread and its callers run; nothing is drawn.
 */
package com.netease.insightar.core.algo.wrapper;

import com.netease.insightar.ar.AREngineTypes;
import com.netease.insightar.ar.callback.OnInsightArRenderInnerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FrameCallback {
    public static final int LOAD_SUCCESS = 0;
    public static final int EMPTY_SCENE = -1000000;
    public static final int BROKEN_RESOURCE = -1000001;

    private final OnInsightArRenderInnerCallback callback;
    private final List<String> scenes = new ArrayList<>();
    private final List<String> models = new ArrayList<>();
    private final Map<String, float[]> anchors = new LinkedHashMap<>();
    private final List<String> scripts = new ArrayList<>();
    private boolean initialized;
    private boolean paused;
    private int width;
    private int height;
    private int trackingState;
    private int renderOption;

    public FrameCallback(OnInsightArRenderInnerCallback callback) {
        this.callback = callback;
    }

    /** The renderer the engine brings along. */
    public static int getEngineType() {
        return AREngineTypes.INSIGHT;
    }

    public void init(int width, int height, int orientation, String workDir, boolean offscreen, int buildType,
                     int engineType) {
        this.width = width;
        this.height = height;
        initialized = true;
    }

    public void surfaceChanged(int width, int height, int orientation, int fps) {
        this.width = width;
        this.height = height;
    }

    /**
     * A null name clears the scene (EMPTY_SCENE); otherwise the folder is loaded when it exists
     * (LOAD_SUCCESS) and is broken when it does not. The result also goes to the render callback.
     */
    public int loadResource(String path, String name) {
        int result;
        if (name == null) {
            scenes.clear();
            result = EMPTY_SCENE;
        } else if (path != null && new File(path).exists()) {
            scenes.add(path);
            result = LOAD_SUCCESS;
        } else {
            result = BROKEN_RESOURCE;
        }
        callback.onRenderException(result, null);
        return result;
    }

    public void unloadResources(String[] paths) {
        for (String path : paths) {
            scenes.remove(path);
            models.remove(path);
        }
    }

    public void addModel(String path) {
        models.add(path);
    }

    public void executeScript(String script) {
        scripts.add(script);
    }

    public void addAnchor(String name, int type, float[] position, float[] rotation, float[] scale) {
        anchors.put(name, position);
    }

    public void updateAnchor(String name, int type, float[] position, float[] rotation, float[] scale) {
        anchors.put(name, position);
    }

    public void removeAnchor(String name) {
        anchors.remove(name);
    }

    public void updateTrackingResult(int sceneType, int state, int reason, float[] center, float[] quaternion) {
        trackingState = state;
    }

    public void configCamera(int width, int height, float fx, float fy, float scale, int projectionMode,
                             Object buffer, int renderBuffer) {
    }

    public void sendResultTextA(String text) {
    }

    public void sendResultTextB(String text) {
    }

    public void sendResultTextC(String text) {
    }

    public void sendResultTextD(String text) {
    }

    public void sendTouchEvent(int x, int y, int action, long time, int pointerId) {
    }

    public void sendArCodeResult(String json, boolean tampered, String deviceId, long sarPid) {
    }

    public void sendThirdApiResult(int code, String error, String body, long requestId) {
    }

    public void sendHttpResult(int code, String message, String body, long requestId) {
    }

    public void sendDownloadProgress(String url, float progress, long requestId) {
    }

    public void sendDownloadComplete(String url, String path, long requestId) {
    }

    public void sendDownloadError(String url, String path, String error, long requestId) {
    }

    public void sendSocketEvent(int event, String host, long requestId) {
    }

    public void sendSocketData(byte[] data, long requestId) {
    }

    public void setRenderOption(int option) {
        renderOption = option;
    }

    public void setRenderFlags(boolean enabled, int flags) {
    }

    /** The renderer stores no values of its own. */
    public String queryValue(String key) {
        return null;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        scenes.clear();
        models.clear();
        anchors.clear();
        initialized = false;
    }

    /** A recording stage starts at the given frame width. */
    public void onStageStart(int width) {
    }
}
