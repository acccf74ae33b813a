/*
 * Static entry point for the AR SDK: it checks arguments, checks whether the SDK is initialised,
 * then forwards each call to the InsightArDataManager or ArConfig singletons. Whether the SDK is
 * initialised lives only in InsightArDataManager, and both guard helpers read it from there. Call
 * order matters: setHttpApiDomain must run before init, and most other calls throw
 * IllegalStateException until init has run. Results of network, download and local-cache
 * operations come back through the callback passed in, not as return values. A few calls skip the
 * init check and can be made at any time: setDebugLevel, getImageSaveParentDir,
 * setImageSaveParentDir, isArSupport and clearRenderCachedData.
 */
package com.netease.insightar;

import android.content.Context;
import android.text.TextUtils;

import com.netease.insightar.callback.AbsArInsightDataCallback;
import com.netease.insightar.callback.AbsArInsightDownloadAndDecompress;
import com.netease.insightar.callback.OnArInsightCheckDataUpdateCallback;
import com.netease.insightar.callback.OnArInsightCheckLocalDataStatusCallback;
import com.netease.insightar.callback.OnArInsightDeviceSupportCallback;
import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.callback.OnArInsightSoDownloadCallback;
import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.core.dispatch.InsightArDataManager;
import com.netease.insightar.core.model.remote.CommonAlgoData;
import com.netease.insightar.core.sticker.net.BooleanCallback;
import com.netease.insightar.entity.ArInsightDynamicModelResult;
import com.netease.insightar.entity.ArInsightEventResult;
import com.netease.insightar.entity.ArInsightLbsInfo;
import com.netease.insightar.entity.ArInsightRecoResult;
import com.netease.insightar.exception.ArInsightLibraryNotFoundException;

import java.util.List;

/**
 * Holds only static methods and the nested enum; all state is held by the singletons it forwards
 * to.
 */
public class NEArInsight {

    /**
     * Log tag used when a call is dropped for missing location info.
     */
    private static final String TAG = NEArInsight.class.getSimpleName();

    /**
     * The constant's ordinal is what ArConfig stores, so reordering constants changes how stored
     * values map back: DEFAULT is 0 and ALWAYS_LOCAL is 1.
     */
    public static enum GetOnLineResourceState{
        DEFAULT,
        ALWAYS_LOCAL;
        /**
         * Turns a stored int back into a constant by its ordinal. Values outside the range give
         * null instead of throwing: 1 gives ALWAYS_LOCAL, while 2 or -1 give null.
         */
        public static GetOnLineResourceState valueOf(int value) {
            if ((value < 0) || (value >= values().length)) {
                return null;
            }
            return values()[value];
        }
    }

    /**
     * Throwing here also blocks creating an instance through reflection, not just through ordinary
     * code.
     */
    private NEArInsight(){
        throw new AssertionError();
    }

    /**
     * Guard for settings that only take effect when applied before the data manager is
     * initialised.
     */
    private static void checkNotInited(){
        if (InsightArDataManager.getInstance().isInitialized()){
            throw new IllegalStateException("ne ar insight have inited");
        }
    }

    /**
     * Guard used by almost every public call; it throws instead of letting a call reach an
     * uninitialised manager.
     */
    private static void checkInited(){
        if (!InsightArDataManager.getInstance().isInitialized()){
            throw new IllegalStateException("ne ar insight do not init");
        }
    }

    /**
     * Validates the context and app key, then initialises ArConfig before the data manager.
     * appSecret is not checked here.
     */
    public static void init(Context context, String appKey, String appSecret, boolean isSaveOnOnLine){
            if (context == null){
                throw new NullPointerException("Ne ar insight context must not be null");
            }

            // TextUtils.isEmpty rejects both null and "", and either case is reported as a
            // NullPointerException.
            if (TextUtils.isEmpty(appKey)){
                throw new NullPointerException("Ne ar insight app key must not be null");
            }
            // A second call returns quietly, so the key, secret and flag it passes are ignored and
            // the first call's values stay in effect.
            if (InsightArDataManager.getInstance().isInitialized()){
                return;
            }

            // ArConfig gets the application context, which outlives any Activity passed in; the
            // data manager receives the context exactly as given.
            ArConfig.getInstance().init(context.getApplicationContext());
            InsightArDataManager.getInstance().init(context, appKey, appSecret, isSaveOnOnLine);
    }

