/*
 * Fetches the list of shared algorithm packages from the server after a login, then downloads,
 * records and unpacks them under a "common" folder inside the base directory. load checks the
 * network and logs in, then fetchPackageList sends the request. Its ResponseHandler either
 * downloads every returned package as one batch or, when an id is given, resolves only the
 * matching package against its stored record. AlgoDownloadListener updates the stored records as
 * the download proceeds, and on completion queues UnpackTask on the db executor. Background tasks
 * hold the downloader weakly and do nothing once it is gone; progress and outcomes go out as
 * messages built by newMessage.
 */
package com.netease.insightar.core.download;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.netease.ai.aifiledownloaderutils.AiDownloadManager;
import com.netease.ai.aifiledownloaderutils.AiFileDownloadListener;
import com.netease.insightar.R;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.util.thread.ExecutorType;
import com.netease.insightar.core.data.DataFetcher;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.remote.CommonAlgoData;
import com.netease.insightar.core.model.remote.ResourceBundle;
import com.netease.insightar.core.model.request.DeviceInfo;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.GetPubAlgInfoListRequest;
import com.netease.insightar.core.cache.BaseDbTable;
import com.netease.insightar.core.database.table.CommonAlgoTable;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 算法包下载及处理器
 */
public class AlgoDownloader extends DataFetcher<CommonAlgoData> {
    
    /**
     * Tag for the debug and error logs below; it takes the base class's simple name, not this
     * class's.
     */
    private static final String LOG_TAG = DataFetcher.class.getSimpleName();
    /**
     * Table obtained from resourceManager at construction; findResource, loadItemAsync and the
     * background tasks check it for null and then return null or skip their work.
     */
    private CommonAlgoTable database;

    public AlgoDownloader(Context context) {
        super(context);
        database = resourceManager.getDataTable();
    }

    /**
     * Unzipping runs on the db executor, so the download listener's callback returns without
     * waiting for the archives to be extracted.
     */
    private void prepareAsync(ResourceBundle resourceBundle, String taskId) {
        ArBackgroundExecutor.execute(new UnpackTask(this, resourceBundle, taskId), ExecutorType.db);
    }
    
    /**
     * Unpack algo. Returns false when the unzip failed.
     */
    private boolean installPackage(CommonAlgoData record) {
        try {
            ResourceInfo se = findResource(record.getId());
            // A record whose unzip state is already 3 and whose unzip folder still exists is taken
            // as installed, so unpacking the same batch again does not extract it a second time.
            if (se != null && se.getUnzipState() == 3 && FileUtils2.isFileExists(se.getUnzipPath())) {
                return true;
            }
            record.setUnzipState(1);
            
            // Set source file, target file properties
            String fileName = FileUtils2.getFileName(record.getUrl());
            String sourceFile = getCommonDir() + record.getId() + File.separator + fileName;
            String targetFile = getCommonDir() + record.getId() + File.separator + FileUtils2.stripExtension(fileName);

            // States 1 and 2 are set only on the in-memory record; nothing is saved before the
            // unzip succeeds, so a failed unzip leaves the stored record as it was.
            record.setUnzipState(2);
            unzip(sourceFile, targetFile);

            // Set target callback properties
            record.setUnzipPath(targetFile);
            record.setUnzipState(3);
            // Saved synchronously because this runs on the db executor thread already, inside
            // UnpackTask.
            saveItem(record, false);
            return true;
        } catch (IOException e) {
            // Only IOException is caught; the false result makes UnpackTask report a null
            // directory for the whole batch.
            e.printStackTrace();
            return false;
        }
    }
    
    @Override
    public ResourceInfo findResource(String id) {
        BaseDbTable dbTable = database;
        if (dbTable == null) {
            return null;
        }

        // The lookup is scoped by the configured resource save group, so the same id in another
        // group is not found.
        return (CommonAlgoData) dbTable.getItem(id, appConfig.getResourceSaveGroup());
    }

    @Override
    protected void saveItem(ResourceInfo item, boolean asynchronously) {
        persist(database, item, asynchronously);
    }

