/*
 * Base for loaders that fetch AR resource packages: it logs the SDK in, picks a package URL from a
 * resource's materials, downloads it through AiDownloadManager, unzips it on the db background
 * executor and saves each state change through the subclass's saveItem. Download-manager events
 * and the unzip task post Messages to a Handler on the main looper, and dispatchMessage forwards
 * them to the three callbacks given to setCallbacks, so client callbacks run on the main thread
 * and are dropped while a callback is null. Subclasses supply lookup (findResource,
 * loadItemAsync), persistence (saveItem) and the entry point load. The usual path is login, then
 * downloadResource or startDownload, then the listener's completed, which starts unzipResource.
 * release detaches the download listeners and stops further callbacks.
 */
package com.netease.insightar.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.netease.ai.aifiledownloaderutils.AiDownloadManager;
import com.netease.ai.aifiledownloaderutils.AiFileDownloadListener;
import com.netease.insightar.R;
import com.netease.insightar.callback.OnArInsightDataDownloadCallback;
import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.callback.OnArInsightResourceDecompressCallback;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.DeviceIdHelper;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.util.thread.ExecutorType;
import com.netease.insightar.commonbase.util.analytics.Analytics;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.ArResource2;
import com.netease.insightar.core.model.remote.CredentialInfo;
import com.netease.insightar.core.model.request.AppCredentials;
import com.netease.insightar.core.model.request.DeviceRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.SdkLoginRequest;
import com.netease.insightar.core.cache.DbManager;
import com.netease.insightar.core.cache.DbTable;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DataFetcher<T extends ResourceInfo> extends BaseDataFetcher {

    private static final String TAG = "b";

    /**
     * Compared as a string with a download id in reportDownload to choose the cloud-package
     * analytics event.
     */
    protected static final int CLOUD_PACKAGE_TYPE = 11111111;
    protected static final int CLOUD_PACKAGE_TYPE_ALT = 11111112;
    /**
     * Type 20 is the material type that getFirstUrl, findDefaultMaterial and isUpdateNeeded look
     * for; 20001 is matched only by findUpdateMaterial.
     */
    protected static final int PACKAGE_TYPE_DEFAULT = 20;
    protected static final int PACKAGE_TYPE_UPDATE = 20001;
    protected static final int PACKAGE_TYPE_OTHER = 21;

    /**
     * Message codes posted to handler and routed by dispatchMessage; nothing in this class posts
     * MSG_NETWORK_ERROR or MSG_NETWORK_SUCCESS, although dispatchMessage routes both.
     */
    protected static final int MSG_NETWORK_ERROR = 1;
    protected static final int MSG_NETWORK_SUCCESS = 2;
    protected static final int MSG_DOWNLOAD_START = 3;
    protected static final int MSG_DOWNLOAD_PROGRESS = 4;
    protected static final int MSG_DOWNLOAD_PAUSE = 9;
    protected static final int MSG_DOWNLOAD_ERROR = 5;
    protected static final int MSG_DOWNLOAD_SUCCESS = 6;
    protected static final int MSG_UNZIP_END = 7;
    protected static final int MSG_UNZIP_START = 8;

    protected final Context context;
    protected OnArInsightNetworkDataObtainCallback networkCallback;
    protected OnArInsightDataDownloadCallback downloadCallback;
    protected OnArInsightResourceDecompressCallback decompressCallback;

    protected ArConfig appConfig;
    protected DbManager resourceManager;
    /**
     * Bound to the main looper in the constructor, so every message built by newMessage is handled
     * on the main thread.
     */
    public MainThreadHandler handler;
    /**
     * One listener per download id, kept so release can detach each one from the manager;
     * startDownload overwrites an earlier entry with the same id.
     */
    private HashMap<String, DownloadListenerImpl> listenerMap;

    public DataFetcher(final Context context) {
        this.context = context;
        this.appConfig = ArConfig.getInstance();
        this.resourceManager = DbManager.getInstance();
        this.handler = new MainThreadHandler(this);
        this.listenerMap = new HashMap<String, DownloadListenerImpl>(10);
    }

    public void setCallbacks(final OnArInsightNetworkDataObtainCallback networkCallback,
                             final OnArInsightDataDownloadCallback downloadCallback,
                             final OnArInsightResourceDecompressCallback decompressCallback) {
        this.networkCallback = networkCallback;
        this.downloadCallback = downloadCallback;
        this.decompressCallback = decompressCallback;
    }

    protected abstract ResourceInfo findResource(String id);

    /**
     * Returns the URL of the first material of type 20 with a non-empty URL, or null when
     * materials are null or none match; the same choice as findDefaultMaterial, but only the URL.
     */
    protected String getFirstUrl(ArResource resource) {
        List<String> urls = new ArrayList<String>();
        if (null == resource.getMaterials()) {
            return null;
        }
        for (ArResource2 module : resource.getMaterials()) {
            if (module.getType() == PACKAGE_TYPE_DEFAULT && !TextUtils.isEmpty(module.getUrl())) {
                urls.add(module.getUrl());
            }
        }

        return urls.isEmpty() ? null : urls.get(0);
    }

    /**
     * A missing app key throws before anything else; the remaining checks can finish without a
     * network request, and only a fresh login stores new credentials in ArConfig before calling
     * back.
     */
    protected void login(LoginCallback callback) {
        final String appkey = appConfig.getAppKey();
        final String appSecret = appConfig.getAppSecret();
        final String packageName = context.getPackageName();

        if (TextUtils.isEmpty(appkey)) {
            throw new RuntimeException("app key not found, you must call NeArInsight init");
        }

        // Checked before the secret, so a ready SDK passes even when no app secret is set.
        if (appConfig.isSdkReady()) {
            callback.onSuccess();
            return;
        }

        if (TextUtils.isEmpty(appSecret)) {
            throw new RuntimeException("app secret not found, you must call NeArInsight init");
        }

        // A token cached by an earlier login that stored version 2.2.0 lets the caller proceed
        // without a new request.
        if (isVersionSupported()) {
            callback.onSuccess();
            return;
        }

        AppCredentials request = new AppCredentials(appkey, appSecret, packageName);
        DeviceRequest device = new DeviceRequest();
        device.setApn(DeviceIdHelper.getDeviceId(context));

        // On success the token, group id and secret are stored and the version is set to 2.2.0,
        // which makes later calls pass isVersionSupported; on error only the caller's onError runs
        // and nothing is stored.
        new SdkLoginRequest(device, request).execute(new RequestListener2() {
            @Override
            public void onSuccess(final BaseRequest request, Object entity) {
                CredentialInfo credentialInfo = (CredentialInfo) entity;
                appConfig.setVersionNo("2.2.0");
                appConfig.setSdkToken(credentialInfo.getToken());
                appConfig.setGroupId(credentialInfo.getGroupId());
                appConfig.setSdkSecret(credentialInfo.getSecret());
                callback.onSuccess();
            }

            @Override
            public void onError(final BaseRequest request, final int code, String msg) {
                LogUtils.error(TAG, "login request is fail: code is " + code + " error msg is: " + msg);
                callback.onError(code, msg);
            }
        });
    }

    /**
     * True only when the stored version is exactly 2.2.0 and a token is stored; an empty version
     * or token gives false.
     */
    protected boolean isVersionSupported() {
        final String oldVersion = appConfig.getVersionNo();
        return !TextUtils.isEmpty(oldVersion) && oldVersion.equals("2.2.0")
                && !TextUtils.isEmpty(appConfig.getSdkToken());
    }

    public abstract void load(String... ids);

    /**
     * Sets download state 4, saves it asynchronously, then posts MSG_DOWNLOAD_ERROR with the code
     * and the localized text; errorMsg must be a valid string resource, or getString throws.
     */
    protected void notifyError(ResourceInfo resource, @StringRes int errorMsg, int errorCode) {
        resource.setDownloadState(4);
        saveItem(resource, true);
        DownloadMessage message = new DownloadMessage(resource.getId());
        message.code = errorCode;
        message.errorMsg = context.getString(errorMsg);
        newMessage(MSG_DOWNLOAD_ERROR, message).sendToTarget();
    }

    /**
     * Replays the full start, 100 percent progress, success and unzip-end sequence, so a caller
     * whose resource is already on disk gets the same callbacks as after a fresh download, with
     * the stored unzip path.
     */
    protected void notifyCompleted(ResourceInfo resource) {
        newMessage(MSG_DOWNLOAD_START, new DownloadMessage(resource.getId(), null)).sendToTarget();
        newMessage(MSG_DOWNLOAD_PROGRESS, new DownloadMessage(resource.getId(), 100, null)).sendToTarget();
        newMessage(MSG_DOWNLOAD_SUCCESS, new DownloadMessage(resource.getId(), null)).sendToTarget();
        newMessage(MSG_UNZIP_END,
                new DecompressMessage(resource.getId(), resource.getUnzipPath(), null)).sendToTarget();
    }

    /**
     * Unlike getFirstUrl it returns the whole material, whose type downloadResource uses as a
     * directory name.
     */
    private ArResource2 findDefaultMaterial(ArResource resource) {
        if (null == resource.getMaterials()) {
            return null;
        }
        for (ArResource2 module : resource.getMaterials()) {
            if (module.getType() == PACKAGE_TYPE_DEFAULT && !TextUtils.isEmpty(module.getUrl())) {
                return module;
            }
        }
        return null;
    }

    /**
     * Returns the first material of the given type with a non-empty URL, or null when materials
     * are null or none match.
     */
    protected ArResource2 findMaterialByType(ArResource resource, int type) {
        if (null == resource.getMaterials()) {
            return null;
        }
        for (ArResource2 module : resource.getMaterials()) {
            if (module.getType() == type && !TextUtils.isEmpty(module.getUrl())) {
                return module;
            }
        }
        return null;
    }

    /**
     * Example: local updateTime 100 with URL b.zip and remote updateTime 200 with URL a.zip gives
     * true; remote 200 with URL b.zip gives false. A local side with no type-20 URL counts as a
     * different URL.
     */
    protected boolean isUpdateNeeded(final ArResource local, final ArResource remote) {
        final String newFile = getFirstUrl(remote);
        // when remote not include default materials, skip update
        if (TextUtils.isEmpty(newFile)) {
            return false;
        }
        // Both must change: a new updateTime with the same URL, or a new URL with the same
        // updateTime, gives false.
        final boolean updateTimeChanged = local.getUpdateTime() != remote.getUpdateTime();
        final boolean newFileDiff = !newFile.equals(getFirstUrl(local));
        return updateTimeChanged && newFileDiff;
    }

    protected ArResource2 findUpdateMaterial(ArResource resource) {

        if (null == resource.getMaterials()) {
            return null;
        }
        for (ArResource2 module : resource.getMaterials()) {
            if (module.getType() == PACKAGE_TYPE_UPDATE && !TextUtils.isEmpty(module.getUrl())) {
                return module;
            }
        }
        return null;
    }

    /**
     * With no usable type-20 material it reports error -200 and starts nothing. Otherwise the
     * files go to getResourceDir plus the material type, for example base/group/123 becomes
     * base/group/123/20.
     */
    protected void downloadResource(ArResource cloudResource) {
        final String baseDir = getResourceDir(cloudResource);
        final ArResource2 material = findDefaultMaterial(cloudResource);
        if (null == material) {
            notifyError(cloudResource, R.string.download_fail, -200);
            return;
        }
        final String url = material.getUrl();
        final String dir = baseDir + File.separator + material.getType();
        // The pid text becomes the download id, so the listener, the listenerMap entry and every
        // message for this download are keyed by it.
        startDownload(cloudResource, cloudResource.getPidText(), url, dir);
    }

    /**
     * Any resulting pause arrives through the registered listener's paused, which saves state 3
     * and posts MSG_DOWNLOAD_PAUSE.
     */
    public void pauseDownload(String id) {
        AiDownloadManager.getImpl().pauseDownload(id);
    }

    /**
     * Order matters: the listener is registered and stored before the manager starts, so no early
     * event is missed, and state 1 is saved and MSG_DOWNLOAD_START posted before the transfer
     * begins.
     */
    public void startDownload(final ResourceInfo reData, final String
            id, final String urls, final String baseDir) {
        DownloadListenerImpl listenerImpl = new DownloadListenerImpl(reData, urls, baseDir);
        listenerMap.put(id, listenerImpl);
        AiDownloadManager.getImpl().addDownloadListener(id, listenerImpl);
        List<String> listSrc = new ArrayList<String>();
        listSrc.add(urls);
        List<String> listDstDir = new ArrayList<String>();
        listDstDir.add(baseDir);
        // Saved asynchronously on the db executor, so the stored state may lag the in-memory
        // object briefly.
        markStarted(reData);
        DownloadMessage message = new DownloadMessage(id, null);
        newMessage(MSG_DOWNLOAD_START, message).sendToTarget();
        AiDownloadManager.getImpl().startDownload(id, 5, listSrc, listDstDir);
    }

    /**
     * State 1 is one of the two values isWaiting treats as waiting.
     */
    public void markStarted(ResourceInfo reData) {
        reData.setDownloadState(1);
        saveItem(reData, true);
    }

    protected abstract void saveItem(ResourceInfo data, boolean asynchronously);

    protected abstract void loadItemAsync(String id, ResultCallback<T> callback);

    /**
     * Nulling the callbacks makes the dispatch methods drop any messages already queued; listeners
     * are removed from the manager, so later download events no longer reach this fetcher.
     */
    public void release() {
        this.networkCallback = null;
        this.downloadCallback = null;
        this.decompressCallback = null;
        if (this.listenerMap != null && !this.listenerMap.isEmpty()) {
            Iterator<Map.Entry<String, DownloadListenerImpl>> iterator =
                    this.listenerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, DownloadListenerImpl> entry = iterator.next();
                AiDownloadManager.getImpl().removeDownloadListener(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Bridges one download's manager events to persistence and messages. Each handler reloads the
     * stored item by resource id with loadItemAsync and updates that copy, not the object captured
     * at start.
     */
    private class DownloadListenerImpl implements AiFileDownloadListener {

        private final String url;
        private final String dir;
        private ResourceInfo resource;

        DownloadListenerImpl(ResourceInfo resource, String url, String dir) {
            this.resource = resource;
            this.url = url;
            this.dir = dir;
        }

        @Override
        public void cancel(String id) {
            // Saves state 4 synchronously on whatever thread the load callback runs on, and posts
            // no message, so no client callback sees the cancel.
            loadItemAsync(resource.getId(), new ResultCallback<T>() {
                @Override
                public void onResult(T item) {
                    item.setDownloadState(4);
                    saveItem(item, false);
                }
            });
        }

        /**
         * Reports analytics, saves state 5 with the zip path, posts MSG_DOWNLOAD_SUCCESS and then
         * starts unzipping into a folder beside the zip named after the file without its
         * extension.
         */
        @Override
        public void completed(final String id) {
            DataFetcher.this.reportDownload(id);
            // The zip is expected at the target dir plus the file name taken from the URL, for
            // example dir/123/20 and pack.zip give dir/123/20/pack.zip.
            final String urlFileName = FileUtils2.getUrlFileName(url);
            final String filePath = dir + File.separator + urlFileName;
            loadItemAsync(resource.getId(), new ResultCallback<T>() {
                @Override
                public void onResult(T item) {
                    item.setDownloadState(5);
                    item.setLocalPath(filePath);
                    saveItem(item, false);
                    newMessage(MSG_DOWNLOAD_SUCCESS, new DownloadMessage(id, null)).sendToTarget();
                    final String unzipDir = dir + File.separator + FileUtils2.stripExtension(urlFileName);
                    unzipResource(item, id, filePath, unzipDir, null);
                }
            });
            // Removed right after the reload is queued; the pending callback keeps its own
            // references, so the unzip still runs.
            AiDownloadManager.getImpl().removeDownloadListener(id, this);
        }

        @Override
        public void error(final String id, int error, String errorLog) {
            // The error code and log from the manager are not passed on; the client always sees
            // code -200 with the download_fail text.
            loadItemAsync(resource.getId(), new ResultCallback<T>() {
                @Override
                public void onResult(T item) {
                    notifyError(item, R.string.download_fail, -200);
                }
            });
            AiDownloadManager.getImpl().removeDownloadListener(id, this);
        }

        @Override
        public void paused(final String id) {
            // The listener stays registered, unlike after completed or error, so a resumed
            // download keeps reporting through it.
            loadItemAsync(resource.getId(), new ResultCallback<T>() {
                @Override
                public void onResult(T item) {
                    item.setDownloadState(3);
                    saveItem(item, false);
                    newMessage(MSG_DOWNLOAD_PAUSE, new DownloadMessage(id, null)).sendToTarget();
                }
            });
        }

        @Override
        public void progress(final String id, final int progress) {
            // Progress is only posted, never saved, so the stored progress field is not updated
            // here.
            DataFetcher.this.newMessage(MSG_DOWNLOAD_PROGRESS, new DownloadMessage(id, progress, null)).sendToTarget();
        }

    }

    /**
     * Runs UnzipRunnable on the db executor, the same executor used for asynchronous saves.
     */
    protected void unzipResource(ResourceInfo resourceInfo, String id, String zipPath, String dir,
                                 OnArInsightResourceDecompressCallback callback) {
        LogUtils.debug(TAG, "unzipData: " + resourceInfo.getId());
        ArBackgroundExecutor.execute(new UnzipRunnable(this, resourceInfo, id, zipPath, dir, callback),
                ExecutorType.db);
    }

    /**
     * Holds the fetcher weakly so a queued save does not keep it alive; if it has been collected
     * the save is skipped.
     */
    private static class UpdateStateRunnable implements Runnable {

        private WeakReference<DataFetcher> dataFetcher;
        private DbTable table;
        private ResourceInfo resource;

        UpdateStateRunnable(DataFetcher dataFetcher, DbTable table, ResourceInfo resource) {
            this.dataFetcher = new WeakReference<DataFetcher>(dataFetcher);
            this.table = table;
            this.resource = resource;
        }

        @Override
        public void run() {
            if (dataFetcher.get() == null) {
                return;
            }
            this.table.save(resource, dataFetcher.get().appConfig.getResourceSaveGroup());
        }
    }

    /**
     * Does nothing when table is null. With asynchronously true the save runs on the db executor;
     * otherwise it runs on the calling thread.
     */
    protected void persist(DbTable table, ResourceInfo resource, boolean asynchronously) {
        if (null == table) {
            return;
        }
        if (asynchronously) {
            ArBackgroundExecutor.execute(new UpdateStateRunnable(this, table, resource), ExecutorType.db);
        } else {
            table.save(resource, appConfig.getResourceSaveGroup());
        }
    }

    /**
     * The answer comes entirely from NetworkUtils.isWifiConnected.
     */
    protected boolean isNetworkAvailable() {
        return NetworkUtils.isWifiConnected(context);
    }

    protected void deleteFile(File file) {
        FileUtils2.deleteFileOrDir(file);
    }

    /**
     * Runs the task on the main thread through the shared handler.
     */
    public final void post(Runnable run) {
        handler.post(run);
    }

    /**
     * Example: id 11111111 sends ar_downloadCloud_success on page cloudPackage; any other id sends
     * ar_download_success with the id as the page.
     */
    private void reportDownload(String resourceID) {
        String page = resourceID;
        String event = "ar_download_success";
        if (resourceID.equals(String.valueOf(CLOUD_PACKAGE_TYPE))) {
            event = "ar_downloadCloud_success";
            page = "cloudPackage";
        }
        Analytics.trackEvent(page, event, "下载");
    }

    /**
     * These variants obtain pooled Messages from handler, so sendToTarget delivers them to
     * dispatchMessage on the main thread.
     */
    protected final Message newMessage() {
        return handler.obtainMessage();
    }

    protected final Message newMessage(int what) {
        return handler.obtainMessage(what);
    }

    protected final Message newMessage(int what, int arg1, int arg2) {
        return handler.obtainMessage(what, arg1, arg2);
    }

    protected final Message newMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }

    /**
     * Example: for oldDir dir/123/20/pack it deletes plain files in dir/123/20 whose path starts
     * with that prefix, such as dir/123/20/pack.zip, then the directory itself; a null or empty
     * path does nothing.
     */
    private void cleanDir(String oldDir) {
        if (TextUtils.isEmpty(oldDir)) {
            return;
        }
        final File fileIcon = new File(oldDir);
        if (fileIcon.exists() && fileIcon.isDirectory()) {
            File parentFile = fileIcon.getParentFile();
            if (parentFile.exists()) {
                for (File file : parentFile.listFiles()) {
                    if (file.isFile() && file.getAbsolutePath().startsWith(oldDir)) {
                        FileUtils2.deleteFileTree(file);
                    }
                }
            }
        }
        FileUtils2.deleteFileOrDir(fileIcon);
    }

    /**
     * Runs on the main thread; each case casts obj to the holder type its code is posted with, and
     * unknown codes are ignored.
     */
    private void dispatchMessage(final Message msg) {
        switch (msg.what) {
            case MSG_DOWNLOAD_START:
                dispatchDownloadStart((DownloadMessage) msg.obj);
                break;
            case MSG_DOWNLOAD_PAUSE:
                dispatchDownloadPause((DownloadMessage) msg.obj);
                break;
            case MSG_DOWNLOAD_PROGRESS:
                dispatchDownloadProgress((DownloadMessage) msg.obj);
                break;
            case MSG_DOWNLOAD_ERROR:
                dispatchDownloadError((DownloadMessage) msg.obj);
                break;
            case MSG_DOWNLOAD_SUCCESS:
                dispatchDownloadSuccess((DownloadMessage) msg.obj);
                break;
            case MSG_NETWORK_SUCCESS:
                dispatchNetworkSuccess((NetworkResult) msg.obj);
                break;
            case MSG_NETWORK_ERROR:
                dispatchNetworkError((NetworkError) msg.obj);
                break;
            case MSG_UNZIP_START:
                dispatchUnzipStart((DecompressMessage) msg.obj);
                break;
            case MSG_UNZIP_END:
                dispatchUnzipEnd((DecompressMessage) msg.obj);
                break;
        }
    }

    /**
     * Each dispatch method returns quietly when its callback is null, which is how messages after
     * release or before setCallbacks are dropped.
     */
    private void dispatchDownloadStart(DownloadMessage message) {
        if (downloadCallback == null) {
            return;
        }
        downloadCallback.onDownloadStart(message.id);
    }

    private void dispatchDownloadProgress(DownloadMessage message) {
        if (downloadCallback == null) {
            return;
        }
        downloadCallback.onDownloadProgress(message.id, message.progress);
    }

    private void dispatchDownloadError(DownloadMessage message) {
        if (downloadCallback == null) {
            return;
        }
        downloadCallback.onDownloadError(message.id, message.code, message.errorMsg);
    }

    private void dispatchDownloadSuccess(DownloadMessage message) {
        if (downloadCallback == null) {
            return;
        }
        downloadCallback.onDownloadSucc(message.id);
    }

    private void dispatchDownloadPause(DownloadMessage message) {

        if (downloadCallback == null) {
            return;
        }
        downloadCallback.onDownloadPause(message.id);
    }

    /**
     * Network results go to networkCallback, not downloadCallback, so they are dropped
     * independently of the download callbacks.
     */
    private void dispatchNetworkSuccess(NetworkResult result) {
        if (networkCallback == null) {
            return;
        }
        networkCallback.onNetworkDataSucc(result.data);
    }

    private void dispatchNetworkError(NetworkError error) {
        if (networkCallback == null) {
            return;
        }
        networkCallback.onNetworkDataError(error.code, error.msg);
    }

    private void dispatchUnzipStart(final DecompressMessage msg) {
        if (decompressCallback == null) {
            return;
        }
        decompressCallback.unZipStart(msg.id);
    }

    private void dispatchUnzipEnd(DecompressMessage msg) {
        // 在解压成功或失败时发起
        if (decompressCallback == null) {
            return;
        }
        decompressCallback.unZipEnd(msg.id, msg.path);
    }

    /**
     * Fields not set by a constructor keep defaults: code 0 and errorMsg null unless notifyError
     * fills them, progress 0 except with the progress constructor.
     */
    public static class DownloadMessage {
        public String id;
        public int code;
        public int progress;
        public String errorMsg;
        public OnArInsightDataDownloadCallback callback;

        public DownloadMessage(String id) {
            this.id = id;

        }

        public DownloadMessage(String id, int progress, OnArInsightDataDownloadCallback callback) {
            this.callback = callback;
            this.progress = progress;
            this.id = id;
        }

        public DownloadMessage(String id, OnArInsightDataDownloadCallback callback) {
            this.callback = callback;
            this.id = id;
        }

    }

    public static class NetworkResult {
        public Object data;
        public OnArInsightNetworkDataObtainCallback callback;

        public NetworkResult(Object data, OnArInsightNetworkDataObtainCallback callback) {
            this.data = data;
            this.callback = callback;
        }
    }

    /**
     * A null path in an unzip-end message means the unzip failed.
     */
    public static class DecompressMessage {

        public String id;
        public String path;
        public OnArInsightResourceDecompressCallback callback;

        public DecompressMessage(String id, OnArInsightResourceDecompressCallback callback) {
            this.callback = callback;
            this.id = id;
        }

        public DecompressMessage(String id, String path, OnArInsightResourceDecompressCallback callback) {
            this.callback = callback;
            this.path = path;
            this.id = id;
        }

    }

    /**
     * Unzips one package on a background thread, advancing the unzip state and posting start and
     * end messages; it holds the fetcher weakly and does nothing if it was collected.
     */
    private static class UnzipRunnable implements Runnable {

        private WeakReference<DataFetcher> dataFetcher;
        private String id;
        private OnArInsightResourceDecompressCallback callback;
        private ResourceInfo resource;
        private String unzipDir;
        private String zipPath;

        UnzipRunnable(final DataFetcher dataFetcher, final ResourceInfo resourceInfo, final String id,
                      final String zipPath, final String unzipDir, final OnArInsightResourceDecompressCallback callback) {
            this.dataFetcher = new WeakReference<DataFetcher>(dataFetcher);
            this.resource = resourceInfo;
            this.id = id;
            this.unzipDir = unzipDir;
            this.zipPath = zipPath;
            this.callback = callback;
        }

        @Override
        public void run() {
            final DataFetcher fetcher = dataFetcher.get();
            if (fetcher == null) {
                return;
            }
            try {
                // An item already unzipped with state 3 whose unzip path still exists is not
                // unzipped again; only the end message with the existing path is sent.
                ResourceInfo item = fetcher.findResource(resource.getId());
                if (item != null && item.getUnzipState() == 3 &&
                        FileUtils2.isFileExists(item.getUnzipPath())) {
                    fetcher.newMessage(MSG_UNZIP_END,
                            new DecompressMessage(id, item.getUnzipPath(), callback)).sendToTarget();
                    return;
                } else if (item != null) {
                    LogUtils.debug(TAG, "------unzip------ again: " + item.getId() + " state: " + item.getUnzipState());
                }
                // State goes to 1, start is posted, then 2 while extracting and 3 once done; these
                // changes stay in memory until the save at the end.
                resource.setUnzipState(1);
                fetcher.newMessage(MSG_UNZIP_START, new DecompressMessage(id, callback)).sendToTarget();
                resource.setUnzipState(2);
                String oldPath = resource.getUnzipPath();
                // Any IOException from here jumps to the catch, leaving the old unzip path in
                // place.
                fetcher.unzip(zipPath, unzipDir);
                resource.setUnzipPath(unzipDir);
                resource.setUnzipState(3);
                fetcher.newMessage(MSG_UNZIP_END, new DecompressMessage(id, unzipDir, callback)).sendToTarget();
                // 清理老路径
                if (!TextUtils.equals(oldPath, unzipDir)) {
                    // Runs only after the new extraction succeeded, so a failure never removes the
                    // previous files.
                    fetcher.cleanDir(oldPath);
                }
                // 更新状态
                fetcher.saveItem(resource, false);
            } catch (IOException e) {
                // Failure saves state 4 and still posts unzip end, with a null path, so the client
                // learns of the failure through unZipEnd.
                resource.setUnzipState(4);
                fetcher.saveItem(resource, false);
                fetcher.newMessage(MSG_UNZIP_END, new DecompressMessage(id, null, callback)).sendToTarget();
            }
        }
    }

    /**
     * Main-looper handler holding the fetcher weakly; messages arriving after it was collected are
     * dropped.
     */
    private static class MainThreadHandler extends Handler {
        private WeakReference<DataFetcher> dataFetchWeakReference;

        MainThreadHandler(final DataFetcher dataFetchWeakReference) {
            super(Looper.getMainLooper());
            this.dataFetchWeakReference = new WeakReference<DataFetcher>(dataFetchWeakReference);
        }

        @Override
        public void handleMessage(final Message msg) {
            DataFetcher ref = dataFetchWeakReference.get();
            if (ref == null) {
                return;
            }
            ref.dispatchMessage(msg);
        }
    }

    /**
     * Non-static, so each instance needs an enclosing DataFetcher, unlike the other message
     * holders.
     */
    public class NetworkError {
        public int code;
        public String msg;
        public OnArInsightNetworkDataObtainCallback callback;

        public NetworkError(int code, String msg, OnArInsightNetworkDataObtainCallback callback) {
            this.code = code;
            this.msg = msg;
            this.callback = callback;
        }

        @Override
        public String toString() {
            return "code: " + code + " msg: " + msg;
        }
    }

    protected boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public interface LoginCallback {

        void onSuccess();

        void onError(int code, String error);
    }

    public interface ResultCallback<T> {

        void onResult(T obj);
    }

    /**
     * Uses the token and secret stored by login, so a successful login should come first.
     */
    protected TokenRequest createTokenRequest(long packageProductId) {
        return TokenRequest.create(context, packageProductId, appConfig.getSdkToken(),
                appConfig.getSdkSecret(), appConfig.getTimeOffset());
    }

    /**
     * getBaseDir already ends with a separator, so the pid text is appended directly, for example
     * ext/group/ and 123 give ext/group/123.
     */
    protected String getResourceDir(ArResource resource) {
        return getBaseDir() + resource.getPidText();
    }

    /**
     * Builds external-files path, separator, resource save group, separator; the group is read
     * from ArConfig on each call.
     */
    protected synchronized String getBaseDir() {
        String resourceSaveGroup = appConfig.getResourceSaveGroup();
        return FileUtils2.getExternalFilesPath(context) + File.separator + resourceSaveGroup + File.separator;
    }

    /**
     * Protected so subclasses can change how UnzipRunnable extracts; an IOException marks the
     * unzip as failed.
     */
    protected void unzip(String zipPath, String unzipDir) throws IOException {
        FileUtils2.unzip(zipPath, unzipDir);
    }
}
