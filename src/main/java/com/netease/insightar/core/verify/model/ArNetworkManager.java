/*
 * Serves as the front end for the AR SDK's remote and local data. For most operations it builds a
 * DataFetcher from DataFetcherFactory by an integer type, wraps the caller's callback in an
 * adapter that converts server models (ArResource, ArResource2, LandInfoResource) into public
 * result objects, installs the adapter and starts the fetch. Several fetches also store their
 * result in an ArResourceHolder, which the getters at the end read back. Signed requests for
 * location validation, third-party queries and AR code status each pair a TokenRequest from
 * ArConfig with one shared timestamp. Deletions and database writes run on the background executor
 * and report through MainHandler on the main thread. The cloud recognition loop is governed by the
 * uploading flag and a retry counter that reset() clears.
 */
package com.netease.insightar.core.verify.model;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.netease.ai.aifiledownloaderutils.AiDownloadManager;
import com.netease.insightar.ar.Image;
import com.netease.insightar.callback.AbsArInsightDataCallback;
import com.netease.insightar.callback.AbsArInsightDownloadAndDecompress;
import com.netease.insightar.callback.OnArInsightCheckDataUpdateCallback;
import com.netease.insightar.callback.OnArInsightCheckLocalDataStatusCallback;
import com.netease.insightar.callback.OnArInsightDeviceSupportCallback;
import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.util.thread.ExecutorType;
import com.netease.insightar.core.data.DataFetcher;
import com.netease.insightar.core.data.DataFetcherFactory;
import com.netease.insightar.core.cloud.CloudDataLoader;
import com.netease.insightar.core.model.remote.AlgorithmGroup;
import com.netease.insightar.core.model.remote.ArCodeResult;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.ArResource2;
import com.netease.insightar.core.model.remote.ArSupportResponse;
import com.netease.insightar.core.model.remote.CommonAlgoData;
import com.netease.insightar.core.model.remote.LandInfoResource;
import com.netease.insightar.core.model.remote.ResourceItem;
import com.netease.insightar.core.model.remote.ResponseStatus;
import com.netease.insightar.core.model.remote.ValidateResult;
import com.netease.insightar.core.model.request.ArCodeRequest;
import com.netease.insightar.core.model.request.DeviceInfo;
import com.netease.insightar.core.model.request.EmptyRequest;
import com.netease.insightar.core.model.request.LocationRequest;
import com.netease.insightar.core.model.request.RequestEnvelope;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.GetDeviceFeatureRequest;
import com.netease.insightar.core.request.QueryArCodeInfoRequest;
import com.netease.insightar.core.request.QueryThirdApiRequest;
import com.netease.insightar.core.request.ValidateLbsRequest;
import com.netease.insightar.core.resource.ArDataDownloader;
import com.netease.insightar.core.sticker.net.BooleanCallback;
import com.netease.insightar.core.sticker.net.StickerDownloader;
import com.netease.insightar.core.sticker.net.StickerListCallback;
import com.netease.insightar.core.cache.DbManager;
import com.netease.insightar.core.database.table.StickerTable;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.core.dispatch.InsightArDataManager;
import com.netease.insightar.entity.ArInsightDynamicModelResult;
import com.netease.insightar.entity.ArInsightEventResult;
import com.netease.insightar.entity.ArInsightLbsInfo;
import com.netease.insightar.entity.ArInsightRecoResult;
import com.netease.insightar.entity.ArShowData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * State here is shared by all methods: the upload flag, the retry counter and the resource holder.
 * That state is touched from caller threads, from the network executor during cloud uploads and
 * from the database executor during deletions.
 */
public class ArNetworkManager {

    /**
     * Tag used for every log line written here. Its value is the data manager's name, so output
     * from this class appears under that tag.
     */
    private static final String TAG = "InsightArDataManager";

    /**
     * True while a cloud recognition upload is in flight, and it stays true after a pid has been
     * found. It is written on the network executor and read from caller threads through
     * isUploading and retryCloudService, so it is volatile to make each write visible across
     * threads.
     */
    private volatile boolean uploading = false;

    /**
     * Counts the uploads dispatched by retryCloudService since the last reset(). Once it exceeds
     * 20, the loop stops uploading and reports a null result instead.
     */
    private int serviceRetryCount = 0;

    private final Context context;

    /**
     * Receives cloud recognition results and supplies the camera frame to upload. It also runs the
     * g_LoadModel script when a requested model is not among an event's materials.
     */
    private final InsightArDataManager arCore;

    /**
     * Holds the last recognition package, the current event resource and the ArResponse listener.
     * The fetch adapters write it, the public getters read it, and clearCachedData empties all
     * three slots.
     */
    private ArResourceHolder cacheState;

    /**
     * Carries results produced on background executors back to callers on the UI thread.
     */
    private MainHandler mainHandler;

    /**
     * Handler bound to the main looper, holding only a weak reference to its manager.
     */
    private static class MainHandler extends Handler {

        private WeakReference<ArNetworkManager> coreWeakRef;

        MainHandler(ArNetworkManager mgr) {
            // Binding to Looper.getMainLooper() makes every post run on the UI thread, even when
            // the manager is constructed off the main thread.
            super(Looper.getMainLooper());
            coreWeakRef = new WeakReference<>(mgr);
        }
    }

    /**
     * Each manager gets its own empty resource holder and main-thread handler. The context is kept
     * for the manager's whole life and passed to every fetcher, loader and downloader created
     * here.
     */
    public ArNetworkManager(Context context,
            InsightArDataManager dataCore) {
        this.context = context;
        this.arCore = dataCore;
        cacheState = new ArResourceHolder();
        mainHandler = new MainHandler(this);
    }

    /**
     * Each call builds a new fetcher for the given type; none is kept here, so callbacks installed
     * on one request are not carried into the next. Callers cast the results of types 2 and 1 to
     * StickerDownloader and ArDataDownloader, so the factory returning any other class for those
     * types ends in a ClassCastException.
     */
    private DataFetcher getService(int type) {
        return DataFetcherFactory.create(context, type);
    }

    /**
     * Builds the signed token part of a request from the configured SDK token, secret and server
     * time offset. Each caller reads the clock once and passes that same value here and to the
     * request wrapper.
     */
    private TokenRequest createRequest(long time) {

        return TokenRequest
                .create(context, time, ArConfig.getInstance().getSdkToken(),
                        ArConfig.getInstance().getSdkSecret(),
                        ArConfig.getInstance().getTimeOffset());
    }

    /**
     * Maps a server ArResource onto the public event result. The event id comes from the
     * resource's pid text rather than from the eventId argument, and the event size is filled from
     * getLoadTime. Direction codes 3 and 4 give landscape and every other code gives portrait:
     * code 4 yields LANDSCAPE, while code 2 or 0 yields PORTRAIT.
     */
    private ArInsightEventResult toEventResult(ArResource arResource,
            String eventId) {
        ArInsightEventResult result = new ArInsightEventResult();

        result.setEventId(arResource.getPidText());
        result.setEventSize(arResource.getLoadTime());
        result.setUpdateTime(arResource.getUpdateTime());
        result.setLocalResourcePath(arResource.getLocalPath());
        result.setEventName(arResource.getName());
        result.setUpToDate(arResource.isUpToDate());
        result.setEventCurVersion(arResource.getVersion());
        result.setEventFuncDescription(arResource.getModelDescription());
        result.setEventImgUrl(arResource.getPicList());
        result.setCloudRecoImgUrl(arResource.getMarkerList());
        result.setEventOrientation(
                arResource.getDirectionCode() == 3 || arResource.getDirectionCode() == 4
                        ? ArInsightEventResult.ScreenOrientation.LANDSCAPE
                        : ArInsightEventResult.ScreenOrientation.PORTRAIT);

        return result;
    }

