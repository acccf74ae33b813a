/*
 * Central coordinator that ties the host activity lifecycle, the native algorithm engine, the
 * renderer, the native library downloader and the network layer together for the AR SDK. init must
 * run first, because it builds every collaborator field and the other methods use them without
 * null checks. Per-activity state lives in viewDataMap, keyed by the context's hashCode, and that
 * key is the arViewId carried by engine and render callbacks. Those callbacks (algorithm results,
 * scene events, recognition hits, saved images) are turned into typed messages and posted through
 * MessageHandler, so result and frame listeners are notified on the main thread. Analytics events
 * are tracked along the way whenever a view and its show data are still registered.
 */
package com.netease.insightar.core.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.ai.aifiledownloaderutils.AiDownloadManager;
import com.netease.insightar.ar.Image;
import com.netease.insightar.ar.InsightARResult;
import com.netease.insightar.ar.ObjectRecognizeResult;
import com.netease.insightar.ar.callback.OnInsightArRecordInnerCallback;
import com.netease.insightar.callback.AbsArInsightDataCallback;
import com.netease.insightar.callback.AbsArInsightDownloadAndDecompress;
import com.netease.insightar.callback.OnArInsightCheckDataUpdateCallback;
import com.netease.insightar.callback.OnArInsightCheckLocalDataStatusCallback;
import com.netease.insightar.callback.OnArInsightDeviceSupportCallback;
import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.callback.OnArInsightRecordCallback;
import com.netease.insightar.callback.OnArInsightResultListener;
import com.netease.insightar.callback.OnArInsightSoDownloadCallback;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.ArActivityUtils;
import com.netease.insightar.commonbase.util.DeviceIdHelper;
import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.analytics.Analytics;
import com.netease.insightar.commonbase.image.cache.BitmapCache;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.core.cache.DbManager;
import com.netease.insightar.core.dispatch.callback.ArFrameListener;
import com.netease.insightar.core.dispatch.lifecycle.LifecycleListener;
import com.netease.insightar.core.verify.model.ArNetworkManager;
import com.netease.insightar.core.verify.model.ArResponse;
import com.netease.insightar.core.sticker.net.BooleanCallback;
import com.netease.insightar.core.sticker.net.StickerListCallback;
import com.netease.insightar.core.model.remote.ArCodeResult;
import com.netease.insightar.core.model.remote.ArDisplayConfig;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.CommonAlgoData;
import com.netease.insightar.core.model.remote.ResourceItem;
import com.netease.insightar.core.model.remote.ResponseStatus;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.GetSdkConfigRequest;
import com.netease.insightar.entity.ArInsightAlgResult;
import com.netease.insightar.entity.ArInsightDynamicModelResult;
import com.netease.insightar.entity.ArInsightEventResult;
import com.netease.insightar.entity.ArInsightLbsInfo;
import com.netease.insightar.entity.ArInsightRecoResult;
import com.netease.insightar.entity.ArInsightRecorderParam;
import com.netease.insightar.entity.ArInsightRenderResult;
import com.netease.insightar.entity.ArShowData;
import com.netease.insightar.entity.message.Common3dEventMessage;
import com.netease.insightar.entity.message.ExecuteScript3dEventMessage;
import com.netease.insightar.entity.message.IAr3dEventMessage;
import com.netease.insightar.entity.message.OpenUrl3dEventMessage;
import com.netease.insightar.entity.message.Reload3dEventMessage;
import com.netease.insightar.entity.message.Screenshot3dEventMessage;
import com.netease.insightar.entity.message.Share3dEventMessage;
import com.netease.insightar.exception.ArBaseException;
import com.netease.insightar.exception.ArInsightLibraryNotFoundException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.netease.insightar.lib.json.util.JsonUtils;

/**
 * Implements LifecycleListener so that each activity's onCreate, onResume, onPause and onDestroy
 * drive the engine, the renderer and the library downloader together. Implements
 * ArSoDownloadCallback so that setReady and setStatus arrive once the native libraries have loaded
 * or failed.
 */
public final class InsightArDataManager implements LifecycleListener, ArSoDownloader.ArSoDownloadCallback {
    private static final String TAG = "";

    /**
     * Created lazily by getInstance and reused from then on, so every caller shares one manager,
     * its listeners and viewDataMap.
     */
    private static InsightArDataManager instance;
    /**
     * Scene id placed on the Reload3dEventMessage that onProductRecognized builds, so listeners
     * can tell recognition-driven reloads apart from reloads requested by a scene.
     */
    private static final int PRODUCT_EVENT_CODE = 10500;
    /**
     * Values for Message.what. dispatchMessage switches on them, and each kind fixes the type of
     * Message.obj: an ArInsightAlgResult, an IAr3dEventMessage, nothing (the code is in arg1), a
     * Boolean, or a String (the exception code is in arg1).
     */
    private static final int KIND_ALG_RESULT = 1;
    private static final int KIND_3D_EVENT = 2;
    private static final int KIND_FRAME_EVENT = 3;
    private static final int KIND_4 = 4;
    private static final int KIND_RENDER_RESULT = 5;
    /**
     * Delimiter between fields in a non-JSON scene event payload, as split by buildAndSendEvent.
     */
    private static final String SEPARATOR = "___";
    private static final String OTHERS_NAME = "others";
    private static final String EMPTY_STRING = "";
    /**
     * Object recognition class names with this prefix are dropped by onProductRecognized and never
     * become a reload.
     */
    private static final String NO_PID_PREFIX = "-1_";
    private Context appContext;
    private ArNetworkManager networkManager;
    private ArConfig config;
    private List<OnArInsightResultListener> resultListeners;
    private List<ArFrameListener> frameListeners;
    private MessageHandler messageHandler;
    private CatalogVerifier catalogVerifier;
    private ArSoDownloader soDownloader;
    /**
     * Kept after init so that setReady and downloadLib can finish the credential setup later, once
     * the renderer can be queried for the key.
     */
    private Pair<String, String> credentials; // <AppKey, AppSecret>
    private AlgorithmEngine algorithmEngine;
    /**
     * Set only when the first cloud AR code of a view is resolved over the network. It is cleared
     * in onDestroy, and getEventWithLbs refuses to run while it is empty.
     */
    private String currentArCodeId;
    private RenderController renderController;
    /**
     * One entry per live activity, keyed by context.hashCode(). It is added by onCreate and
     * onResume, updated by processShow and the recognition code, and removed in onDestroy.
     */
    private SparseArray<ContextViewData> viewDataMap = new SparseArray<>();
    /**
     * Becomes true at the start of init and never goes back to false.
     */
    private boolean initialized;
    /**
     * Together with surfaceHeight, set only through setSurfaceSize; hasSurfaceSize needs both
     * values to be positive.
     */
    private int surfaceWidth;
    private int surfaceHeight;

    private InsightArDataManager() {
    }

    /**
     * Lazy creation without locking. The returned object is unusable until init has filled its
     * collaborators.
     */
    public static InsightArDataManager getInstance() {
        if (instance == null) {
            instance = new InsightArDataManager();
        }
        return instance;
    }

    public final void init(Context context, String appKey, String appSecret, boolean autoDownload) {
        // Set before any collaborator is built, so isInitialized reports true even if a later step
        // in init throws.
        initialized = true;
        credentials = new Pair<>(appKey, appSecret);
        // The handler is bound to the main looper. Every listener notification goes through it,
        // whichever thread posted the message.
        messageHandler = new MessageHandler(this);
        renderController = new RenderController(this, context);
        algorithmEngine = new AlgorithmEngine(this);
        appContext = context.getApplicationContext();
        networkManager = new ArNetworkManager(appContext, this);
        config = ArConfig.getInstance();
        catalogVerifier = new CatalogVerifier();
        // When the key passes the prefix check, credentials, analytics and the database are set up
        // now. Otherwise the logo is hidden, and setReady or downloadLib redo the setup with a key
        // obtained from renderController.queryRenderValue.
        if (!hasEmptyPrefix(appKey)) {
            config.setAppCredentials(appKey, appSecret);
            initAnalytics(appContext, appKey, true);
            initDbManager();
        } else {
            config.setLogoShow(false);
        }
        // The downloader gets this manager as its callback, so setReady and setStatus later arrive
        // here. autoDownload decides whether it may fetch libraries on its own.
        soDownloader = new ArSoDownloader(appContext, config, this);
        soDownloader.setAllowDownload(autoDownload);
        initDownloadAndCache();
    }

    /**
     * Turns a null or empty path from the network manager into EMPTY_STRING, so the algorithm
     * engine always receives a non-null parameter.
     */
    private String getShowParam(ArShowData arData) {
        String param = networkManager.getShowDataPath(arData);
        return TextUtils.isEmpty(param) ? EMPTY_STRING : param;
    }

    private void trackEvent(int arViewId, String eventEn, String eventType) {
        trackEventWithParams(arViewId, eventEn, eventType, null);
    }

