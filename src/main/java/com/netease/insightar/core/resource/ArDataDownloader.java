/*
 * Fetches AR resource records, reconciles each with the copy cached in the event table, and drives
 * the download and unzip of their material archives, reporting every step as handler messages.
 * load or fetchRemote sends a product query whose reply lands in resultCallback. That callback
 * reads the cached copy on the db executor, then runs computeDelay, markOutdatedItems and
 * mergeResource in that order before handleStatus picks the next step from the merged state. State
 * 2 leads through loadAlgoData to a download, state 1 to completion, and other states to unzipping
 * the local archive; per-item downloads go through locateResource and DownloadListener. The event
 * table is the shared state that most steps write the updated ArResource back to, and the static
 * task classes hold the downloader weakly so they return quietly once it has been collected.
 */
package com.netease.insightar.core.resource;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.netease.ai.aifiledownloaderutils.AiDownloadManager;
import com.netease.ai.aifiledownloaderutils.AiFileDownloadListener;
import com.netease.insightar.R;
import com.netease.insightar.callback.AbsArInsightDataCallback;
import com.netease.insightar.callback.OnArInsightCheckLocalDataStatusCallback;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.util.analytics.Analytics;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.util.thread.ExecutorType;
import com.netease.insightar.core.data.DataFetcher;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.download.AlgoDownloader;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.ArResource2;
import com.netease.insightar.core.model.remote.CommonAlgoData;
import com.netease.insightar.core.model.request.ProductRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.QueryProductByIdRequest;
import com.netease.insightar.core.cache.BaseDbTable;
import com.netease.insightar.core.cache.DbManager;
import com.netease.insightar.core.database.table.NormalEventTable;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据下载管理器
 */

public class ArDataDownloader extends DataFetcher<ArResource> {



    /**
     * Log tag for the debug messages written by computeUpdateDelay, computeDelay and DataCallback.
     */
    private static final String TAG2 = "b";

    /**
     * Loader for common algo data. Its findResource supplies the version and unzip path that
     * computeDelay and markOutdatedItems compare against, and handleStatus and loadAlgoData load
     * through it with a DataCallback.
     */
    private AlgoDownloader localCache;
    /**
     * Event table holding the cached ArResource rows, keyed by id within appConfig's resource save
     * group; getCachedResource and QueryCallbackRunnable read it, saveItem writes it and
     * refreshResource deletes from it.
     */
    private NormalEventTable cacheManager;

    /**
     * Handles the reply to the query sent by fetchRemote. A null reply or one with an empty id is
     * posted as a success carrying no product, so listeners must cope with a null product;
     * otherwise the cached copy is read first and the reply is reconciled with it before any
     * message is sent.
     */
    protected RequestListener2 resultCallback = new RequestListener2() {
        @Override
        public void onSuccess(BaseRequest baseRequest, Object result) {

            if (result == null) {
                newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null)).sendToTarget();
                return;
            }

            final ArResource currentArProduct = (ArResource)result;