    /**
     * Only size and update time are copied; no other LandInfoResource field reaches callers.
     */
    private ArInsightRecoResult toRecoResult(LandInfoResource recoResult) {
        ArInsightRecoResult result = new ArInsightRecoResult();
        result.setSize(recoResult.getSize());
        result.setUpdateTime(recoResult.getUpdateTime());
        return result;
    }

    /**
     * Converts in list order, one result per resource, so an empty input gives an empty list. A
     * null input would throw in the loop, which is why fetchEventList checks for null before
     * calling this.
     */
    private List<ArInsightEventResult> toEventResults(List<ArResource> arResourceList) {
        List<ArInsightEventResult> results = new ArrayList<>();

        for (ArResource item : arResourceList) {
            ArInsightEventResult result = toEventResult(item, item.getPidText());
            results.add(result);
        }

        return results;
    }

    /**
     * Builds the per-group storage root: the external files path, then the configured save group,
     * each followed by a separator. For example, /data/files with group g1 gives /data/files/g1/,
     * and the deletions that append an id produce /data/files/g1/<id>.
     */
    private String getDataRootDir() {
        String appId = ArConfig.getInstance().getResourceSaveGroup();
        return FileUtils2.getExternalFilesPath(context) + File.separator + appId
                + File.separator;
    }

    /**
     * Asks the resource holder where a show entry's files live, relative to the group root.
     */
    public String getShowDataPath(ArShowData data) {
        return cacheState.findResourcePath(data, getDataRootDir());
    }