    @Override
    public void loadItemAsync(String id, ResultCallback<CommonAlgoData> callback) {
        // With no table the callback runs at once on the caller's thread with null; otherwise it
        // runs later on the db executor thread.
        if (database == null) {
            callback.onResult(null);
            return;
        }

        ArBackgroundExecutor.execute(new CacheQueryTask(this, id, callback), ExecutorType.db);
    }

    /**
     * Use the local algo data if it is still valid, else download the server's.
     * 
     * @param local locally stored data, may be null
     * @param net data from the server
     */
    private void resolvePackage(CommonAlgoData local, CommonAlgoData net) {
        // The local record is reused only when needsDownload finds nothing missing or outdated;
        // otherwise the server record is downloaded.
        if (!needsDownload(local, net)) {
            LogUtils.debug(LOG_TAG, "has local common alg data");
            notifyCompleted(local);
        } else {
            LogUtils.debug(LOG_TAG, "need download net common alg data");
            String dir = getCommonDir();
            // A server record without a URL cannot be fetched, so error -204 is reported and no
            // download starts.
            if (TextUtils.isEmpty(net.getUrl())) {
                notifyError(net, R.string.download_error_algo_no_type, -204);
                return;
            }

            String target_dir = dir + net.getId();
            // The record's id serves as the download task id and names its folder under the common
            // directory.
            startDownload(net, net.getId(), net.getUrl(), target_dir);
        }
    }

    private boolean needsDownload(CommonAlgoData local, CommonAlgoData net) {
        // Any one failed check forces a download; for example a local version "2" against a server
        // version "3" returns true even if the files are present.
        if (local == null || !TextUtils.equals(net.getVersion(), local.getVersion()) || !local.isDownloadComplete()
                || !FileUtils2.isFileExists(local.getUnzipPath())) {
            return true;
        }

        return false;
    }
    
    /**
     * Delete useless algo packages
     */
    private void cleanStalePackages(CommonAlgoData[] packages) {
        // Cleanup runs on the db executor because it reads and deletes table rows and folders.
        ArBackgroundExecutor.execute(new StaleCleanupTask(this, packages), ExecutorType.db);
    }
    
    /**
     * Download the given algo packages
     */
    private void downloadPackages(CommonAlgoData[] algoPackages) {
        String rootDir = getCommonDir();
        ResourceBundle bundle = new ResourceBundle();
        bundle.setItems(algoPackages);

        // All packages of a batch share this one downloader id, which is also the task id the
        // listener callbacks receive.
        String downloaderId = "000000";
        AlgoDownloadListener listener = new AlgoDownloadListener(bundle);
        // The listener is registered before startDownload so no early callback for this id is
        // missed.
        AiDownloadManager.getImpl().addDownloadListener(downloaderId, listener);

        List<String> sources = new ArrayList<String>();
        List<String> dests = new ArrayList<String>();
        // sources and dests are filled in the same order, so entry i of each belongs to the same
        // package.
        for (CommonAlgoData algo : algoPackages) {
            sources.add(algo.getUrl());
            dests.add(rootDir + algo.getId());
        }

        // The batch is marked started and the start message sent before the transfer begins, so
        // progress messages follow the start message.
        markStarted(bundle);
        newMessage(MSG_DOWNLOAD_START, new DownloadMessage(downloaderId, null)).sendToTarget();
        AiDownloadManager.getImpl().startDownload(downloaderId, 5, sources, dests);
    }
    
    @Override
    public void load(final String... localIds) {
        // Verify network
        if (!NetworkUtils.isNetworkConnected(context)) {
            // Checking here avoids a login attempt while offline; code -101 goes out as a network
            // error.
            newMessage(MSG_NETWORK_ERROR, new NetworkError(-101, "无法连接网络，请检查网络设置后重试", null)).sendToTarget();
            return;
        }

        // The package list is requested only after login succeeds; a login failure is forwarded
        // with its own code and reason.
        login(new LoginCallback() {
            
            @Override
            public void onError(int code, String reason) {
                newMessage(MSG_NETWORK_ERROR, new NetworkError(code, reason, null)).sendToTarget();
            }
            
            @Override
            public void onSuccess() {
                fetchPackageList(localIds);
            }
        });
    }
    
