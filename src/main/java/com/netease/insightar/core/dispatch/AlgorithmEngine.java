/*
 * Connects the native AR algorithm wrapper to the data manager, driven by lifecycle hooks and by
 * calls from that manager. onResume starts the algorithm through startAlg and onPause stops it
 * through stopAlg. The load methods start the algorithm if needed and then hand content paths to
 * the wrapper. The wrapper is built with this object as its callback, so recognition, anchor and
 * tracking events come back here. They are forwarded to the manager, tagged with the contextHash
 * from the last create or resume. The arInitialized flag gates most calls, and stopping drops the
 * session so the next start builds a fresh session and wrapper.
 */
package com.netease.insightar.core.dispatch;

import android.content.Context;

import com.netease.insightar.ar.Image;
import com.netease.insightar.ar.InsightARAnchorData;
import com.netease.insightar.ar.InsightARResult;
import com.netease.insightar.ar.InsightARSession;
import com.netease.insightar.ar.callback.OnInsightARAlgInnerCallback;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.core.algo.wrapper.ArAlgWrapper;

public class AlgorithmEngine extends LifecycleController implements OnInsightARAlgInnerCallback {
    private static final String logTag = "b";

    /**
     * Receives every forwarded event; it is never replaced after construction.
     */
    private final InsightArDataManager renderer;
    private ArAlgWrapper algWrapper;

    private boolean arInitialized;
    private InsightARSession arSession;
    /**
     * The four marker fields hold the latest viewJSON for viewType 6, 4, 5 and 3. They are reset
     * to "" before each load and passed along with every queued tracking result.
     */
    private String marker6Name;
    private String marker4Name;
    private String marker5Name;
    private String marker3Name;
    /**
     * lastTextureId and lastFov cache the values last sent as camera config, so the config is
     * resent only when one of them changes.
     */
    private int lastTextureId;
    private float lastFov;
    /**
     * Volatile so a value set from another thread is seen where handleTrackingResult reads it.
     */
    private volatile boolean pendingSurfaceSize = false;

    /**
     * ensureSession runs here, so algWrapper is non-null from construction on; getCurrentImage and
     * switchCamera depend on that and have no checks of their own.
     */
    AlgorithmEngine(final InsightArDataManager renderer) {
        this.renderer = renderer;
        this.arInitialized = false;
        ensureSession();
    }

    @Override
    public void onARError(int errCode, String desc) {
        LogUtils.error(logTag, "Alg error: " + errCode + " msg: " + desc);
    }

    @Override
    public void onARRecognized(String viewJSON, int viewType, boolean fromCloudAlg) {
        // Only view types 3 to 6 are remembered for later tracking results; any other type is just
        // forwarded below.
        switch (viewType) {
            case 3:
                marker3Name = viewJSON;
                break;
            case 4:
                marker4Name = viewJSON;
                break;
            case 5:
                marker5Name = viewJSON;
                break;
            case 6:
                marker6Name = viewJSON;
                break;
            default:
        }

        renderer.onProductRecognized(contextHash, viewJSON, viewType, fromCloudAlg);
    }

    @Override
    public void onAnchorAdded(InsightARAnchorData anchor) {
        handleAnchorAdded(anchor);
    }

    @Override
    public void onAnchorRemoved(InsightARAnchorData anchors) {
        handleAnchorRemoved(anchors);
    }

    @Override
    public void onAnchorUpdated(InsightARAnchorData anchor) {
        handleAnchorUpdated(anchor);
    }

    @Override
    protected void onStart(Context context) {
    }

    @Override
    public void onTracking(InsightARResult arResult) {
        if (arResult == null) {
            return;
        }

        // Results are dropped while the manager has no context, so nothing is queued for a screen
        // that is not registered.
        if (renderer.noContextRegistered()) {
            return;
        }

        // The result goes through local handling (camera config, queueing, surface size) before
        // the manager's own handler sees it.
        handleTrackingResult(arResult);
        renderer.handleAlgResult(contextHash, arResult);
    }

    void loadAlgo(Context context, String path, String modelMatrix, boolean isCloudMode) {
        LogUtils.debug(logTag, "Algo Load: " + path + "  arInit：" + arInitialized);

        // startAlg returns early if the algorithm is already started or the camera permission is
        // missing; the load below runs in both cases.
        startAlg(context, false);

        // Cleared before loading so results from the new content do not carry names recognized in
        // earlier content.
        clearMarkers();

        algWrapper.load(path, modelMatrix);
    }