    /**
     * Runs one round of cloud recognition. It takes the current camera frame, Base64-encodes its
     * bytes and uploads them through a new CloudDataLoader. A round is skipped while uploading is
     * true, and nothing is dispatched unless both ids are positive.
     */
    public synchronized void retryCloudService(final int serviceId, final int pidId) {

        LogUtils.debug(TAG, "Return mServiceRetryCount: " + serviceRetryCount);

        // While an upload is in flight, or after a pid has been found, further calls do nothing.
        // They resume once a failed upload or reset() clears the flag.
        if (uploading) {
            return;
        }

        // The counter runs 0 through 20 across 21 uploads. When it reaches 21, the next call tells
        // the data manager null instead of uploading again.
        if (serviceRetryCount > 20) {
            LogUtils.debug(TAG, "Reach to max count" + serviceRetryCount);
            arCore.onCloudServiceResult(null);
            return;
        }

        final CloudDataLoader mCloudDataLoader = new CloudDataLoader(context);

        // Non-positive ids skip the upload without touching the counter and without any callback.
        if (serviceId > 0 && pidId > 0) {

            LogUtils.debug(TAG, "Into mServiceRetryCount: " + serviceRetryCount);
            ArBackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // The flag is set before the image is read, so calls arriving meanwhile return
                    // early.
                    uploading = true;
                    LogUtils.debug(TAG, "Start processing image");
                    Image cloudRecoImage = arCore.getCurrentImage();

                    // With no frame available, the flag is cleared so a later retry can try again;
                    // the counter is not incremented on this path.
                    if (cloudRecoImage == null) {
                        uploading = false;
                        return;
                    }
                    ByteBuffer dataBuffer = cloudRecoImage.buffer;
                    // Rewinding makes the copy start at position zero even if an earlier reader
                    // advanced the buffer, so remaining covers everything up to the limit.
                    dataBuffer.rewind();
                    int remaining = dataBuffer.remaining();
                    byte[] bytes = new byte[remaining];
                    dataBuffer.get(bytes);
                    LogUtils.debug(TAG, "Processing image done");
                    // Base64.DEFAULT wraps the output with newlines every 76 characters; this
                    // wrapped string is what the loader uploads.
                    String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
                    // The image is closed only after its buffer has been copied into the byte
                    // array.
                    cloudRecoImage.close();
                    LogUtils.debug(TAG, "End Base64 encode String & start data uploading");

                    // A null pid means the frame was not recognised, so clearing uploading lets
                    // the next retry send a fresh frame. A found pid goes to the data manager as a
                    // string and uploading stays true, which halts the loop until reset().
                    OnArInsightNetworkDataObtainCallback<AlgorithmGroup> nativeCallback = new OnArInsightNetworkDataObtainCallback<AlgorithmGroup>() {
                        @Override
                        public void onNetworkDataSucc(@Nullable AlgorithmGroup pidInfo) {
                            if (pidInfo == null) {
                                LogUtils.debug(TAG, "NULL pid detected, start cloud service again");
                                uploading = false;
                            } else {
                                LogUtils.debug(TAG,
                                        "Pid detected, shut down service " + pidInfo.getPid());
                                arCore.onCloudServiceResult(String.valueOf(pidInfo.getPid()));
                            }
                        }

                        // Network failures also clear the flag so that another attempt can follow.
                        @Override
                        public void onNetworkDataError(int i, String msg) {
                            LogUtils.debug(TAG,
                                    "onNetworkDataError, start cloud service again " + i
                                            + " : " + msg);
                            uploading = false;
                        }
                    };
                    // Only the data slot is filled; the loader gets null for the other two slots.
                    mCloudDataLoader.setCallbacks(nativeCallback, null, null);
                    mCloudDataLoader.downloadScene(encoded, 0);
                    // The count grows when an upload is started, not when its answer comes back,
                    // so every dispatched upload counts once whatever its outcome.
                    serviceRetryCount++;
                }
            }, ExecutorType.net);
        }
    }

    /**
     * Decides AR support in two stages. A local device check runs first, then a server lookup with
     * the device's brand, device, model, release and display strings. A null callback aborts
     * before any work.
     */
    public void checkDeviceSupport(final Context context,
            final OnArInsightDeviceSupportCallback callback) {

        if (callback == null) {
            return;
        }

        // A device that fails the local check is reported unsupported at once, with no request
        // sent.
        if (!DeviceUtils.isDeviceSupported(context)) {
            callback.onIsDeviceArSupport(false);
            return;
        }

        DeviceInfo deviceInfo = new DeviceInfo(Build.BRAND, Build.DEVICE,
                Build.MODEL, Build.VERSION.RELEASE, Build.DISPLAY);

        LogUtils.debug(TAG, deviceInfo.toString());

        //构造device info的请求。
        GetDeviceFeatureRequest request = new GetDeviceFeatureRequest(deviceInfo,
                new EmptyRequest(), System.currentTimeMillis());

        request.execute(new RequestListener2<ArSupportResponse>() {
            @Override
            public void onError(BaseRequest request1, final int code, String errorMessage) {

                // When the server request fails, the answer falls back to a local rule: the device
                // is supported unless it is one of the special models.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onIsDeviceArSupport(!DeviceUtils.isSpecialModel());
                    }
                });
            }

            @Override
            public void onSuccess(BaseRequest request1, final ArSupportResponse response) {

                // Both outcomes are posted through the main handler, so the callback runs on the
                // UI thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onIsDeviceArSupport(response.isArSupport());
                    }
                });
            }
        });
    }

    /**
     * Fetches the recognition package with fetcher type 3 and forwards its events through an
     * adapter. The adapter drops every download and unzip event until a non-null package has
     * arrived, so the caller never sees progress for a package it has not been given. The package,
     * or null, is also stored for getRecoData.
     */
    public void fetchRecoResult(AbsArInsightDataCallback<ArInsightRecoResult> callback) {
        DataFetcher recoService = getService(3);
        AbsArInsightDataCallback<LandInfoResource> listener
                = new AbsArInsightDataCallback<LandInfoResource>() {

            // Set only by a success callback; while it is null, every progress and unzip event is
            // swallowed.
            private LandInfoResource mResult;

            @Override
            public void unZipStart(String uuid) {

                if (mResult == null) {
                    return;
                }
                callback.unZipStart(uuid);
            }

            @Override
            public void unZipEnd(String uuid, String filePath) {

                if (mResult == null) {
                    return;
                }
                callback.unZipEnd(uuid, filePath);
            }

            @Override
            public void onDownloadStart(String recoId) {

                if (mResult == null) {
                    return;
                }
                callback.onDownloadStart(recoId);
            }

            @Override
            public void onDownloadProgress(String recoId, int progress) {

                if (mResult == null) {
                    return;
                }
                callback.onDownloadProgress(recoId, progress);
            }

            @Override
            public void onDownloadSucc(String recoId) {

                if (mResult == null) {
                    return;
                }
                callback.onDownloadSucc(recoId);
            }

            @Override
            public void onDownloadError(String recoId, int code, String errorMsg) {

                if (mResult == null) {
                    return;
                }
                callback.onDownloadError(recoId, code, errorMsg);
            }

            @Override
            public void onDownloadPause(String recoId) {

                if (mResult == null) {
                    return;
                }
                callback.onDownloadPause(recoId);
            }

            @Override
            public void onDownloadResume(String recoId) {

                if (mResult == null) {
                    return;
                }
                callback.onDownloadResume(recoId);
            }

            @Override
            public void onNetworkDataSucc(@Nullable LandInfoResource result) {

                // The package is stored before the caller is notified, so getRecoData already
                // returns it inside the caller's success handler. A null result clears the stored
                // package.
                cacheState.setResource(result);
                ArInsightRecoResult recoResult = null;
                if (result != null) {
                    recoResult = toRecoResult(result);
                }
                callback.onNetworkDataSucc(recoResult);
                // Assigned after the caller is notified, which opens the gate for the download
                // events that follow.
                mResult = result;
            }

            @Override
            public void onNetworkDataError(int code, String errorMsg) {

                // The caller hears of the error first, then the stored package is cleared, so
                // getRecoData returns null afterwards.
                callback.onNetworkDataError(code, errorMsg);
                cacheState.setResource(null);
            }
        };

        // The weak reference is read back at once, so the fetcher receives ordinary strong
        // references to the listener in all three slots: data, download and unzip.
        WeakReference<AbsArInsightDataCallback<LandInfoResource>> nativeCallback
                = new WeakReference<>(listener);

        recoService.setCallbacks(nativeCallback.get(),
                nativeCallback.get(), nativeCallback.get());
        recoService.start();
    }

    /**
     * Delegates to a fresh CloudDataLoader, passing the caller's callback through unchanged.
     */
    public void checkLocalData(OnArInsightCheckLocalDataStatusCallback callback) {
        CloudDataLoader loader = new CloudDataLoader(context);
        WeakReference<OnArInsightCheckLocalDataStatusCallback> checkDataCallback
                = new WeakReference<>(callback);
        loader.checkLocalData(checkDataCallback.get());
    }

    /**
     * Fetches the event list with fetcher type 4 and converts each ArResource into an event
     * result. Only the data slot is set, so no download events are forwarded.
     */
    public void fetchEventList(
            final OnArInsightNetworkDataObtainCallback<List<ArInsightEventResult>> callback) {
        DataFetcher arService = getService(4);
        OnArInsightNetworkDataObtainCallback<List<ArResource>> listener
                = new OnArInsightNetworkDataObtainCallback<List<ArResource>>() {
            @Override
            public void onNetworkDataSucc(@Nullable List<ArResource> result) {

                // A null list is passed on as null, not as an empty list.
                if (result == null) {
                    callback.onNetworkDataSucc(null);
                    return;
                }

                List<ArInsightEventResult> dataList = toEventResults(result);

                callback.onNetworkDataSucc(dataList);
            }

            @Override
            public void onNetworkDataError(int code, String errorMsg) {

                callback.onNetworkDataError(code, errorMsg);
            }
        };

        WeakReference<OnArInsightNetworkDataObtainCallback<List<ArResource>>> nativeCallback
                = new WeakReference<>(listener);

        arService.setCallbacks(nativeCallback.get(), null, null);
        arService.start();
    }

    /**
     * Downloads one resource item through the StickerDownloader given by fetcher type 2. Every
     * download and unzip event is forwarded unchanged, and no data callback is installed.
     */
    public void downloadResource(
            ResourceItem item, final AbsArInsightDownloadAndDecompress callback) {
        StickerDownloader arService = (StickerDownloader) getService(2);
        AbsArInsightDownloadAndDecompress listener = new AbsArInsightDownloadAndDecompress() {

            @Override
            public void unZipStart(String uuid) {
                callback.unZipStart(uuid);
            }

            @Override
            public void unZipEnd(String uuid, String filePath) {
                callback.unZipEnd(uuid, filePath);
            }

            @Override
            public void onDownloadStart(String recoId) {
                callback.onDownloadStart(recoId);
            }

            @Override
            public void onDownloadProgress(String recoId, int progress) {
                callback.onDownloadProgress(recoId, progress);
            }

            @Override
            public void onDownloadSucc(String recoId) {
                callback.onDownloadSucc(recoId);
            }

            @Override
            public void onDownloadError(String recoId, int code, String errorMsg) {
                callback.onDownloadError(recoId, code, errorMsg);
            }

            @Override
            public void onDownloadPause(String recoId) {
                callback.onDownloadPause(recoId);
            }

            @Override
            public void onDownloadResume(String recoId) {
                callback.onDownloadResume(recoId);
            }
        };

        WeakReference<AbsArInsightDownloadAndDecompress> nativeCallback
                = new WeakReference<>(listener);

        // The data slot is null here, so this path reports progress only and no network result.
        arService.setCallbacks(null, nativeCallback.get(),
                nativeCallback.get());
        arService.downloadSticker(item);
    }

    /**
     * Wipes all stored data for the configured group. The cloud request time is reset on the
     * calling thread. The database executor then clears the database, closes it and deletes the
     * group root directory. The callback is held weakly, so nothing is posted if it is no longer
     * reachable when the work ends.
     */
    public void clearAllData(final BooleanCallback callback) {

        ArConfig.getInstance().resetCloudRequestTime();
        final WeakReference<BooleanCallback> resultCallback = new WeakReference<>(callback);

        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DbManager.getInstance().clearAll();
                DbManager.getInstance().close();
                FileUtils2.ensureDeleted(getDataRootDir());
                // The result is always true; no failure from clearing or deleting reaches the
                // caller.
                if (resultCallback.get() != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultCallback.get().onResult(true);
                        }
                    });
                }

            }
        }, ExecutorType.db);
    }

    /**
     * Starts fetcher type 5 with the sticker-list callback in the data slot; results reach the
     * caller without conversion.
     */
    public void fetchServiceData(final StickerListCallback callback) {
        DataFetcher arService = getService(5);

        WeakReference<StickerListCallback> nativeCallback
                = new WeakReference<>(callback);
        arService.setCallbacks(nativeCallback.get(), null, null);
        arService.start();
    }

    /**
     * The stored listener is what getCachedModel returns, until clearCachedData removes it.
     */
    public void setResponse(ArResponse response) {
        cacheState.setListener(response);
    }

    /**
     * Starts the file download for one model. Fetcher type 1 is cast to ArDataDownloader and
     * locates the resource by the result's event id and model name. Only download and unzip events
     * are wired; fetchModel calls this with its name-filtering adapter.
     */
    public void downloadModel(final ArInsightDynamicModelResult mResult,
            final AbsArInsightDownloadAndDecompress callback) {
        ArDataDownloader resDownloader = (ArDataDownloader) getService(1);
        WeakReference<AbsArInsightDownloadAndDecompress> nativeCallback
                = new WeakReference<>(callback);
        resDownloader.setCallbacks(null, nativeCallback.get(), nativeCallback.get());
        resDownloader.locateResource(mResult.getEventID(), mResult.getModelName());
    }

    /**
     * Pauses by URL through the shared download manager, independent of any fetcher created here.
     */
    public void pauseDownload2(String url) {
        AiDownloadManager.getImpl().pauseDownload(url);
    }

    /**
     * Fetches one event's resource with fetcher type 1 and follows its download. The resource is
     * stored as the current item, converted and sent to the caller. Download and unzip events are
     * dropped until a non-null resource arrives. An error is forwarded but leaves the stored
     * current item as it was, unlike requestEvent.
     */
    public void fetchEvent(final String eventId,
            final AbsArInsightDataCallback<ArInsightEventResult> callback) {
        DataFetcher resDownloader = getService(1);
        AbsArInsightDataCallback<ArResource> listener
                = new AbsArInsightDataCallback<ArResource>() {
            private ArResource mCurrentItem;

            @Override
            public void onNetworkDataSucc(@Nullable ArResource result) {
                ArInsightEventResult eventResult = null;

                // Stored even when null, so a null answer clears the previous current item.
                cacheState.setCurrentItem(result);
                mCurrentItem = result;

                if (result != null) {
                    eventResult = toEventResult(result, eventId);
                }

                callback.onNetworkDataSucc(eventResult);
            }

            @Override
            public void onNetworkDataError(int code, String errorMsg) {

                callback.onNetworkDataError(code, errorMsg);
            }

            @Override
            public void unZipStart(String uuid) {

                if (mCurrentItem == null) {
                    return;
                }

                callback.unZipStart(uuid);
            }

            @Override
            public void unZipEnd(String uuid, String filePath) {

                if (mCurrentItem == null) {
                    return;
                }
                callback.unZipEnd(uuid, filePath);
            }

            @Override
            public void onDownloadStart(String eventId) {

                if (mCurrentItem == null) {
                    return;
                }
                callback.onDownloadStart(eventId);
            }

            @Override
            public void onDownloadProgress(String eventId, int progress) {

                if (mCurrentItem == null) {
                    return;
                }
                callback.onDownloadProgress(eventId, progress);
            }

            @Override
            public void onDownloadSucc(String eventId) {

                if (mCurrentItem == null) {
                    return;
                }
                callback.onDownloadSucc(eventId);
            }

            @Override
            public void onDownloadError(String eventId, int errorCode, String errorMsg) {

                if (mCurrentItem == null) {
                    return;
                }
                callback.onDownloadError(eventId, errorCode, errorMsg);
            }

            @Override
            public void onDownloadPause(String eventId) {

                if (mCurrentItem == null) {
                    return;
                }
                callback.onDownloadPause(eventId);
            }

            @Override
            public void onDownloadResume(String eventId) {

                if (mCurrentItem == null) {
                    return;
                }
                callback.onDownloadResume(eventId);
            }
        };

        WeakReference<AbsArInsightDataCallback<ArResource>> nativeCallback
                = new WeakReference<>(listener);
        resDownloader.setCallbacks(nativeCallback.get(),
                nativeCallback.get(), nativeCallback.get());
        resDownloader.start(eventId);
    }

    /**
     * Starts the same type-1 fetch as fetchEvent but reports only download and unzip events, and
     * it does not update the holder.
     */
    public void downloadEvent(final String eventId,
            final AbsArInsightDownloadAndDecompress callback) {
        DataFetcher cloudService = getService(1);

        WeakReference<AbsArInsightDataCallback<ArResource>> nativeCallback = new WeakReference<AbsArInsightDataCallback<ArResource>>(
                new AbsArInsightDataCallback<ArResource>() {
                    // The network result and error are received and discarded, so the caller
                    // learns the outcome only through the download and unzip events.
                    @Override
                    public void onNetworkDataSucc(@Nullable ArResource result) {

                    }

                    @Override
                    public void onNetworkDataError(int code, String errorMsg) {

                    }

                    @Override
                    public void unZipStart(String uuid) {
                        callback.unZipStart(uuid);
                    }

                    @Override
                    public void unZipEnd(String uuid, String filePath) {
                        callback.unZipEnd(uuid, filePath);
                    }

                    @Override
                    public void onDownloadStart(String eventId) {
                        callback.onDownloadStart(eventId);
                    }

                    @Override
                    public void onDownloadProgress(String eventId, int progress) {
                        callback.onDownloadProgress(eventId, progress);
                    }

                    @Override
                    public void onDownloadSucc(String eventId) {
                        callback.onDownloadSucc(eventId);
                    }

                    @Override
                    public void onDownloadError(String eventId, int errorCode, String errorMsg) {
                        callback.onDownloadError(eventId, errorCode, errorMsg);
                    }

                    @Override
                    public void onDownloadPause(String eventId) {
                        callback.onDownloadPause(eventId);
                    }

                    @Override
                    public void onDownloadResume(String eventId) {
                        callback.onDownloadResume(eventId);
                    }
                });

        cloudService.setCallbacks(nativeCallback.get(),
                nativeCallback.get(), nativeCallback.get());
        cloudService.start(eventId);
    }

    /**
     * Checks through the type-1 downloader whether the event's files are present locally; the
     * callback is passed straight through.
     */
    public void checkLocalEventData(String eventId,
            final OnArInsightCheckLocalDataStatusCallback callback) {
        ArDataDownloader resDownloader = (ArDataDownloader) getService(1);
        WeakReference<OnArInsightCheckLocalDataStatusCallback> checkDataCallback
                = new WeakReference<>(callback);
        resDownloader
                .checkLocalData(eventId, checkDataCallback.get());
    }

    /**
     * Requests only the event's metadata, with no download events wired. The resource is stored as
     * the current item and converted. On error the current item is cleared after the caller has
     * been told.
     */
    public void requestEvent(String eventId,
            OnArInsightNetworkDataObtainCallback<ArInsightEventResult> callback) {
        DataFetcher resDownloader = getService(1);
        WeakReference<OnArInsightNetworkDataObtainCallback<ArResource>>
                nativeCallback = new WeakReference<>(
                new OnArInsightNetworkDataObtainCallback<ArResource>() {
                    @Override
                    public void onNetworkDataSucc(@Nullable ArResource result) {
                        ArInsightEventResult eventResult = null;

                        cacheState.setCurrentItem(result);

                        if (result != null) {
                            eventResult = toEventResult(result, eventId);
                        }

                        callback.onNetworkDataSucc(eventResult);
                    }

                    @Override
                    public void onNetworkDataError(int code, String errorMsg) {

                        callback.onNetworkDataError(code, errorMsg);
                        cacheState.setCurrentItem(null);
                    }
                });
        resDownloader.setCallbacks(nativeCallback.get(), null, null);
        resDownloader.start(eventId);
    }

    /**
     * Deletes one event on the database executor. A fresh ArDataDownloader refreshes its record
     * for the id, then the directory at group root plus id is removed. The caller, if still
     * reachable, is told true on the main thread.
     */
    public void deleteEventData(final String eventId, final BooleanCallback callback) {
        final WeakReference<BooleanCallback> resultCallback = new WeakReference<>(callback);

        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ArDataDownloader downloader = new ArDataDownloader(context);

                // The record is refreshed first and the files are removed afterwards.
                downloader.refreshResource(eventId);
                FileUtils2.ensureDeleted(getDataRootDir() + eventId);

                if (resultCallback.get() != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultCallback.get().onResult(true);
                        }
                    });
                }
            }
        }, ExecutorType.db);
    }

    /**
     * Finds one model among an event's materials and downloads it when needed. The type-1
     * downloader fetches the event's resource, and the data adapter reports the first material
     * whose name equals modelName. The download adapter forwards only events whose id equals
     * modelName, except onDownloadStart, which passes every id.
     */
    public void fetchModel(final String eventId, final String modelName,
            final AbsArInsightDataCallback<ArInsightDynamicModelResult> callback) {
        ArDataDownloader resDownloader = (ArDataDownloader) getService(1);

        AbsArInsightDownloadAndDecompress downloads
                = new AbsArInsightDownloadAndDecompress() {
            @Override
            public void unZipStart(String uuid) {

                // Events for other files of the same event are filtered out by comparing their id
                // with the model name.
                if (!modelName.equals(uuid)) {
                    return;
                }
                callback.unZipStart(uuid);
            }

            @Override
            public void unZipEnd(String uuid, String filePath) {

                if (!modelName.equals(uuid)) {
                    return;
                }
                callback.unZipEnd(uuid, filePath);
            }

            @Override
            public void onDownloadStart(String recoId) {

                // No name check here, so start events for any file reach the caller.
                callback.onDownloadStart(recoId);
            }

            @Override
            public void onDownloadProgress(String recoId, int progress) {

                if (!modelName.equals(recoId)) {
                    return;
                }
                callback.onDownloadProgress(recoId, progress);
            }

            @Override
            public void onDownloadSucc(String recoId) {

                if (!modelName.equals(recoId)) {
                    return;
                }
                callback.onDownloadSucc(recoId);
            }

            @Override
            public void onDownloadError(String recoId, int code, String errorMsg) {

                if (!modelName.equals(recoId)) {
                    return;
                }
                callback.onDownloadError(recoId, code, errorMsg);
            }

            @Override
            public void onDownloadPause(String recoId) {

                if (!modelName.equals(recoId)) {
                    return;
                }
                callback.onDownloadPause(recoId);
            }

            @Override
            public void onDownloadResume(String recoId) {

                if (!modelName.equals(recoId)) {
                    return;
                }
                callback.onDownloadResume(recoId);
            }
        };

        OnArInsightNetworkDataObtainCallback<ArResource> dataCallback
                = new OnArInsightNetworkDataObtainCallback<ArResource>() {
            @Override
            public void onNetworkDataSucc(@Nullable ArResource arResource) {
                // Worked case: with materials [a, car] and modelName car, a result is built from
                // the second item and reported at once. If that item is not fully downloaded, or
                // its local file is missing, downloadModel then fetches it through the filtering
                // adapter.
                if (arResource != null) {
                    List<ArResource2> resList = arResource.getMaterials();
                    if (resList != null && !resList.isEmpty()) {
                        for (ArResource2 item : resList) {
                            if (item.getName().equals(modelName)) {
                                ArInsightDynamicModelResult result =
                                        new ArInsightDynamicModelResult();
                                result.setEventID(arResource.getPidText());
                                result.setModelID(item.getMidValue());
                                result.setModelSize(item.getSize());
                                result.setModelName(modelName);
                                result.setUpdateTime(item.getUpdateTime());
                                result.setLocalModelPath(item.getLocalPath());

                                // The result is sent before any download starts, so the caller
                                // gets the model's local path first and its progress events
                                // afterwards.
                                callback.onNetworkDataSucc(result);
                                // A download starts if either test fails. For example, a record
                                // marked complete whose file has been deleted still triggers a
                                // fresh download.
                                if (!item.isDownloadComplete() || !FileUtils2.isFileExists(item.getLocalPath())) {
                                    downloadModel(result, downloads);
                                }
                                // Returning here skips the null report below, so only the first
                                // material with a matching name is used.
                                return;
                            }
                        }

                        // When a non-empty list has no match, the engine is asked to load the
                        // model by name through a script and the caller then receives null. A null
                        // resource or an empty material list also yields null, but without running
                        // the script.
                        arCore.executeScript("g_LoadModel(\"" + modelName + "\")", false);
                    }
                }
                callback.onNetworkDataSucc(null);
            }

            @Override
            public void onNetworkDataError(int code, String errorMsg) {
                callback.onNetworkDataError(code, errorMsg);
            }
        };

        WeakReference<OnArInsightNetworkDataObtainCallback<ArResource>> nativeCallback
                = new WeakReference<>(dataCallback);

        resDownloader.setCallbacks(nativeCallback.get(), null, null);
        resDownloader.downloadResource(eventId);
    }

    /**
     * Reports whether a model needs an update by fetching the event's remote resource through a
     * new ArDataDownloader rather than one from the factory. The answer is the matching material's
     * enabled flag. No match, a null resource or an error all give false.
     */
    public void checkModelUpdate(String eventId, final String modelName,
            final OnArInsightCheckDataUpdateCallback callback) {
        ArDataDownloader resDownloader = new ArDataDownloader(context);

        OnArInsightNetworkDataObtainCallback<ArResource> dataCallback = new
                OnArInsightNetworkDataObtainCallback<ArResource>() {
                    @Override
                    public void onNetworkDataSucc(@Nullable ArResource arResource) {

                        boolean update = false;

                        if (arResource != null) {
                            List<ArResource2> resList = arResource.getMaterials();
                            if (resList != null && !resList.isEmpty()) {
                                for (ArResource2 item : resList) {
                                    if (item.getName().equals(modelName)) {
                                        // Breaking here keeps the first matching material's flag.
                                        update = item.isEnabled();
                                        break;
                                    }
                                }
                            }
                        }

                        callback.onResult(update);
                    }

                    @Override
                    public void onNetworkDataError(int code, String errorMsg) {

                        callback.onResult(false);
                    }
                };
        WeakReference<OnArInsightNetworkDataObtainCallback<ArResource>> nativeCallback
                = new WeakReference<>(dataCallback);

        resDownloader.setCallbacks(nativeCallback.get(), null, null);
        resDownloader.fetchRemote(eventId);
    }

    /**
     * Checks local presence of one model within an event, delegated to the type-1 downloader.
     */
    public void checkLocalModelData(String eventId, String modelName,
            final OnArInsightCheckLocalDataStatusCallback callback) {
        ArDataDownloader resDownloader = (ArDataDownloader) getService(1);
        WeakReference<OnArInsightCheckLocalDataStatusCallback> checkDataCallback
                = new WeakReference<>(callback);
        resDownloader
                .checkLocalDataForItem(eventId, modelName, checkDataCallback.get());
    }

    /**
     * Looks up a model the same way as fetchModel but never downloads it. The caller gets the
     * first matching material's details, or null. The g_LoadModel script runs only when the
     * material list is non-empty and has no match.
     */
    public void requestModel(String eventId, final String modelName,
            final OnArInsightNetworkDataObtainCallback<ArInsightDynamicModelResult> callback) {
        ArDataDownloader resDownloader = (ArDataDownloader) getService(1);

        OnArInsightNetworkDataObtainCallback<ArResource> dataCallback =
                new OnArInsightNetworkDataObtainCallback<ArResource>() {
                    @Override
                    public void onNetworkDataSucc(@Nullable ArResource arResource) {
                        ArInsightDynamicModelResult result = null;
                        if (arResource != null) {
                            List<ArResource2> resList = arResource.getMaterials();
                            if (resList != null && !resList.isEmpty()) {
                                for (ArResource2 item : resList) {
                                    if (item.getName().equals(modelName)) {
                                        result = new ArInsightDynamicModelResult();
                                        result.setEventID(arResource.getPidText());
                                        result.setModelID(item.getMidValue());
                                        result.setModelSize(item.getSize());
                                        result.setModelName(modelName);
                                        result.setUpdateTime(item.getUpdateTime());
                                        result.setLocalModelPath(item.getLocalPath());

                                        break;
                                    }
                                }

                                if (result == null) {
                                    arCore.executeScript("g_LoadModel(\"" + modelName + "\")", false);
                                }
                            }
                        }

                        callback.onNetworkDataSucc(result);
                    }

                    @Override
                    public void onNetworkDataError(int code, String errorMsg) {

                        callback.onNetworkDataError(code, errorMsg);
                    }
                };

        WeakReference<OnArInsightNetworkDataObtainCallback<ArResource>> nativeCallback
                = new WeakReference<>(dataCallback);

        resDownloader.setCallbacks(nativeCallback.get(), null, null);
        resDownloader.downloadResource(eventId);
    }

    /**
     * Resets one model's record on the database executor and deletes both returned paths when a
     * pair comes back. The caller is told true whether or not a pair was returned.
     */
    public void deleteModelData(final String eventId, final String modelName,
            final BooleanCallback callback) {
        final WeakReference<BooleanCallback> resultCallback = new WeakReference<>(callback);

        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ArDataDownloader downloader = new ArDataDownloader(context);
                // A null pair means there are no files to delete.
                Pair<String, String> resPath = downloader.resetResourceItem(eventId, modelName);
                if (resPath != null) {
                    FileUtils2.ensureDeleted(resPath.first);
                    FileUtils2.ensureDeleted(resPath.second);
                }

                if (resultCallback.get() != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultCallback.get().onResult(true);
                        }
                    });
                }
            }
        }, ExecutorType.db);
    }

    /**
     * Validates the user's location for an event before fetching it, and a null callback aborts.
     * If the server accepts the location, fetchEvent runs with the event sign as its id and the
     * same callback. If the server rejects it, the caller gets code -400 with a message saying the
     * position is outside the event's area.
     */
    public void fetchEventByLocation(final String eventSign, String arCode,
            ArInsightLbsInfo info,
            final AbsArInsightDataCallback<ArInsightEventResult> callback) {
        if (callback == null) {
            return;
        }

        long requestTimestamp = System.currentTimeMillis();
        // One clock reading serves both the token and the request wrapper, so their timestamps
        // match.
        TokenRequest tokenRequest = createRequest(requestTimestamp);

        // The AR code, sign, coordinates and coordinate type come from the caller; the last
        // argument is fixed at 1.
        LocationRequest request = new LocationRequest(arCode,
                eventSign, info.getLongitude(),
                info.getLatitude(), info.getCoordinateType(),
                1);

        ValidateLbsRequest lbsRequest = new ValidateLbsRequest(tokenRequest, request,
                requestTimestamp, true);

        lbsRequest.execute(new RequestListener2<ValidateResult>() {
            @Override
            public void onError(BaseRequest request1, final int code, String errorMsg) {

                // Transport errors are posted to the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetworkDataError(code, errorMsg);
                    }
                });
            }

            @Override
            public void onSuccess(BaseRequest request1, ValidateResult response) {

                if (response.isValidateResult()) {
                    // On acceptance, fetchEvent is called directly on the thread that delivers
                    // onSuccess rather than being posted.
                    fetchEvent(eventSign, callback);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onNetworkDataError(-400, "您当前所处位置不在本次活动的指定区域。");
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends a signed third-party query whose envelope carries the payload, raw message and
     * signature. A null callback aborts. Results reach the callback on the thread that delivers
     * them, without going through the main handler.
     */
    public void requestLocationInfo(String payload, String rawMessage, String signMessage,
            final OnArInsightNetworkDataObtainCallback<ResponseStatus> callback) {
        if (callback == null) {
            return;
        }
        long requestTimestamp = System.currentTimeMillis();
        TokenRequest tokenRequest = createRequest(requestTimestamp);

        RequestEnvelope envelope = new RequestEnvelope(payload, rawMessage, signMessage);

        QueryThirdApiRequest queryThirdApiRequest
                = new QueryThirdApiRequest(tokenRequest, envelope, requestTimestamp, true);

        queryThirdApiRequest.execute(new RequestListener2<ResponseStatus>() {
            @Override
            public void onError(BaseRequest request1, int code, String errorMsg) {

                callback.onNetworkDataError(code, errorMsg);
            }

            @Override
            public void onSuccess(BaseRequest request1, ResponseStatus response) {

                callback.onNetworkDataSucc(response);
            }
        });
    }

    /**
     * Sets an item's new flag on the database executor. The table is looked up on the calling
     * thread. Nothing happens if the table is null or no item exists for the pid in the save
     * group. A save happens only when the flag changes, so enabling an item that is already new
     * writes nothing.
     */
    public void setResourceEnabled(final String pid, final boolean enable) {

        final StickerTable stickerTable = DbManager.getInstance().getResourceTable();
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the task, so a missing table ends the task without
                // output.
                if (stickerTable == null) {
                    return;
                }

                // The stored item is cast to ResourceItem, so any other type stored for this id
                // throws a ClassCastException.
                ResourceItem item = (ResourceItem) stickerTable
                        .getItem(pid, ArConfig.getInstance().getResourceSaveGroup());
                if (item != null && item.isNew() != enable) {
                    item.setNew(enable);
                    stickerTable.save(item, ArConfig.getInstance().getResourceSaveGroup());
                }
            }
        }, ExecutorType.db);
    }

    /**
     * Follows the same flow as fetchEvent, but localCache chooses the fetcher type: 7 when true, 6
     * when false. The resource is stored as the current item, and download events are held back
     * until a non-null resource arrives.
     */
    public void fetchEventByMode(final String pid, boolean localCache,
            final AbsArInsightDataCallback<ArInsightEventResult> callback) {
        DataFetcher resDownloader = getService(localCache ? 7 : 6);

        AbsArInsightDataCallback<ArResource> listener
                = new AbsArInsightDataCallback<ArResource>() {
            private ArResource result;

            @Override
            public void onNetworkDataSucc(@Nullable ArResource eventResult) {
                cacheState.setCurrentItem(eventResult);
                ArInsightEventResult result = null;
                if (eventResult != null) {
                    result = toEventResult(eventResult, pid);
                }
                callback.onNetworkDataSucc(result);
                // Set after the caller is notified; until then, download and unzip events are
                // dropped.
                this.result = eventResult;
            }

            @Override
            public void onNetworkDataError(int code, String errMsg) {
                callback.onNetworkDataError(code, errMsg);
            }

            @Override
            public void unZipStart(String uuid) {
                if (result == null) {
                    return;
                }
                callback.unZipStart(uuid);
            }

            @Override
            public void unZipEnd(String uuid, String filePath) {
                if (result == null) {
                    return;
                }
                callback.unZipEnd(uuid, filePath);
            }

            @Override
            public void onDownloadStart(String recoId) {
                if (result == null) {
                    return;
                }
                callback.onDownloadStart(recoId);
            }

            @Override
            public void onDownloadProgress(String recoId, int progress) {
                if (result == null) {
                    return;
                }
                callback.onDownloadProgress(recoId, progress);
            }

            @Override
            public void onDownloadSucc(String recoId) {
                if (result == null) {
                    return;
                }
                callback.onDownloadSucc(recoId);
            }

            @Override
            public void onDownloadError(String recoId, int code, String errorMsg) {
                if (result == null) {
                    return;
                }
                callback.onDownloadError(recoId, code, errorMsg);
            }

            @Override
            public void onDownloadPause(String recoId) {
                if (result == null) {
                    return;
                }
                callback.onDownloadPause(recoId);
            }

            @Override
            public void onDownloadResume(String recoId) {
                if (result == null) {
                    return;
                }
                callback.onDownloadResume(recoId);
            }
        };
        WeakReference<AbsArInsightDataCallback<ArResource>> nativeCallback
                = new WeakReference<>(listener);
        resDownloader.setCallbacks(nativeCallback.get(),
                nativeCallback.get(), nativeCallback.get());
        resDownloader.start(pid);
    }

    /**
     * Metadata-only counterpart of fetchEventByMode. It stores and converts the resource with no
     * download events, and an error clears the current item after the caller has been told.
     */
    public void requestEventByMode(final String pid, boolean localCache,
            final OnArInsightNetworkDataObtainCallback<ArInsightEventResult> callback) {
        DataFetcher cloudService = getService(localCache ? 7 : 6);

        WeakReference<OnArInsightNetworkDataObtainCallback<ArResource>> nativeCallback
                = new WeakReference<>(new OnArInsightNetworkDataObtainCallback<ArResource>() {
            @Override
            public void onNetworkDataSucc(@Nullable ArResource eventResult) {
                cacheState.setCurrentItem(eventResult);
                ArInsightEventResult result = null;
                if (eventResult != null) {
                    result = toEventResult(eventResult, pid);
                }
                callback.onNetworkDataSucc(result);
            }

            @Override
            public void onNetworkDataError(int code, String errMsg) {
                callback.onNetworkDataError(code, errMsg);
                cacheState.setCurrentItem(null);
            }
        });

        cloudService.setCallbacks(nativeCallback.get(), null, null);
        cloudService.start(pid);
    }

    /**
     * True during a cloud upload and after a pid has been found, until reset().
     */
    public boolean isUploading() {
        return uploading;
    }

    /**
     * Lets the cloud recognition loop start again from zero: the next retryCloudService call can
     * upload, and 21 uploads are allowed before it gives up.
     */
    public void reset() {
        serviceRetryCount = 0;
        uploading = false;
    }

    /**
     * Fetches the resource list through fetcher type 2 and keeps it so later unzip events can
     * update it. Progress and unzip events are forwarded only while that list is non-null and
     * non-empty, so an empty list silences them.
     */
    public void fetchResourceList(
            final AbsArInsightDataCallback<List<ResourceItem>> callback) {
        DataFetcher resDownloader = getService(2);

        AbsArInsightDataCallback<List<ResourceItem>> listener
                = new AbsArInsightDataCallback<List<ResourceItem>>() {

            private List<ResourceItem> cachedList;

            @Override
            public void onNetworkDataSucc(@Nullable List<ResourceItem> result) {
                callback.onNetworkDataSucc(result);
                // The caller was given this same list object, so local paths set in unZipEnd show
                // up in the caller's items.
                this.cachedList = result;
            }

            @Override
            public void onNetworkDataError(int code, String errMsg) {
                callback.onNetworkDataError(code, errMsg);
            }

            @Override
            public void unZipStart(String uuid) {
                if (cachedList != null && !cachedList.isEmpty()) {
                    callback.unZipStart(uuid);
                }
            }

            @Override
            public void unZipEnd(String uuid, String filePath) {
                if (cachedList != null && !cachedList.isEmpty()) {
                    // Each item whose pid text equals the unzipped id gets the new local path
                    // before the caller hears of the unzip. The loop variable is typed ArResource,
                    // which compiles because ResourceItem is a subtype of it.
                    for (ArResource resourceItem : cachedList) {
                        if (resourceItem.getPidText().equals(uuid)) {
                            resourceItem.setLocalPath(filePath);
                        }
                    }
                    callback.unZipEnd(uuid, filePath);
                }
            }

            @Override
            public void onDownloadStart(String recoId) {
                if (cachedList != null && !cachedList.isEmpty()) {
                    callback.onDownloadStart(recoId);
                }
            }

            @Override
            public void onDownloadProgress(String recoId, int progress) {
                if (cachedList != null && !cachedList.isEmpty()) {
                    callback.onDownloadProgress(recoId, progress);
                }
            }

            @Override
            public void onDownloadSucc(String recoId) {
                if (cachedList != null && !cachedList.isEmpty()) {
                    callback.onDownloadSucc(recoId);
                }
            }

            @Override
            public void onDownloadError(String recoId, int code, String errorMsg) {
                if (cachedList != null && !cachedList.isEmpty()) {
                    callback.onDownloadError(recoId, code, errorMsg);
                }
            }

            @Override
            public void onDownloadPause(String recoId) {
                if (cachedList != null && !cachedList.isEmpty()) {
                    callback.onDownloadPause(recoId);
                }
            }

            @Override
            public void onDownloadResume(String recoId) {
                if (cachedList != null && !cachedList.isEmpty()) {
                    callback.onDownloadResume(recoId);
                }
            }
        };

        WeakReference<AbsArInsightDataCallback<List<ResourceItem>>> nativeCallback =
                new WeakReference<>(listener);
        resDownloader.setCallbacks(nativeCallback.get(),
                nativeCallback.get(), nativeCallback.get());
        resDownloader.start();
    }

    /**
     * Metadata-only counterpart of fetchRecoResult. It converts the package with toRecoResult,
     * passes null through as null and does not touch the holder.
     */
    public void requestRecoData(
            final OnArInsightNetworkDataObtainCallback<ArInsightRecoResult> callback) {
        DataFetcher recoService = getService(3);

        OnArInsightNetworkDataObtainCallback<LandInfoResource> listener = new
                OnArInsightNetworkDataObtainCallback<LandInfoResource>() {
            @Override
            public void onNetworkDataSucc(@Nullable LandInfoResource result) {
                callback.onNetworkDataSucc(result == null ? null : toRecoResult(result));
            }

            @Override
            public void onNetworkDataError(int i, String msg) {
                callback.onNetworkDataError(i, msg);
            }
        };

        WeakReference<OnArInsightNetworkDataObtainCallback<LandInfoResource>> nativeCallback
                = new WeakReference<>(listener);

        recoService.setCallbacks(nativeCallback.get(), null, null);
        recoService.start();
    }

    /**
     * Fetches tag data for a pid through fetcher type 9. The array is kept so that progress and
     * unzip events are forwarded only after a non-null array has arrived.
     */
    public void fetchTags(String pid, final AbsArInsightDataCallback<CommonAlgoData[]> callback) {
        DataFetcher recoService = getService(9);
        AbsArInsightDataCallback<CommonAlgoData[]> listener
                = new AbsArInsightDataCallback<CommonAlgoData[]>() {

            CommonAlgoData[] cachedTags;

            @Override
            public void onNetworkDataSucc(@Nullable CommonAlgoData[] serviceData) {

                // Stored before the caller is notified, unlike the other adapters, so events fired
                // while the caller handles the result already pass the gate.
                this.cachedTags = serviceData;
                callback.onNetworkDataSucc(serviceData);
            }

            @Override
            public void onNetworkDataError(int code, String msg) {

                callback.onNetworkDataError(code, msg);
            }

            @Override
            public void unZipStart(String pid) {
                if (cachedTags == null) {
                    return;
                }
                callback.unZipStart(pid);
            }

            @Override
            public void unZipEnd(String id, @Nullable String filePath) {
                if (cachedTags == null) {
                    return;
                }
                callback.unZipEnd(id, filePath);
            }

            @Override
            public void onDownloadStart(String id) {
                if (cachedTags == null) {
                    return;
                }
                callback.onDownloadStart(id);
            }

            @Override
            public void onDownloadProgress(String id, int i) {

                if (cachedTags == null) {
                    return;
                }
                callback.onDownloadProgress(id, i);
            }

            @Override
            public void onDownloadSucc(String id) {

                if (cachedTags == null) {
                    return;
                }
                callback.onDownloadSucc(id);
            }

            @Override
            public void onDownloadError(String id, int i, String msg) {

                if (cachedTags == null) {
                    return;
                }
                callback.onDownloadError(id, i, msg);
            }

            @Override
            public void onDownloadPause(String id) {

                if (cachedTags == null) {
                    return;
                }
                callback.onDownloadPause(id);
            }

            @Override
            public void onDownloadResume(String id) {

                if (cachedTags == null) {
                    return;
                }
                callback.onDownloadResume(id);
            }
        };

        WeakReference<AbsArInsightDataCallback<CommonAlgoData[]>> nativeCallback
                = new WeakReference<>(listener);

        // All three slots get the same adapter, and the pid is passed to start.
        recoService.setCallbacks(nativeCallback.get(),
                nativeCallback.get(), nativeCallback.get());
        recoService.start(pid);
    }

    /**
     * Removes one resource on the database executor. A fresh StickerDownloader drops its record,
     * then the directory at group root plus id is deleted. The caller, if still reachable, gets
     * true on the main thread.
     */
    public void deleteResource(final String id, final BooleanCallback callback) {
        final WeakReference<BooleanCallback> resultCallback = new WeakReference<>(callback);

        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                StickerDownloader thirdPartyDownloadTaskThread = new StickerDownloader(
                        context);
                thirdPartyDownloadTaskThread.removeSticker(id);
                FileUtils2.ensureDeleted(getDataRootDir() + id);

                if (resultCallback.get() != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultCallback.get().onResult(true);
                        }
                    });
                }
            }
        }, ExecutorType.db);
    }

    /**
     * Queries AR code information with a signed request, with needReportServer carried in the
     * request body. A null callback aborts, and the result or error reaches the callback without
     * going through the main handler.
     */
    public void requestStatus(String arcodeId, boolean needReportServer,
            final OnArInsightNetworkDataObtainCallback<ArCodeResult> callback) {
        if (callback == null) {
            return;
        }

        // The body is built first, then the token from a single clock reading that is shared with
        // the wrapper.
        ArCodeRequest request = new ArCodeRequest(needReportServer, arcodeId);
        long requestTimestamp = System.currentTimeMillis();
        TokenRequest tokenRequest = createRequest(requestTimestamp);

        QueryArCodeInfoRequest arCodeInfoRequest
                = new QueryArCodeInfoRequest(tokenRequest, request, requestTimestamp, true);
        arCodeInfoRequest.execute(new RequestListener2<ArCodeResult>() {
            @Override
            public void onError(BaseRequest request1, int code, String errorMsg) {

                callback.onNetworkDataError(code, errorMsg);
            }

            @Override
            public void onSuccess(BaseRequest request1, ArCodeResult response) {

                callback.onNetworkDataSucc(response);
            }
        });
    }

    /**
     * Returns the last package stored by fetchRecoResult, or null after an error, a null result or
     * clearCachedData.
     */
    public LandInfoResource getRecoData() {
        return cacheState.getResource();
    }

    /**
     * Behaves exactly like reset().
     */
    public void resetState() {
        reset();
    }

    /**
     * Returns the current event resource stored by the event fetches; it is null after a null
     * result, the errors that clear it, or clearCachedData.
     */
    public ArResource getEventData() {
        return cacheState.getCurrentItem();
    }

    /**
     * Empties the holder, setting the recognition package, the current event and the listener to
     * null.
     */
    public void clearCachedData() {
        cacheState.setResource(null);
        cacheState.setCurrentItem(null);
        cacheState.setListener(null);
    }

    /**
     * Returns the listener stored by setResponse, or null after clearCachedData.
     */
    public ArResponse getCachedModel() {
        return cacheState.getListener();
    }
}