    private void fetchPackageList(String... localIds) {
        // Checked again because login completes asynchronously and the connection may have dropped
        // meanwhile.
        if (!NetworkUtils.isNetworkConnected(context)) {
            newMessage(MSG_NETWORK_ERROR, new NetworkError(-101, "无法连接网络，请检查网络设置后重试", null)).sendToTarget();
            return;
        }
        long timestamp = System.currentTimeMillis();
        DeviceInfo deviceInfo = new DeviceInfo(Build.BRAND,
                Build.DEVICE,
                Build.MODEL,
                Build.VERSION.RELEASE,
                Build.DISPLAY);
        // The token request and the list request carry the same timestamp.
        TokenRequest requestInfo = createTokenRequest(timestamp);

        GetPubAlgInfoListRequest request = new GetPubAlgInfoListRequest(requestInfo, deviceInfo, timestamp);
        // The handler keeps the requested ids to choose between the batch path and the
        // single-package path.
        request.execute(new ResponseHandler(localIds));
    }

    /**
     * 资源包解压缩任务。
     */
    private static class UnpackTask implements Runnable {
        private WeakReference<AlgoDownloader> outerRef;
        private ResourceBundle batch;
        private String taskId;

        UnpackTask(AlgoDownloader fetcher, ResourceBundle resourceBundle, String taskId) {
            this.outerRef = new WeakReference<AlgoDownloader>(fetcher);
            this.batch = resourceBundle;
            this.taskId = taskId;
        }

        @Override
        public void run() {
            // The task holds the downloader weakly, so if it has been collected before the task
            // runs, nothing is unpacked and no message is sent.
            AlgoDownloader fetcher = outerRef.get();
            if (fetcher == null) {
                return;
            }
            if (batch == null || batch.getItems() == null) {
                return;
            }
            // Message 8 marks the start of unpacking and message 7 marks the end, which carries
            // the common directory, or null when an item failed to unzip. Items are installed one
            // after another on this thread.
            fetcher.newMessage(MSG_UNZIP_START, new DecompressMessage(taskId, null)).sendToTarget();

            boolean unpacked = true;
            for (CommonAlgoData algo : batch.getItems()) {
                // The &= keeps installing the remaining items after a failure, while any single
                // false makes the end message carry null instead of the common directory.
                unpacked &= fetcher.installPackage(algo);
            }
            fetcher.newMessage(MSG_UNZIP_END, new DecompressMessage(taskId, unpacked ? fetcher.getCommonDir() : null, null)).sendToTarget();
        }
    }

    /**
     * 异步缓存查询任务
     */
    private static class CacheQueryTask implements Runnable {

        private WeakReference<AlgoDownloader> outerRef;
        private String id;
        private WeakReference<ResultCallback<CommonAlgoData>> callbackRef;
        private ResultCallback<CommonAlgoData> callback;

        CacheQueryTask(AlgoDownloader outer, String id, ResultCallback<CommonAlgoData> cb) {
            this.outerRef = new WeakReference<AlgoDownloader>(outer);
            this.id = id;
            this.callbackRef = new WeakReference<ResultCallback<CommonAlgoData>>(cb);
            this.callback = cb;
        }

        @Override
        public void run() {
            AlgoDownloader outer = outerRef.get();
            ResultCallback cb = callback;

            // Missing context or a null callback ends the query silently, and the callback is
            // never invoked.
            if (outer == null || cb == null || outer.database == null || outer.appConfig == null) {
                return;
            }

            // The stored record, or null when none exists in the save group, goes to the callback
            // on this executor thread.
            cb.onResult(outer.database.getItem(id, outer.appConfig.getResourceSaveGroup()));
        }
    }

    /**
     * 异步的无用数据清理任务
     */
    private static class StaleCleanupTask implements Runnable {

        private WeakReference<AlgoDownloader> outerRef;
        private CommonAlgoData[] packages;