    /**
     * Makes no init check, so it can be read before or after init.
     */
    public static String getImageSaveParentDir(){
        return ArConfig.getInstance().getImageSaveDir();
    }

    /**
     * Requires init even though the value returned is a fixed string.
     */
    public static String getInsightArSDKVersionName(){
        checkInited();
        return "2.2.0";
    }

    /**
     * Turning logging on or off requires init, but setDebugLevel below does not, so the level can
     * be set first.
     */
    public static void setDebugEnable(boolean isEnable){
        checkInited();
        LogUtils.setEnabled(isEnable);
    }

    public static void setDebugLevel(int level){
        LogUtils.setLogLevel(level);
    }

    /**
     * The empty check runs before checkNotInited, so an empty domain throws NullPointerException
     * whether or not init has run. A valid domain after init throws IllegalStateException.
     */
    public static void setHttpApiDomain(String httpApiDomain){
        if (TextUtils.isEmpty(httpApiDomain)){
            throw new NullPointerException("http api domain must not be null");
        }
        checkNotInited();
        ArConfig.getInstance().setBaseUrl(httpApiDomain);
    }

    public static void setShowDownloadProgress(boolean isShow){
        checkInited();
        ArConfig.getInstance().setProgressShow(isShow);
    }

    /**
     * Fails through the declared ArInsightLibraryNotFoundException when the manager cannot find
     * the native library; otherwise returns normally.
     */
    public static void checkArLibrary()throws ArInsightLibraryNotFoundException{
        checkInited();
        InsightArDataManager.getInstance().checkLibraryAvailable();
    }

    /**
     * Purely local check that needs no init: the device must pass DeviceUtils.isDeviceSupported
     * and must not be flagged by isSpecialModel.
     */
    public static boolean isArSupport(Context context){
        return DeviceUtils.isDeviceSupported(context) && !DeviceUtils.isSpecialModel();
    }


    /**
     * Online counterpart of isArSupport. It needs init, and its answer arrives only through the
     * callback.
     */
    public static void isArSupportOnline(Context context, OnArInsightDeviceSupportCallback callback){
        checkInited();
        InsightArDataManager.getInstance().checkDeviceSupport(context, callback);
    }

    /**
     * The null check runs before the init check, so a null callback throws NullPointerException
     * even when the SDK is uninitialised.
     */
    public static void loadSoResource(OnArInsightSoDownloadCallback onArInsightSoDownloadCallback){
        if (onArInsightSoDownloadCallback == null){
            throw new NullPointerException("loadSoResource call back must not be null");
        }

        checkInited();
        InsightArDataManager.getInstance().downloadLib(onArInsightSoDownloadCallback);
    }

    /**
     * Starting and stopping go straight to the manager; this method adds only the init check.
     */
    public static void startCloudRecognitionService(){
        checkInited();
        InsightArDataManager.getInstance().startCloudRecognitionService();
    }

    public static void stopCloudRecognitionService(){
        checkInited();
        InsightArDataManager.getInstance().stopCloudRecognitionService();
    }

