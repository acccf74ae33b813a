/*
 * Loads the content for one AR event, either from a fixed event id in the fragment arguments or
 * through cloud recognition, and passes each network, download and unzip stage to overridable hook
 * methods. initData runs when permission is granted, and again each time the fragment becomes
 * visible while permission is held. It either shows a local resource directly or starts a network
 * load. The obtain* methods hand each request to NEArInsight together with one of five callback
 * objects, and each callback checks isActivityUnavailable before any hook runs. Messages from the
 * 3D engine arrive through on3dEventMessage and are routed by numeric type to reloads, model
 * loads, URL opening, sharing and screenshots. The state shared between these paths is eventID,
 * which every normal-event load overwrites, plus localData and downloadEventOnAll.
 */
package com.netease.insightar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.insightar.callback.AbsArInsightDataCallback;
import com.netease.insightar.callback.AbsArInsightDownloadAndDecompress;
import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.callback.OnArInsightResultListener;
import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.widgets.customview.SelectWindow;
import com.netease.insightar.commonbase.widgets.web.NEAIWebActivity;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.entity.ArInsightAlgResult;
import com.netease.insightar.entity.ArInsightDynamicModelResult;
import com.netease.insightar.entity.ArInsightEventResult;
import com.netease.insightar.entity.ArInsightLbsInfo;
import com.netease.insightar.entity.ArInsightRecoResult;
import com.netease.insightar.entity.message.Common3dEventMessage;
import com.netease.insightar.entity.message.ExecuteScript3dEventMessage;
import com.netease.insightar.entity.message.IAr3dEventMessage;
import com.netease.insightar.entity.message.OpenUrl3dEventMessage;
import com.netease.insightar.entity.message.Reload3dEventMessage;
import com.netease.insightar.entity.message.Share3dEventMessage;

import java.io.File;

/**
 * AR 事件Fragment基类
 * 代表某个Event的展示View
 */
public abstract class BaseInsightEventFragment extends com.netease.insightar.core.ui.base.BaseArFragment implements OnArInsightResultListener {

    private static final String TAG = "BaseInsightEventFragment";
    /**
     * Read from the "key_event_id" argument in onViewCreated, then replaced by the pid of each
     * normal or LBS event load. Dynamic-model requests send this value as their event, so a model
     * request always belongs to the most recently loaded event.
     */
    private String eventID;
    /**
     * Set to true only when the arguments carry "key_is_online_resource" as false. It stays false
     * when the fragment has no arguments.
     */
    private boolean localData;
    /**
     * Read from "key_download_event_on_all", defaulting to true. When it is false and the device
     * is not on Wi-Fi, an event load fetches only the event data and does not start the resource
     * download.
     */
    private boolean downloadEventOnAll;
    /**
     * Subclasses own this window. onDestroy dismisses it and clears the reference, but only if it
     * is still showing.
     */
    protected SelectWindow mSelectWindow;
    /**
     * Used by obtainArDynamicModelAndDownloadData. It covers the whole chain for a model: the
     * network lookup, then the download stages, then the unzip stages.
     */
    private AbsArInsightDataCallback<ArInsightDynamicModelResult> dynamicModelDataCallback = new AbsArInsightDataCallback<ArInsightDynamicModelResult>() {
        // This is an extra method on the anonymous class, so outside code cannot call it. It is
        // reached only through onNetworkDataSucc.
        public void handleDynamicModelSucc(@Nullable ArInsightDynamicModelResult arInsightDynamicModelResult) {
            // Drops the event when the activity is null, finishing or destroyed, or when the
            // fragment is detached. This matters because the hooks may touch views or the activity
            // after an asynchronous load finishes.
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDataNetworkSucc(arInsightDynamicModelResult);
        }

        @Override
        public void onDownloadError(String modelName, int code, String msg) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadError(modelName, code, msg);
        }

        @Override
        public void onDownloadPause(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadPause(modelName);
        }