        StaleCleanupTask(AlgoDownloader outer, CommonAlgoData[] packages) {
            this.outerRef = new WeakReference<AlgoDownloader>(outer);
            this.packages = packages;
        }

        @Override
        public void run() {
            AlgoDownloader outer = outerRef.get();
            if (outer == null || outer.database == null) {
                return;
            }

            // Local records are compared with the server list by algoId, while files and rows are
            // removed by id; with server algoIds {7, 9} and local records 7 and 8, only record 8's
            // folder and row are deleted.
            List<CommonAlgoData> local_ars = outer.database.getGroup(outer.appConfig.getResourceSaveGroup());
            if (local_ars != null && local_ars.size() > 0) {
                List<String> vers = new ArrayList<String>();
                for (CommonAlgoData obj : packages) {
                    vers.add(String.valueOf(obj.getAlgoId()));
                }
                for (CommonAlgoData local_ar : local_ars) {
                    if (!vers.contains(String.valueOf(local_ar.getAlgoId()))) {
                        FileUtils2.ensureDeleted(outer.getCommonDir() + local_ar.getId());
                        outer.database.deleteById(local_ar.getId(), outer.appConfig.getResourceSaveGroup());
                    }
                }
            }
        }
    }

    private class AlgoDownloadListener implements AiFileDownloadListener {
        
        private ResourceBundle batch;

        AlgoDownloadListener(ResourceBundle resourceBundle) {
            this.batch = resourceBundle;
        }

        @Override
        public void completed(final String taskId) {
            for (CommonAlgoData local_ar : batch.getItems()) {
                String filename = FileUtils2.getFileName(local_ar.getUrl());
                final String filepath = getCommonDir() + local_ar.getId() + File.separator + filename;
                AlgoDownloader.this.loadItemAsync(local_ar.getId(), new ResultCallback<CommonAlgoData>() {
                    @Override
                    public void onResult(CommonAlgoData res) {
                        // loadPackage may hand back null when no record exists; the callback then
                        // falls back to the batch item.
                        if (res == null) {
                            // When the table holds no record, the batch item itself is updated and
                            // saved, creating a record for it.
                            res = local_ar;
                        }
                        // State 5 marks a finished download, and the error and pause handlers
                        // leave records in this state untouched.
                        res.setDownloadState(5);
                        res.setLocalPath(filepath);
                        saveItem(res, false);
                    }
                });
            }
            
            // Download completed
            newMessage(MSG_DOWNLOAD_SUCCESS, new DownloadMessage(taskId, null)).sendToTarget();
            
            // Unpack algo
            prepareAsync(batch, taskId);
            // The listener is removed once the batch finishes, so the shared downloader id can be
            // reused by a later batch.
            AiDownloadManager.getImpl().removeDownloadListener(taskId, this);
        }
        
        @Override
        public void error(final String taskId, final int errorId, final String errorMessage) {
            for (CommonAlgoData local_ar : batch.getItems()) {
                AlgoDownloader.this.loadItemAsync(local_ar.getId(), new ResultCallback<CommonAlgoData>() {
                    @Override
                    public void onResult(CommonAlgoData res) {
                        // Only records that exist and have not reached state 5 are marked 4 and
                        // saved.
                        if (res != null && res.getDownloadState() != 5) {
                            res.setDownloadState(4);
                            saveItem(res, false);

                            DownloadMessage msg = new DownloadMessage(taskId);
                            msg.errorMsg = context.getString(R.string.download_fail);
                            msg.code = -200;
                        }
                    }
                });
            }
            
            // Download failed
            newMessage(MSG_DOWNLOAD_ERROR, new DownloadMessage(taskId)).sendToTarget();
            // The listener is removed after a failure as after success, so a retry registers a new
            // one.
            AiDownloadManager.getImpl().removeDownloadListener(taskId, this);
        }
        
        @Override
        public void paused(String taskId) {
            for (CommonAlgoData local_ar : batch.getItems()) {
                AlgoDownloader.this.loadItemAsync(local_ar.getId(), new ResultCallback<CommonAlgoData>() {
                    @Override
                    public void onResult(CommonAlgoData res) {
                        // Paused records are set to state 3, but the listener stays registered so
                        // resumed downloads still reach it.
                        if (res != null && res.getDownloadState() != 5) {
                            res.setDownloadState(3);
                            saveItem(res, false);
                        }
                    }
                });
            }
        }
        