    /***
     * 加载云识别模式资源
     * @param callback 获取结果回调
     */
    public static void loadCloudRecoResource(AbsArInsightDataCallback<ArInsightRecoResult> callback){
        // The callback is checked before init for the same reason as in loadSoResource: a null
        // callback reports NullPointerException first.
        if (callback == null){
            throw new NullPointerException("loadCloudRecoResource callback must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().getRecognitionResult(callback);
    }

    /***
     * 获取云识别模式包资源信息
     * @param callback 获取结果回调
     */
    public static void getCloudPackageResource(OnArInsightNetworkDataObtainCallback<ArInsightRecoResult> callback){
        if (callback == null){
            throw new NullPointerException("getSingleNormalEventResource call back must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().getRecognitionNetwork(callback);
    }

    /**
     * Makes no init check and forwards straight to removeAllContent.
     */
    public static void clearRenderCachedData(){
        InsightArDataManager.getInstance().removeAllContent();
    }

    /**
     * Forwards only dynamicModelId to the same pauseDownload used by pauseNormalEventDownload.
     */
    public static void pauseDynamicModelDownload(String eventId, String dynamicModelId){
        checkInited();
        InsightArDataManager.getInstance().pauseDownload(dynamicModelId);
    }

    /**
     * Pauses by pid through the shared pauseDownload, with no check on pid.
     */
    public static void pauseNormalEventDownload(String pid){
        checkInited();
        InsightArDataManager.getInstance().pauseDownload(pid);
    }
    /***
     * 根据单个pid加载单个环境模式的资源
     * @param pid 云端唯一id
     * @param callback 获取结果回调
     */
    public static void loadSingleNormalEventResource(String pid,
                                                     AbsArInsightDataCallback<ArInsightEventResult> callback){

        // An empty pid and a null callback are both rejected before the init check.
        if (TextUtils.isEmpty(pid)){
            throw new NullPointerException("normal event resource pid must not be null");
        }

        if (callback == null){
            throw new NullPointerException("loadSingleNormalEventResource call back must not be null");
        }

        checkInited();
        InsightArDataManager.getInstance().getEventData(pid, callback);
    }
    /***
     * 根据单个versionID加载单个环境模式的资源
     * @param pid versionID
     * @param callback 获取结果回调
     */
    public static void loadSingleNormalEventResourceByVersionID(String pid,boolean cloudGet,
                                                     AbsArInsightDataCallback<ArInsightEventResult> callback){

        // The pid here is a version ID. cloudGet is passed on unchanged to getEventWithFlag, which
        // decides how it is used.
        if (TextUtils.isEmpty(pid)){
            throw new NullPointerException("normal envent resource versionID must not be null");
        }

        if (callback == null){
            throw new NullPointerException("loadSingleNormalEventResource call back must not be null");
        }

        checkInited();
        InsightArDataManager.getInstance().getEventWithFlag(pid, cloudGet,callback);
    }

    /***
     * 根据单个pid和lbs信息加载单个环境模式的资源
     * @param pid 云端唯一id
     * @param arInsightLbsInfo lbs 信息
     * @param callback 获取结果回调
     */
    public static void loadSingleNormalLbsEventResource(String pid, ArInsightLbsInfo arInsightLbsInfo,
                                                     AbsArInsightDataCallback<ArInsightEventResult> callback){

        if (TextUtils.isEmpty(pid)){
            throw new NullPointerException("normal event resource pid must not be null");
        }

        if (callback == null){
            throw new NullPointerException("loadSingleNormalLbsEventResource call back must not be null");
        }

        // Missing location info is logged and the call returns without invoking the callback. This
        // happens before checkInited, so it does not throw even when the SDK is uninitialised.
        if (arInsightLbsInfo == null){
            LogUtils.error(TAG,"loadSingleNormalLbsEventResource ArInsightLbsInfo must not be null");
            return;
        }

        checkInited();
        InsightArDataManager.getInstance().getEventWithLbs(pid, arInsightLbsInfo,callback);
    }

    /***
     * 获取所有的环境事件信息
     * @param callback 获取结果回调
     */
    public static void getAllNormalEventsResource(OnArInsightNetworkDataObtainCallback<List<ArInsightEventResult>> callback){
        // The whole event list is delivered through the callback; only the callback is validated.
        if (callback == null){
            throw new NullPointerException("getAllEventsResource call back must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().getEventList(callback);
    }


    /***
     * 根据单个pid获取对应pid的信息
     * @param pid 云端唯一id
     * @param callback 获取结果回调
     */
    public static void getSingleNormalEventResource(String pid,
                                                    OnArInsightNetworkDataObtainCallback<ArInsightEventResult> callback){
        // Only the callback is validated; pid reaches getEventResult exactly as given.
        if (callback == null){
            throw new NullPointerException("getSingleNormalEventResource call back must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().getEventResult(pid, callback);
    }
    /***
     * 根据单个versionID获取对应的信息
     * @param pid versionID
     * @param callback 获取结果回调
     */
    public static void getSingleNormalEventResourceByVersionId(String pid,
                                                    boolean resourceFlag,
                                                    OnArInsightNetworkDataObtainCallback<ArInsightEventResult> callback){
        // resourceFlag is forwarded unchanged to getEventNetwork together with the version ID.
        if (callback == null){
            throw new NullPointerException("getSingleNormalEventResource call back must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().getEventNetwork(pid,resourceFlag, callback);
    }

    /***
     * 检查单个环境事件本地资源是否存在
     * @param pid 云端唯一字符
     * @param callback 获取本地资源状态回调
     */
    public static void checkLocalNormalEventDataExist(String pid, OnArInsightCheckLocalDataStatusCallback callback){

        // pid must be non-empty, but the status callback is not checked before it is forwarded.
        if (TextUtils.isEmpty(pid)){
            throw new NullPointerException("checkLocalNormalEventDataExist event id is null");
        }

        checkInited();
        InsightArDataManager.getInstance().checkLocalStatus(pid, callback);
    }

    /***
     * 检查对应环境事件动态模型是否有更新
     * @param onArInsightCheckDataUpdateCallback 云端数据是否有更新回调
     */
    public static void checkDynamicModelUpdate(String eventId, String pid, OnArInsightCheckDataUpdateCallback onArInsightCheckDataUpdateCallback){
        // Both IDs must be non-empty, and the event ID is checked first. The update callback is
        // forwarded without a null check.
        if (TextUtils.isEmpty(eventId)){
            throw new NullPointerException("checkDynamicModelUpdate event id is null");
        }
        if (TextUtils.isEmpty(pid)){
            throw new NullPointerException("checkDynamicModelUpdate modelName is null");
        }
        checkInited();
        InsightArDataManager.getInstance().checkDataUpdate(eventId, pid, onArInsightCheckDataUpdateCallback);
    }

    /***
     * 清除所有本地缓存数据
     *
     * @param booleanCallback 清除结果回调
     */
    public static void clearAllLocalCache(BooleanCallback booleanCallback){
        // Delegates by handing the callback to setBooleanCallback as its only argument; any
        // clearing and the result report happen inside the manager.
        checkInited();
        InsightArDataManager.getInstance().setBooleanCallback(booleanCallback);
    }

    /***
     * 清除本地单个环境事件数据缓存
     * @param pid  单个环境事件的pid
     * @param booleanCallback 清除结果回调
     */
    public static void clearLocalNormalEventData(String pid, BooleanCallback booleanCallback){
        // Forwards pid and callback to getBooleanResult with no argument checks beyond init.
        checkInited();
        InsightArDataManager.getInstance().getBooleanResult(pid, booleanCallback);
    }

    /***
     * 清除本地单个环境事件贴纸数据缓存
     * @param pid  单个环境事件的pid
     * @param booleanCallback 清除结果回调
     */
    public static void clearLocalStickerData(String pid, BooleanCallback booleanCallback){
        checkInited();
        // Forwards to getBooleanByKey, a different manager method from clearLocalNormalEventData,
        // though both take a pid and a BooleanCallback.
        InsightArDataManager.getInstance().getBooleanByKey(pid, booleanCallback);
    }
    /***
     * 检查本地云识别模式包资源是否存在
     * @param onArInsightCheckLocalDataStatusCallback 获取本地资源状态回调
     */
    public static void checkLocalCloudRecoPackageExist(OnArInsightCheckLocalDataStatusCallback onArInsightCheckLocalDataStatusCallback){
        // Takes no ID because it checks the single cloud recognition package; the result arrives
        // through the callback.
        checkInited();
        InsightArDataManager.getInstance().checkLocalDataStatus(onArInsightCheckLocalDataStatusCallback);
    }

    /***
     * 加载单个指定环境事件的算法数据
     * @param pid 云端唯一id
     * @param callback 获取结果回调
     */
    public static void loadCommonAlgoResource(String pid, AbsArInsightDataCallback<CommonAlgoData[]> callback){

        // Only the callback is validated; pid goes to getAlgoData as given, and the result is an
        // array of CommonAlgoData.
        if (callback == null){
            throw new NullPointerException("loadSingleNormalEventResource call back must not be null");
        }

        checkInited();
        InsightArDataManager.getInstance().getAlgoData(pid, callback);
    }

    /***
     * 检查对应环境事件动态模型资源是否存在
     * @param pid 对应环境事件的pid
     * @param modelName 对应自定义模型名称
     * @param onArInsightCheckLocalDataStatusCallback 获取本地资源状态回调
     */
    public static void checkLocalDynamicModelExist(String pid, String modelName, OnArInsightCheckLocalDataStatusCallback onArInsightCheckLocalDataStatusCallback){
        // pid and modelName must both be non-empty, checked in that order, before the init check.
        // The pair is forwarded to checkLocalStatusWithKey.
        if (TextUtils.isEmpty(pid)){
            throw new NullPointerException("checkLocalDynamicModelExist event id is null");
        }
        if (TextUtils.isEmpty(modelName)){
            throw new NullPointerException("checkLocalDynamicModelExist modelName is null");
        }
        checkInited();
        InsightArDataManager.getInstance().checkLocalStatusWithKey(pid, modelName, onArInsightCheckLocalDataStatusCallback);
    }

    /***
     * 加载单个指定环境事件指定的动态模型数据资源
     * @param pid 对应环境事件的pid
     * @param dynamicModelId 对应自定义模型名称
     * @param callback 获取结果回调
     */
    public static void loadDynamicModelData(String pid, String dynamicModelId, AbsArInsightDataCallback<ArInsightDynamicModelResult> callback){

        // Loads the model, which getDynamicModelData does not do; only the callback is validated.
        if (callback == null){
            throw new NullPointerException("downloadDynamicModelData call back must not be null");
        }

        checkInited();
        InsightArDataManager.getInstance().getDynamicModel(pid, dynamicModelId, callback);
    }

    /***
     * 获取单个指定环境事件指定的动态模型数据信息(不下载)
     * @param pid 对应环境事件的pid
     * @param dynamicModelId 对应自定义模型名称
     * @param callback 获取结果回调
     */
    public static void getDynamicModelData(String pid, String dynamicModelId,
                                           OnArInsightNetworkDataObtainCallback<ArInsightDynamicModelResult> callback){
        // Fetches model info through getDynamicModelNetwork without downloading.
        if (callback == null){
            throw new NullPointerException("getDynamicModelData call back must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().getDynamicModelNetwork(pid, dynamicModelId, callback);
    }

    /***
     * 下载单个指定环境事件指定的动态模型数据资源
     * @param eventResult 对应动态模型资源信息
     * @param absArInsightDownloadAndDecompress 获取结果回调
     */
    public static void downloadDynamicModelData(ArInsightDynamicModelResult eventResult,
                                                AbsArInsightDownloadAndDecompress absArInsightDownloadAndDecompress){
        // eventResult is forwarded without a null check; only the download callback is validated.
        if (absArInsightDownloadAndDecompress == null){
            throw new NullPointerException("downloadDynamicModelData call back must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().downloadDynamicModel(eventResult, absArInsightDownloadAndDecompress);
    }

    /***
     * 清除本地单个环境事件动态模型数据缓存
     * @param eventId 事件id
     * @param dynamicModelId  动态模型id
     * @param booleanCallback 清除结果回调
     */
    public static void clearLocalDynamicModelData(String eventId, String dynamicModelId, BooleanCallback booleanCallback){
        checkInited();
        // Forwards both IDs and the callback to getModelBoolean with no checks beyond init.
        InsightArDataManager.getInstance().getModelBoolean(eventId, dynamicModelId, booleanCallback);
    }

    /***
     * 下载并解压单个环境事件资源
     * @param eventResult 环境信息
     * @param simpleDownloadAndDecompress 基础下载回调
     */
    public static void downloadAndUnzipNormalEventResource(ArInsightEventResult eventResult,
                                                           AbsArInsightDownloadAndDecompress simpleDownloadAndDecompress){
        // Forwards to downloadEvent with an event result already obtained; the event result itself
        // is not null-checked.
        if (simpleDownloadAndDecompress == null){
            throw new NullPointerException("downloadAndUnzipNormalEventResource call back must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().downloadEvent(eventResult, simpleDownloadAndDecompress);
    }
    /**
     * Unlike downloadAndUnzipNormalEventResource, it goes through checkEventUpdate with the
     * cloudGet flag and reports an ArInsightEventResult through a data callback.
     */
    public static void downloadAndUnzipNormalEventResourceByVersionId(ArInsightEventResult eventResult,boolean cloudGet,
                                                           AbsArInsightDataCallback<ArInsightEventResult> simpleDownloadAndDecompress){
        if (simpleDownloadAndDecompress == null){
            throw new NullPointerException("downloadAndUnzipNormalEventResource call back must not be null");
        }
        checkInited();
        InsightArDataManager.getInstance().checkEventUpdate(eventResult,cloudGet, simpleDownloadAndDecompress);
    }


    /**
     * 用来设置图片保存时存放的根目录
     * @param imagePath 图片保存根目录
     */
    public static void setImageSaveParentDir(String imagePath){
        // Makes no init check, so the directory can be set before init. An empty path prints a
        // stack trace and returns, leaving the earlier directory in place.
        if (TextUtils.isEmpty(imagePath)){
            new Exception("image save parent dir is null").printStackTrace();
            return;
        }
        ArConfig.getInstance().setImageSaveDir(imagePath);
    }


    /***
     * 设置销毁时是否暂停下载
     * @param isPause 是否暂停
     */
    public static void setDownloadPauseOnDestroy(boolean isPause){
        // Forwards the flag unchanged to ArConfig; it needs init.
        checkInited();
        ArConfig.getInstance().setDownloadPauseOnDestroy(isPause);
    }

    /***
     * 设置在线获取资源策略
     */
    public static void setGetOnLineResourceState(GetOnLineResourceState state){
        checkInited();
        // Stores the constant's ordinal, for example 1 for ALWAYS_LOCAL. A null state fails with
        // NullPointerException when ordinal() is called.
        ArConfig.getInstance().setOnlineResourceState(state.ordinal());
    }

    /***
     * 获取在线获取资源策略
     */
    public static GetOnLineResourceState getGetOnLineResourceState(){
        checkInited();
        // Maps the stored int back through valueOf(int), so a stored value outside the constant
        // range is returned as null.
        return GetOnLineResourceState.valueOf(ArConfig.getInstance().getOnlineResourceState());
    }

    public static void setCloudDataRequestIntervalTime(long time){
        // The value is forwarded unchanged, with no range or sign check here.
        checkInited();
        ArConfig.getInstance().setCloudIntervalTime(time);
    }

    public static void setShowWindowPopInCloudEvent(boolean isShow){
        // Needs init; the flag is stored in ArConfig unchanged.
        checkInited();
        ArConfig.getInstance().setShowWindowPopInCloudEvent(isShow);
    }



}