    /**
     * Shared sink for analytics. The event is silently dropped when no view is registered, when
     * arViewId is unknown, or when that view has no show data. Otherwise it is tagged with the
     * shown data's pid.
     */
    private void trackEventWithParams(int arViewId, String eventEn, String eventType, Map properties) {
        if (noContextRegistered()) {
            LogUtils.warn(TAG, "track event, but all activity have destroy");
            return;
        }
        ContextViewData viewData = viewDataMap.get(arViewId);
        if (viewData == null) {
            LogUtils.warn(TAG, "track event, but current activity have destroy");
            return;
        }

        ArShowData showData = viewData.showData;
        if (showData == null) {
            LogUtils.warn(TAG, "track event, but current show ar data is null");
            return;
        }

        Analytics.trackEvent(showData.getPid(), eventEn, eventType, null, properties);
    }

    /**
     * Picks the event name from where the code was recognised: cloud requests log the cloud
     * variant, local scans the on-device variant. The raw code value goes in as the single
     * property.
     */
    private void trackArCodeResult(int arViewId, String resultValue, boolean isCloudRequest) {
        Map<String, String> params = new HashMap<>(1);
        params.put("", resultValue);
        String eventEn = isCloudRequest ? "ar_cloudRecARCode_success" : "ar_recognitionARCode_success";
        trackEventWithParams(arViewId, eventEn, "", params);
    }

