/*
 * Runs an AR renderer on its own "InsightARRender" handler thread. Callers post typed messages,
 * which MessageHandler routes to the handle* methods. Almost every handler is guarded by
 * rendererReady, which handleRenderInit sets and handleDestroyRender or a deinit message clears.
 * Scene and model paths that arrive before init are kept and replayed once init runs. Tracking
 * results feed configureRenderer, which sets up the camera once and then asks EglAgent to draw. In
 * the other direction, renderCallback serves renderer requests for network, socket, per-content
 * settings, soft input and events. onSurfaceTextureDestroyed blocks its caller until the render
 * thread has finished tearing down.
 */
package com.netease.insightar.core.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.netease.insightar.ar.AREngineTypes;
import com.netease.insightar.ar.InsightARResult;
import com.netease.insightar.ar.callback.OnInsightArRecordInnerCallback;
import com.netease.insightar.ar.callback.OnInsightArRenderInnerCallback;
import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.callback.OnArInsightRecordCallback;
import com.netease.insightar.commonbase.util.setting.SettingManager;
import com.netease.insightar.commonbase.download.DownloadClient;
import com.netease.insightar.commonbase.util.ArActivityUtils;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.lib.json.util.JsonUtils;
import com.netease.insightar.core.algo.wrapper.FrameCallback;
import com.netease.insightar.core.recorder.EglAgent;
import com.netease.insightar.core.model.remote.ResponseStatus;
import com.netease.insightar.core.verify.model.ArResponse;
import com.netease.insightar.entity.ArInsightRecorderParam;
import com.netease.insightar.entity.ArShowData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the EglAgent record listener for both callback interfaces and fans each event out to its
 * registered lists, so several listeners can observe one recorder.
 */
final class RenderController extends LifecycleController implements OnInsightArRecordInnerCallback, OnArInsightRecordCallback {
    private static final String TAG = "d";
    private static final long RESULT_TIMEOUT_MS = 30L;

    private static final int BASE_MSG_NONE = 0x00;
    private static final int BASE_MSG_DESTROY = 0x02;
    private static final int BASE_MSG_RESULT = 0x04;
    private static final int BASE_MSG_CAMERA_CONFIG = 0x05;
    private static final int BASE_MSG_PAUSE = 0x06;
    private static final int BASE_MSG_RESUME = 0x07;
    private static final int BASE_MSG_LOAD_SCENE = 0x08;
    private static final int BASE_MSG_CLEAR_SCENE = 0x09;
    private static final int BASE_MSG_RENDER_SCRIPT = 0x0B;
    private static final int BASE_MSG_TOUCH = 0x10;
    private static final int BASE_MSG_RENDER_INIT = 0x11;
    private static final int BASE_MSG_ADD_ANCHOR = 0x13;
    private static final int BASE_MSG_REMOVE_ANCHOR = 0x14;
    private static final int BASE_MSG_ADD_MODEL = 0x15;
    private static final int BASE_MSG_START_RECORD = 0x18;
    private static final int BASE_MSG_SURFACE_DESTROYED = 0x19;
    /**
     * Routed to handleNoop, which does nothing; sending it only places an empty turn in the render
     * queue.
     */
    private static final int BASE_MSG_NOOP = 0x1A;
    /**
     * Handled by resetRenderState; initRender sends it just before RENDER_INIT so the init guard
     * sees rendererReady as false.
     */
    private static final int BASE_MSG_RENDER_DEINIT = 0x1B;

    private static final int BASE_MSG_UPDATE_ANCHOR = 0x1D;
    private static final int BASE_MSG_CLEAR_ASSETS = 0x1E;
    private static final int BASE_MSG_SURFACE_CHANGED = 0x1F;
    private static final int BASE_MSG_RECORD_TASK = 0x20;

    /**
     * Supplies the context view data, texture id, hit tests and event dispatch that the render
     * thread and renderCallback rely on.
     */
    private final InsightArDataManager arHost;
    /**
     * Every queue* method posts here, so all handle* methods run in posting order on renderThread.
     */
    private MessageHandler renderHandler;
    private HandlerThread renderThread;
    /**
     * Built in the constructor with renderCallback; all engine calls in this class go through it.
     */
    private FrameCallback renderer;
    private InputController inputController;

    private SettingManager settingManager;
    private DownloadClient socketManager;

    /**
     * Replaced on each initRender; it owns the EGL context on the surface texture plus recording,
     * and also performs each draw request.
     */
    private EglAgent eglAgent;

    /**
     * Written on the render thread and read from other threads (socket pushes, the destroy wait),
     * hence volatile.
     */
    private volatile boolean rendererReady;
    /**
     * Becomes true once configCamera has been sent. setCameraConfig, init and reset clear it,
     * which lets the next usable result configure the camera again.
     */
    private boolean cameraConfigured = false;

    private CameraConfig cameraConfig;
    /**
     * Latest tracking result. It is only stored while the renderer is ready, and configureRenderer
     * pushes it to the engine.
     */
    private ResultData resultData;

    private SurfaceInfo surfaceParam;
    /**
     * Monitor used by onSurfaceTextureDestroyed to wait and by handleDestroyRender to wake it.
     */
    private byte[] destroyLock = new byte[1];

    /**
     * Paths that loaded successfully as scenes, plus added models; on destroy they are unloaded in
     * one batch and the list is emptied.
     */
    private List<String> loadedModels;

    private List<OnArInsightRecordCallback> recordCallbacks;
    private List<OnInsightArRecordInnerCallback> innerRecordCallbacks;

    /**
     * Set when a scene load arrives before init; handleRenderInit replays it and resetState clears
     * it.
     */
    private String pendingScenePath;
    /**
     * A pending model is replayed only together with a pending scene, and before that scene loads.
     */
    private String pendingModelPath;

    RenderController(InsightArDataManager arHost, Context context) {
        this.arHost = arHost;
        this.loadedModels = new ArrayList<>();
        this.recordCallbacks = new ArrayList<>();
        this.innerRecordCallbacks = new ArrayList<>();
        // renderCallback is a field initializer, so it is assigned before this constructor body
        // runs and is non-null here.
        this.renderer = new FrameCallback(this.renderCallback);
        // The thread and handler must exist before any queue* call, so they are created in the
        // constructor.
        this.initRenderThread();

        if (this.settingManager == null) {
            this.settingManager = new SettingManager(context);
        }

        if (this.socketManager == null) {
            this.socketManager = new DownloadClient(context);
        }
        // Wires download, HTTP and socket results from DownloadClient straight back into the
        // renderer.
        this.bindSocketListeners();
    }