    void loadCloudAlgo(Context context, String cloudPath, boolean isCloudMode) {
        LogUtils.debug(logTag, "Load algo cloud mode: " + cloudPath + "  arinit：" + arInitialized);
        // startCloudAlg does not check arInitialized or call start on the wrapper; it loads the
        // cloud path and marks the engine initialized.
        startCloudAlg(context, cloudPath);
    }

    void onSurfaceSizeChanged(SurfaceInfo surfaceInfo) {
        // The session is null after stopAlg until the next start, so size changes in that window
        // are only logged.
        if (arSession == null) {
            LogUtils.warn(logTag, "onSurfaceTextureSizeChanged, but ar session is null");
            return;
        }
        arSession.onSurfaceChanged(surfaceInfo.width, surfaceInfo.height);
    }

    void releaseAlgo() {
        if (algWrapper != null) {
            clearMarkers();
            algWrapper.release();
        }
    }

    void clearScene() {
        if (!arInitialized) {
            LogUtils.warn(logTag, "ClearAlg, but algo is not init");
            return;
        }
        algWrapper.load("", "");
    }

    void resetTracking() {
        if (!arInitialized) {
            return;
        }

        // Ignored until the algorithm has started.
        algWrapper.resetTracking();
    }

    void resetAlgo(String bundlePath, String configFileName) {
        if (!arInitialized) {
            LogUtils.error(logTag, "Reset algo, but ar engine do not init...");
            return;
        }

        clearMarkers();
        algWrapper.load(bundlePath, configFileName);
    }

    int getTrackingState() {
        if (!arInitialized) {
            // 0 is returned while not started, without asking the wrapper.
            return 0;
        }

        return algWrapper.getTrackingState();
    }

    int getCurrentTextureId() {
        if (!arInitialized) {
            LogUtils.warn(logTag, "get Current Texture ID, but alg is not init");
            // -1 tells the caller there is no texture because the algorithm has not started.
            return -1;
        }

        return algWrapper.getTextureId();
    }

    int getLibVersionCode() {
        return ArAlgWrapper.getVersionCode();
    }

    String getLibVersionName() {
        return ArAlgWrapper.getVersionName();
    }

    void stopAlgOnTexture(int textureId) {
        stopAlg(textureId);
    }

    void stopAlgAndSizeSync() {
        stopAlg(0);
        // Also cancels any pending surface-size sync, so a later restart does not push a size
        // unless enableSizeSync is called again.
        pendingSurfaceSize = false;
    }

    Image getCurrentImage() {
        return algWrapper.getCurrentImage();
    }

    void switchCamera() {
        algWrapper.switchCamera();
    }

    void enableSizeSync() {
        pendingSurfaceSize = true;
    }

    void disableSizeSync() {
        pendingSurfaceSize = false;
    }

    @Override
    protected void onPause(Context context) {
        LogUtils.debug(logTag, "onPause: " + context);

        // Stopping clears arInitialized, which lets the startAlg call in onResume start the
        // algorithm again.
        stopAlg(context.hashCode());
    }

    @Override
    protected void onStop(Context context) {

    }

    @Override
    protected void onDestroy(Context context) {

    }

    @Override
    protected void onResume(Context context, boolean cloudMode) {
        LogUtils.debug(logTag, "onResume: " + context);
        startAlg(context, cloudMode);
    }

    @Override
    protected void onCreate(Context context, boolean cloudMode) {
        LogUtils.debug(logTag, "onCreate: " + context);
    }

    float[] hitTest(float x, float y, float width, float height) {
        if (!arInitialized) {
            LogUtils.warn(logTag, "alg is not init");
            return null;
        }
        InsightARAnchorData ret = algWrapper.hitTest(x, y);
        // A hit counts only when isValid is non-zero. A miss returns a new {0, 0, 0} rather than
        // null, so null means the algorithm was not started.
        if (ret != null && ret.isValid != 0) {
            return ret.center;
        } else {
            float[] retCenter = new float[3];
            retCenter[0] = 0.0f;
            retCenter[1] = 0.0f;
            retCenter[2] = 0.0f;
            return retCenter;
        }
    }

    private void startCloudAlg(Context context, String cloudPath) {
        if (!hasCameraPermission(context)) {
            LogUtils.warn(logTag, "start alg by cloudMode : + isCameraPermissionGranted: false");
            return;
        }

        ensureSession();

        LogUtils.debug(logTag, "start alg by cloud mode, cloud path: " + cloudPath);
        algWrapper.load(cloudPath, "");
        arInitialized = true;
    }

