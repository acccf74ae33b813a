/*
 * Stand-in for the AR SDK's wrapper of its native tracking algorithm (a downloaded .so that cannot
 * load here). It keeps the session, the loaded algorithm path and the tracking state; it sees no
 * camera, so it recognises nothing and reports no tracking results.
 */
package com.netease.insightar.core.algo.wrapper;

import android.content.Context;

import com.netease.insightar.ar.Image;
import com.netease.insightar.ar.InsightARAnchorData;
import com.netease.insightar.ar.InsightARSession;
import com.netease.insightar.ar.callback.OnInsightARAlgInnerCallback;

public class ArAlgWrapper {
    private static final int VERSION_CODE = 0x02020000;

    private final InsightARSession session;
    private final OnInsightARAlgInnerCallback callback;
    private String algoPath;
    private String configKey;
    private boolean running;
    private boolean frontCamera;

    public ArAlgWrapper(InsightARSession session, OnInsightARAlgInnerCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    /** 2.2.0.0, packed one byte per part. */
    public static int getVersionCode() {
        return VERSION_CODE;
    }

    /** No public key comes with the stand-in, so nothing passes the catalog check. */
    public static String getVersionName() {
        return null;
    }

    public void setConfigPath(String key, String secret) {
        configKey = key;
    }

    public void start(Context context, String path, String config, boolean gameMode) {
        running = true;
        algoPath = path;
    }

    public void load(String path, String config) {
        algoPath = path;
    }

    public void stop() {
        running = false;
    }

    public void release() {
        running = false;
        algoPath = null;
    }

    /** The next start uses the other camera. */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void resetTracking() {
    }

    /** 0: not tracking. */
    public int getTrackingState() {
        return 0;
    }

    public int getTextureId() {
        return 0;
    }

    /** No camera frame is held. */
    public Image getCurrentImage() {
        return null;
    }

    /** Nothing is hit without tracking. */
    public InsightARAnchorData hitTest(float x, float y) {
        return null;
    }
}