        @Override
        public void onDownloadProgress(String modelName, int progress) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadProgress(modelName, progress);
        }

        @Override
        public void onDownloadResume(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadResume(modelName);
        }

        @Override
        public void onDownloadStart(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadStart(modelName);
        }

        @Override
        public void onDownloadSucc(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadSucc(modelName);
        }

        @Override
        public void onNetworkDataError(int code, String errorMsg) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDataGetError(code, errorMsg);
        }

        @Override
        public void onNetworkDataSucc(@Nullable ArInsightDynamicModelResult result) {
            // Delegates so that the availability guard is written once, in handleDynamicModelSucc.
            handleDynamicModelSucc(result);
        }

        @Override
        public void unZipEnd(String modelName, @Nullable String destFilePath) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDataUnZipEnd(modelName, destFilePath);
        }

        @Override
        public void unZipStart(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDataUnZipStart(modelName);
        }
    };
    /**
     * Used by obtainArDynamicModel, which is the default path behind on3dMessageLoadModel. It
     * reports only the model metadata lookup, success or error, and has no download or unzip
     * stages.
     */
    private OnArInsightNetworkDataObtainCallback<ArInsightDynamicModelResult> dynamicModelNetworkCallback = new OnArInsightNetworkDataObtainCallback<ArInsightDynamicModelResult>() {
        public void handleDynamicModelSucc(@Nullable ArInsightDynamicModelResult arInsightDynamicModelResult) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDataNetworkSucc(arInsightDynamicModelResult);
        }

        @Override
        public void onNetworkDataError(int code, String errorMsg) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDataGetError(code, errorMsg);
        }

        @Override
        public void onNetworkDataSucc(@Nullable ArInsightDynamicModelResult result) {
            handleDynamicModelSucc(result);
        }
    };
    /**
     * Used by obtainArDownloadDynamicModelData. It reports only download and unzip stages, so it
     * fits the case where the model metadata was already obtained through
     * dynamicModelNetworkCallback.
     */
    private AbsArInsightDownloadAndDecompress dynamicModelDownloadCallback = new AbsArInsightDownloadAndDecompress() {
        @Override
        public void onDownloadError(String modelName, int code, String msg) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadError(modelName, code, msg);
        }

        @Override
        public void onDownloadPause(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadPause(modelName);
        }

        @Override
        public void onDownloadProgress(String modelName, int progress) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadProgress(modelName, progress);
        }

        @Override
        public void onDownloadResume(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadResume(modelName);
        }

        @Override
        public void onDownloadStart(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadStart(modelName);
        }

        @Override
        public void onDownloadSucc(String modelName) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDownloadSucc(modelName);
        }

        @Override
        public void unZipEnd(String modelName, String destFilePath) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDataUnZipEnd(modelName, destFilePath);
        }

        @Override
        public void unZipStart(String modelname) {
            if (isActivityUnavailable())
                return;

            onObtainArDynamicModelDataUnZipStart(modelname);
        }
    };
    /**
     * Used by obtainArCloudRecoData. It drops the target and model names it receives, so the
     * cloud-reco hooks get only codes, progress or the unzip path.
     */
    private AbsArInsightDataCallback<ArInsightRecoResult> cloudRecoDataCallback = new AbsArInsightDataCallback<ArInsightRecoResult>() {
        public void handleCloudRecoSucc(@Nullable ArInsightRecoResult arInsightRecoResult) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataNetworkSucc(arInsightRecoResult);
        }

        @Override
        public void onDownloadError(String targetName, int code, String msg) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataDownloadError(code, msg);
        }

        @Override
        public void onDownloadPause(String targetName) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataDownloadPause();
        }

        @Override
        public void onDownloadProgress(String targetName, int progress) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataDownloadProgress(progress);
        }

        @Override
        public void onDownloadResume(String targetName) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataDownloadResume();
        }

        @Override
        public void onDownloadStart(String targetName) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataDownloadStart();
        }

        @Override
        public void onDownloadSucc(String targetName) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataDownloadSucc();
        }

        @Override
        public void onNetworkDataError(int code, String errorMsg) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataNetworkError(code, errorMsg);
        }

        @Override
        public void onNetworkDataSucc(@Nullable ArInsightRecoResult result) {
            handleCloudRecoSucc(result);
        }

        @Override
        public void unZipEnd(String modelName, String destFilePath) {
            if (isActivityUnavailable())
                return;

            // Only the destination path is forwarded; the hook does not receive the model name.
            onObtainArCloudRecoDataUnzipEnd(destFilePath);
        }

        @Override
        public void unZipStart(String modelname) {
            if (isActivityUnavailable())
                return;

            onObtainArCloudRecoDataUnzipStart();
        }
    };
    /**
     * Used by obtainArDownloadAnUnzipEventData. It calls the same normal-event hooks as
     * mNormalEventDataCallback, so a hook cannot tell which of the two paths produced the call.
     */
    protected AbsArInsightDownloadAndDecompress mNormalEventDownloadAndUnzipCallback = new AbsArInsightDownloadAndDecompress() {
        @Override
        public void onDownloadError(String eventID, int resultCode, String msg) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadError(eventID, resultCode, msg);
        }

        @Override
        public void onDownloadPause(String eventID) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadPause(eventID);
        }

        @Override
        public void onDownloadProgress(String eventID, int progress) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadProgress(eventID, progress);
        }

        @Override
        public void onDownloadResume(String eventID) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadResume(eventID);
        }

        @Override
        public void onDownloadStart(String eventID) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadStart(eventID);
        }

        @Override
        public void onDownloadSucc(String eventID) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadSucc(eventID);
        }

        // The pid and output directory arrive at the hook as its eventId and filePath.
        @Override
        public void unZipEnd(String pid, String outputDir) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDataUnZipEnd(pid, outputDir);
        }

        @Override
        public void unZipStart(String modelname) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventUnZipStart(modelname);
        }
    };
    /**
     * Used by every normal and LBS event load. It is also passed to the data-only loads, where it
     * serves as a network callback.
     */
    protected AbsArInsightDataCallback<ArInsightEventResult> mNormalEventDataCallback = new AbsArInsightDataCallback<ArInsightEventResult>() {
        public void handleNormalEventSucc(@Nullable ArInsightEventResult arInsightEventResult) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDataNetworkSucc(arInsightEventResult);
            // Runs after the hook, so the hook sees the result before the orientation changes.
            // setScreenOrientation ignores a null result, and it repeats the activity check
            // because the hook may have finished the activity.
            setScreenOrientation(arInsightEventResult);
        }

        @Override
        public void onDownloadError(String targetName, int code, String msg) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadError(targetName, code, msg);
        }

        @Override
        public void onDownloadPause(String targetName) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadPause(targetName);
        }

        @Override
        public void onDownloadProgress(String targetName, int progress) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadProgress(targetName, progress);
        }

        @Override
        public void onDownloadResume(String targetName) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadResume(targetName);
        }

        @Override
        public void onDownloadStart(String targetName) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadStart(targetName);
        }

        @Override
        public void onDownloadSucc(String targetName) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDownloadSucc(targetName);
        }

        @Override
        public void onNetworkDataError(int code, String errorMsg) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDataNetworkError(code, errorMsg);
        }

        @Override
        public void onNetworkDataSucc(@Nullable ArInsightEventResult result) {
            handleNormalEventSucc(result);
        }

        @Override
        public void unZipEnd(String modelName, String destFilePath) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventDataUnZipEnd(modelName, destFilePath);
        }

        @Override
        public void unZipStart(String modelname) {
            if (isActivityUnavailable())
                return;

            onObtainArNormalEventUnZipStart(modelname);
        }
    };

    /**
     * In cloud mode the orientation is always portrait. Otherwise an event orientation of PORTRAIT
     * gives portrait, and any other value, including an unset one, gives landscape.
     */
    private void setScreenOrientation(ArInsightEventResult arInsightEventResult) {
        // isActivityFinishing comes from the base class. Together with the null check, it keeps
        // the orientation request off an activity that is going away.
        if (getActivity() == null || isActivityFinishing()) {
            return;
        }
        if (arInsightEventResult == null)
            return;

        if (isCloudMode()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Example: a non-cloud event whose getEventOrientation() is PORTRAIT locks portrait;
            // the same event with any other orientation value locks landscape.
            if (arInsightEventResult.getEventOrientation() == ArInsightEventResult.ScreenOrientation.PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Called from onViewCreated before the arguments are read. Implementations should only build
     * views and should not depend on eventID yet.
     */
    protected abstract void initView();

    /**
     * 3D引擎抛出的各种事件的处理汇总
     */
    @Override
    public void on3dEventMessage(IAr3dEventMessage message) {
        // Routes by type code. Each cast assumes the message class matches its code: 102 must be a
        // Reload3dEventMessage, 100 and 116 ExecuteScript3dEventMessage, 108
        // OpenUrl3dEventMessage, 111 Share3dEventMessage, and any code not listed here a
        // Common3dEventMessage.
        switch (message.type()) {
            case 101:
                on3dMessageCloseAr();
                break;
            case 102:
                handleReloadMessage((Reload3dEventMessage) message);
                break;
            // Codes 301 and 302 take the same path: the message's common string is used as a model
            // name to load.
            case 301:
            case 302:
                handleCommonEventMessage((Common3dEventMessage) message);
                break;
            case 116:
                on3dMessageNetworkApiScripts((ExecuteScript3dEventMessage) message);
                break;
            case 111:
                on3dMessageShare((Share3dEventMessage) message);
                break;
            case 110:
                on3dMessageScreenShot();
                break;
            case 108:
                on3dMessageOpenUrl((OpenUrl3dEventMessage) message);
                break;
            case 100:
                on3dMessageExecuteScripts((ExecuteScript3dEventMessage) message);
                break;
            default:
                on3dOtherEventMessage((Common3dEventMessage) message);
                break;
        }
    }

    private void handleCommonEventMessage(Common3dEventMessage message) {
        // The common message string goes to on3dMessageLoadModel unchanged, as the model path.
        on3dMessageLoadModel(((Common3dEventMessage) message).getCommonMessage());
    }

    /**
     * The default does nothing for code 116; subclasses that handle network scripts override this.
     */
    protected void on3dMessageNetworkApiScripts(ExecuteScript3dEventMessage message) {
    }

    protected abstract void on3dMessageExecuteScripts(ExecuteScript3dEventMessage message);

    /**
     * 根据关键词，获取3D模型数据
     */
    protected void on3dMessageLoadModel(String modelPath) {
        // Only looks up model metadata through dynamicModelNetworkCallback. The default success
        // hook just logs, so nothing is downloaded unless a subclass starts the download, for
        // example with obtainArDownloadDynamicModelData.
        obtainArDynamicModel(modelPath);
    }

    protected abstract void on3dOtherEventMessage(Common3dEventMessage message);

    /**
     * Opens the URL from the message in NEAIWebActivity, passing it under the "ar_redirect_url"
     * extra. It returns silently when the fragment is not attached to a context.
     */
    protected void on3dMessageOpenUrl(OpenUrl3dEventMessage message) {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), NEAIWebActivity.class);
        intent.putExtra("ar_redirect_url", message.getOpenUrl());
        getContext().startActivity(intent);
    }

    protected abstract void on3dMessageShare(Share3dEventMessage message);

    /**
     * Screenshots are taken on a background thread; see takeScreenShot.
     */
    protected void on3dMessageScreenShot() {
        takeScreenShot();
    }

    protected void on3dMessageCloseAr() {
        finishActivity();
    }

    protected void on3dMessageReloadAr() {
        doArReload();
    }

    /**
     * The default ignores algorithm results; subclasses override it to react to them.
     */
    @Override
    public void onArEngineResult(ArInsightAlgResult ret) {
    }

    /**
     * Outside cloud mode, every reload message does a plain reload. In cloud mode: an empty pid
     * with an error message reports the error and stops; an empty pid with no error does a plain
     * reload; a pid present loads that event. Example: in cloud mode, pid "" with error "timeout"
     * calls onGetErrorWhenReloadAr("timeout"), while pid "123" with isLbsRequired false calls
     * on3dMessageCloudModeEventRecognized("123").
     */
    private void handleReloadMessage(Reload3dEventMessage reloadMessage) {
        if (!isCloudMode()) {
            on3dMessageReloadAr();
        } else {
            String pid = reloadMessage.getPid();
            if (TextUtils.isEmpty(pid) && !TextUtils.isEmpty(reloadMessage.getErrorMessage())) {
                LogUtils.error(TAG, "Could not reload ar scene for " + reloadMessage.getErrorMessage());
                onGetErrorWhenReloadAr(reloadMessage.getErrorMessage());
                return;
            }
            // Reached only when the pid is empty and there is no error message.
            if (isCloudMode() && TextUtils.isEmpty(pid)) {
                on3dMessageReloadAr();
                return;
            }
            if (reloadMessage.isLbsRequired()) {
                // The hook runs before the LBS load starts. The load uses getInsightLbsInfo, which
                // returns null unless a subclass overrides it.
                on3dMessageCloudModeLbsEventRecognized();
                obtainArNormalLbsEventAndDownloadData(pid, getInsightLbsInfo());
            } else {
                on3dMessageCloudModeEventRecognized(pid);
            }
        }
    }

    protected void on3dMessageCloudModeLbsEventRecognized() {
    }

    /**
     * By default a recognized pid is loaded through loadNormalEventOnDemand, which chooses between
     * a full download and a data-only fetch.
     */
    protected void on3dMessageCloudModeEventRecognized(final String pid) {
        loadNormalEventOnDemand(pid);
    }

    /**
     * Public no-op hook that receives the error text carried by a cloud-mode reload message.
     */
    public void onGetErrorWhenReloadAr(String errorMessage) {
    }

    @Nullable
    protected String getEventID() {
        return eventID;
    }

    protected boolean isLocalData() {
        return localData;
    }

    protected boolean isArDownloadEventOnAll() {
        return downloadEventOnAll;
    }

    /**
     * Takes the initial-load path from loadEventData. A full download happens when
     * downloadEventOnAll is set or Wi-Fi is connected. Otherwise only the event data is fetched,
     * which lets a subclass ask first, for example with getMobileWarningContent, and then call
     * obtainArDownloadAnUnzipEventData.
     */
    private void loadNormalEventOnRecognized(String pid) {
        if (downloadEventOnAll) {
            obtainArNormalEventAndDownloadData(pid);
        } else {
            if (!NetworkUtils.isWifiConnected(getContext())) {
                obtainArNormalEventData(pid);
            } else {
                obtainArNormalEventAndDownloadData(pid);
            }
        }
    }

    /**
     * Same choice as loadNormalEventOnRecognized, but it reads the flag through
     * isArDownloadEventOnAll. It is used for events recognized during a cloud-mode reload.
     */
    private void loadNormalEventOnDemand(String pid) {
        if (isArDownloadEventOnAll()) {
            obtainArNormalEventAndDownloadData(pid);
        } else {
            if (!NetworkUtils.isWifiConnected(getContext())) {
                obtainArNormalEventData(pid);
            } else {
                obtainArNormalEventAndDownloadData(pid);
            }
        }
    }

    /**
     * Permission granted by the base class starts the data load.
     */
    @Override
    protected void onPermissionGranted() {
        initDataWhenPermitted();
    }

    private void initDataWhenPermitted() {
        // The check is needed because onVisible calls this without knowing whether permission was
        // already granted.
        if (isPermissionGranted()) {
            initData();
        }
    }

    protected abstract boolean activateCloudRecognitionService();

    /**
     * Each time the fragment becomes visible with permission held, initData runs again and
     * restarts the event load.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        initDataWhenPermitted();
    }

    /**
     * 获取事件数据
     */
    private void loadEventData() {
        // Cloud mode starts cloud-recognition resource loading. Otherwise the event named by
        // eventID is loaded directly.
        if (isCloudMode()) {
            obtainArCloudRecoData();
        } else {
            loadNormalEventOnRecognized(eventID);
        }
    }

    /**
     * The default has no location. Subclasses that support LBS events override this, and the value
     * is passed straight to the LBS event load.
     */
    public ArInsightLbsInfo getInsightLbsInfo() {
        return null;
    }

    /**
     * With no arguments, the event is loaded over the network. "key_is_online_resource" defaults
     * to true, which also means a network load. Only an explicit false shows the resource at
     * "key_local_path" directly, using eventID and the current cloud mode, with no request made.
     */
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            loadEventData();
        } else {
            // This is null when the key is absent, and it is used only on the local branch.
            String patch = bundle.getString("key_local_path");
            if (bundle.getBoolean("key_is_online_resource", true)) {
                localData = false;
                loadEventData();
            } else {
                localData = true;
                //本地资源，直接展示
                doArShowView(eventID, patch, isCloudMode());
            }
        }
    }

    protected void obtainArCloudRecoData() {
        obtainArCloudRecoData(cloudRecoDataCallback);
    }

    /**
     * The overload lets a subclass pass its own callback in place of cloudRecoDataCallback. The
     * same pattern applies to every obtain* pair below.
     */
    protected void obtainArCloudRecoData(AbsArInsightDataCallback<ArInsightRecoResult> callback) {
        NEArInsight.loadCloudRecoResource(callback);
    }

    /**
     * Downloads and unzips an event whose data was already obtained. The stages are reported
     * through mNormalEventDownloadAndUnzipCallback.
     */
    protected void obtainArDownloadAnUnzipEventData(ArInsightEventResult eventResult) {
        obtainArDownloadAnUnzipEventData(eventResult, mNormalEventDownloadAndUnzipCallback);
    }

    protected void obtainArDownloadAnUnzipEventData(ArInsightEventResult eventResult, AbsArInsightDownloadAndDecompress callback) {
        NEArInsight.downloadAndUnzipNormalEventResource(eventResult, callback);
    }

    protected void obtainArDownloadDynamicModelData(ArInsightDynamicModelResult dynamicModelResult) {
        obtainArDownloadDynamicModelData(dynamicModelResult, dynamicModelDownloadCallback);
    }

    protected void obtainArDownloadDynamicModelData(ArInsightDynamicModelResult dynamicModelResult, AbsArInsightDownloadAndDecompress callback) {
        NEArInsight.downloadDynamicModelData(dynamicModelResult, callback);
    }

    protected void obtainArDynamicModel(String modelName) {
        obtainArDynamicModel(modelName, dynamicModelNetworkCallback);
    }

    protected void obtainArDynamicModel(String modelName, OnArInsightNetworkDataObtainCallback<ArInsightDynamicModelResult> callback) {
        // The request is tied to the current eventID, so it should follow the load of the event
        // that owns the model.
        NEArInsight.getDynamicModelData(eventID, modelName, callback);
    }

    protected void obtainArDynamicModelAndDownloadData(String modelName) {
        obtainArDynamicModelAndDownloadData(modelName, dynamicModelDataCallback);
    }

    protected void obtainArDynamicModelAndDownloadData(String modelName, AbsArInsightDataCallback<ArInsightDynamicModelResult> callback) {
        NEArInsight.loadDynamicModelData(eventID, modelName, callback);
    }

    /**
     * Records the pid as the current event before the request, so later dynamic-model requests
     * refer to it.
     */
    protected void obtainArNormalEventAndDownloadData(String pid) {
        this.eventID = pid;
        obtainArNormalEventAndDownloadData(pid, mNormalEventDataCallback);
    }

    protected void obtainArNormalEventAndDownloadData(String pid, AbsArInsightDataCallback<ArInsightEventResult> callback) {
        this.eventID = pid;
        NEArInsight.loadSingleNormalEventResource(pid, callback);
    }

    /**
     * Fetches only the event data; no resource download is started here. eventID is updated inside
     * the overload.
     */
    protected void obtainArNormalEventData(String pid) {
        obtainArNormalEventData(pid, mNormalEventDataCallback);
    }

    protected void obtainArNormalEventData(String pid, OnArInsightNetworkDataObtainCallback<ArInsightEventResult> callback) {
        this.eventID = pid;
        NEArInsight.getSingleNormalEventResource(pid, callback);
    }

    /**
     * Like obtainArNormalEventAndDownloadData, but it also sends location information, which may
     * be null, to the LBS event load.
     */
    protected void obtainArNormalLbsEventAndDownloadData(String eventID, ArInsightLbsInfo arInsightLbsInfo) {
        this.eventID = eventID;
        obtainArNormalLbsEventAndDownloadData(eventID, arInsightLbsInfo, mNormalEventDataCallback);
    }

    protected void obtainArNormalLbsEventAndDownloadData(String eventID, ArInsightLbsInfo arInsightLbsInfo, AbsArInsightDataCallback<ArInsightEventResult> callback) {
        this.eventID = eventID;
        NEArInsight.loadSingleNormalLbsEventResource(eventID, arInsightLbsInfo, callback);
    }

    /**
     * The cloud-reco hooks below only log at debug level by default. Subclasses override them to
     * drive UI.
     */
    protected void onObtainArCloudRecoDataDownloadError(int code, String msg) {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataDownloadError....=====");
    }

    protected void onObtainArCloudRecoDataDownloadPause() {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataDownloadPause....=====");
    }

    protected void onObtainArCloudRecoDataDownloadProgress(int progress) {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataDownloadProgress....=====:  progress: " + progress);
    }

    protected void onObtainArCloudRecoDataDownloadResume() {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataDownloadResume....=====");
    }

    protected void onObtainArCloudRecoDataDownloadStart() {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataDownloadStart....=====");
    }

    protected void onObtainArCloudRecoDataDownloadSucc() {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataDownloadSucc....=====");
    }

    protected void onObtainArCloudRecoDataNetworkError(int code, String errorMsg) {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataNetworkError....=====" + code + " msg: " + errorMsg);

    }

    /**
     * The result may be null, because the network callback passes a nullable result straight
     * through.
     */
    protected void onObtainArCloudRecoDataNetworkSucc(ArInsightRecoResult arInsightRecoResult) {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataNetworkSucc....=====" + arInsightRecoResult);
    }

    protected void onObtainArCloudRecoDataUnzipEnd(@Nullable String dataPath) {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataUnzipEnd....=====" + dataPath);
    }

    protected void onObtainArCloudRecoDataUnzipStart() {
        LogUtils.debug(TAG, "onObtainArCloudRecoDataUnzipStart....=====");
    }

    /**
     * The dynamic-model hooks below only log by default. Subclasses override them to show progress
     * or to start the model download.
     */
    protected void onObtainArDynamicModelDataGetError(int errorCode, String errorMsg) {
        LogUtils.info(TAG, "onObtainArDynamicModelDataGetError");
    }

    /**
     * Logs the model details when a result is present. The local path field shows the stored path
     * if the model already exists locally, and otherwise says that a download is needed. A null
     * result is ignored.
     */
    protected void onObtainArDynamicModelDataNetworkSucc(ArInsightDynamicModelResult result) {
        if (result != null) {
            LogUtils.debug(TAG, "事件ID: " + result.getEventID() +
                    "\n模型ID: " + result.getModelID() +
                    "\n模型名称: " + result.getModelName() +
                    "\n模型更新时间: " + result.getUpdateTime() +
                    "\n模型大小: " + result.getModelSize() +
                    "\n模型本地路径: " + (!result.isLocalModelExisted() ? "不存在,需要下载" : result.getLocalModelPath()));
        }
    }

    protected void onObtainArDynamicModelDataUnZipEnd(String modelName, String destFilePath) {
        LogUtils.info(TAG, "onObtainArDynamicModelDataUnZipEnd:  modelName---> " + modelName + "  destFilePath:  " + destFilePath);
    }

    protected void onObtainArDynamicModelDataUnZipStart(String modelName) {
        LogUtils.debug(TAG, "onObtainArDynamicModelDataUnZipStart: " + modelName);
    }

    protected void onObtainArDynamicModelDownloadError(String Name, int code, String msg) {
        LogUtils.info(TAG, "onObtainArDynamicModelDownloadError:  modelName---> " + Name + " code: " + code + " msg: " + msg);
    }

    protected void onObtainArDynamicModelDownloadPause(String modelName) {
        LogUtils.info(TAG, "onObtainArDynamicModelDownloadPause:  modelName---> " + modelName);
    }

    protected void onObtainArDynamicModelDownloadProgress(String modelName, int progress) {
        LogUtils.info(TAG, "onObtainArDynamicModelDownloadProgress:  modelName---> " + modelName + " progress: " + progress);
    }

    protected void onObtainArDynamicModelDownloadResume(String modelName) {
        LogUtils.info(TAG, "onObtainArDynamicModelDownloadResume:  modelName---> " + modelName);
    }

    protected void onObtainArDynamicModelDownloadStart(String modelName) {
        LogUtils.info(TAG, "onObtainArDynamicModelDownloadStart: modelName---> " + modelName);
    }

    protected void onObtainArDynamicModelDownloadSucc(String modelName) {
        LogUtils.info(TAG, "onObtainArDynamicModelDownloadSucc:  modelName---> " + modelName);
    }

    /**
     * The normal-event hooks below are shared by mNormalEventDataCallback and
     * mNormalEventDownloadAndUnzipCallback, and they only log by default.
     */
    protected void onObtainArNormalEventDownloadError(String eventId, int code, String msg) {
        LogUtils.debug(TAG, "onObtainArNormalEventDownloadError: " + eventId);
    }

    protected void onObtainArNormalEventDownloadPause(String eventId) {
        LogUtils.debug(TAG, "onObtainArNormalEventDownloadPause: " + eventId);
    }

    protected void onObtainArNormalEventDownloadProgress(String eventId, int progress) {
        LogUtils.debug(TAG, "onObtainArNormalEventDownloadProgress: " + eventId + " progress: " + progress);
    }

    protected void onObtainArNormalEventDownloadResume(String eventId) {
        LogUtils.debug(TAG, "onObtainArNormalEventDownloadResume: " + eventId);
    }

    protected void onObtainArNormalEventDownloadStart(String eventId) {
        LogUtils.debug(TAG, "onObtainArNormalEventDownloadStart: " + eventId);
    }

    protected void onObtainArNormalEventDownloadSucc(String eventId) {
        LogUtils.debug(TAG, "onObtainArNormalEventDownloadSucc: " + eventId);
    }

    protected void onObtainArNormalEventDataDownloadCancel(ArInsightEventResult eventResult) {
        LogUtils.debug(TAG, "onObtainArNormalEventDataDownloadCancel: " + eventResult);
    }

    protected void onObtainArNormalEventDataNetworkError(int code, String errorMsg) {
        LogUtils.debug(TAG, "onObtainArNormalEventDataNetworkError: " + code + " msg: " + errorMsg);
    }

    /**
     * Called with the fetched event data. When it returns, the caller also applies the event's
     * screen orientation.
     */
    protected void onObtainArNormalEventDataNetworkSucc(ArInsightEventResult eventResult) {
        LogUtils.debug(TAG, "onObtainArNormalEventDataNetworkSucc: " + eventResult);

    }

    protected void onObtainArNormalEventDataUnZipEnd(String eventId, String filePath) {
        LogUtils.debug(TAG, "onObtainArNormalEventDataUnZipEnd: " + eventId + " filePath: " + filePath);

    }

    protected void onObtainArNormalEventUnZipStart(String eventId) {
        LogUtils.debug(TAG, "onObtainArNormalEventUnZipStart: " + eventId);

    }

    /**
     * Builds the mobile-data prompt from the event size, formatted by DeviceUtils.formatFileSize.
     * eventResult must be non-null.
     */
    protected String getMobileWarningContent(ArInsightEventResult eventResult) {
        return "检测到当前网络为运营商网络环境，将消耗大约" + DeviceUtils.formatFileSize(eventResult.getEventSize()) + "流量，是否确认下载?";
    }


    /**
     * Runs entirely on ArBackgroundExecutor. It grabs the AR frame from the base class, saves it
     * as a JPEG in the configured image directory, asks the media scanner to index the file, and
     * then shows a toast on the UI thread. A null frame is logged, and nothing is saved.
     */
    private void takeScreenShot() {
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap arBitmap = getArBitmap();
                if (arBitmap == null) {
                    LogUtils.error(TAG, "screen shot fail, because arBitmap is null");
                    return;
                }

                //保存截图
                String saveDir = ArConfig.getInstance().getImageSaveDir();
                // Creates the save directory on first use, so that saving does not fail on a
                // missing folder.
                if (!FileUtils2.isFileExists(saveDir)) {
                    FileUtils2.createDir(saveDir);
                }
                // The name carries the current time in milliseconds, for example
                // Insight_AR_1700000000000.jpg. Two shots taken in the same millisecond get the
                // same name.
                String fileName = "Insight_AR" + "_" + System.currentTimeMillis() + ".jpg";
                File saveFile = new File(saveDir, fileName);
                FileUtils2.saveBitmap(arBitmap, saveFile);

                // Checked only after the file is written, so the image is kept even if the
                // activity has gone. Only the gallery refresh and the toast are skipped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                //发送给图库刷新
                Uri uri = Uri.fromFile(saveFile);
                // The standard Android media-scanner broadcast, which makes the new file visible
                // in the system gallery.
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                // Toasts must be shown on the main thread, while this code is running on the
                // background executor.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("截图成功，已保存到系统相册。");
                    }
                });
            }
        });
    }

    /**
     * This fragment is registered as the engine result listener from onStart to onStop, so 3D
     * messages and algorithm results reach it only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerArInsightListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterArInsightListener(this);
    }

    /**
     * Reads the fragment arguments, so they must be present at this point. In non-cloud mode an
     * empty event id shows a toast and finishes the activity before downloadEventOnAll is read. In
     * cloud mode an empty id is allowed, because recognition supplies the event later.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

        Bundle bundle = getArguments();

        eventID = bundle.getString("key_event_id");
        boolean cloudMode = isCloudMode();
        if (!cloudMode && TextUtils.isEmpty(eventID)) {
            showToast("事件PID为空");
            finishActivity();
            return;
        }
        downloadEventOnAll = bundle.getBoolean("key_download_event_on_all", true);

        // Cloud mode locks portrait straight away; loaded events may change the orientation later
        // through setScreenOrientation.
        if (isCloudMode() && getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSelectWindow != null && mSelectWindow.isShowing()) {
            mSelectWindow.dismiss();
            mSelectWindow = null;
        }
    }

    /**
     * Saves the screenshot carried by the message on a background thread, under the same kind of
     * timestamped name as takeScreenShot, and then toasts success or failure with the file path.
     * When the message has no screenshot, nothing is saved and nothing is shown.
     */
    protected final void share(Share3dEventMessage message) {
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String saveDir = ArConfig.getInstance().getImageSaveDir();
                if (!FileUtils2.isFileExists(saveDir)) {
                    FileUtils2.createDir(saveDir);
                }
                String fileName = "Insight_AR" + "_" + System.currentTimeMillis() + ".jpg";
                String shareImagePath = new File(saveDir, fileName).getAbsolutePath();
                if (message.getScreenshot() != null) {
                    boolean success = FileUtils2.saveBitmap(message.getScreenshot(), shareImagePath);
                    // The activity is checked only after saving, so the file may be written even
                    // when no toast can be shown.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                showToast("分享成功 " + shareImagePath, true);
                            } else {
                                showToast("分享失败 " + shareImagePath, true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * @return Activity为空、正在finish、已销毁或Fragment已detach时返回true
     */
    private boolean isActivityUnavailable() {
        // The single guard used by every callback above. isDetached also covers the case where the
        // activity still exists but the fragment has been removed from it.
        return getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached();
    }
}