        @Override
        public void cancel(String taskId) {
        }
        
        @Override
        public void progress(final String taskId, final int percentage) {
            // Progress is forwarded only as a message; no record is touched.
            newMessage(MSG_DOWNLOAD_PROGRESS, new DownloadMessage(taskId, percentage, null)).sendToTarget();
        }
    }

    private class ResponseHandler implements RequestListener2 {

        private String[] ids;
        /**
         * The server record whose id matches the requested id; it is filled only on the
         * single-package path.
         */
        CommonAlgoData downloadable;

        {
            downloadable = null;
        }

        ResponseHandler(String... ids) {
            this.ids = ids;
        }

        @Override
        public void onError(BaseRequest request, int errorCode, String errorMessage) {
            newMessage(MSG_NETWORK_ERROR, new NetworkError(errorCode, errorMessage, null)).sendToTarget();
        }

        @Override
        public void onSuccess(BaseRequest request, Object response) {
            if (response == null) {
                // A null or empty list still counts as success, reported with no records.
                newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null)).sendToTarget();
                return;
            }

            CommonAlgoData[] algorithms = (CommonAlgoData[]) response;
            if (algorithms.length <= 0) {
                newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null)).sendToTarget();
                return;
            }

            // Cleanup runs before either path, so stale local packages are removed whether or not
            // an id was requested.
            cleanStalePackages(algorithms);

            // Without a usable first id every returned package is handled: records missing locally
            // or with another version are saved in state 2, and the whole list is downloaded
            // regardless of what is stored.
            if (ids == null || ids.length <= 0 || ids[0] == null) {
                newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(algorithms, null)).sendToTarget();

                for (CommonAlgoData s : algorithms) {
                    loadItemAsync(s.getId(), new ResultCallback<CommonAlgoData>() {
                        @Override
                        public void onResult(CommonAlgoData res) {
                            if (res == null || !TextUtils.equals(res.getVersion(), s.getVersion())) {
                                s.setState(2);
                                saveItem(s, true);
                            }
                        }
                    });
                }

                downloadPackages(algorithms);
                return;
            }

            for (CommonAlgoData s : algorithms) {
                // Only the first requested id is used; if several server records match it, the
                // last one wins.
                if (String.valueOf(s.getId()).equals(ids[0])) {
                    downloadable = s;
                }
            }
            if (downloadable != null) {
                loadItemAsync(ids[0], new ResultCallback<CommonAlgoData>() {
                    @Override
                    public void onResult(CommonAlgoData res) {
                        // An up-to-date, unzipped package with its folder present gets state 1
                        // without a save; otherwise state 2 is saved and any existing unzip folder
                        // is carried over to the new record.
                        if (res != null
                                && TextUtils.equals(downloadable.getVersion(), res.getVersion())
                                && res.isUnzipped()
                                && FileUtils2.isFileExists(res.getUnzipPath())) {
                            downloadable.setDownloadState(1);
                        } else {
                            downloadable.setDownloadState(2);
                            if (res != null && FileUtils2.isFileExists(res.getUnzipPath())) {
                                downloadable.setUnzipPath(res.getUnzipPath());
                            }
                            saveItem(downloadable, true);
                        }

                        newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(new CommonAlgoData[]{downloadable}, null)).sendToTarget();
                        // The stored record is passed as the local copy, and resolvePackage
                        // decides again whether to download it.
                        resolvePackage(res, downloadable);
                    }
                });
            } else {
                newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null)).sendToTarget();
                // The requested id is missing from the server list, so success is reported with no
                // records and nothing is downloaded.
                LogUtils.error(LOG_TAG, "No algo package found in this case");
            }
        }
    }
    
    private String getCommonDir() {
        // Every package folder and archive path in this class is built under this directory.
        return getBaseDir() + "common" + File.separator;
    }
}