    private ArShowData getCurrentShowData() {
        // contextHash comes from the base class and picks out the view data of the currently
        // attached context; null when none is registered.
        InsightArDataManager.ContextViewData contextViewData = this.arHost.getContextViewData(this.contextHash);
        return contextViewData == null ? null : contextViewData.showData;
    }

    /**
     * Pid of the current show data, or null; renderCallback uses it to scope settings keys.
     */
    private String getCurrentPid() {
        ArShowData showData = this.getCurrentShowData();
        return showData == null ? null : showData.getPid();
    }

    private long getSessionTime() {
        // Returns config.getSarPid(); reportRecordEvent stores it as the response's sar pid.
        return this.config.getSarPid();
    }

    private void releaseTexture(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    /**
     * Runs on the render thread. Clearing cameraConfigured makes the next result with state above
     * 1 resend the camera setup using these values.
     */
    private void setCameraConfig(CameraConfig arg) {
        this.cameraConfig = arg;
        this.cameraConfigured = false;
    }

    private void handleAddAnchor(AnchorData handle) {
        if (!this.rendererReady) {
            LogUtils.warn(TAG, "processRenderAddAnchor, but render do not init");
            return;
        }
        this.renderer.addAnchor(handle.anchorName, handle.anchorType,
                handle.anchorPosition, handle.anchorRotation, handle.anchorScale);
    }

    /**
     * Results that arrive before init are dropped, so configureRenderer then has nothing new to
     * push.
     */
    private void handleProduceUpdate(ResultData resultData) {
        if (!this.rendererReady) {
            LogUtils.warn(TAG, "processRenderProduceUpdateData, but render do not init");
            return;
        }
        this.resultData = resultData;
    }

    private void handleTouchEvent(MotionEvent arg) {
        if (!this.rendererReady) {
            LogUtils.warn(TAG, "ar view ontouch, but insight ar is not init");
            return;
        }

        // A move event carries every active pointer, so each pointer is forwarded with its own id.
        // Other actions report only the pointer that changed, at getActionIndex.
        if (arg.getActionMasked() == MotionEvent.ACTION_MOVE) {
            for (int index = 0; index < arg.getPointerCount(); index++) {
                // Coordinates are truncated toward zero, so 12.7 becomes 12.
                int x = (int) arg.getX(index);
                int y = (int) arg.getY(index);
                this.renderer.sendTouchEvent(x, y, MotionEvent.ACTION_MOVE, arg.getEventTime(), arg.getPointerId(index));
            }
        } else {
            int pointerIndex = arg.getActionIndex();
            int x = (int) arg.getX(pointerIndex);
            int y = (int) arg.getY(pointerIndex);
            this.renderer.sendTouchEvent(x, y, arg.getActionMasked(), arg.getEventTime(), arg.getPointerId(pointerIndex));
        }
    }

    /**
     * Runs on the render thread. It serializes the ArCodeResult to JSON and passes it to the
     * engine with the tamper flag, device id and sar pid; dropped if not ready.
     */
    private void handleRecordTask(ArResponse arg) {
        if (!this.rendererReady) {
            return;
        }
        String logJson = JsonUtils.toJson(arg.getArCodeResult());
        this.renderer.sendArCodeResult(logJson, arg.isTampered(), arg.getDeviceId(), arg.getSarPid());
    }

    private void handleUpdateAnchor(AnchorData data) {
        if (!this.rendererReady) {
            LogUtils.warn(TAG, "processRenderAddAnchor, but render do not init");
            return;
        }
        this.renderer.updateAnchor(data.anchorName, data.anchorType,
                data.anchorPosition, data.anchorRotation, data.anchorScale);
    }

    /**
     * Needs surfaceParam from a prior init; it records from the same surface texture at the stored
     * width and height.
     */
    private void handleStartRecord(ArInsightRecorderParam insightRecorderParam) {
        if (this.eglAgent == null) {
            return;
        }
        this.eglAgent.startRecord(this.surfaceParam.surfaceTexture, insightRecorderParam,
                this.surfaceParam.width, this.surfaceParam.height);
    }

    /**
     * Runs once per initRender. A second RENDER_INIT without a deinit in between returns early at
     * the guard.
     */
    private void handleRenderInit(SurfaceInfo surfaceInfo) {
        LogUtils.debug(TAG, "processRenderInit|mRenderInit: " + this.rendererReady
                + " mEglRenderAgent: " + this.eglAgent
                + " mConfigCameraRenderBuffer： " + this.cameraConfig
                + " width|height: " + surfaceInfo.width + " * " + surfaceInfo.height);

        if (this.rendererReady) {
            return;
        }

        // A new surface needs the camera to be set up again, so the flag is cleared before init.
        this.cameraConfigured = false;
        this.surfaceParam = surfaceInfo;
        // The EGL context must be bound to the surface texture before the engine init that renders
        // into it.
        this.eglAgent.initEgl(this.surfaceParam.surfaceTexture);
        this.renderer.init(surfaceInfo.width, surfaceInfo.height, surfaceInfo.orientation,
                "", true, 0, this.config.getEngineType());
        // Must be set before configureRenderer and the replays below, because each of them returns
        // early while it is false.
        this.rendererReady = true;
        this.configureRenderer();
        // Replays work that arrived before init. With pending model m and scene s, the engine gets
        // addModel(m) and then loadResource(s, "scene").
        if (!TextUtils.isEmpty(this.pendingScenePath)) {
            if (!TextUtils.isEmpty(this.pendingModelPath)) {
                this.handleAddModel(this.pendingModelPath);
            }
            this.handleLoadScene(this.pendingScenePath);
        }
    }

    private void handleSurfaceChanged(SurfaceInfo capturedState) {
        if (!this.rendererReady) {
            LogUtils.warn(TAG, "processRenderSurfaceChanged, but render is not init");
            return;
        }
        // Kept so later draw timestamps and recordings use the new surface size and texture.
        this.surfaceParam = capturedState;
        this.renderer.surfaceChanged(capturedState.width, capturedState.height, capturedState.orientation, 0);
    }

    private void handleLoadScene(String data) {
        LogUtils.debug(TAG, "processLoadNewScene: " + " scenePath is " + data + " mRenderInit: " + this.rendererReady);

        if (!this.rendererReady) {
            LogUtils.warn(TAG, "processLoadNewScene, but render do not init");
            // Only the newest early scene path is kept; a later call overwrites it.
            this.pendingScenePath = data;
            return;
        }

        int result = this.renderer.loadResource(data, "scene");
        LogUtils.debug(TAG, "Load scene result: " + result);
        // Only a result of 0 records the path for unloading on destroy; any other result is just
        // logged.
        if (result == 0) {
            this.loadedModels.add(data);
        }
    }

    private void handleClearAssetPath(String assetPath) {
        // Issues the same loadResource("assetPath", null) call as handleClearOldScene; the
        // argument passed in is not forwarded.
        this.renderer.loadResource("assetPath", null);
    }

    private void handleRenderScript(String arg) {
        // Empty or null script text is rejected before the readiness check.
        if (TextUtils.isEmpty(arg)) {
            LogUtils.warn(TAG, "processRenderScript, but render content is null");
            return;
        }
        if (!this.rendererReady) {
            LogUtils.warn(TAG, "processRenderScript, but render do not init");
            return;
        }
        this.renderer.executeScript(arg);
    }

    private void handleAddModel(String modelPath) {
        if (!this.rendererReady) {
            this.pendingModelPath = modelPath;
            LogUtils.warn(TAG, "processAddModel, but render do not init");
            return;
        }
        LogUtils.debug(TAG, "processAddModel: " + modelPath);
        // Unlike scene loads, the path is recorded for unloading without checking any result.
        this.renderer.addModel(modelPath);
        this.loadedModels.add(modelPath);
    }

    /**
     * The pattern is passed to the engine unchanged and matched there.
     */
    private void handleRemoveAnchor(String pattern) {
        if (!this.rendererReady) {
            LogUtils.warn(TAG, "processRenderRemoveAnchor, but render do not init");
            return;
        }
        this.renderer.removeAnchor(pattern);
    }

    /**
     * The listeners only forward to the renderer. Socket events and data go through methods that
     * drop them until the renderer is ready, while download and HTTP results have no such check.
     */
    private void bindSocketListeners() {
        this.socketManager.setDownloadCallback(new DownloadClient.DownloadCallback() {
            @Override
            public void onProgress(String action, float progress, long id) {
                RenderController.this.renderer.sendDownloadProgress(action, progress, id);
            }

            @Override
            public void onComplete(String action, String arg, long id) {
                RenderController.this.renderer.sendDownloadComplete(action, arg, id);
            }

            @Override
            public void onError(String action, String firstArg, String secondArg, long id) {
                RenderController.this.renderer.sendDownloadError(action, firstArg, secondArg, id);
            }
        });
        this.socketManager.setHttpCallback(new DownloadClient.HttpCallback() {
            @Override
            public void onResponse(int code, String message, String body, long id) {
                RenderController.this.renderer.sendHttpResult(code, message, body, id);
            }
        });
        this.socketManager.setSocketCallback(new DownloadClient.SocketCallback() {
            @Override
            public void onEvent(int event, String arg, long id) {
                RenderController.this.dispatchSocketEvent(event, arg, id);
            }

            @Override
            public void onData(byte[] payload, long id) {
                RenderController.this.pushSocketData(payload, id);
            }
        });
    }

    /**
     * Started at construction; its looper backs renderHandler for the controller's whole life.
     */
    private void initRenderThread() {
        this.renderThread = new HandlerThread("InsightARRender");
        this.renderThread.start();
        this.renderHandler = new MessageHandler(this.renderThread.getLooper(), this);
    }

    private void handlePause() {
        LogUtils.debug(TAG, "processRenderPause: " + this.rendererReady);
        if (!this.rendererReady) {
            return;
        }
        this.renderer.pause();
    }

    private void handleResume() {
        LogUtils.debug(TAG, "processRenderResume: " + this.rendererReady);
        if (!this.rendererReady) {
            return;
        }
        this.renderer.resume();
    }

    /**
     * Clears only the ready flag. Resources stay in place and the new EglAgent from initRender
     * takes over.
     */
    private void resetRenderState() {
        this.rendererReady = false;
    }

    /**
     * Called after init and after each result. It records the current engine type in config and
     * stops on a type that AREngineTypes rejects.
     */
    private void configureRenderer() {
        if (!this.rendererReady) {
            return;
        }

        int algType = this.getAlgType();
        this.config.setEngineType(algType);
        if (!AREngineTypes.isValid(algType)) {
            LogUtils.warn(RenderController.TAG, "current alg type do not supported... " + algType);
            return;
        }

        // Camera setup happens once per configuration: only when it is not done yet and the latest
        // result reports a state above 1.
        if (this.isTrackingValid()) {
            int cameraRenderBuffer = this.arHost.getCurrentTextureId();
            // Engine types 8 and 2 select projection mode 7 and every other type selects 3. For
            // example, type 8 gives 7 and type 5 gives 3.
            int cameraProjectionMode = (algType == 8 || algType == 2) ? 7 : 3;
            // A texture id of 0 or a missing camera config skips setup and leaves cameraConfigured
            // false, so a later result tries again.
            if (this.cameraConfig != null && cameraRenderBuffer != 0) {
                LogUtils.debug(RenderController.TAG, "configCamera: " + cameraRenderBuffer);
                this.renderer.configCamera(this.cameraConfig.cameraWidth,
                        this.cameraConfig.cameraHeight,
                        this.cameraConfig.cameraFx,
                        this.cameraConfig.cameraFy,
                        this.cameraConfig.cameraScale,
                        cameraProjectionMode, null, cameraRenderBuffer);
                this.cameraConfigured = true;
            }
        }

        // Each result is pushed on every call, whether or not the camera was just configured.
        if (this.resultData != null) {
            this.pushResultToRenderer();
        }
    }

    /**
     * Sends the pose first, then only the non-empty texts, then asks EglAgent to draw a frame
     * stamped with the surface texture's current timestamp.
     */
    private void pushResultToRenderer() {
        InsightARResult arResult = this.resultData.arResult;
        this.renderer.updateTrackingResult(arResult.sceneType, arResult.state, arResult.reason,
                arResult.camera.center_u3d, arResult.camera.quaternion_u3d);
        if (!TextUtils.isEmpty(this.resultData.resultTextA)) {
            this.renderer.sendResultTextA(this.resultData.resultTextA);
        }
        if (!TextUtils.isEmpty(this.resultData.resultTextB)) {
            this.renderer.sendResultTextB(this.resultData.resultTextB);
        }
        if (!TextUtils.isEmpty(this.resultData.resultTextC)) {
            this.renderer.sendResultTextC(this.resultData.resultTextC);
        }
        if (!TextUtils.isEmpty(this.resultData.resultTextD)) {
            this.renderer.sendResultTextD(this.resultData.resultTextD);
        }
        this.eglAgent.requestRender(this.renderer, 0, this.surfaceParam.surfaceTexture.getTimestamp());
    }

    /**
     * The negated cameraConfigured makes this true only while camera setup is still outstanding.
     */
    private boolean isTrackingValid() {
        return !this.cameraConfigured && this.resultData != null
                && this.resultData.arResult != null
                && this.resultData.arResult.state > 1;
    }

    private void handleClearOldScene() {
        LogUtils.debug(RenderController.TAG, "processClearOldScene");
        // Only a return value of exactly -1000000 is logged as success; any other value is logged
        // as a failure.
        if (this.renderer.loadResource("assetPath", null) != -1000000) {
            LogUtils.warn(RenderController.TAG, "clear old scene fail");
        } else {
            LogUtils.warn(RenderController.TAG, "clear old scene succ");
        }
    }

    /**
     * The order matters: resources are unloaded before the engine is destroyed, the recorder is
     * stopped before the surface texture is released in resetState, and the waiting caller is
     * woken last.
     */
    private void handleDestroyRender() {
        LogUtils.debug(TAG, "processDestroyRender - start: + " + this.rendererReady);
        if (!this.rendererReady) {
            LogUtils.warn(TAG, "render have destroy");
            return;
        }

        // toArray with a correctly sized array fills that array directly.
        if (!this.loadedModels.isEmpty()) {
            this.renderer.unloadResources(this.loadedModels.toArray(new String[this.loadedModels.size()]));
            this.loadedModels.clear();
        }
        this.renderer.destroy();
        this.releaseRecorder();
        this.resetState();
        this.stopSocket();
        // notify is called under the same monitor the waiting thread holds while it checks
        // rendererReady. Because resetState has already cleared that flag, the caller either waits
        // and is woken here or sees false and never waits.
        synchronized (this.destroyLock) {
            this.destroyLock.notify();
        }
        LogUtils.debug(TAG, "processDestroyRender - end");
    }

    private void stopSocket() {
        if (this.socketManager != null) {
            this.socketManager.release();
        }
    }

    private void releaseRecorder() {
        if (this.eglAgent == null) {
            return;
        }
        this.eglAgent.stopRecord();
        this.eglAgent.release();
    }

    /**
     * Returns the controller to its pre-init state. Pending scene and model paths are dropped, so
     * they will not replay on a later init.
     */
    private void resetState() {
        this.rendererReady = false;
        this.cameraConfigured = false;
        this.cameraConfig = null;
        this.resultData = null;
        this.pendingScenePath = null;
        this.pendingModelPath = null;
        if (this.surfaceParam != null) {
            this.releaseTexture(this.surfaceParam.surfaceTexture);
            this.surfaceParam = null;
        }
    }

    private void handleNoop() {

    }

    /**
     * Stops any recording that is running; the EGL context and renderer stay alive.
     */
    private void handleSurfaceDestroyed() {
        if (this.eglAgent != null) {
            this.eglAgent.stopRecord();
        }
    }

    /**
     * Runs on the caller's thread and calls the engine directly, without going through the render
     * queue.
     */
    void setRenderOption(int option) {
        this.renderer.setRenderOption(option);
    }

    void sendCameraConfig(int width, int height, float fx, float fy, float scale) {
        // Drops any config still queued, so only the newest camera intrinsics are applied.
        this.renderHandler.removeMessages(BASE_MSG_CAMERA_CONFIG);
        CameraConfig config = new CameraConfig();
        config.cameraWidth = width;
        config.cameraHeight = height;
        config.cameraFx = fx;
        config.cameraFy = fy;
        config.cameraScale = scale;
        this.renderHandler.obtainMessage(BASE_MSG_CAMERA_CONFIG, config).sendToTarget();
    }

    /**
     * Socket events that arrive before init or after destroy are discarded.
     */
    void dispatchSocketEvent(int code, String message, long requestId) {
        if (!this.rendererReady) {
            return;
        }
        this.renderer.sendSocketEvent(code, message, requestId);
    }

    @Override
    protected void onStart(Context context) {

    }

    @Override
    protected void onCreate(Context context, boolean cloudMode) {
        // The input controller must exist before runOnRenderThread and the soft-input callbacks
        // are used, since they call it without a null check.
        this.inputController = new InputController(context, this, this.renderer);
    }

    /**
     * Bundles a tracking result with four optional texts into one message. Results are not
     * coalesced, so each one is processed in order.
     */
    void queueResult(InsightARResult arResult, String resultTextA,
                     String resultTextB, String resultTextC, String resultTextD) {
        ResultData resultData = new ResultData();
        resultData.arResult = arResult;
        resultData.resultTextA = resultTextA;
        resultData.resultTextB = resultTextB;
        resultData.resultTextC = resultTextC;
        resultData.resultTextD = resultTextD;
        this.renderHandler.obtainMessage(BASE_MSG_RESULT, resultData).sendToTarget();
    }

    /**
     * Re-registers this controller on the current EglAgent and adds the listener once; repeated
     * adds of the same instance are ignored.
     */
    void addInnerRecordCallback(OnInsightArRecordInnerCallback callback) {
        if (this.eglAgent != null) {
            this.eglAgent.setInnerRecordCallback(this);
        }
        if (!this.innerRecordCallbacks.contains(callback)) {
            this.innerRecordCallbacks.add(callback);
        }
    }

    /**
     * Needed again after onSurfaceTextureDestroyed, which detaches this controller from the
     * agent's record callback.
     */
    void addRecordCallback(OnArInsightRecordCallback callback) {
        if (this.eglAgent != null) {
            this.eglAgent.setRecordCallback(this);
        }
        if (!this.recordCallbacks.contains(callback)) {
            this.recordCallbacks.add(callback);
        }
    }

    /**
     * The DEINIT message is queued ahead of INIT so the init guard passes. The EglAgent is
     * replaced on the caller's thread, before the render thread uses it in handleRenderInit.
     */
    void initRender(SurfaceInfo surfaceInfo) {
        this.renderHandler.sendEmptyMessage(BASE_MSG_RENDER_DEINIT);
        this.eglAgent = new EglAgent();
        this.eglAgent.setRecordCallback(this);
        this.eglAgent.setInnerRecordCallback(this);
        this.renderHandler.obtainMessage(BASE_MSG_RENDER_INIT, surfaceInfo).sendToTarget();
    }

    void queueRecordTask(ArResponse artag) {
        this.renderHandler.obtainMessage(BASE_MSG_RECORD_TASK, artag).sendToTarget();
    }

    void queueStartRecord(ArInsightRecorderParam request) {
        // Pending results are discarded so recording starts without a backlog of draws ahead of
        // it.
        this.renderHandler.removeMessages(BASE_MSG_RESULT);
        this.renderHandler.obtainMessage(BASE_MSG_START_RECORD, request).sendToTarget();
    }

    /**
     * Drops the task while soft input is showing or no context is registered. Otherwise it runs
     * inline on the render thread or is posted there from any other thread.
     */
    void runOnRenderThread(Runnable task) {
        if (this.inputController.isSoftInputShowing()) {
            return;
        }
        if (this.arHost.noContextRegistered()) {
            return;
        }
        if (Thread.currentThread() == this.renderThread) {
            task.run();
        } else {
            this.renderHandler.post(task);
        }
    }

    void queueLoadScene(String scenePath) {
        // Only the latest requested scene stays in the queue; earlier ones not yet handled are
        // discarded.
        this.renderHandler.removeMessages(BASE_MSG_LOAD_SCENE);
        this.renderHandler.obtainMessage(BASE_MSG_LOAD_SCENE, scenePath).sendToTarget();
    }

    /**
     * Add requests are not coalesced; each anchor add is processed in order.
     */
    void queueAddAnchor(String anchorName, int anchorType,
                        float[] anchorPosition, float[] anchorRotation, float[] anchorScale) {
        AnchorData data = new AnchorData();
        data.anchorName = anchorName;
        data.anchorType = anchorType;
        data.anchorPosition = anchorPosition;
        data.anchorRotation = anchorRotation;
        data.anchorScale = anchorScale;
        this.renderHandler.obtainMessage(BASE_MSG_ADD_ANCHOR, data).sendToTarget();
    }

    /**
     * Builds an ArResponse on the caller's thread and queues it. The tamper flag is the inverse of
     * config.isVerified(), and the int code is sent as its decimal string, for example 200 becomes
     * "200".
     */
    void reportRecordEvent(String arCodeType, String arCodeValue, int code, String msg) {
        ArResponse artag = new ArResponse();
        artag.setTampered(!this.config.isVerified());
        artag.setDeviceId(this.config.getDeviceId());
        artag.setSarPid(this.getSessionTime());
        ArResponse.ArCodeResult arCodeResult = artag.new ArCodeResult();
        arCodeResult.setCode(String.valueOf(code));
        arCodeResult.setMsg(msg);
        arCodeResult.setArCodeType(arCodeType);
        arCodeResult.setArCodeValue(arCodeValue);
        artag.setArCodeResult(arCodeResult);
        this.renderHandler.obtainMessage(BASE_MSG_RECORD_TASK, artag).sendToTarget();
    }

    /**
     * With needFormat set, the text first goes through ArActivityUtils.format. Any script still
     * pending is replaced, so only the latest one runs.
     */
    void queueSceneScript(String scriptContent, boolean needFormat) {
        if (needFormat) {
            scriptContent = ArActivityUtils.format(scriptContent);
        }
        LogUtils.debug(TAG, scriptContent);
        this.renderHandler.removeMessages(BASE_MSG_RENDER_SCRIPT);
        this.renderHandler.obtainMessage(BASE_MSG_RENDER_SCRIPT, scriptContent).sendToTarget();
    }

    /**
     * A no-op before onCreate has built the input controller.
     */
    void setInputEnabled(boolean enabled) {
        if (this.inputController != null) {
            this.inputController.setEnabled(enabled);
        }
    }

    /**
     * Posted as a Runnable instead of a typed message, so later calls that remove messages by type
     * never cancel it.
     */
    void setRenderFlags(final boolean enabled, final int flags) {
        this.renderHandler.post(new Runnable() {
            @Override
            public void run() {
                RenderController.this.renderer.setRenderFlags(enabled, flags);
            }
        });
    }

    /**
     * Socket payloads that arrive while the renderer is not ready are discarded.
     */
    void pushSocketData(byte[] payload, long requestId) {
        if (!this.rendererReady) {
            return;
        }
        this.renderer.sendSocketData(payload, requestId);
    }

    boolean onTouchEvent(MotionEvent event) {
        Message message = this.renderHandler.obtainMessage(BASE_MSG_TOUCH);
        // MotionEvent.obtain makes a copy because the framework recycles the original after
        // dispatch, which happens before the render thread reads it.
        message.obj = MotionEvent.obtain(event);
        message.sendToTarget();
        // Always returns false, so the touch is never reported as consumed.
        return false;
    }

    @Override
    protected void onPause(Context context) {
        // Removing before sending keeps at most one pause queued even under repeated lifecycle
        // calls.
        this.renderHandler.removeMessages(BASE_MSG_PAUSE);
        this.renderHandler.sendEmptyMessage(BASE_MSG_PAUSE);
    }

    @Override
    protected void onResume(Context context, boolean cloudMode) {
        this.renderHandler.removeMessages(BASE_MSG_RESUME);
        this.renderHandler.sendEmptyMessage(BASE_MSG_RESUME);
    }

    void removeInnerRecordCallback(OnInsightArRecordInnerCallback callback) {
        this.innerRecordCallbacks.remove(callback);
    }

    void removeRecordCallback(OnArInsightRecordCallback callback) {
        this.recordCallbacks.remove(callback);
    }

    void queueSurfaceChange(SurfaceInfo surfaceInfo) {
        this.renderHandler.obtainMessage(BASE_MSG_SURFACE_CHANGED, surfaceInfo).sendToTarget();
    }

    void queueAddModel(String modelPath) {
        this.renderHandler.removeMessages(BASE_MSG_ADD_MODEL);
        this.renderHandler.obtainMessage(BASE_MSG_ADD_MODEL, modelPath).sendToTarget();
    }

    void queueUpdateAnchor(String anchorName, int anchorType,
                           float[] anchorPosition, float[] anchorRotation, float[] localScale) {
        AnchorData data = new AnchorData();
        data.anchorName = anchorName;
        data.anchorType = anchorType;
        data.anchorPosition = anchorPosition;
        data.anchorRotation = anchorRotation;
        data.anchorScale = localScale;
        // Removes every pending update for any anchor, not just this name, so only the newest
        // update survives.
        this.renderHandler.removeMessages(BASE_MSG_UPDATE_ANCHOR);
        this.renderHandler.obtainMessage(BASE_MSG_UPDATE_ANCHOR, data).sendToTarget();
    }

    @Override
    protected void onStop(Context context) {

    }

    void queueClearAssetPath(String path) {
        // Cancels any scene load still queued, so it cannot run after the asset clear.
        this.renderHandler.removeMessages(BASE_MSG_LOAD_SCENE);
        this.renderHandler.obtainMessage(BASE_MSG_CLEAR_ASSETS, path).sendToTarget();
    }

    @Override
    protected void onDestroy(Context context) {
        // Only the public record listeners are cleared here; inner listeners are cleared through
        // clearInnerRecordCallbacks.
        if (this.recordCallbacks != null && !this.recordCallbacks.isEmpty()) {
            this.recordCallbacks.clear();
        }
    }

    void queueRenderScript(String json) {
        this.renderHandler.removeMessages(BASE_MSG_RENDER_SCRIPT);
        this.renderHandler.obtainMessage(BASE_MSG_RENDER_SCRIPT, json).sendToTarget();
    }

    int getAlgType() {
        // Reads the engine type statically from FrameCallback; configureRenderer copies it into
        // config.
        return FrameCallback.getEngineType();
    }

    void queueRemoveAnchor(String pattern) {
        this.renderHandler.obtainMessage(BASE_MSG_REMOVE_ANCHOR, pattern).sendToTarget();
    }

    /**
     * Runs synchronously on the caller's thread and returns whatever value the engine reports.
     */
    String queryRenderValue(String payload) {
        return this.renderer.queryValue(payload);
    }

    /**
     * Blocks the caller until teardown completes. The surface-destroyed message goes first to stop
     * recording, stale destroy, camera, result and clear messages are removed, and then a single
     * clear-scene and a single destroy are queued.
     */
    void onSurfaceTextureDestroyed() {
        LogUtils.debug(RenderController.TAG, "onSurfaceTextureDestroyed --- start: " + this.rendererReady);
        if (this.eglAgent != null) {
            this.eglAgent.setRecordCallback((OnArInsightRecordCallback) null);
        }
        this.renderHandler.sendEmptyMessage(BASE_MSG_SURFACE_DESTROYED);
        this.renderHandler.removeMessages(BASE_MSG_DESTROY);
        this.renderHandler.removeMessages(BASE_MSG_CAMERA_CONFIG);
        this.renderHandler.removeMessages(BASE_MSG_RESULT);
        this.renderHandler.removeMessages(BASE_MSG_CLEAR_SCENE);
        this.renderHandler.sendEmptyMessage(BASE_MSG_CLEAR_SCENE);
        this.renderHandler.sendEmptyMessage(BASE_MSG_DESTROY);
        synchronized (this.destroyLock) {
            try {
                // The wait is skipped when the renderer never initialized; otherwise
                // handleDestroyRender's notify ends it.
                if (this.rendererReady) {
                    this.destroyLock.wait();
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    void queueClearOldScene() {
        // Keeps at most one clear pending.
        this.renderHandler.removeMessages(BASE_MSG_CLEAR_SCENE);
        this.renderHandler.obtainMessage(BASE_MSG_CLEAR_SCENE).sendToTarget();
    }

    void clearInnerRecordCallbacks() {
        if (this.innerRecordCallbacks != null && !this.innerRecordCallbacks.isEmpty()) {
            this.innerRecordCallbacks.clear();
        }
    }

    void queueSurfaceDestroyed() {
        // Discards queued results before stopping recording, so no draw request follows the
        // surface-destroyed message.
        this.renderHandler.removeMessages(BASE_MSG_RESULT);
        this.renderHandler.obtainMessage(BASE_MSG_SURFACE_DESTROYED).sendToTarget();
    }

    void clearSettings() {
        if (this.settingManager != null) {
            this.settingManager.clear();
        }
    }

    @Override
    public void onInnerRecordError(String error) {
        // The record methods below all forward each EglAgent event to every listener in
        // registration order.
        for (OnInsightArRecordInnerCallback callback : this.innerRecordCallbacks) {
            callback.onInnerRecordError(error);
        }
    }

    @Override
    public void onInnerRecordFinish(String filePath, @Nullable Bitmap bitmap) {
        for (OnInsightArRecordInnerCallback callback : this.innerRecordCallbacks) {
            callback.onInnerRecordFinish(filePath, bitmap);
        }
    }

    @Override
    public void onInnerRecordStart() {
        for (OnInsightArRecordInnerCallback callback : this.innerRecordCallbacks) {
            callback.onInnerRecordStart();
        }
    }

    @Override
    public void onRecordError(String error) {
        for (OnArInsightRecordCallback callback : this.recordCallbacks) {
            callback.onRecordError(error);
        }
    }

    @Override
    public void onRecordFinish(String savePath, @Nullable Bitmap bitmap) {
        for (OnArInsightRecordCallback callback : this.recordCallbacks) {
            callback.onRecordFinish(savePath, bitmap);
        }
    }

    @Override
    public void onRecordStart() {
        for (OnArInsightRecordCallback callback : this.recordCallbacks) {
            callback.onRecordStart();
        }
    }

    /**
     * Lets the engine call out for network, sockets, settings, text input and events. Most methods
     * delegate to a single collaborator.
     */
    private OnInsightArRenderInnerCallback renderCallback = new OnInsightArRenderInnerCallback() {
        @Override
        public void cancelDownload(String url) {
            RenderController.this.socketManager.cancelDownload(url);
        }

        @Override
        public boolean containsSettingItem(String key) {
            // Settings are scoped per content. Without a current pid, reads return the caller's
            // default, contains returns false, and writes and deletes do nothing.
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return false;
            }
            return RenderController.this.settingManager.contains(this.keyForPid(key, currentPid));
        }

        @Override
        public void createSocket(String host, int port, long connectionId) {
            RenderController.this.socketManager.createSocket(host, port, connectionId);
        }

        @Override
        public void deleteAllSettingItem() {
            // Clears the whole store at once, regardless of the current pid.
            RenderController.this.settingManager.deleteAll();
        }

        @Override
        public void deleteSettingItem(String key) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return;
            }
            RenderController.this.settingManager.delete(this.keyForPid(key, currentPid));
        }

        @Override
        public void disconnectSocket() {
            RenderController.this.socketManager.disconnectSocket();
        }

        @Override
        public String getAppKey() {
            return RenderController.this.config.getAppKey();
        }

        @Override
        public String getInputStr() {
            return RenderController.this.inputController.getInputText();
        }

        @Override
        public boolean getSettingBooleanItem(String key, boolean defaultValue) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return defaultValue;
            }
            return RenderController.this.settingManager.getBoolean(this.keyForPid(key, currentPid), defaultValue);
        }

        @Override
        public float getSettingFloatItem(String key, float defaultValue) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return defaultValue;
            }
            return RenderController.this.settingManager.getFloat(this.keyForPid(key, currentPid), defaultValue);
        }

        @Override
        public int getSettingIntItem(String key, int defaultValue) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return defaultValue;
            }
            return RenderController.this.settingManager.getInt(this.keyForPid(key, currentPid), defaultValue);
        }

        @Override
        public long getSettingLongItem(String key, long defaultValue) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return defaultValue;
            }
            return RenderController.this.settingManager.getLong(this.keyForPid(key, currentPid), defaultValue);
        }

        @Override
        public String getSettingStringItem(String key, String defaultValue) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return defaultValue;
            }
            return RenderController.this.settingManager.getString(this.keyForPid(key, currentPid), defaultValue);
        }

        @Override
        public byte[] getTextImageBuffer(String text, int width, int height, int fontSize, int textColor,
                                         int backgroundColor, int alignment, String fontName, float lineSpacing,
                                         float letterSpacing, int maxLines, float strokeWidth, float shadowRadius,
                                         int strokeColor, int shadowColor) {
            return RenderController.this.inputController.getTextImageBuffer(text, width, height, fontSize, textColor,
                    backgroundColor, alignment, fontName, lineSpacing, letterSpacing, maxLines, strokeWidth,
                    shadowRadius, strokeColor, shadowColor);
        }

        @Override
        public void hideSoftInput() {
            RenderController.this.inputController.hideSoftInput();
        }

        @Override
        public float[] iarGetLastHitTest(float x, float y, float viewWidth, float viewHeight) {
            // Returns null once all contexts are gone; otherwise it returns the host's hit-test
            // result for the view point.
            if (RenderController.this.arHost.noContextRegistered()) {
                LogUtils.error(RenderController.TAG, "iarGetLastHitTest, but all activity have destroy");
                return null;
            }
            return RenderController.this.arHost.hitTest(x, y, viewWidth, viewHeight);
        }

        @Override
        public void on3DEventMessage(int eventType, int eventId, int eventValue, String message) {
            if (RenderController.this.arHost.noContextRegistered()) {
                LogUtils.error(RenderController.TAG, "on3DEventMessage, but all activity have destroy");
                return;
            }
            LogUtils.debug(RenderController.TAG, "--ar--: on3DEventMessage: " + eventType + " | " + eventId + " | " + eventValue + " | " + message);
            // Events are tagged with this controller's contextHash, so the host can route them to
            // the matching view.
            RenderController.this.arHost.dispatchEvent(RenderController.this.contextHash, eventType, eventId, eventValue, message);
        }

        @Override
        public void onRenderException(int code, String message) {
            if (RenderController.this.arHost.noContextRegistered()) {
                LogUtils.error(RenderController.TAG, "on3DEventMessage, but all activity have destroy");
                return;
            }
            RenderController.this.arHost.postRenderResult(code, message);
        }

        @Override
        public void processSaveImage(String path, byte[] data, int width, int height, int format) {
            RenderController.this.arHost.saveRenderedImage(path, data, format, width, height);
        }

        @Override
        public void processSwitchCamera() {
            RenderController.this.arHost.switchCamera();
        }

        @Override
        public void putSettingBooleanItem(String key, boolean value) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return;
            }
            RenderController.this.settingManager.putBoolean(this.keyForPid(key, currentPid), value);
        }

        @Override
        public void putSettingFloatItem(String key, float value) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return;
            }
            RenderController.this.settingManager.putFloat(this.keyForPid(key, currentPid), value);
        }

        @Override
        public void putSettingIntItem(String key, int value) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return;
            }
            RenderController.this.settingManager.putInt(this.keyForPid(key, currentPid), value);
        }

        @Override
        public void putSettingLongItem(String key, long value) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return;
            }
            RenderController.this.settingManager.putLong(this.keyForPid(key, currentPid), value);
        }

        @Override
        public void putSettingStringItem(String key, String value) {
            String currentPid = RenderController.this.getCurrentPid();
            if (TextUtils.isEmpty(currentPid)) {
                return;
            }
            RenderController.this.settingManager.putString(this.keyForPid(key, currentPid), value);
        }

        // Each content keeps its own settings: the key is prefixed with the content's pid.
        private String keyForPid(String key, String pid) {
            // For key "volume" and pid "p1" this returns "p1_volume".
            return pid + "_" + key;
        }

        @Override
        public void receiveSocketData(long connectionId) {
            RenderController.this.socketManager.receiveSocketData(connectionId);
        }

        @Override
        public void reportChangeText(String text, int selectionStart, int selectionEnd, String tag) {
            RenderController.this.inputController.reportChangeText(text, selectionStart, selectionEnd, tag);
        }

        @Override
        public void sendSocketMessage(byte[] payload) {
            RenderController.this.socketManager.sendSocketMessage(payload);
        }

        @Override
        public void setSoftInputStr(String text) {
            RenderController.this.inputController.setSoftInputText(text);
        }

        @Override
        public void sharedArThirdApiRequest(String url, String method, String params, final long requestId) {
            // The outcome always comes back to the engine with the original requestId, so it can
            // match concurrent requests.
            RenderController.this.arHost.requestResponseStatus(url, method, params, new OnArInsightNetworkDataObtainCallback() {
                public void handleResponse(@Nullable ResponseStatus response) {
                    if (response == null) {
                        // A success with no data is reported with code 0 and an error message but
                        // no body, so the engine has to check the message, not the code.
                        RenderController.this.renderer.sendThirdApiResult(0, "Error: No expected data response from server", null, requestId);
                        return;
                    }
                    RenderController.this.renderer.sendThirdApiResult(0, null, JsonUtils.toJson(response), requestId);
                }

                @Override
                public void onNetworkDataError(int code, String message) {
                    RenderController.this.renderer.sendThirdApiResult(code, message, null, requestId);
                }

                @Override
                public void onNetworkDataSucc(@Nullable Object data) {
                    this.handleResponse((ResponseStatus) data);
                }
            });
        }

        @Override
        public void showSoftInput(String text, int inputType, boolean multiLine, int maxLength, boolean password,
                                  String hint, int inputId) {
            RenderController.this.inputController.showSoftInput(text, inputType, multiLine, maxLength, password, hint, inputId);
        }

        @Override
        public void startRendererDownload(String url, String savePath, long downloadId) {
            // An empty or null URL is ignored and the engine gets no completion or error for that
            // download id.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            RenderController.this.socketManager.startDownload(url, savePath, downloadId);
        }

        @Override
        public void startRendererRequest(String url, String method, String body, long requestId) {
            RenderController.this.socketManager.startRequest(url, method, body, requestId);
        }
    };

    /**
     * Static and holding the controller weakly, so queued messages do not keep the controller
     * reachable; once it is collected, any remaining messages are ignored.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<RenderController> renderRef;

        MessageHandler(Looper looper, RenderController renderer) {
            super(looper);
            this.renderRef = new WeakReference<>(renderer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (this.renderRef == null || this.renderRef.get() == null) {
                return;
            }
            RenderController renderer = this.renderRef.get();
            switch (msg.what) {
                case BASE_MSG_DESTROY:
                    renderer.handleDestroyRender();
                    break;
                // Stores the result and then configures the camera or draws in the same turn, so
                // every accepted result drives one frame.
                case BASE_MSG_RESULT:
                    renderer.handleProduceUpdate((ResultData) msg.obj);
                    renderer.configureRenderer();
                    break;
                case BASE_MSG_CAMERA_CONFIG:
                    renderer.setCameraConfig((CameraConfig) msg.obj);
                    break;
                case BASE_MSG_PAUSE:
                    renderer.handlePause();
                    break;
                case BASE_MSG_RESUME:
                    renderer.handleResume();
                    break;
                case BASE_MSG_LOAD_SCENE:
                    renderer.handleLoadScene((String) msg.obj);
                    break;
                case BASE_MSG_RENDER_SCRIPT:
                    renderer.handleRenderScript((String) msg.obj);
                    break;
                case BASE_MSG_CLEAR_SCENE:
                    renderer.handleClearOldScene();
                    break;
                case BASE_MSG_ADD_ANCHOR:
                    renderer.handleAddAnchor((AnchorData) msg.obj);
                    break;
                case BASE_MSG_ADD_MODEL:
                    renderer.handleAddModel((String) msg.obj);
                    break;
                case BASE_MSG_REMOVE_ANCHOR:
                    renderer.handleRemoveAnchor((String) msg.obj);
                    break;
                case BASE_MSG_SURFACE_DESTROYED:
                    renderer.handleSurfaceDestroyed();
                    break;
                case BASE_MSG_RENDER_INIT:
                    renderer.handleRenderInit((SurfaceInfo) msg.obj);
                    break;
                case BASE_MSG_SURFACE_CHANGED:
                    renderer.handleSurfaceChanged((SurfaceInfo) msg.obj);
                    break;
                case BASE_MSG_TOUCH:
                    renderer.handleTouchEvent((MotionEvent) msg.obj);
                    break;
                case BASE_MSG_START_RECORD:
                    renderer.handleStartRecord((ArInsightRecorderParam) msg.obj);
                    break;
                case BASE_MSG_RECORD_TASK:
                    renderer.handleRecordTask((ArResponse) msg.obj);
                    break;
                case BASE_MSG_CLEAR_ASSETS:
                    renderer.handleClearAssetPath((String) msg.obj);
                    break;
                case BASE_MSG_UPDATE_ANCHOR:
                    renderer.handleUpdateAnchor((AnchorData) msg.obj);
                    break;
                case BASE_MSG_RENDER_DEINIT:
                    renderer.resetRenderState();
                    break;
                case BASE_MSG_NOOP:
                    renderer.handleNoop();
                    break;
            }
        }
    }

    /**
     * Carries one anchor add or update from the caller's thread to the render thread; the arrays
     * are passed along as references.
     */
    private class AnchorData {
        int anchorType;
        String anchorName;
        float[] anchorPosition;
        float[] anchorRotation;
        float[] anchorScale;
    }

    /**
     * One tracking result plus up to four texts; empty texts are skipped when pushed.
     */
    private class ResultData {
        InsightARResult arResult;
        String resultTextA;
        String resultTextB;
        String resultTextC;
        String resultTextD;
    }

    /**
     * Camera size, focal values and scale; configureRenderer passes them to configCamera in this
     * order.
     */
    private class CameraConfig {
        int cameraWidth;
        int cameraHeight;
        float cameraFx;
        float cameraFy;
        float cameraScale;
    }
}