            if (TextUtils.isEmpty(currentArProduct.getId())) {
                newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null)).sendToTarget();
                return;
            }

            // The cached copy is read on the db executor and onResult runs on that thread, so
            // everything below, handleStatus included, runs off the caller's thread.
            loadItemAsync(currentArProduct.getId(), new ResultCallback<ArResource>() {
                @Override
                public void onResult(ArResource product) {
                    // The reply counts as up to date only when a cached copy exists with the same
                    // version, its own flag is set and its unzip directory is still on disk; if
                    // any one of these fails, the reply is marked stale.
                    if (product == null ||
                            !TextUtils.equals(currentArProduct.getVersion(), product.getVersion()) ||
                            !product.isUpToDate() ||
                            !FileUtils2.isFileExists(product.getUnzipPath())) {
                        currentArProduct.setUpToDate(false);
                    } else {
                        currentArProduct.setUpToDate(true);
                    }
                    // Order matters here: computeDelay reads the cached copy's flag and the
                    // reply's load time, markOutdatedItems may then clear the reply's flag, and
                    // mergeResource sets the state that handleStatus acts on after the success
                    // message is posted.
                    computeDelay(currentArProduct, product);
                    markOutdatedItems(currentArProduct);
                    mergeResource(currentArProduct, product);
                    newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(currentArProduct, null)).sendToTarget();


                    // The merged record is written back only when both download and decompress
                    // callbacks are set; otherwise the table keeps the previous row.
                    if (downloadCallback != null && decompressCallback != null) {
                        saveItem(currentArProduct, false);
                    }

                    handleStatus(currentArProduct);
                }
            });

        }

        // A failed query is forwarded with the server's code and message and no product.
        @Override
        public void onError(BaseRequest baseRequest, int code, String msg) {

            newMessage(MSG_NETWORK_ERROR, new NetworkError(code, msg, null)).sendToTarget();
        }
    };

    /**
     * The event table is fetched from the DbManager singleton once; if it is null,
     * getCachedResource and loadItemAsync treat every lookup as a cache miss.
     */
    public ArDataDownloader(Context context) {
        super(context);
        localCache = new AlgoDownloader(context);
        cacheManager = DbManager.getInstance().getEventTable();
    }

    /**
     * Base-class lookups go to the event table, so a missing table or row yields null.
     */
    @Override
    protected ResourceInfo findResource(String id) {
        return getCachedResource(id);
    }

    /**
     * The flag is passed to persist unchanged: callers pass false after an unzip or a reset, and
     * true from the download listener and setDownloadingState.
     */
    @Override
    protected void saveItem(ResourceInfo resourceInfo, boolean asynchronously) {
        persist(cacheManager, resourceInfo, asynchronously);
    }

    /**
     * Only id[0] is requested and any further ids are ignored. Without a connection a -101 error
     * is posted and no login is tried; a login failure is posted with its own code and message.
     */
    @Override
    public void load(final String... id) {

        if (!NetworkUtils.isNetworkConnected(context)) {

            newMessage(MSG_NETWORK_ERROR, new NetworkError(-101, "无法连接网络，请检查网络设置后重试", null)).sendToTarget();
            return;
        }

        login(new LoginCallback() {
            @Override
            public void onSuccess() {

                requestData(id[0]);
            }

            @Override
            public void onError(int code, String errorMessage) {
                newMessage(MSG_NETWORK_ERROR, new NetworkError(code, errorMessage, null)).sendToTarget();
            }
        });
    }

    /**
     * Starts the download of one material. The cached product and item are looked up on the db
     * executor, and failures arrive as MSG_DOWNLOAD_ERROR messages rather than as a return value.
     */
    public void locateResource(String id, String itemId) {

        ArBackgroundExecutor.execute(new LocateResourceRunnable(this, id, itemId), ExecutorType.db);
    }



    /**
     * Clears one material's download and unzip fields so it reads as not downloaded, stores the
     * product and returns the former unzip path first and archive path second. Files on disk are
     * left in place for the caller to handle. Null comes back when the product is not cached, has
     * no materials, or has no material with itemId; only the first matching material is reset.
     */
    public Pair<String, String> resetResourceItem(String id, String itemId) {
        ArResource product = getCachedResource(id);
        if (product == null) {
            return null;
        }

        List<ArResource2> items = product.getMaterials();
        if (items == null || items.isEmpty()) {
            return null;
        }

        ArResource2 myItem = null;
        for (ArResource2 item : items) {
            if (item.getId().equals(itemId)) {
                myItem = item;
                break;
            }
        }

        if (myItem != null) {
            // Both paths are captured before they are cleared, so the caller still learns where
            // the old files are.
            final String originPath = myItem.getUnzipPath();
            final String targetPath = myItem.getLocalPath();
            myItem.setUnzipState(0);
            myItem.setUnzipPath((String)null);
            myItem.setDownloadState(0);
            myItem.setLocalPath((String)null);
            // Saved with asynchronously set to false before the paths are returned to the caller.
            saveItem(product, false);
            return new Pair<String, String>(originPath, targetPath);

        } else {
            return null;
        }
    }

    /**
     * The scheduled DownloadRunnable reads the cached product and posts it, or null when none is
     * cached, as MSG_NETWORK_SUCCESS. When offline, a -101 error is posted instead and nothing is
     * scheduled.
     */
    public void downloadResource(final String id) {

        if (!NetworkUtils.isNetworkConnected(context)) {

            newMessage(MSG_NETWORK_ERROR, new NetworkError(-101, "无法连接网络，请检查网络设置后重试", null)).sendToTarget();
            return;
        }

        ArBackgroundExecutor.execute(new DownloadRunnable(id, this), ExecutorType.db);
    }

    /**
     * Deletes the cached row for id from the save group, so the next reconciliation finds no
     * cached copy and mergeResource sets state 2. Files on disk are not touched.
     */
    public void refreshResource(final String id) {
        cacheManager.deleteById(id, appConfig.getResourceSaveGroup());
    }

    /**
     * A null callback makes this a no-op; otherwise the answer is delivered later through post and
     * never returned.
     */
    public void checkLocalData(final String id, OnArInsightCheckLocalDataStatusCallback callback) {
        if (callback == null) {
            return;
        }

        ArBackgroundExecutor.execute(new CheckStatusRunnable(this, id, callback), ExecutorType.db);
    }

    /**
     * Same contract as checkLocalData, but readiness also requires the named material's unzip
     * directory to exist.
     */
    public void checkLocalDataForItem(final String id, String itemId, OnArInsightCheckLocalDataStatusCallback callback) {
        if (callback == null) {
            return;
        }

        ArBackgroundExecutor.execute(new CheckStatusCallbackRunnable(this, id, itemId, callback), ExecutorType.db);
    }

    /**
     * With no event table the callback runs at once on the calling thread with null; otherwise it
     * runs later on the db executor thread, not posted back to the caller.
     */
    @Override
    protected void loadItemAsync(final String id, final ResultCallback<ArResource> callback) {
        if (this.cacheManager == null) {
            callback.onResult(null);
            return;
        }

        ArBackgroundExecutor.execute(new QueryCallbackRunnable(this, id, callback), ExecutorType.db);
    }

    /**
     * One timestamp feeds both the token request and the query, so the two carry the same value.
     * The reply goes to resultCallback; when offline, a -101 error is posted and nothing is sent.
     */
    public void fetchRemote(String id) {

        if (!NetworkUtils.isNetworkConnected(context)) {

            newMessage(MSG_NETWORK_ERROR, new NetworkError(-101, "无法连接网络，请检查网络设置后重试", null)).sendToTarget();
            return;
        }

        long timestamp = System.currentTimeMillis();

        QueryProductByIdRequest request = new QueryProductByIdRequest(createTokenRequest(timestamp), new ProductRequest(id), timestamp);
        request.execute(resultCallback);
    }

    /**
     * Null when there is no table or no row for id in the resource save group.
     */
    private ArResource getCachedResource(String id) {
        return cacheManager == null ? null : (ArResource) cacheManager.getItem(id, appConfig.getResourceSaveGroup());
    }


    /**
     * The load time is kept when there is no common algo data or the algorithm type is 0;
     * otherwise the algo data's size is subtracted, so load time 5000 and size 1200 give 3800.
     */
    private long computeUpdateDelay(ArResource currentArProduct, CommonAlgoData commonAlgoData) {
        if (commonAlgoData == null) {

            LogUtils.debug(TAG2, "No common algo data needed or not download yet");
            return currentArProduct.getLoadTime();
        }

        if (currentArProduct.getAlgType() == 0) {
            return currentArProduct.getLoadTime();
        }

        return currentArProduct.getLoadTime() - commonAlgoData.getSize();
    }


    /**
     * Download state 1 is stored asynchronously before the download starts, so the row shows the
     * item as started even before any progress event.
     */
    private void setDownloadingState(ArResource product, ArResource2 item) {
        item.setDownloadState(1);
        saveItem(product, true);
    }


    /**
     * The listener is registered under the item id before startDownload is called, so it is in
     * place for every event of this download. It receives the download URL as its file name and
     * savePath as its directory, and completed builds the archive path from the two.
     */
    private void startItemDownload(final ArResource product, final ArResource2 item, String id, String downloadUrl, String savePath) {

        Analytics.trackEvent(id, "ar_download_start", "下载");
        AiDownloadManager.getImpl().addDownloadListener(id, new DownloadListener(product, item, downloadUrl, savePath));

        setDownloadingState(product, item);

        newMessage(MSG_DOWNLOAD_START, new DownloadMessage(id, null)).sendToTarget();

        // The manager takes parallel lists of URLs and save locations; a single download here
        // means one entry in each.
        List<String> downloadUrls = new ArrayList<>();
        downloadUrls.add(downloadUrl);
        List<String> saveFileNames = new ArrayList<>();
        saveFileNames.add(savePath);

        AiDownloadManager.getImpl().startDownload(id,
                5,
                downloadUrls,
                saveFileNames);
    }




    /**
     * Sets currentProduct's state from the cached copy product. The result is 2 when there is no
     * cached copy, an update is needed, or nothing usable is on disk; 3 when the archive was
     * downloaded but not unzipped and is still present; 1 when it is unzipped and its directory
     * exists, with the unzip path and extra info carried over. Materials are synced in every case
     * except a missing cached copy.
     */
    private void mergeResource(ArResource currentProduct, ArResource product) {

        int productState = 2;

        if (product == null) {
            currentProduct.setState(2);
            return;
        }

        boolean hasUpdate = isUpdateNeeded(product, currentProduct);
        if (hasUpdate) {

            productState = 2;
            syncResourceItems(product, currentProduct);
            currentProduct.setState(productState);

            // The cached copy's archive and unzip directory are deleted only when both callbacks
            // are set; otherwise they stay on disk while the state still says 2.
            if (downloadCallback != null && decompressCallback != null) {
                FileUtils2.ensureDeleted(product.getUnzipPath());
                FileUtils2.ensureDeleted(product.getLocalPath());
            }
            return;
        }

        // A completed download carries its state, progress and archive path over even when the
        // state ends up as 2.
        if (product.isDownloadComplete()) {
            currentProduct.setDownloadState(product.getDownloadState());
            currentProduct.setProgress(product.getProgress());
            currentProduct.setLocalPath(product.getLocalPath());

            // Case by case: not unzipped with the archive present gives 3; unzipped with its
            // directory present gives 1; not unzipped with the archive gone, or unzipped with the
            // directory gone, leaves 2.
            if (!product.isUnzipped() || FileUtils2.isFileExists(product.getUnzipPath())) {
                if (!product.isUnzipped() && FileUtils2.isFileExists(product.getLocalPath())) {
                    productState = 3;
                } else if (product.isUnzipped() || FileUtils2.isFileExists(product.getLocalPath())) {

                    currentProduct.setUnzipPath(product.getUnzipPath());
                    currentProduct.setExtraInfo(product.getExtraInfo());
                    productState = 1;
                }
            }
        }

        currentProduct.setState(productState);
        syncResourceItems(product, currentProduct);
    }

    /**
     * Unzipping runs as a DownloadUpdateTask on the db executor; key names the job in the unzip
     * start and end messages.
     */
    private void downloadInBackground(ArResource product, ArResource2 item, String key, String archivedFilePath, String unArchivedFilePath) {

        ArBackgroundExecutor.execute(new DownloadUpdateTask(product, item, key, archivedFilePath, unArchivedFilePath, this), ExecutorType.db);
    }


    /**
     * Records a download start and hands the whole product to the downloadResource overload that
     * takes an ArResource.
     */
    private void startDownloadFor(ArResource product) {
        Analytics.trackEvent(product.getId(), "ar_download_start", "下载");
        downloadResource(product);
    }


    /**
     * True only when the data table holds common algo data for this type in the save group and its
     * unzip directory exists; a missing table or row gives false. The local variable reads the
     * data table, not the event-table field of the same name.
     */
    private boolean hasValidLocalData(String type) {
        CommonAlgoData currentResourceItemFile;

        BaseDbTable cacheManager = DbManager.getInstance().getDataTable();
        if (cacheManager == null) {
            return false;
        }

        currentResourceItemFile = (CommonAlgoData) cacheManager.getItem(type, appConfig.getResourceSaveGroup());
        if (currentResourceItemFile == null) {
            return false;
        }

        return FileUtils2.isFileExists(currentResourceItemFile.getUnzipPath());
    }


    /**
     * currentResourceItems holds the cached materials and productResourceItems the new ones. A new
     * material with a cached entry of the same id is enabled only if the versions match, the
     * cached entry was enabled and its unzip directory exists; otherwise it is disabled, and the
     * cached files are deleted when both callbacks are set. A null or empty list on either side
     * leaves the new materials untouched.
     */
    private void syncResourceItems(ArResource product, ArResource currentArProduct) {
        List<ArResource2> currentResourceItems = product.getMaterials();
        List<ArResource2> productResourceItems = currentArProduct.getMaterials();
        if (productResourceItems == null || productResourceItems.isEmpty() || currentResourceItems == null || currentResourceItems.isEmpty()) {
            return;
        }

        // Every new and cached pair is compared, so the cost is the product of the two list sizes.
        for (ArResource2 item : productResourceItems) {
            for (ArResource2 productItem : currentResourceItems) {
                if (item.getId().equals(productItem.getId())) {

                    if (!TextUtils.equals(item.getItemVersion(), productItem.getItemVersion()) || !productItem.isEnabled() || !FileUtils2.isFileExists(productItem.getUnzipPath())) {
                        item.setEnabled(false);

                        if (downloadCallback != null && decompressCallback != null) {
                            FileUtils2.ensureDeleted(productItem.getLocalPath());
                            FileUtils2.ensureDeleted(productItem.getUnzipPath());
                        }
                    } else {

                        item.setEnabled(true);
                    }

                    // When the versions match and the cached unzip directory is still on disk, the
                    // new entry reuses the cached paths and gets unzip state 3. Its download state
                    // and progress come from the cached product, not from the cached item.
                    if (!TextUtils.isEmpty(productItem.getUnzipPath()) && FileUtils2.isFileExists(productItem.getUnzipPath())) {

                        if (TextUtils.equals(item.getItemVersion(), productItem.getItemVersion())) {
                            item.setLocalPath(productItem.getLocalPath());
                            item.setDownloadState(product.getDownloadState());
                            item.setProgress(product.getProgress());
                            item.setUnzipPath(productItem.getUnzipPath());
                            item.setUnzipState(3);
                        }

                    }
                }

            }
        }

    }


    /**
     * States 2 and 1 act only when both callbacks are set. Every other state, including 3 (archive
     * present but not unzipped), unzips the local archive, keyed by the archive path.
     */
    private void handleStatus(final ArResource product) {
        if (product.getState() == 2) {
            if (this.downloadCallback == null || decompressCallback == null) {
                return;
            }

            loadAlgoData(product);
            return;
        }

        if (product.getState() == 1) {
            if (this.downloadCallback == null || decompressCallback == null) {
                return;
            }

            // Type 0 needs no common algo data, so a ready product completes at once; other types
            // load their algo data first, and DataCallback.unZipEnd completes the product with
            // that path.
            if (product.getAlgType() == 0) {
                notifyCompleted(product);
            } else {
                DataCallback callback = new DataCallback(this, product);
                localCache.setCallbacks(callback, callback, callback);
                localCache.load(new String[]{String.valueOf(product.getAlgType())});
            }
            return;
        }

        // The local archive path serves as both the message key and the unzip source. The target
        // comes from stripExtension, and the material is whichever one findMaterialByType returns
        // for PACKAGE_TYPE_DEFAULT.
        String fileName = product.getLocalPath();
        String unArchivedFilePath = FileUtils2.stripExtension(fileName);

        downloadInBackground(product, findMaterialByType(product, PACKAGE_TYPE_DEFAULT), fileName, fileName, unArchivedFilePath);
    }


    /**
     * Runs only when both callbacks are null; if either is set it returns at once. The product is
     * marked not up to date when a material of the product's algorithm type differs in version
     * from the cached common algo data, or that data's unzip directory is missing. It never sets
     * the flag back to true, and it skips null materials.
     */
    private void markOutdatedItems(ArResource product) {
        if (downloadCallback != null || decompressCallback != null) {
            return;
        }

        CommonAlgoData commonAlgoData = (CommonAlgoData) localCache.findResource(String.valueOf(product.getAlgType()));
        if (commonAlgoData == null) {
            return;
        }

        List<ArResource2> items = product.getMaterials();
        if (items == null) {
            return;
        }

        for (ArResource2 item : items) {
            if (item == null) {
                continue;
            }

            if ((item.getAlgoType() == product.getAlgType()) &&
                    (!TextUtils.equals(item.getItemVersion(), commonAlgoData.getVersion()) ||
                            !FileUtils2.isFileExists(commonAlgoData.getUnzipPath()))) {
                product.setUpToDate(false);
            }
        }
    }

    /**
     * 根据本地数据和通用算法的版本，计算并设置资源的延迟时间
     */
    private void computeDelay(ArResource newProduct, ArResource oldProduct) {
        long nextCheckDate = newProduct.getLoadTime();

        CommonAlgoData commonAlgoData = (CommonAlgoData) localCache.findResource(String.valueOf(newProduct.getAlgType()));
        // A missing or stale cached copy takes the full load time, less the common algo size where
        // that applies, through computeUpdateDelay.
        if (oldProduct == null || !oldProduct.isUpToDate()) {

            nextCheckDate = computeUpdateDelay(newProduct, commonAlgoData);
            LogUtils.debug(TAG2, "No local ar data found: " + nextCheckDate);

        } else {

            if (!TextUtils.equals(newProduct.getVersion(), oldProduct.getVersion())) {

                // With a new version and common algo data for a non-zero type, the first material
                // whose type equals the algorithm type and whose version matches the algo data has
                // its size subtracted: load time 5000 and size 1200 give 3800.
                if (commonAlgoData != null && newProduct.getAlgType() != 0) {
                    List<ArResource2> currentItems = newProduct.getMaterials();

                    boolean updated = false;
                    for (ArResource2 arResourceItem : currentItems) {

                        if ((arResourceItem.getType() == newProduct.getAlgType()) &&
                                TextUtils.equals(arResourceItem.getItemVersion(), commonAlgoData.getVersion())) {
                            LogUtils.debug(TAG2, "Common algo is up to date with new resource: " + (nextCheckDate - arResourceItem.getSize()));
                            nextCheckDate -= arResourceItem.getSize();
                            updated = true;
                            break;
                        }
                    }

                    // Failing that, only pairs where both the new and old material have type 20
                    // are compared. The first pair with equal versions subtracts the new
                    // material's size, and each pair with different versions writes the unchanged
                    // value back as the load time.
                    if (!updated) {
                        for (ArResource2 item : newProduct.getMaterials()) {
                            for (ArResource2 arResourceItem : oldProduct.getMaterials()) {
                                if (item.getType() != 20 || arResourceItem.getType() != 20) {
                                    continue;
                                }

                                if (TextUtils.equals(item.getItemVersion(), arResourceItem.getItemVersion())) {
                                    LogUtils.debug(TAG2, "Common algo has update but resource is not: " + item.getSize());
                                    nextCheckDate -= item.getSize();
                                    updated = true;
                                    break;
                                } else {
                                    LogUtils.debug(TAG2, "Common algo and resource both have update");
                                    newProduct.setLoadTime(nextCheckDate);
                                }
                            }

                            if (updated) {
                                break;
                            }
                        }

                        // 没有匹配的通用算法项时保持当前的延迟时间
                        if (!updated) {
                            return;
                        }
                    }

                } else {

                    // With no algo data, or with type 0, the load time is kept as it is.
                    nextCheckDate = newProduct.getLoadTime();
                }

            } else {

                LogUtils.debug(TAG2, "Event has no update");
                // An unchanged version on both sides gives a delay of 0.
                nextCheckDate = 0;
            }

        }

        newProduct.setLoadTime(nextCheckDate);
    }

    /**
     * Unzips one archive on the db executor and records the result in the product. On success the
     * matching material gets the unzip path and unzip state 3, and MSG_UNZIP_END carries the path.
     * On an IOException the passed item gets unzip state 4, the matching material keeps the
     * archive path, and the end message carries null.
     */
    private static class DownloadUpdateTask implements Runnable {


        private String key;
        private ArResource product;
        private ArResource2 item;
        private String archivedFilePath;
        private String unArchivedFilePath;
        /**
         * Held weakly so that a queued task does not keep the downloader reachable.
         */
        private WeakReference<ArDataDownloader> ownerRef;

        DownloadUpdateTask(ArResource product, ArResource2 item, String key, String archivedFilePath, String unArchivedFilePath, ArDataDownloader dataFetcher) {
            this.product = product;
            this.archivedFilePath = archivedFilePath;
            this.unArchivedFilePath = unArchivedFilePath;
            this.key = key;
            this.item = item;
            this.ownerRef = new WeakReference<ArDataDownloader>(dataFetcher);
        }

        @Override
        public void run() {
            ArDataDownloader ownerClass = ownerRef.get();
            if (this.ownerRef.get() == null) {
                return;
            }

            try {

                ownerClass.newMessage(MSG_UNZIP_START, new DecompressMessage(key, null)).sendToTarget();

                ownerClass.unzip(archivedFilePath, unArchivedFilePath);

                List<ArResource2> productResourceItems = this.product.getMaterials();
                for (ArResource2 productItem : productResourceItems) {

                    if (productItem.getId().equals(item.getId())) {
                        productItem.setUnzipPath(unArchivedFilePath);
                        productItem.setUnzipState(3);
                        break;
                    }
                }
                // The product is saved with asynchronously set to false before the end message is
                // posted.
                ownerClass.saveItem(this.product, false);
                ownerClass.newMessage(MSG_UNZIP_END, new DecompressMessage(key, unArchivedFilePath, null)).sendToTarget();

            } catch (IOException e) {

                List<ArResource2> productResourceItems = this.product.getMaterials();
                for (ArResource2 productItem : productResourceItems) {

                    if (productItem.getId().equals(item.getId())) {
                        item.setUnzipState(4);

                        productItem.setLocalPath(archivedFilePath);
                        break;
                    }
                }
                ownerClass.saveItem(this.product, false);
                ownerClass.newMessage(MSG_UNZIP_END, new DecompressMessage(key, null, null)).sendToTarget();
            }
        }
    }

    /**
     * 更新通用算法后回调
     */
    private static class DataCallback implements AbsArInsightDataCallback<CommonAlgoData[]> {

        /**
         * Held weakly; once the owner is collected, errors are no longer reported and no download
         * is started.
         */
        private WeakReference<ArDataDownloader> ownerRef;

        private ArResource resource;

        DataCallback(ArDataDownloader ownerRef, ArResource resource) {

            this.ownerRef = new WeakReference<ArDataDownloader>(ownerRef);
            this.resource = resource;
        }

        @Override
        public void onNetworkDataSucc(@Nullable CommonAlgoData[] data) {
            onDataReceived(data);
        }

        @Override
        public void onNetworkDataError(int code, String message) {

            // A failed algo query is always reported with the algo-type message and -206, whatever
            // code and message arrived.
            reportError(resource, R.string.download_error_algo_no_type, -206);
        }

        public void onDataReceived(@Nullable CommonAlgoData[] data) {
        }

        private void reportError(ArResource product, @StringRes int messageId, int code) {

            if (ownerRef.get() != null) {
                ownerRef.get().notifyError(product, messageId, code);
            }
        }

        /**
         * Stores the algo path as extra info before starting the product download, and does
         * nothing at all once the owner is gone.
         */
        private void applyExtraAndStart(ArResource product, String commonAlgoPath) {

            if (ownerRef.get() != null) {
                product.setExtraInfo(commonAlgoPath);
                ownerRef.get().startDownloadFor(product);
            }
        }

        @Override
        public void onDownloadStart(String id) {
        }

        @Override
        public void unZipStart(String id) {
        }

        @Override
        public void onDownloadProgress(String id, int percent) {

            LogUtils.debug(TAG2, "Common onDownloadProgress  id  : " + percent);
        }

        @Override
        public void onDownloadPause(String id) {
        }

        @Override
        public void onDownloadSucc(String id) {
        }

        /**
         * targetPath may be null. A resource in state 1 was already ready locally, so it only
         * completes; any other state still needs its own download, which starts with the algo path
         * as extra info.
         */
        @Override
        public void unZipEnd(String id, @Nullable String targetPath) {
            if (resource.getState() == 1) {

                ArDataDownloader ownerClass = ownerRef.get();
                if (ownerClass == null) {
                    return;
                }

                resource.setExtraInfo(targetPath);
                ownerClass.notifyUpdated(resource);
            } else {

                applyExtraAndStart(resource, targetPath);
            }
        }

        @Override
        public void onDownloadResume(String id) {
        }

        /**
         * The -206 error is reported before the fallback, so listeners can see an error followed
         * by a download start when a usable local copy exists. id is also the key for the cached
         * algo lookup.
         */
        @Override
        public void onDownloadError(String id, int errorCode, String errorMsg) {

            if (ownerRef.get() == null) {

                reportError(resource, R.string.download_error_algo_no_type, -206);
                return;
            }

            reportError(resource, R.string.download_error_algo_no_type, -206);

            // The fallback starts the product download only when cached algo data exists and its
            // unzip directory is on disk.
            ownerRef.get().localCache.loadItemAsync(id, new ResultCallback<CommonAlgoData>() {
                @Override
                public void onResult(CommonAlgoData result) {

                    if (result != null && FileUtils2.isFileExists(result.getUnzipPath())) {

                        LogUtils.debug(TAG2, "Update failed and use local resource");
                        applyExtraAndStart(resource, result.getUnzipPath());
                    }
                }
            });
        }


    }



    /**
     * Online resource state 1 tries the cached product first and queries the server only on a
     * miss; any other state always queries the server.
     */
    private void requestData(String id) {

        if (appConfig.getOnlineResourceState() == 1) {

            ArBackgroundExecutor.execute(new LocalLoadRunnable(id, this), ExecutorType.db);
        } else {
            fetchRemote(id);
        }
    }

    /**
     * Used by DataCallback when a ready resource's common algo data has been unzipped.
     */
    private void notifyUpdated(final ArResource product) {
        notifyCompleted(product);
    }

    /**
     * Type 0 skips the common algo step and starts the product download directly. Any other type
     * loads its algo data through localCache, with one DataCallback instance filling all three
     * callback slots, and that callback starts the download after the algo archive is unzipped.
     */
    private void loadAlgoData(ArResource product) {

        int algoId = product.getAlgType();
        if (algoId != 0) {
            DataCallback callback = new DataCallback(this, product);
            localCache.setCallbacks(callback, callback, callback);
            localCache.load(new String[]{String.valueOf(algoId)});
        } else {

            startDownloadFor(product);
        }


    }

    /**
     * Used for a cached product found without asking the server. An up-to-date product completes
     * at once; a stale one goes to loadAlgoData only when both callbacks are set, and otherwise
     * nothing further happens.
     */
    private void processResource(ArResource product) {
        if (product.isUpToDate()) {
            notifyCompleted(product);
            return;
        }

        if (this.downloadCallback == null || decompressCallback == null) {
            return;
        }

        loadAlgoData(product);
    }




    /**
     * Cache-first path of requestData. A cached product is posted as a network success and
     * processed on the db executor thread without being compared to the server; a cache miss falls
     * back to fetchRemote from that thread.
     */
    private static class LocalLoadRunnable implements Runnable {

        private String id;

        private WeakReference<ArDataDownloader> ownerRef;

        LocalLoadRunnable(String id, ArDataDownloader ownerRef) {
            this.id = id;
            this.ownerRef = new WeakReference<ArDataDownloader>(ownerRef);
        }

        @Override
        public void run() {

            if (ownerRef.get() == null) {
                return;
            }

            ArResource cachedProduct = ownerRef.get().getCachedResource(id);

            if (cachedProduct != null) {
                ownerRef.get().newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(cachedProduct, null)).sendToTarget();
                ownerRef.get().processResource(cachedProduct);

            } else {

                ownerRef.get().fetchRemote(id);
            }
        }
    }

    /**
     * Reads one cached ArResource on the db executor and hands it, or null, to the callback on
     * that same thread.
     */
    private static class QueryCallbackRunnable implements Runnable {

        private String id;

        private WeakReference<ArDataDownloader> ownerRef;

        private WeakReference<ResultCallback<ArResource>> resultCallback;

        /**
         * Strong reference that keeps the callback reachable for the task's lifetime, so
         * resultCallback is not cleared before run.
         */
        private final ResultCallback<ArResource> callbackHolder;

        QueryCallbackRunnable(ArDataDownloader ownerRef,
                              String id,
                              ResultCallback<ArResource> callback) {
            this.ownerRef = new WeakReference<ArDataDownloader>(ownerRef);
            this.id = id;
            this.resultCallback = new WeakReference<ResultCallback<ArResource>>(callback);
            this.callbackHolder = callback;
        }

        @Override
        public void run() {

            if (ownerRef.get() == null) {
                return;
            }

            if (resultCallback.get() == null) {
                return;
            }

            // loadItemAsync checked cacheManager for null before scheduling, and the field is
            // assigned only in the constructor.
            ArResource cachedProduct =
                    (ArResource) ownerRef.get().cacheManager.getItem(id,
                            ownerRef.get().appConfig.getResourceSaveGroup());

            resultCallback.get().onResult(cachedProduct);
        }
    }

    /**
     * Resolves a material of a cached product and starts its download. A missing product posts
     * -202, and a missing material or one without a URL posts -203; both use the download-fail
     * text and are keyed by itemId.
     */
    private static class LocateResourceRunnable implements Runnable {

        private WeakReference<ArDataDownloader> ownerRef;

        private String id;

        private String itemId;

        LocateResourceRunnable(ArDataDownloader ownerRef, String id, String itemId) {
            this.ownerRef = new WeakReference<ArDataDownloader>(ownerRef);
            this.id = id;
            this.itemId = itemId;
        }

        @Override
        public void run() {

            ArDataDownloader owner = ownerRef.get();
            if (owner == null) {
                return;
            }


            final ArResource product = owner.getCachedResource(id);
            if (product == null) {

                DownloadMessage errorMessage = new DownloadMessage(itemId);
                errorMessage.code = -202;
                errorMessage.errorMsg = owner.context.getString(R.string.download_fail);
                owner.newMessage(MSG_DOWNLOAD_ERROR, errorMessage).sendToTarget();
                return;
            }

            List<ArResource2> productResourceItems = null;
            ArResource2 matchingItem = null;
            productResourceItems = product.getMaterials();
            if (productResourceItems != null && !productResourceItems.isEmpty()) {

                // The loop has no break, so when several materials share itemId the last one is
                // used.
                for (int i = 0; i < productResourceItems.size(); i++) {
                    final ArResource2 productResourceItem = productResourceItems.get(i);

                    if (productResourceItem.getId().equals(itemId)) {
                        matchingItem = productResourceItem;
                    }
                }
            }

            if (matchingItem != null && !TextUtils.isEmpty(matchingItem.getUrl())) {

                // The save location is the product's resource directory, a separator and the
                // material type, so type 7 gives dir/7; DownloadListener.completed later appends
                // the archive name.
                String unarchivedFilePath = owner.getResourceDir(product) + File.separator + matchingItem.getType();

                owner.startItemDownload(product, matchingItem, itemId, matchingItem.getUrl(), unarchivedFilePath);
            } else {

                DownloadMessage errorMessage = new DownloadMessage(itemId);
                errorMessage.code = -203;
                errorMessage.errorMsg = owner.context.getString(R.string.download_fail);
                owner.newMessage(MSG_DOWNLOAD_ERROR, errorMessage).sendToTarget();
            }
        }
    }

    /**
     * Posts the cached product, or null when there is none, as MSG_NETWORK_SUCCESS; no download is
     * started here.
     */
    private static class DownloadRunnable implements Runnable {

        private String id;

        private WeakReference<ArDataDownloader> ownerRef;

        DownloadRunnable(String id, ArDataDownloader ownerRef) {
            this.id = id;
            this.ownerRef = new WeakReference<ArDataDownloader>(ownerRef);
        }

        @Override
        public void run() {
            if (this.ownerRef.get() == null) {
                return;
            }

            ArResource product = ownerRef.get().getCachedResource(id);

            if (product == null) {

                ownerRef.get().newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null)).sendToTarget();
            } else {

                ownerRef.get().newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(product, null)).sendToTarget();
            }

        }
    }



    /**
     * Reports whether a product is usable from disk: false when it is not cached or its unzip
     * directory is missing, true for algorithm types 0 and below, and for positive types whatever
     * hasValidLocalData returns. The table and file checks run on the db executor and only the
     * answer is posted; the callback is held strongly until delivery.
     */
    private static class CheckStatusRunnable implements Runnable {

        private String id;

        private OnArInsightCheckLocalDataStatusCallback callback;

        private WeakReference<ArDataDownloader> ownerRef;

        CheckStatusRunnable(ArDataDownloader owner, String id, OnArInsightCheckLocalDataStatusCallback callback) {
            this.ownerRef = new WeakReference<ArDataDownloader>(owner);
            this.id = id;
            this.callback = callback;
        }

        @Override
        public void run() {

            if (this.ownerRef.get() == null) {
                return;
            }

            final ArResource product = ownerRef.get().getCachedResource(id);
            if (product == null || !FileUtils2.isFileExists(product.getUnzipPath())) {

                this.ownerRef.get().post(new Runnable() {

                    @Override
                    public void run() {
                        callback.onDataChecked(false);
                    }
                });
            } else {

                if (product.getAlgType() > 0) {

                    final boolean ready = ownerRef.get().hasValidLocalData(String.valueOf(product.getAlgType()));
                    this.ownerRef.get().post(new Runnable() {

                        @Override
                        public void run() {
                            callback.onDataChecked(ready);
                        }
                    });
                } else {

                    this.ownerRef.get().post(new Runnable() {

                        @Override
                        public void run() {
                            callback.onDataChecked(true);
                        }
                    });
                }
            }
        }
    }

    /**
     * 检查下载的资源项本地缓存项是否ready
     */
    private static class CheckStatusCallbackRunnable implements Runnable {

        private String itemId;

        private String id;

        private WeakReference<OnArInsightCheckLocalDataStatusCallback> callbackRef;

        private final OnArInsightCheckLocalDataStatusCallback callbackHolder;

        private WeakReference<ArDataDownloader> ownerRef;

        CheckStatusCallbackRunnable(ArDataDownloader ownerRef, String id, String itemId, OnArInsightCheckLocalDataStatusCallback callback) {
            this.ownerRef = new WeakReference<ArDataDownloader>(ownerRef);
            this.id = id;
            this.itemId = itemId;
            this.callbackRef = new WeakReference<OnArInsightCheckLocalDataStatusCallback>(callback);
            this.callbackHolder = callback;
        }

        @Override
        public void run() {

            if (this.ownerRef.get() == null) {
                return;
            }

            if (this.callbackRef.get() == null) {
                return;
            }

            final ArResource product = ownerRef.get().getCachedResource(id);
            // The table is read on the background thread and the file checks run on the UI thread.
            // The callback is also held strongly by this task, so it stays alive until this inner
            // runnable runs.
            ownerRef.get().post(new Runnable() {

                @Override
                public void run() {

                    // Both the product's unzip directory and the material's must exist. The first
                    // material with itemId is the one checked, and a missing list or match gives
                    // false.
                    if (product == null || !FileUtils2.isFileExists(product.getUnzipPath())) {
                        callbackRef.get().onDataChecked(false);
                        return;
                    }

                    List<ArResource2> productResourceItems = null;
                    ArResource2 matchingItem = null;
                    productResourceItems = product.getMaterials();
                    if (productResourceItems == null || productResourceItems.isEmpty()) {
                        callbackRef.get().onDataChecked(false);
                        return;
                    }

                    for (final ArResource2 productResourceItem : productResourceItems) {

                        if (productResourceItem.getId().equals(itemId)) {
                            matchingItem = productResourceItem;
                            break;
                        }
                    }

                    if (matchingItem == null || !FileUtils2.isFileExists(matchingItem.getUnzipPath())) {
                        callbackRef.get().onDataChecked(false);
                        return;
                    }

                    callbackRef.get().onDataChecked(true);
                }
            });

        }
    }

    /**
     * Tracks one material download for AiDownloadManager and records each event in the product row
     * with an asynchronous save. States written: 6 on the first progress event, 5 with progress
     * 100 and the archive path on completion, 3 on pause and 4 on error; cancel writes 4 on the
     * whole resource instead. The listener removes itself after completion or error, but not after
     * pause or cancel.
     */
    private class DownloadListener implements AiFileDownloadListener {

        /**
         * Holds the download URL; completed takes the archive file name from it.
         */
        private final String fileName;

        /**
         * Directory the archive is saved in and unzipped under.
         */
        private final String saveDir;

        private ArResource2 item;

        private ArResource resource;

        DownloadListener(ArResource product, ArResource2 item, String fileName, String dir) {
            this.item = item;
            this.resource = product;
            this.fileName = fileName;
            this.saveDir = dir;
        }

        @Override
        public void progress(String key, int progress) {

            // The row is written only while item's state is not 6. The first event sets the
            // matching entry to 6 (the same object when item came from this product's list), so
            // later events only post progress messages.
            if (item.getDownloadState() != 6) {

                List<ArResource2> productResourceItems = this.resource.getMaterials();
                for (ArResource2 productItem : productResourceItems) {

                    if (productItem.getId().equals(item.getId())) {
                        productItem.setDownloadState(6);
                        productItem.setProgress(progress);
                        break;
                    }
                }
                saveItem(this.resource, true);
            }

            newMessage(MSG_DOWNLOAD_PROGRESS, new DownloadMessage(key, progress, null)).sendToTarget();
        }

        @Override
        public void completed(String id) {

            Analytics.trackEvent(id, "ar_download_success", "下载");

            // The archive path is saveDir, a separator and the name getUrlFileName takes from the
            // URL; the unzip target is built from the same name through stripExtension.
            String fileName = FileUtils2.getUrlFileName(this.fileName);
            String archivedFilePath = saveDir + File.separator + fileName;

            List<ArResource2> productResourceItems = this.resource.getMaterials();
            for (ArResource2 productItem : productResourceItems) {

                if (productItem.getId().equals(item.getId())) {
                    productItem.setDownloadState(5);
                    productItem.setProgress(100);
                    productItem.setLocalPath(archivedFilePath);
                    break;
                }
            }
            saveItem(resource, true);

            newMessage(MSG_DOWNLOAD_SUCCESS, new DownloadMessage(id, null)).sendToTarget();

            // Unzipping starts only when a decompress callback is set; otherwise the archive stays
            // on disk with download state 5.
            if (decompressCallback != null) {
                downloadInBackground(resource, item, id, archivedFilePath, saveDir + File.separator + FileUtils2.stripExtension(fileName));
            }

            AiDownloadManager.getImpl().removeDownloadListener(id, this);
        }

        @Override
        public void error(String id, int error, String errorMsg) {

            item.setDownloadState(4);
            saveItem(resource, true);

            // The -201 error uses the download-fail text; the manager's own error code and message
            // are not passed on.
            DownloadMessage errorMessage = new DownloadMessage(id);
            errorMessage.code = -201;
            errorMessage.errorMsg = context.getString(R.string.download_fail);

            newMessage(MSG_DOWNLOAD_ERROR, errorMessage).sendToTarget();

            AiDownloadManager.getImpl().removeDownloadListener(id, this);
        }

        @Override
        public void paused(String id) {

            // The listener is not removed on pause, so it still receives this id's later events.
            List<ArResource2> productResourceItems = this.resource.getMaterials();
            for (ArResource2 productItem : productResourceItems) {

                if (productItem.getId().equals(item.getId())) {
                    productItem.setDownloadState(3);
                    break;
                }
            }
            saveItem(resource, true);
        }

        @Override
        public void cancel(String id) {

            // Cancel marks the whole resource, not the material, with download state 4, and the
            // listener stays registered.
            resource.setDownloadState(4);
            saveItem(resource, true);
        }


    }
}