    private void startAlg(Context context, boolean isGameMode) {
        if (!hasCameraPermission(context)) {
            LogUtils.warn(logTag, "startArAlg : + isCameraPermissionGranted: false");
            return;
        }

        // Guards against starting twice; the flag is cleared only in stopAlg.
        if (arInitialized) {
            LogUtils.warn(logTag, "startArAlg have init: " + context);
            return;
        }

        // The session and wrapper must exist and have their config path set before start is
        // called.
        ensureSession();
        loadConfigPath();

        LogUtils.debug(logTag, "start alg by create,and mode is envent");
        algWrapper.start(context, "", "", isGameMode);
        arInitialized = true;
    }

    private void stopAlg(int contextHash) {
        if (arInitialized) {
            LogUtils.debug(logTag, "stopArAlg：  mInsightArAlgNativeWrap： " + algWrapper);
            algWrapper.stop();
            onAlgStopped();
            arInitialized = false;
            // Dropping the session makes ensureSession build a new session and wrapper on the next
            // start. Until then, onSurfaceSizeChanged ignores size changes.
            arSession = null;
            LogUtils.debug(logTag, "stopArAlg complete：  mInsightArAlgNativeWrap： " + algWrapper);
        }
    }

    private void onAlgStopped() {

    }

    private void loadConfigPath() {
        // The SDK's app key and secret are used once it is ready; otherwise fixed values are
        // passed.
        if (config.isSdkReady()) {
            String appId = config.getAppKey();
            algWrapper.setConfigPath(appId, config.getAppSecret());
        } else {
            algWrapper.setConfigPath("AR2-", "");
        }
    }

    private void ensureSession() {
        if (arSession == null) {
            arSession = new InsightARSession();
            LogUtils.debug(logTag, "session: " + arSession);
            algWrapper = new ArAlgWrapper(arSession, this);
        }
    }

    private void handleAnchorRemoved(InsightARAnchorData anchor) {
        renderer.removeAnchor(anchor.identifier);
    }

    private void handleAnchorUpdated(InsightARAnchorData anchor) {
        LogUtils.debug(logTag, "onARAnchorUpdated: " + anchor);
        renderer.updateAnchor(anchor.identifier, anchor.isValid, anchor.center, anchor.rotation, anchor.scale);
    }

    private void handleTrackingResult(InsightARResult arResult) {
        if (arResult == null) {
            LogUtils.warn(logTag, "alg on ar update result is null");
            return;
        }

        if (!arInitialized) {
            LogUtils.warn(logTag, "alg on ar update result but ar not init or destroy");
            return;
        }

        // Camera config is resent when the texture id or fov[0] changes. Example: the fields start
        // at 0 and 0.0, so a first result with texture 5 and fov[0] 60 sends the config and caches
        // both values. The next result with the same values skips the resend.
        if (lastTextureId != algWrapper.getTextureId() || lastFov != arResult.param.fov[0]) {
            LogUtils.warn(logTag, "renderConfigCamera:" + arResult.param.width);
            renderer.sendCameraConfig(arResult.param.width, arResult.param.height,
                    arResult.param.fov[0], arResult.param.fov[1],
                    arResult.param.focalLength[0]);
            lastTextureId = algWrapper.getTextureId();
            lastFov = arResult.param.fov[0];
        }
        renderer.queueResult(arResult, marker5Name, marker4Name, marker3Name, marker6Name);

        // The manager gets the camera frame size only once, while sync is enabled and it has no
        // size of its own.
        if (pendingSurfaceSize && !renderer.hasSurfaceSize()) {
            renderer.setSurfaceSize(arResult.param.width, arResult.param.height);
        }
    }

    private void handleAnchorAdded(InsightARAnchorData anchor) {
        LogUtils.debug(logTag, "onARAnchorAdded: " + anchor);

        // For anchors of type 2, a recognition call string is sent before the anchor itself is
        // queued.
        if (anchor.type == 2) {
            String marker = buildRecognizeCall(anchor);
            renderer.onRecognitionMarker(contextHash, marker);
        }

        renderer.queueAddAnchor(anchor.identifier, anchor.isValid, anchor.center, anchor.rotation, anchor.scale);
    }

    private String buildRecognizeCall(InsightARAnchorData anchor) {
        // Example: identifier abc gives g_RecognizeMark("abc").
        return "g_RecognizeMark(\"" + anchor.identifier + "\")";
    }

    private void clearMarkers() {
        // Set to "" rather than null, so queued results always carry non-null names after a load.
        marker6Name = "";
        marker4Name = "";
        marker5Name = "";
        marker3Name = "";
    }
}