    /**
     * Reads the key a second time with the getter that matches the runtime type of the value
     * already fetched, and returns its text; for example {"n":3} yields an Integer and then "3".
     * Nested objects, arrays, JSONObject.NULL and any type not listed give EMPTY_STRING, and so
     * does a JSONException.
     */
    private String getJsonValueAsString(JSONObject json, String key, Object value) {
        String result = EMPTY_STRING;
        try {
            if (value instanceof String) {
                result = json.getString(key);
            } else if (value instanceof Integer) {
                result = String.valueOf(json.getInt(key));
            } else if (value instanceof Double) {
                result = String.valueOf(json.getDouble(key));
            } else if (value instanceof Boolean) {
                result = String.valueOf(json.getBoolean(key));
            } else if (value instanceof Long) {
                result = String.valueOf(json.getLong(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void initAnalytics(Context context, String appKey, boolean newAppKey) {
        // Analytics starts off disabled in test mode. fetchSdkConfig can later switch it on or off
        // from the server's isLogTransEnabled flag.
        Analytics.setEnabled(!config.isTestMode());
        Analytics.init(context, appKey);
        trackOpenSuccess(newAppKey);
    }

    private void trackOpenSuccess(boolean newAppKey) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("timing", newAppKey ? "1" : "2");
        Analytics.trackEvent(EMPTY_STRING, "ar_open_success", EMPTY_STRING);
    }

    /**
     * Logs analytics for the scene events that have a fixed event name. Event 115 instead forwards
     * its JSON payload to trackContent, and any other id tracks nothing. dispatchEvent calls this
     * before handleRenderMessage, so tracking does not depend on whether a listener message is
     * built.
     */
    private void dispatchEventById(int arViewId, final int eventId, String str) {
        String event_en = null;
        String event_type = EMPTY_STRING;
        switch (eventId) {
        case 305:
            event_en = "ar_select";
            event_type = EMPTY_STRING;
            break;
        case 108:
            event_en = "ar_openURL";
            event_type = EMPTY_STRING;
            break;
        case 111:
            event_en = "ar_screenShare";
            event_type = EMPTY_STRING;
            break;
        case 110:
            event_en = "ar_screenShot";
            event_type = EMPTY_STRING;
            break;
        case 115:
            // Content tracking only happens when the payload is a non-empty JSON object; any other
            // text is ignored.
            if (!TextUtils.isEmpty(str) && ArActivityUtils.isJsonObject(str)) {
                trackContent(arViewId, str);
            }
            break;
        default:
        }
        if (event_en != null) {
            trackEvent(arViewId, event_en, event_type);
        }
    }

    /**
     * Runs on the main thread because it is reached only through KIND_RENDER_RESULT. A fresh
     * result object is built for each listener, so one listener changing its copy does not affect
     * the others.
     */
    private void notifyRenderResult(int exceptionCode, String message) {
        LogUtils.debug(TAG, " onArRenderResult: exceptionCode- " + exceptionCode + ", message: " + message);
        if (resultListeners == null || resultListeners.isEmpty()) return;

        for (OnArInsightResultListener myListener : resultListeners) {
            myListener.onArRenderResult(buildRenderResult(exceptionCode, message));
        }
    }

    /**
     * Expects data.getData() to hold at least one ArResource; resolveArCodeAndReload checks this
     * before calling. The response is always stored with tampered set to true and code "0".
     * syncFrameListeners later rewrites the tampered flag on the response it reads back from
     * getCachedModel, using config's verified flag.
     */
    private void cacheArCodeInfo(@NonNull ArCodeResult data) {
        LogUtils.debug(TAG, "Cache ArCodeInfo");
        ArResponse response = new ArResponse();
        response.setTampered(true);
        response.setDeviceId(config.getDeviceId());
        response.setSarPid(((ArResource) data.getData().get(0)).getSarPid());
        ArResponse.ArCodeResult arCodeData = response.new ArCodeResult();
        arCodeData.setCode("0");
        arCodeData.setMsg(null);
        arCodeData.setArCodeType(data.getArCodeType());
        arCodeData.setArCodeValue(data.getArCodeValue());
        response.setArCodeResult(arCodeData);
        networkManager.setResponse(response);
    }

    /**
     * Resolves a locally scanned AR code. Unlike requestArCodeData, it passes false as the second
     * argument to requestStatus, and it reports the outcome to the renderer's record event instead
     * of posting a reload message. The device id is fetched and stored on first use if config has
     * none yet.
     */
    private void loadArCodeData(String arcode) {
        if (TextUtils.isEmpty(config.getDeviceId())) {
            config.setDeviceId(DeviceIdHelper.getDeviceId(appContext));
        }
        networkManager.requestStatus(arcode, false, new OnArInsightNetworkDataObtainCallback() {
            public void onArCodeResult(@Nullable ArCodeResult data) {
                // A null result is still reported, with null type and value and code 0, so the
                // renderer always gets an answer.
                if (data == null) {
                    renderController.reportRecordEvent(null, null, 0, null);
                } else {
                    renderController.reportRecordEvent(data.getArCodeType(), data.getArCodeValue(), 0, null);
                }
            }

            @Override
            public void onNetworkDataSucc(@Nullable Object data) {
                onArCodeResult((ArCodeResult) data);
            }

            @Override
            public void onNetworkDataError(int errorCode, String msg) {
                LogUtils.error(TAG, "ARCode onNetworkDataError: " + errorCode + " -> " + msg);
                renderController.reportRecordEvent(null, null, errorCode, msg);
            }
        });
    }

    /**
     * Maps the renderer's exception codes to public error codes with a readable message; for
     * example -2000000 becomes error 28 with the out-of-memory text. Any code not listed returns a
     * result with no error code or message set.
     */
    private ArInsightRenderResult buildRenderResult(int exceptionCode, String msg) {
        ArInsightRenderResult arInsightRenderResult = new ArInsightRenderResult();
        String errorMessage;
        switch (exceptionCode) {
            case -1000000:
                errorMessage = "WARNING_GET_EMPTY_SCENE. Enter empty scene";
                arInsightRenderResult.setErrorCode(26);
                break;
            case 1:
                errorMessage = "ERROR_HIGH_RESOURCE_VERSION. The current resource version is higher than the SDK version";
                arInsightRenderResult.setErrorCode(24);
                break;
            case -1:
                errorMessage = "WARNING_LOW_RESOURCE_VERSION. The current resource version is lower than the SDK version";
                arInsightRenderResult.setErrorCode(25);
                break;
            case -2000000:
                errorMessage = "ERROR_OUT_OF_MEMORY. AR renderer is out of memory";
                arInsightRenderResult.setErrorCode(28);
                break;
            case -1000001:
                errorMessage = "ERROR_SCENE_FILE_BROKEN. Resource files are broken";
                arInsightRenderResult.setErrorCode(27);
                break;
            default:
                return arInsightRenderResult;
        }
        arInsightRenderResult.setExceptionMessage(errorMessage);
        return arInsightRenderResult;
    }

    /**
     * Starts showing arData in the view that belongs to context. The view must already have been
     * registered by onCreate or onResume, otherwise the call is dropped with a warning. Cloud data
     * loads the cloud algorithm and queues the scene directly. Local data loads the algorithm with
     * the show parameter, queues an asset path clear, and starts catalog verification, whose
     * Boolean result comes back as KIND_4 on the main thread and reaches applyEnabledState.
     */
    private void processShow(Context context, ArShowData arData, boolean isCloudRequest, boolean isReload) {
        if (arData == null) {
            ArBaseException.obtain("show ar data must not be null").printStackTrace();
            return;
        }
        int hash = context.hashCode();
        if (viewDataMap.size() == 0 || viewDataMap.get(hash) == null) {
            LogUtils.warn(TAG, "mContextViewDatas is null, " + context);
            return;
        }
        ContextViewData data = viewDataMap.get(hash);
        if (data == null) {
            data = new ContextViewData();
            viewDataMap.put(hash, data);
        }
        LogUtils.debug(TAG, "processShow: " + arData.getAlgPath());
        // Resetting cleared lets trackAlgState report this view's algorithm states again after an
        // earlier clearContextData.
        data.cleared = false;
        data.showData = arData;
        data.cloudMode = isCloudRequest;
        trackEvent(hash, "", "");
        if (isCloudRequest) {
            algorithmEngine.loadCloudAlgo(context, arData.getAlgPath(), isReload);
            renderController.queueLoadScene(arData.getScenePath());
        } else {
            algorithmEngine.loadAlgo(context, arData.getAlgPath(), getShowParam(arData), isReload);
            renderController.queueClearAssetPath(arData.getScenePath());
            // Runs asynchronously. The result is marshalled to the main thread before the frame
            // listeners and config are updated.
            catalogVerifier.verifyAsync(arData.getResourceParentPath(), new CatalogVerifier.OnVerifyListener() {
                @Override
                public void onResult(boolean result) {
                    messageHandler.obtainMessage(KIND_4, result).sendToTarget();
                }
            });
        }
        // Reset last, so the next recognition in this view is accepted by onProductRecognized
        // instead of being treated as a repeat.
        data.recognizedId = null;
    }

    public void checkDeviceSupport(Context context, OnArInsightDeviceSupportCallback callback) {
        networkManager.checkDeviceSupport(context, callback);
    }

    public void showArData(Context context, ArShowData arData, boolean isCloudRequest) {
        processShow(context, arData, isCloudRequest, false);
    }

    public void showArData(Context context, ArShowData arData, boolean isCloudRequest, boolean fromArReload) {
        processShow(context, arData, isCloudRequest, fromArReload);
    }

    /**
     * Compares the first four characters with EMPTY_STRING. substring throws for a value shorter
     * than four characters and for null, so callers must pass a key of at least four characters.
     */
    private boolean hasEmptyPrefix(String value) {
        return value.substring(0, 4).equals(EMPTY_STRING);
    }

    private void initDownloadAndCache() {
        AiDownloadManager.initManager(appContext, null);
        BitmapCache.getInstance().init(appContext);
    }

    private void initDbManager() {
        DbManager.getInstance().init(appContext);
    }

    /**
     * Flattens the top-level keys of a JSON payload into string properties for the "ar_content"
     * event; for example {"a":"x","b":2} gives a="x" and b="2". Nested values become EMPTY_STRING.
     * A payload that fails to parse tracks nothing at all.
     */
    private void trackContent(int arViewId, String messageValue) {
        try {
            JSONObject json = new JSONObject(messageValue);
            Map<String, String> params = new HashMap<>();
            Iterator it = json.keys();
            while (it.hasNext()) {
                String k = (String) it.next();
                Object v = json.get(k);
                String value = getJsonValueAsString(json, k, v);
                params.put("" + k, value);
            }
            trackEventWithParams(arViewId, "ar_content", "", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only on the main thread through MessageHandler, and it is the single place where
     * listeners are notified. Message.obj is cast to the type that belongs to each kind, so
     * posting code must pair kinds and objects exactly as shown here.
     */
    private void dispatchMessage(Message message) {
        int kind = message.what;
        switch (kind) {
        case KIND_RENDER_RESULT: {
            int exceptionCode = message.arg1;
            String exceptionMessage = (String) message.obj;
            notifyRenderResult(exceptionCode, exceptionMessage);
            break;
        }
        // Result of the catalog verification started in processShow.
        case KIND_4: {
            Boolean modelOk = (Boolean) message.obj;
            applyEnabledState(modelOk);
            break;
        }
        case KIND_FRAME_EVENT: {
            int updateCode = message.arg1;
            notifyFrameListeners(updateCode);
            break;
        }
        case KIND_3D_EVENT: {
            IAr3dEventMessage msg = (IAr3dEventMessage) message.obj;
            notifyEventMessage(msg);
            break;
        }
        case KIND_ALG_RESULT: {
            ArInsightAlgResult result = (ArInsightAlgResult) message.obj;
            notifyArResult(result);
            break;
        }
        default:
            break;
        }
    }

    private void notifyArResult(ArInsightAlgResult arInsightAlgResult) {
        if (this.resultListeners != null && !this.resultListeners.isEmpty()) {
            for (OnArInsightResultListener myListener : this.resultListeners) {
                myListener.onArEngineResult(arInsightAlgResult);
            }
        }
    }

    /**
     * Handles scene event payloads that arrive as JSON objects. Most ids build their message here
     * and post it once through the tail of the method. Ids 111 and 110 do their work on a
     * background thread and post from there, and ids not listed are dropped.
     */
    private void handleEventMessage(final ArShowData showData, final int eventId, final int scene_id, final String messageValue) {
        IAr3dEventMessage msg = null;
        switch (eventId) {
        case 100:
        // All three keys are read before any setter runs, so one missing key leaves the message
        // empty. The message is still posted.
        case 116: {
            ExecuteScript3dEventMessage message = new ExecuteScript3dEventMessage(eventId, scene_id);
            try {
                JSONObject json = new JSONObject(messageValue);
                String picName = json.getString("script");
                String picDesc = json.getString("json");
                String identity = json.getString("identity");
                message.setScriptName(picName);
                message.setScriptDesc(picDesc);
                message.setIdentity(identity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            msg = message;
        }
        break;
        case 102: {
            // msg is assigned only after the "eventid" key has been read, so a payload that fails
            // to parse posts nothing for this id.
            Reload3dEventMessage message = new Reload3dEventMessage(eventId, scene_id);
            try {
                JSONObject json = new JSONObject(messageValue);
                String identity = json.getString("eventid");
                message.setPid(identity);
                msg = message;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        break;
        case 108:
            // Like the script case: both keys are read first, and the message is posted even if
            // parsing failed.
            OpenUrl3dEventMessage openurlMsg = new OpenUrl3dEventMessage(eventId, scene_id);
            try {
                JSONObject json = new JSONObject(messageValue);
                String url = json.getString("url");
                String type = json.getString("type");
                openurlMsg.setOpenUrl(url);
                openurlMsg.setOpenJson(type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            msg = openurlMsg;
            break;
        case 111: {
            // Filling the share message decodes bitmaps, so it runs in the background. It posts
            // the message itself and returns, so the tail below does not post a second, empty
            // copy.
            final Share3dEventMessage message = new Share3dEventMessage(eventId, scene_id);

            ArBackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fillShareMessage(showData, message, messageValue);
                    messageHandler.obtainMessage(KIND_3D_EVENT, message).sendToTarget();
                }
            }, true);

            return;
        }
        case 110: {
            // msg stays null in this branch, so the tail returns without posting, and only the
            // background runnable posts the screenshot.
            ArBackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Screenshot3dEventMessage message = new Screenshot3dEventMessage(eventId,
                            scene_id);

                    // Type and identity are optional: a payload that is not a JSON object still
                    // yields a screenshot with only the image set.
                    if (!TextUtils.isEmpty(messageValue) && ArActivityUtils.isJsonObject(messageValue)) {
                        try {
                            JSONObject json = new JSONObject(messageValue);
                            int type = json.getInt("type");
                            String identity = json.getString("identity");
                            message.setType(type);
                            message.setIdentity(identity);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (frameListeners != null && !frameListeners.isEmpty()) {
                        // Only the first registered frame listener supplies the frame bitmap.
                        message.setImage(frameListeners.get(0).getFrameBitmap());
                    }
                    messageHandler.obtainMessage(KIND_3D_EVENT, message).sendToTarget();
                }
            });
        }
        break;
        case 10005:
        case 10006:
        case 10007: {
            // These ids pass the raw JSON text through unchanged.
            Common3dEventMessage message = new Common3dEventMessage(eventId,
                    scene_id);
            message.setCommonMessage(messageValue);
            msg = message;
        }
        break;
        default: {
            break;
        }
        }
        if (msg == null) {
            return;
        }
        messageHandler.obtainMessage(KIND_3D_EVENT, msg).sendToTarget();
    }

    /**
     * Fills a share message from JSON keys in a fixed order. A missing key throws, which skips
     * every later field including the screenshot, but the caller still posts the message. The logo
     * path is the scene path joined to the "image" value by plain concatenation, with no separator
     * added. The screenshot blends the first frame listener's bitmap with the logo using the
     * "imageformat" value, and stays null when no frame listener is registered.
     */
    private void fillShareMessage(ArShowData showData, Share3dEventMessage message, String messageValue) {
        try {
            JSONObject json = new JSONObject(messageValue);
            String logoBitmapPath = showData.getScenePath() + json.getString("image");
            message.setDesc(json.getString("desc"));
            message.setLogoBitmapPath(logoBitmapPath);
            message.setShareType(json.getInt("type"));
            message.setTitle(json.getString("title"));
            message.setUrl(json.getString("url"));
            message.setVideoPath(json.getString("video"));
            message.setIdentity(json.getString("identity"));
            Bitmap logoBitmap = FileUtils2.decodeBitmapIfExists(logoBitmapPath);
            Bitmap newImageBitmap = null;
            if (frameListeners != null && !frameListeners.isEmpty()) {
                newImageBitmap = DeviceUtils.roundBitmapWithMask(appContext, json.getInt("imageformat"),
                        frameListeners.get(0).getFrameBitmap(), logoBitmap);
            } else {
                LogUtils.error(TAG, "Null insight listener for share image");
            }
            message.setScreenshot(newImageBitmap);
        } catch (JSONException e) {
            LogUtils.error(TAG, "Error in Lua Json format");
            e.printStackTrace();
        }
    }

    /**
     * Handles event 501: only the first payload field is used, as a path relative to the resource
     * folder; for example "alg" under "/data/res" gives "/data/res/alg". The engine is reset with
     * that path and the current show parameter.
     */
    private void switchAlgorithm(ArShowData arData, ArrayList<String> arBundleConfig) {
        if (arBundleConfig == null || arBundleConfig.isEmpty()) {
            return;
        }
        String path = arBundleConfig.get(0);
        if (TextUtils.isEmpty(path)) {
            LogUtils.warn(TAG, "switch alg, but not alg path...");
            return;
        }
        path = arData.getResourceParentPath() + File.separator + path;
        LogUtils.debug(TAG, "Insight path : " + path + " *** " + getShowParam(arData));
        algorithmEngine.resetAlgo(path, getShowParam(arData));
    }

    /**
     * Turns engine tracking states into analytics for views that are still live and not cleared.
     * State 5 is logged as "ar_detectOK" only for local data that has a pid. State 2 logs an event
     * with empty names, and other states log nothing.
     */
    private void trackAlgState(int arViewId, InsightARResult result) {
        if (noContextRegistered()) {
            LogUtils.warn(TAG, "trackerAlgState, but all activity have destroy");
            return;
        }
        ContextViewData data = viewDataMap.get(arViewId);
        if (data == null) {
            LogUtils.warn(TAG, "trackerAlgState, but current activity have destroy");
            return;
        }
        if (data.cleared) {
            LogUtils.warn(TAG, "trackerAlgState, but current data is clear");
            return;
        }
        ArShowData showData = data.showData;
        if (showData == null) {
            return;
        }
        int state = result.state;
        if (state == 5) {
            if (!TextUtils.isEmpty(showData.getPid()) && !showData.isCloudMode()) {
                trackEvent(arViewId, "ar_detectOK", "");
            }
        }
        if (state == 2) {
            trackEvent(arViewId, "", "");
        }
    }

    /**
     * A null message is dropped before any listener is called.
     */
    private void notifyEventMessage(IAr3dEventMessage msg) {
        LogUtils.debug(TAG, " on3dEventMessage: " + msg);
        if (resultListeners == null || resultListeners.isEmpty() || msg == null) return;
        for (OnArInsightResultListener myListener : resultListeners) {
            myListener.on3dEventMessage(msg);
        }
    }

    /**
     * Resolves a cloud-recognised AR code over the network and posts the reload message with its
     * pid. On success it also stores the sarPid and caches the AR code response for the recording
     * overlay. On an empty result or a network error the message is still posted, with a null pid
     * and an error text, so listeners always receive an answer.
     */
    private void resolveArCodeAndReload(final Reload3dEventMessage message, String ar_code) {
        requestArCodeData(ar_code, new OnArInsightNetworkDataObtainCallback() {
            // Not an interface override: only onNetworkDataSucc calls it, after casting the
            // result.
            public void onArCodeResult(@Nullable ArCodeResult arCodeResult) {
                if (arCodeResult == null || arCodeResult.getData() == null || arCodeResult.getData().size() <= 0) {
                    message.setPid(null);
                    message.setErrorMessage("Error: Null pid found with current ARCode");
                    messageHandler.obtainMessage(KIND_3D_EVENT, message).sendToTarget();
                    LogUtils.error(TAG, "Error: Null pid found with in current ARCode");
                    return;
                }
                ArResource data = (ArResource) arCodeResult.getData().get(0);
                config.setSarPid(data.getSarPid());
                cacheArCodeInfo(arCodeResult);
                message.setPid(data.getPidText());
                message.setLbsRequired(data.isNeedLbs());
                messageHandler.obtainMessage(KIND_3D_EVENT, message).sendToTarget();
            }

            @Override
            public void onNetworkDataSucc(@Nullable Object data) {
                onArCodeResult((ArCodeResult) data);
            }

            @Override
            public void onNetworkDataError(int errorCode, String msg) {
                message.setPid(null);
                message.setErrorMessage("NetworkError: code: " + errorCode + ", msg: " + msg);
                messageHandler.obtainMessage(KIND_3D_EVENT, message).sendToTarget();
                LogUtils.error(TAG, "NetworkError: code: " + errorCode + ", msg: " + msg);
            }
        });
    }

    /**
     * With no frame listeners registered the verification result is dropped entirely, config's
     * verified flag included. Otherwise the flag is stored first, because syncFrameListeners reads
     * it, and then each listener is told.
     */
    private void applyEnabledState(Boolean result) {
        if (frameListeners == null || frameListeners.isEmpty()) return;
        config.setVerified(result);
        syncFrameListeners();
        for (ArFrameListener frameListener : frameListeners) {
            frameListener.onGetVerificationResult(result);
        }
    }

    /**
     * Always posts the reload message. The error text is set only when no event id was found, and
     * is cleared to null when one was.
     */
    private void setEventError(String identity, int errorCode, String msg, Reload3dEventMessage message) {
        message.setPid(identity);
        message.setErrorMessage(TextUtils.isEmpty(identity) ? "Null event ID found, code: " + errorCode + ", msg: " + msg : null);
        messageHandler.obtainMessage(KIND_3D_EVENT, message).sendToTarget();
    }

    /**
     * Looks up the event id that belongs to a recognition key and posts the reload message with
     * it, or with an error, through setEventError. Every outcome posts exactly one message.
     */
    private void resolveEventId(String arCode, final Reload3dEventMessage preMessage) {
        getEventResult(arCode, new OnArInsightNetworkDataObtainCallback() {
            public void onEventResult(@Nullable ArInsightEventResult eventResult) {
                if (eventResult != null && !TextUtils.isEmpty(eventResult.getEventId())) {
                    setEventError(eventResult.getEventId(), 0, null, preMessage);
                } else {
                    setEventError(null, 0, "Null event ID found by this key", preMessage);
                }
            }

            @Override
            public void onNetworkDataSucc(@Nullable Object data) {
                onEventResult((ArInsightEventResult) data);
            }

            @Override
            public void onNetworkDataError(int errorCode, String msg) {
                setEventError(null, errorCode, msg, preMessage);
            }
        });
    }

    /**
     * Handles scene event payloads that are not JSON. The payload is split on SEPARATOR into
     * positional fields, and the count of fields decides which setters run. The list is null when
     * the value is null or empty, or when splitting leaves nothing.
     */
    private void buildAndSendEvent(int scene, int eventId, String value, ArShowData showData) {
        ArrayList<String> arBundleConfig = new ArrayList<>();
        if (value != null && !value.isEmpty()) {
            if (!value.contains(SEPARATOR)) {
                arBundleConfig.add(value);
            } else {
                // split takes a regular expression, and three underscores contain no special
                // characters. Trailing empty parts are dropped: "a___b___c" gives 3 fields, "a___"
                // gives 1, and "___" gives 0, which turns the list to null.
                String[] split = value.split(SEPARATOR);
                arBundleConfig.addAll(Arrays.asList(split));
                if (split.length == 0) {
                    arBundleConfig = null;
                }
            }
        } else {
            arBundleConfig = null;
        }
        IAr3dEventMessage msg = null;
        switch (eventId) {
        // One field sets the script name, two fields set name and description, and three fields
        // take the description from the third field and skip the second. Any other count posts the
        // message with nothing set.
        case 100:
        case 116:
            ExecuteScript3dEventMessage message = new ExecuteScript3dEventMessage(eventId, scene);
            if (arBundleConfig != null && arBundleConfig.size() == 1) {
                String picName = arBundleConfig.get(0);
                message.setScriptName(picName);
            } else if (arBundleConfig != null && arBundleConfig.size() == 2) {
                String picName = arBundleConfig.get(0);
                message.setScriptName(picName);
                String picDesc = arBundleConfig.get(1);
                message.setScriptDesc(picDesc);
            } else if (arBundleConfig != null && arBundleConfig.size() == 3) {
                String picName = arBundleConfig.get(0);
                message.setScriptName(picName);
                String picDesc = arBundleConfig.get(2);
                message.setScriptDesc(picDesc);
            }
            msg = message;
            break;
        // One field is the URL and a second is the open type. Other counts post an empty message.
        case 108:
            OpenUrl3dEventMessage openurlMsg = new OpenUrl3dEventMessage(eventId, scene);
            if (arBundleConfig != null && arBundleConfig.size() == 1) {
                String url = arBundleConfig.get(0);
                openurlMsg.setOpenUrl(url);
            } else if (arBundleConfig != null && arBundleConfig.size() == 2) {
                String url = arBundleConfig.get(0);
                openurlMsg.setOpenUrl(url);
                String type = arBundleConfig.get(1);
                openurlMsg.setOpenJson(type);
            }
            msg = openurlMsg;
            break;
        // Only switches the algorithm. msg stays null, so no listener message is posted for 501.
        case 501:
            switchAlgorithm(showData, arBundleConfig);
            break;
        case 111:
            Share3dEventMessage shareMsg = new Share3dEventMessage(eventId, scene);
            // Needs exactly four or five fields in the order type, title, description, URL and
            // optional logo. Any other count posts an empty share message. The type text is
            // converted by parseIntOrDefault with 1 as the fallback argument.
            if (arBundleConfig != null && (arBundleConfig.size() == 4 || arBundleConfig.size() == 5)) {
                String shareType = arBundleConfig.get(0);
                int shareTypeNum = ArActivityUtils.parseIntOrDefault(shareType, 1);
                shareMsg.setShareType(shareTypeNum);
                String title = arBundleConfig.get(1);
                shareMsg.setTitle(title);
                String desc = arBundleConfig.get(2);
                shareMsg.setDesc(desc);
                String shareUrl = arBundleConfig.get(3);
                shareMsg.setUrl(shareUrl);
                if (arBundleConfig.size() == 5) {
                    String logoBitmapPath = arBundleConfig.get(4);
                    // The logo is resolved against the scene path by plain concatenation, and only
                    // when the fifth field is non-empty.
                    if (!TextUtils.isEmpty(logoBitmapPath))
                        shareMsg.setLogoBitmapPath(showData.getScenePath() + logoBitmapPath);
                }
            }
            msg = shareMsg;
            break;
        case 102:
            Reload3dEventMessage eMessage = new Reload3dEventMessage(eventId, scene);
            String reloadPid = null;
            if (arBundleConfig != null && !arBundleConfig.isEmpty()) {
                reloadPid = arBundleConfig.get(0);
            }
            eMessage.setPid(reloadPid);
            msg = eMessage;
            break;
        // No payload fields are used; the JSON path in handleEventMessage is the one that attaches
        // a frame image.
        case 110:
            msg = new Common3dEventMessage(eventId, scene);
            break;
        case 10005:
        // These ids keep the whole unsplit value. 10007 is not listed here, so it falls to the
        // default branch and keeps only its first field.
        case 10006:
            Common3dEventMessage infoMessage = new Common3dEventMessage(eventId, scene);
            infoMessage.setCommonMessage(value);
            msg = infoMessage;
            break;
        default:
            // Unknown ids still reach listeners, carrying the first field or null.
            Common3dEventMessage commonMessage = new Common3dEventMessage(eventId, scene);
            String commonKey = null;
            if (arBundleConfig != null && !arBundleConfig.isEmpty()) {
                commonKey = arBundleConfig.get(0);
            }
            commonMessage.setCommonMessage(commonKey);
            msg = commonMessage;
            break;
        }
        if (msg == null) {
            return;
        }
        messageHandler.obtainMessage(KIND_3D_EVENT, msg).sendToTarget();
    }

    public void addInnerRecordCallback(OnInsightArRecordInnerCallback callback) {
        renderController.addInnerRecordCallback(callback);
    }

    public void removeInnerRecordCallback(OnInsightArRecordInnerCallback callback) {
        renderController.removeInnerRecordCallback(callback);
    }

    /**
     * Safe to call from a render thread: the exception code travels in arg1 and the text in obj,
     * and listeners are notified on the main thread.
     */
    void postRenderResult(int exceptionCode, String message) {
        messageHandler.obtainMessage(KIND_RENDER_RESULT, exceptionCode, 0, message).sendToTarget();
    }

    void queueAddAnchor(String anchorName, int width, float[] scale, float[] matrix, float[] viewMatrix) {
        renderController.queueAddAnchor(anchorName, width, scale, matrix, viewMatrix);
    }

    void updateAnchor(String anchorName, int width, float[] scale, float[] matrix, float[] viewMatrix) {
        renderController.queueUpdateAnchor(anchorName, width, scale, matrix, viewMatrix);
    }

    void removeAnchor(String anchorName) {
        renderController.queueRemoveAnchor(anchorName);
    }

    void setRenderOption(int option) {
        renderController.setRenderOption(option);
    }

    public Image getCurrentImage() {
        return algorithmEngine.getCurrentImage();
    }

    public void setRenderFlags(boolean enableRenderThread, int flags) {
        renderController.setRenderFlags(enableRenderThread, flags);
    }

    public void addRecordCallback(OnArInsightRecordCallback callback) {
        renderController.addRecordCallback(callback);
    }

    public void removeRecordCallback(OnArInsightRecordCallback callback) {
        renderController.removeRecordCallback(callback);
    }

    public void getResourceList(AbsArInsightDataCallback<List<ResourceItem>> callback) {
        networkManager.fetchResourceList(callback);
    }

    public void checkLocalDataStatus(OnArInsightCheckLocalDataStatusCallback callback) {
        networkManager.checkLocalData(callback);
    }

    /**
     * Turns raw pixels from the renderer into a screenshot or share message. pixelFormat is only
     * checked to be positive; the bitmap is always ARGB_8888. copyPixelsFromBuffer needs at least
     * width*height*4 bytes, for example 16 bytes for a 2x2 image, otherwise it throws on the
     * background thread.
     */
    void saveRenderedImage(final String param, final byte[] data, final int pixelFormat, final int width, final int height) {
        if (data == null || height <= 0 || width <= 0 || pixelFormat <= 0) {
            LogUtils.error(TAG, "Get null image data from AR Content");
            return;
        }
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
                // param must be a JSON object with "savetype" and "saveparam"; otherwise the
                // bitmap is built and then discarded.
                if (ArActivityUtils.isJsonObject(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        int saveType = json.getInt("savetype");
                        JSONObject jsonObject = json.getJSONObject("saveparam");
                        saveRenderedBitmap(saveType, bitmap, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * saveType 0 becomes a screenshot message and 1 a share message, both with scene id 220. Any
     * other type posts nothing. Any missing key throws before the message is posted, and the
     * caller's catch then drops it.
     */
    private void saveRenderedBitmap(int saveType, Bitmap bitmap, JSONObject jsonObject) throws JSONException {
        IAr3dEventMessage msg = null;
        switch (saveType) {
        case 0: {
            Screenshot3dEventMessage message = new Screenshot3dEventMessage(110, 220);
            int type = jsonObject.getInt("type");
            message.setType(type);
            String identity = jsonObject.getString("identity");
            message.setIdentity(identity);
            message.setImage(bitmap);
            msg = message;
            break;
        }
        case 1: {
            Share3dEventMessage message = new Share3dEventMessage(111, 220);
            String desc = jsonObject.getString("desc");
            int type = jsonObject.getInt("type");
            String title = jsonObject.getString("title");
            String url = jsonObject.getString("url");
            String videoPath = jsonObject.getString("video");
            String identity = jsonObject.getString("identity");
            // Rendered shares never carry a logo path, unlike the shares built by
            // fillShareMessage.
            String logoBitmapPath = null;
            message.setDesc(desc);
            message.setLogoBitmapPath(logoBitmapPath);
            message.setShareType(type);
            message.setTitle(title);
            message.setUrl(url);
            message.setVideoPath(videoPath);
            message.setIdentity(identity);
            message.setScreenshot(bitmap);
            msg = message;
            break;
        }
        default:
            break;
        }
        if (msg != null) {
            messageHandler.obtainMessage(KIND_3D_EVENT, msg).sendToTarget();
        }
    }

    /**
     * 增加检测结果监听器
     *
     * @param listener AR检测结果监听器
     */
    public void addResultListener(OnArInsightResultListener listener) {
        if (this.resultListeners == null) {
            this.resultListeners = new ArrayList<>();
        }
        // contains uses equals, so the same listener added twice is notified only once.
        if (this.resultListeners.contains(listener)) return;
        this.resultListeners.add(listener);
    }

    /**
     * 移除检测结果监听器
     *
     * @param listener AR检测结果监听器
     */
    public void removeResultListener(OnArInsightResultListener listener) {
        if (this.resultListeners == null || this.resultListeners.isEmpty()) return;
        this.resultListeners.remove(listener);
    }

    void changeSurface(LifecycleController.SurfaceInfo sizeInfo) {
        // 同步引擎
        algorithmEngine.onSurfaceSizeChanged(sizeInfo);
        // 同步Render
        renderController.queueSurfaceChange(sizeInfo);
    }

    /**
     * Also called from onResume and getRecognitionResult when the cloud recognition option is 2.
     */
    public void pauseTracking() {
        algorithmEngine.enableSizeSync();
        networkManager.reset();
    }

    /**
     * Also the body of stopCloudRecognitionService, and the first step when onCloudServiceResult
     * receives null.
     */
    public void clearAlgorithm() {
        algorithmEngine.disableSizeSync();
        networkManager.reset();
    }

    public void downloadDynamicModel(ArInsightDynamicModelResult arInsightDynamicModelResult, AbsArInsightDownloadAndDecompress callback) {
        networkManager.downloadModel(arInsightDynamicModelResult, callback);
    }

    public void getDynamicModel(String pid, String version, AbsArInsightDataCallback<ArInsightDynamicModelResult> call) {
        networkManager.fetchModel(pid, version, call);
    }

    public void checkLocalStatusWithKey(String pid, String version, OnArInsightCheckLocalDataStatusCallback call) {
        networkManager.checkLocalModelData(pid, version, call);
    }

    public void checkDataUpdate(String pid, String version, OnArInsightCheckDataUpdateCallback call) {
        networkManager.checkModelUpdate(pid, version, call);
    }

    public void getDynamicModelNetwork(String pid, String version, OnArInsightNetworkDataObtainCallback<ArInsightDynamicModelResult> call) {
        networkManager.requestModel(pid, version, call);
    }

    public void getModelBoolean(String pid, String version, BooleanCallback call) {
        networkManager.deleteModelData(pid, version, call);
    }

    void requestResponseStatus(String pid, String jsonKey, String jsonData, OnArInsightNetworkDataObtainCallback<ResponseStatus> callback) {
        networkManager.requestLocationInfo(pid, jsonKey, jsonData, callback);
    }

    public void executeScript(String path, boolean willCheck) {
        if (TextUtils.isEmpty(path)) {
            LogUtils.warn(TAG, "doArExecuteScript str is empty");
            return;
        }
        renderController.queueSceneScript(path, willCheck);
    }

    public void getEventWithLbs(String pid, ArInsightLbsInfo lbsInfo, AbsArInsightDataCallback<ArInsightEventResult> callback) {
        // Needs the AR code id stored by the first cloud AR code recognition. Without it the
        // callback is never invoked.
        if (TextUtils.isEmpty(currentArCodeId)) {
            LogUtils.error(TAG, "Error: Null current ARCode ID found");
            return;
        }
        networkManager.fetchEventByLocation(pid, currentArCodeId, lbsInfo, callback);
    }

    public void getEventWithFlag(String pid, boolean ignoreCache, AbsArInsightDataCallback<ArInsightEventResult> callback) {
        networkManager.fetchEventByMode(pid, ignoreCache, callback);
    }

    public void getEventNetwork(String pid, boolean check, OnArInsightNetworkDataObtainCallback<ArInsightEventResult> callback) {
        networkManager.requestEventByMode(pid, check, callback);
    }

    public void getEventResult(String pid, OnArInsightNetworkDataObtainCallback<ArInsightEventResult> callback) {
        networkManager.requestEvent(pid, callback);
    }

    public void getEventData(String pid, AbsArInsightDataCallback<ArInsightEventResult> callback) {
        networkManager.fetchEvent(pid, callback);
    }

    public void checkEventUpdate(ArInsightEventResult arInsightEventResult, boolean willForce, AbsArInsightDataCallback<ArInsightEventResult> callback) {
        // The event id is used as the pid for the forced or cached fetch.
        String pid = arInsightEventResult.getEventId();
        networkManager.fetchEventByMode(pid, willForce, callback);
    }

    public void downloadEvent(ArInsightEventResult arInsightEventResult, AbsArInsightDownloadAndDecompress callback) {
        String pid = arInsightEventResult.getEventId();
        networkManager.downloadEvent(pid, callback);
    }

    public void checkLocalStatus(String pid, OnArInsightCheckLocalDataStatusCallback callback) {
        networkManager.checkLocalEventData(pid, callback);
    }

    public void getEventList(OnArInsightNetworkDataObtainCallback<List<ArInsightEventResult>> callback) {
        networkManager.fetchEventList(callback);
    }

    /**
     * Recording is queued only when the output file exists or could be created here. An empty
     * path, an IOException (for example a missing parent folder) or a false result from
     * createNewFile each stop the call, and the renderer is not told.
     */
    public void startRecord(ArInsightRecorderParam arInsightRecorderParam) {
        if (TextUtils.isEmpty(arInsightRecorderParam.getVideoSavedPath())) {
            new IOException("start record but output file path is null").printStackTrace();
            return;
        }
        if (!FileUtils2.isFileExists(arInsightRecorderParam.getVideoSavedPath())) {
            boolean isNewFileCreateSucc = false;
            try {
                isNewFileCreateSucc = new File(arInsightRecorderParam.getVideoSavedPath()).createNewFile();
            } catch (IOException e) {
                new IOException("create video file failed.").printStackTrace();
                e.printStackTrace();
            }
            if (!isNewFileCreateSucc) {
                return;
            }
        }
        renderController.queueStartRecord(arInsightRecorderParam);
    }

    public void addModel(String path) {
        renderController.queueAddModel(path);
    }

    public void getBooleanResult(String pid, BooleanCallback callback) {
        networkManager.deleteEventData(pid, callback);
    }

    public void getBooleanByKey(String key, BooleanCallback callback) {
        networkManager.deleteResource(key, callback);
    }

    public void getAlgoData(String path, AbsArInsightDataCallback<CommonAlgoData[]> arInsightDataCallback) {
        networkManager.fetchTags(path, arInsightDataCallback);
    }

    public void setNetworkFlag(String path, boolean flag) {
        networkManager.setResourceEnabled(path, flag);
    }

    /**
     * Order matters: screenshot and share code reads frames only from the first listener in this
     * list. A duplicate is ignored.
     */
    public void addFrameListener(ArFrameListener frameListener) {
        if (frameListeners == null) {
            frameListeners = new ArrayList<>();
        }
        if (frameListeners.contains(frameListener)) {
            return;
        }
        frameListeners.add(frameListener);
    }

    float[] hitTest(float xplat, float yplat, float planetype, float planeFlags) {
        return algorithmEngine.hitTest(xplat, yplat, planetype, planeFlags);
    }

    public void removeFrameListener(ArFrameListener frameListener) {
        if (frameListeners == null || frameListeners.isEmpty()) return;
        frameListeners.remove(frameListener);
    }

    /**
     * Clears the cached AR code response set by cacheArCodeInfo, so syncFrameListeners has nothing
     * to queue until a new one is cached.
     */
    public void removeArCode(String arCode) {
        networkManager.setResponse(null);
    }

    /**
     * Expects an entry for this context from onCreate or onResume, since it writes to it without a
     * null check. Clearing recognizedId and cloudRequested makes the next recognition, including a
     * cloud AR code request, go through again. The show then runs with isReload set to true.
     */
    public void reloadArData(Context context, boolean isCloudRequest, ArShowData arShowData) {
        if (arShowData == null) {
            ArBaseException.obtain("not history show data, so do not doArReload").printStackTrace();
            return;
        }
        int hash = context.hashCode();
        ContextViewData data = viewDataMap.get(hash);
        data.recognizedId = null;
        data.cloudRequested = false;
        showArData(context, arShowData, isCloudRequest, true);
    }

    public void getRecognitionNetwork(OnArInsightNetworkDataObtainCallback<ArInsightRecoResult> callback) {
        networkManager.requestRecoData(callback);
    }

    public void getRecognitionResult(AbsArInsightDataCallback<ArInsightRecoResult> callback) {
        // With cloud recognition option 2 nothing is fetched and the callback is not invoked;
        // tracking is paused instead.
        if (ArConfig.getInstance().getCloudRecogOption() != 2) {
            networkManager.fetchRecoResult(callback);
        } else {
            pauseTracking();
            config.setCloudRecogOption(2);
        }
    }

    /**
     * synchronized on the manager, so two recognition calls cannot interleave between the
     * empty-recognizedId check and the write to it. The first underscore-separated part of str is
     * the pid. A hit for the pid already shown is ignored, and after one accepted hit the view
     * ignores further hits until recognizedId is reset.
     */
    synchronized void onProductRecognized(int arViewId, String str, int type, boolean isCloudRequest) {
        // For example "abc_2" gives pid "abc". A lone "_" splits into nothing, because trailing
        // empty parts are dropped, and returns here.
        String[] splitStr = str.split("_");
        if (splitStr.length == 0) {
            return;
        }
        if (TextUtils.isEmpty(splitStr[0])) {
            LogUtils.error(TAG, "onProductRecognized failed by pid is null");
            return;
        }

        if (noContextRegistered()) {
            LogUtils.error(TAG, "onProductRecognized, but all activity has destroy");
            return;
        }

        ContextViewData data = viewDataMap.get(arViewId);
        if (data == null) {
            LogUtils.error(TAG, "onProductRecognized, but current activity has destroy");
            return;
        }

        ArShowData showData = data.showData;
        // Recognising the content that is already on screen must not trigger a reload of it.
        if (showData != null && showData.getPid() != null && showData.getPid().equals(splitStr[0])) {
            return;
        }

        Reload3dEventMessage message = new Reload3dEventMessage(102, PRODUCT_EVENT_CODE);
        if (type == 1 && TextUtils.isEmpty(data.recognizedId)) {
            // AR code
            if (isCloudRequest && !data.cloudRequested) {
                data.cloudRequested = true;
                resolveArCodeAndReload(message, str);
                currentArCodeId = str;
            } else {
                loadArCodeData(str);
            }
            trackArCodeResult(arViewId, str, isCloudRequest);
            data.recognizedId = str;
        } else if (isCloudRequest && type == 2 && TextUtils.isEmpty(data.recognizedId)) {
            // cloud marker
            data.recognizedId = str;
            trackEvent(arViewId, "ar_cloudRecMarker_success", "");
            // Ids that pass this prefix check against EMPTY_STRING are resolved into an event id
            // over the network. Any other id posts the reload directly with its pid part.
            if (str.startsWith(EMPTY_STRING)) {
                resolveEventId(str, message);
            } else {
                message.setPid(splitStr[0]);
                messageHandler.obtainMessage(KIND_3D_EVENT, message).sendToTarget();
            }
        } else if (isCloudRequest && type == 3 && TextUtils.isEmpty(data.recognizedId)) {
            // object recognition, str is a JSON result
            if (TextUtils.isEmpty(str) || !ArActivityUtils.isJsonObject(str)) {
                return;
            }
            ObjectRecognizeResult result = JsonUtils.fromJson(str, ObjectRecognizeResult.class);
            if (result == null) {
                return;
            }
            String className = result.getClassName();
            // Empty class names, names with NO_PID_PREFIX and "others" (in any case) are not
            // content, and leave the view free to accept a later hit.
            if (TextUtils.isEmpty(className) || className.startsWith(NO_PID_PREFIX) || className.equalsIgnoreCase(OTHERS_NAME)) {
                return;
            }
            data.recognizedId = className;
            if (className.startsWith(EMPTY_STRING)) {
                resolveEventId(className, message);
            } else {
                message.setPid(result.getClassName().split("_")[0]);
                messageHandler.obtainMessage(KIND_3D_EVENT, message).sendToTarget();
            }
        }
    }

    /**
     * Called on pause, so the first cloud AR code after a resume is resolved over the network
     * again.
     */
    private void resetCloudRequested(Context context) {
        if (viewDataMap != null && viewDataMap.get(context.hashCode()) != null) {
            viewDataMap.get(context.hashCode()).cloudRequested = false;
        }
    }

    private void notifyFrameListeners(int updateCode) {
        if (frameListeners == null || frameListeners.isEmpty()) return;
        for (ArFrameListener frameListener : frameListeners) {
            frameListener.onArErrorCode(updateCode);
        }
    }

    /**
     * Analytics run first and then the listener message is built, on the caller's thread; only the
     * final notification moves to the main thread.
     */
    void dispatchEvent(final int arViewId, final int groupIndex, final int sceneId, final int eventId, final String messageValue) {
        dispatchEventById(arViewId, eventId, messageValue);
        handleRenderMessage(arViewId, groupIndex, sceneId, eventId, messageValue);
    }

    void postFrameEvent(int type) {
        messageHandler.obtainMessage(KIND_FRAME_EVENT, type, 0).sendToTarget();
    }

    /**
     * Tracking runs on the caller's thread, and the public result is then posted for the main
     * thread.
     */
    void handleAlgResult(int arViewId, InsightARResult result) {
        trackAlgState(arViewId, result);
        sendAlgResult(result);
    }

    /**
     * Routes a scene event to the JSON parser or the separator parser, depending on the payload
     * format. The event is dropped when no view is registered or arViewId is unknown.
     */
    private void handleRenderMessage(final int arViewId, final int groupIndex, final int sceneId, final int eventId, final String messageValue) {
        if (noContextRegistered()) {
            LogUtils.warn(TAG, "callbackRenderMessage, but all activity have destroy");
            return;
        }
        ContextViewData data = viewDataMap.get(arViewId);
        if (data == null) {
            LogUtils.warn(TAG, "callbackRenderMessage, but current activity have destroy");
            return;
        }
        final ArShowData showData = data.showData;
        // A view with no show data is allowed through only when the cloud recognition option is 2,
        // so handlers below can receive a null showData.
        if (showData == null && ArConfig.getInstance().getCloudRecogOption() != 2) {
            LogUtils.warn(TAG, "callbackRenderMessage, but current show ar data is null");
            return;
        }
        if (ArActivityUtils.isJsonObject(messageValue)) {
            handleEventMessage(showData, eventId, sceneId, messageValue);
        } else {
            buildAndSendEvent(sceneId, eventId, messageValue, showData);
        }
    }

    /**
     * The engine's reason becomes the public error code and its state becomes the AR state.
     */
    private void sendAlgResult(InsightARResult result) {
        ArInsightAlgResult arInsightAlgResult = new ArInsightAlgResult();
        arInsightAlgResult.setErrorCode(result.reason);
        arInsightAlgResult.setArState(result.state);
        messageHandler.obtainMessage(KIND_ALG_RESULT, arInsightAlgResult).sendToTarget();
    }

    /**
     * Logs the marker hit before queueing the script, so the event is tagged with the data
     * currently shown.
     */
    void onRecognitionMarker(int arViewId, String content) {
        trackEvent(arViewId, "ar_recognitionMarker_success", "");
        renderController.queueRenderScript(content);
    }

    ArNetworkManager getNetworkManager() {
        return networkManager;
    }

    void updateOptions(int targetId, int size) {
        networkManager.retryCloudService(targetId, size);
    }

    /**
     * Returns null both when no view is registered and when arViewId is unknown.
     */
    ContextViewData getContextViewData(int arViewId) {
        if (noContextRegistered()) {
            LogUtils.warn(TAG, "getCurrentArViewData, but all activity have destroy");
            return null;
        }
        return viewDataMap.get(arViewId);
    }

    @Override
    public void onCreate(Context activity, boolean isCloudRequest) {
        // Always replaces any entry for this context, which drops previously shown data. onResume,
        // by contrast, keeps an existing entry.
        ContextViewData data = new ContextViewData();
        data.cloudMode = isCloudRequest;
        data.recognizedId = null;
        data.cloudRequested = false;
        int hash = activity.hashCode();
        viewDataMap.put(hash, data);
        algorithmEngine.create(activity, isCloudRequest);
        renderController.create(activity, isCloudRequest);
        soDownloader.attachContext(activity, isCloudRequest);
    }

    @Override
    public void onResume(Context activity, boolean isCloudRequest) {
        registerContextData(activity, isCloudRequest);
        algorithmEngine.resume(activity, isCloudRequest);
        renderController.resume(activity, isCloudRequest);
        // With cloud option 2 the cloud uploads are paused on every resume.
        if (isCloudRequest && config.getCloudRecogOption() == 2) {
            pauseTracking();
        }
        soDownloader.resumeContext(activity, isCloudRequest);
    }

    /**
     * Adds an entry only when the context has none, so show data and recognition state survive a
     * pause and resume.
     */
    private void registerContextData(Context activity, boolean isCloudRequest) {
        ContextViewData data = new ContextViewData();
        data.cloudMode = isCloudRequest;
        data.recognizedId = null;

        int hash = activity.hashCode();
        if (viewDataMap.get(hash) == null) {
            viewDataMap.put(hash, data);
        }
    }

    public void downloadResource(ResourceItem onlineResource, AbsArInsightDownloadAndDecompress callback) {
        networkManager.downloadResource(onlineResource, callback);
    }

    @Override
    public void onStart(Context context) {
    }

    /**
     * A null message means the cloud service returned nothing: the algorithm is cleared, and
     * listeners get state 12 with error 26. Otherwise the message goes through the normal scene
     * event path.
     */
    public void onCloudServiceResult(String arMessage) {
        if (arMessage == null) {
            clearAlgorithm();
            ArInsightAlgResult arInsightAlgResult = new ArInsightAlgResult();
            arInsightAlgResult.setArState(12);
            arInsightAlgResult.setErrorCode(26);
            messageHandler.obtainMessage(KIND_ALG_RESULT, arInsightAlgResult).sendToTarget();
            return;
        }
        LogUtils.debug("InsightARDataManager", "onCloudServiceResultBack and send message");
        // Routed as event 102 to the renderer's current context. A JSON payload is read for
        // "eventid" by handleEventMessage, while a plain one uses its first field as the pid in
        // buildAndSendEvent.
        dispatchEvent(renderController.contextHash, 0, 0, 102, arMessage);
    }

    /**
     * Logs the timeout before the old scene is cleared and the engine stops for this view.
     */
    void stopAlgorithm(int arViewId) {
        trackEvent(arViewId, "ar_outTime", "");
        renderController.queueClearOldScene();
        algorithmEngine.stopAlgOnTexture(arViewId);
    }

    @Override
    public void onStop(Context context) {
    }

    int getCurrentTextureId() {
        return algorithmEngine.getCurrentTextureId();
    }

    @Override
    public void onPause(Context context) {
        // The cloud request flag is reset before the engine, renderer and downloader pause.
        resetCloudRequested(context);
        algorithmEngine.pause(context);
        renderController.pause(context);
        soDownloader.pauseContext(context);
    }

    void resetTracking() {
        algorithmEngine.resetTracking();
    }

    int getTrackingState() {
        return algorithmEngine.getTrackingState();
    }

    /**
     * Marks the view cleared, which silences trackAlgState until the next processShow, and resets
     * recognition so a new hit is accepted. The view's entry stays in viewDataMap.
     */
    public void clearContextData(Context context) {
        int hash = context.hashCode();
        if (viewDataMap.size() == 0 || viewDataMap.get(hash) == null) {
            LogUtils.warn(TAG, "clear --> mContextViewDatas is null, " + context);
            return;
        }

        ContextViewData data = viewDataMap.get(hash);
        data.cleared = true;
        data.recognizedId = null;
        data.cloudRequested = false;
        algorithmEngine.clearScene();
        renderController.queueClearOldScene();
    }

    public void onSurfaceDestroyed() {
        renderController.queueSurfaceDestroyed();
    }

    @Override
    public void onDestroy(Context activity) {
        // Cached network data is cleared for every destroyed activity, even when other activities
        // remain.
        destroyNetwork();
        int hash = activity.hashCode();
        viewDataMap.remove(hash);
        currentArCodeId = null;
        renderController.clearInnerRecordCallbacks();
        // Pending main-thread messages are removed, network state is reset and analytics are
        // flushed only when the last registered view goes away.
        if (!noContextRegistered()) {
            return;
        }
        messageHandler.removeCallbacksAndMessages(null);
        cancelPending();
        flushAnalytics();
    }

    public void destroyNetwork() {
        networkManager.clearCachedData();
    }

    public void setBooleanCallback(BooleanCallback booleanCallback) {
        networkManager.clearAllData(booleanCallback);
    }

    void initRender(LifecycleController.SurfaceInfo sizeInfo) {
        renderController.initRender(sizeInfo);
    }

    private void requestArCodeData(String ar_code, OnArInsightNetworkDataObtainCallback<ArCodeResult> handler) {
        networkManager.requestStatus(ar_code, true, handler);
    }

    /**
     * Hands the cached AR code response to the renderer's record task, with its tampered flag set
     * from config's verified flag. It does nothing when no response is cached.
     */
    private void syncFrameListeners() {
        ArResponse arResponse = networkManager.getCachedModel();
        if (arResponse == null) {
            return;
        }
        arResponse.setTampered(!config.isVerified());
        renderController.queueRecordTask(arResponse);
    }

    final void sendCameraConfig(int width, int height, float fx, float fy, float mapWidth) {
        renderController.sendCameraConfig(width, height, fx, fy, mapWidth);
    }

    boolean isNetworkReady() {
        return !networkManager.isUploading();
    }

    public void removeAllContent() {
        renderController.queueClearOldScene();
    }

    /**
     * True when no activity is registered; most callback paths check this first and drop their
     * work.
     */
    boolean noContextRegistered() {
        return viewDataMap.size() == 0;
    }

    public void releaseAlgorithm() {
        algorithmEngine.releaseAlgo();
    }

    private void flushAnalytics() {
        // Nothing is flushed in test mode or when no app key was ever stored.
        if (!config.isTestMode() && !TextUtils.isEmpty(config.getAppKey())) {
            Analytics.flush();
        }
    }

    private void cancelPending() {
        networkManager.resetState();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The engine's state and status message, set through setStatus, travel in the exception.
     */
    public void checkLibraryAvailable() throws ArInsightLibraryNotFoundException {
        if (!algorithmEngine.isReady()) {
            LifecycleController engine = algorithmEngine;
            throw new ArInsightLibraryNotFoundException(engine.state, engine.statusMessage);
        }
    }

    /**
     * Called once the native libraries are loaded. The renderer is readied first, because a
     * deferred key is obtained from renderController.queryRenderValue. SDK config is fetched only
     * outside test mode. The verifier's public key comes from the engine's library version name.
     */
    @Override
    public void setReady() {
        renderController.setReady();
        algorithmEngine.setReady();
        String appKey = credentials.first;
        // Completes the credential setup that init skipped for keys caught by the prefix check.
        if (hasEmptyPrefix(appKey)) {
            appKey = renderController.queryRenderValue(appKey);
            config.setAppCredentials(appKey, credentials.second);
            initAnalytics(appContext, appKey, true);
            initDbManager();
        }
        if (!config.isTestMode()) {
            fetchSdkConfig();
        }
        catalogVerifier.setPublicKey(algorithmEngine.getLibVersionName());
        logLibVersions();
    }

    /**
     * Each library version is a packed int with one byte per part, highest byte first; for example
     * 0x01020304 is logged as 1.2.3.4.
     */
    private void logLibVersions() {
        int algLibVersion = algorithmEngine.getLibVersionCode();
        int renderLibVersion = renderController.getAlgType();
        LogUtils.info(TAG, "-ar- libs version " + ((algLibVersion & 0xff000000) >> 24) +
                "." + ((algLibVersion & 0x00ff0000) >> 16) +
                "." + ((algLibVersion & 0x0000ff00) >> 8) +
                "." + (algLibVersion & 0x000000ff) +
                "  |  " + ((renderLibVersion & 0xff000000) >> 24) +
                "." + ((renderLibVersion & 0x00ff0000) >> 16) +
                "." + ((renderLibVersion & 0x0000ff00) >> 8) +
                "." + (renderLibVersion & 0x000000ff));
    }

    /**
     * On success the server flags replace the local display, analytics and cloud recognition
     * settings. A null response leaves everything unchanged.
     */
    private void fetchSdkConfig() {
        new GetSdkConfigRequest(System.currentTimeMillis(), config.getAppKey()).execute(new RequestListener2() {
            @Override
            public void onSuccess(BaseRequest request, Object response) {
                ArDisplayConfig result = (ArDisplayConfig) response;
                if (result == null) {
                    return;
                }
                Analytics.setEnabled(result.isLogTransEnabled());
                config.setLogoShow(result.isLogoShown());
                config.setLinkShow(result.isLinkShown());
                config.setCloudRecogOption(result.getCloudRecogOption());
                config.setAuthorInfoShow(result.isAuthorInfoShown());
            }

            @Override
            public void onError(BaseRequest request, int errorCode, String msg) {
            }
        });
    }

    /** Restarts the cloud recognition uploads, which stop after a timeout or a recognised pid. */
    public void startCloudRecognitionService() {
        networkManager.reset();
    }

    public void stopCloudRecognitionService() {
        clearAlgorithm();
    }

    public void pauseDownload(String id) {
        networkManager.pauseDownload2(id);
    }

    public void switchCamera() {
        algorithmEngine.switchCamera();
    }

    /**
     * Both sides must be positive; a zero or negative width or height counts as no size.
     */
    boolean hasSurfaceSize() {
        return surfaceWidth > 0 && surfaceHeight > 0;
    }

    /** The size of the camera frames, taken while the scene view has no surface of its own. */
    void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    /**
     * Per-activity state held in viewDataMap.
     */
    class ContextViewData {
        /**
         * Data currently shown in this view; null until processShow runs.
         */
        ArShowData showData;
        boolean cloudMode;
        /**
         * First accepted recognition id. While it is set, onProductRecognized ignores further hits
         * for this view.
         */
        String recognizedId;
        /**
         * Set by clearContextData and reset by processShow; while true, trackAlgState reports
         * nothing.
         */
        boolean cleared = false;
        /**
         * True once this view's first cloud AR code has gone to the network resolve; reset on
         * pause, reload and clear.
         */
        boolean cloudRequested = false;
    }

    /**
     * Posts everything onto the main looper and forwards it to dispatchMessage. The manager is
     * held weakly, and messages are dropped once it is gone.
     */
    static class MessageHandler extends Handler {
        private WeakReference<InsightArDataManager> weakReference;

        MessageHandler(InsightArDataManager manager) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InsightArDataManager manager = weakReference.get();
            if (manager == null) {
                return;
            }
            manager.dispatchMessage(msg);
        }
    }

    /**
     * Wraps the caller's callback. On completion the credentials are set up (querying the renderer
     * when the key is caught by the prefix check), analytics start, and the verifier gets its
     * public key, all before the caller is told. Progress and errors are forwarded unchanged.
     */
    public void downloadLib(final OnArInsightSoDownloadCallback callback) {
        soDownloader.download(new OnArInsightSoDownloadCallback() {
            @Override
            public void onLibDownloadComplete() {
                if (credentials != null) {
                    String appKey = credentials.first;
                    String appSecret = credentials.second;
                    if (hasEmptyPrefix(appKey)) {
                        appKey = renderController.queryRenderValue(appKey);
                    }
                    config.setAppCredentials(appKey, appSecret);
                    initAnalytics(appContext, appKey, false);
                }
                catalogVerifier.setPublicKey(algorithmEngine.getLibVersionName());
                callback.onLibDownloadComplete();
            }

            @Override
            public void onLibDownloading(int progress) {
                callback.onLibDownloading(progress);
            }

            @Override
            public void onLibDownloadError(int errorCode, String msg) {
                callback.onLibDownloadError(errorCode, msg);
            }
        });
    }

    public void setStickerListCallback(StickerListCallback callback) {
        networkManager.fetchServiceData(callback);
    }

    /**
     * Keeps the renderer and engine status in step, which is what checkLibraryAvailable later
     * reports.
     */
    @Override
    public void setStatus(int status, String message) {
        renderController.setStatus(status, message);
        algorithmEngine.setStatus(status, message);
    }

    public void setInputEnabled(boolean isEnabled) {
        renderController.setInputEnabled(isEnabled);
    }

    final void onTouchEvent(MotionEvent event) {
        renderController.onTouchEvent(event);
    }

    /**
     * The result and its optional image paths go to the renderer's queue unchanged; any path may
     * be null.
     */
    final void queueResult(@NonNull InsightARResult result, @Nullable String alphaPath, @Nullable String colorPath,
                     @Nullable String depthPath, @Nullable String anchorPath) {
        renderController.queueResult(result, alphaPath, colorPath, depthPath, anchorPath);
    }
}
