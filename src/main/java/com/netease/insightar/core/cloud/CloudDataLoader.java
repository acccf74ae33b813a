/*
 * Decides whether a cloud recognition package can be reused from the local database and disk, or
 * whether fresh metadata and a new download are needed, using a refresh interval and a server
 * timestamp. load checks connectivity and logs in, then refreshIfExpired either reads the first
 * cached record through loadFirstCloudItem or calls checkVersion. checkVersion compares the cached
 * update time with the server timestamp and calls fetchPackageInfo when they differ. Database
 * reads run on the db executor through ListLoadTask and ItemLoadTask, and load and download
 * outcomes are sent as handler messages built by newMessage. downloadScene separately logs in and
 * sends an image for recognition, and checkLocalData reports whether the first cached record's
 * unzipped files exist.
 */
package com.netease.insightar.core.cloud;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.netease.insightar.R;
import com.netease.insightar.callback.OnArInsightCheckLocalDataStatusCallback;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.util.thread.ExecutorType;
import com.netease.insightar.commonbase.util.analytics.Analytics;
import com.netease.insightar.core.cache.DbManager;
import com.netease.insightar.core.data.DataFetcher;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.database.table.CloudRecoTable;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.core.model.remote.AlgorithmGroup;
import com.netease.insightar.core.model.remote.LandInfoResource;
import com.netease.insightar.core.model.remote.TimestampResponse;
import com.netease.insightar.core.model.request.ImageRequest;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.CloudRecogRequest;
import com.netease.insightar.core.request.QueryIdentifyRequest;
import com.netease.insightar.core.request.QueryIdentifyUpdateTimeRequest;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Plugs the cloud group table into DataFetcher through the findResource, saveItem and
 * loadItemAsync overrides, which give the base class its cache lookups and writes.
 */
public class CloudDataLoader extends DataFetcher<LandInfoResource> {

    /**
     * Taken once from DbManager in the constructor and may be null. findResource, loadItemAsync
     * and getCachedList check for that and answer null.
     */
    private CloudRecoTable localCache;
    // 从云端获取的场景列表缓存，避免短时间内重复请求，毫秒
    private static final int CACHE_EXPIRE_MS = 5 * 60 * 1000;

    public CloudDataLoader(Context context) {
        super(context);
        localCache = DbManager.getInstance().getGroupTable();
    }

    /**
     * The callback runs on the db executor thread, not the caller's thread. This is why
     * checkLocalData passes its result through post before calling user code.
     */
    private void fetchCloudList(final ResultCallback<List<LandInfoResource>> callback) {
        ArBackgroundExecutor.execute(new ListLoadTask(this, callback), ExecutorType.db);
    }

    /**
     * A null cached record means nothing usable is stored locally, so any server timestamp leads
     * to fetchPackageInfo. Example: cached update time 1000 and server 1000 sends the cached
     * record as the result; server 2000 fetches new metadata stamped 2000.
     */
    private void checkVersion(final LandInfoResource cached) {
        // The current time serves as the salt for both the token and the request.
        long salt = System.currentTimeMillis();
        QueryIdentifyUpdateTimeRequest queryIdentifyUpdateTimeRequest = new QueryIdentifyUpdateTimeRequest(createTokenRequest(salt), salt);
        queryIdentifyUpdateTimeRequest.execute(new RequestListener2() {
            @Override
            public void onError(BaseRequest request, int errorCode, String errorMsg) {
                newMessage(MSG_NETWORK_ERROR, new NetworkError(errorCode, errorMsg, null)).sendToTarget();
            }

            @Override
            public void onSuccess(BaseRequest request, final Object response) {
                TimestampResponse timestampResponse = (TimestampResponse) response;
                // Recorded only on success, so after a failure the next load still goes to the
                // network instead of waiting out the interval.
                ArConfig.getInstance().setCloudRequestTime(System.currentTimeMillis());
                if (cached == null) {
                    fetchPackageInfo(null, timestampResponse.getTimestamp());
                } else {
                    if (cached.getUpdateTime() != timestampResponse.getTimestamp()) {
                        fetchPackageInfo(cached, timestampResponse.getTimestamp());
                    } else {
                        newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(cached, null)).sendToTarget();
                        // Downloading or replaying the unzip messages needs both callbacks.
                        // Without them only the metadata result is reported.
                        if (downloadCallback != null && decompressCallback != null) {
                            updateLocalPackage(cached);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches current package metadata and stamps it with the server timestamp from checkVersion.
     * If the URL is unchanged and the old files are still unzipped on disk, it copies the local
     * paths and states onto the new record and replays the completion messages without
     * downloading. Otherwise it saves the new record and, when a download callback exists, deletes
     * the old files and downloads again.
     */
    private void fetchPackageInfo(final LandInfoResource cached, long remoteTS) {
        long salt = System.currentTimeMillis();
        QueryIdentifyRequest queryIdentifyRequest = new QueryIdentifyRequest(createTokenRequest(salt), salt);
        final long timestamp = remoteTS;
        queryIdentifyRequest.execute(new RequestListener2() {
                    @Override
                    public void onError(BaseRequest request, int errorCode, String errorMsg) {
                        newMessage(MSG_NETWORK_ERROR, new NetworkError(errorCode, errorMsg, null)).sendToTarget();
                    }

                    @Override
                    public void onSuccess(BaseRequest request, final Object response) {
                        Message msg;
                        // A null response is reported as a success with no resource, and nothing
                        // is saved.
                        if (response == null) {
                            msg = newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null));
                        } else {
                            final LandInfoResource fetchRes = (LandInfoResource) response;
                            // Every fetched record gets this same fixed primary id.
                            fetchRes.setPrimaryId(String.valueOf(11111111));
                            // Uses the server timestamp rather than the local clock, because
                            // checkVersion later tests it for exact equality with the server's
                            // value.
                            fetchRes.setUpdateTime(timestamp);
                            newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(fetchRes, null)).sendToTarget();
                            // All four checks must pass to reuse the files. For example, the same
                            // URL with a missing unzip directory falls to the else branch and
                            // downloads again.
                            if (cached != null && TextUtils.equals(cached.getUrl(), fetchRes.getUrl()) && cached.isUnzipped() && FileUtils2.isFileExists(cached.getUnzipPath())) {
                                fetchRes.setLocalPath(cached.getLocalPath());
                                fetchRes.setDownloadState(cached.getDownloadState());
                                fetchRes.setUnzipPath(cached.getUnzipPath());
                                fetchRes.setUnzipState(cached.getUnzipState());
                                saveItem(fetchRes, true);
                                newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(fetchRes, null)).sendToTarget();
                                newMessage(MSG_DOWNLOAD_PROGRESS, new DownloadMessage(fetchRes.getId(), 100, null)).sendToTarget();
                                newMessage(MSG_DOWNLOAD_SUCCESS, new DownloadMessage(fetchRes.getId(), null)).sendToTarget();
                                msg = newMessage(MSG_UNZIP_END, new DecompressMessage(fetchRes.getId(), fetchRes.getUnzipPath(), null));
                            } else {
                                saveItem(fetchRes, true);
                                // Only downloadCallback is required here, whereas checkVersion and
                                // loadFirstCloudItem require both callbacks.
                                if (downloadCallback != null) {
                                    if (cached != null) {
                                        // The previous package's unzip directory and archive are
                                        // removed before the new download starts.
                                        FileUtils2.ensureDeleted(cached.getUnzipPath());
                                        FileUtils2.ensureDeleted(cached.getLocalPath());
                                    }
                                    updateLocalPackage(fetchRes);
                                }
                                // The return is required because msg is never assigned on this
                                // path. Falling through to msg.sendToTarget would not compile.
                                return;
                            }
                        }
                        msg.sendToTarget();
                    }
                }
        );
    }


    /**
     * Only the first element is compared with the server. A null or empty list goes to
     * checkVersion with null, so any server data is treated as new.
     */
    private void checkFirstItem(List<LandInfoResource> fetchRes) {
        LandInfoResource resource = null;
        if (fetchRes != null && !fetchRes.isEmpty()) {
            resource = fetchRes.get(0);
        }
        checkVersion(resource);
    }


    /**
     * An already unzipped package with its directory present gets the full completion sequence at
     * 100 percent and no download. Otherwise the archive is downloaded to getSavePath.
     */
    private void updateLocalPackage(LandInfoResource info) {
        if (info.isUnzipped() && FileUtils2.isFileExists(info.getUnzipPath())) {
            newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(info, null)).sendToTarget();
            newMessage(MSG_DOWNLOAD_PROGRESS, new DownloadMessage(info.getId(), 100, null)).sendToTarget();
            newMessage(MSG_DOWNLOAD_SUCCESS, new DownloadMessage(info.getId(), null)).sendToTarget();
            newMessage(MSG_UNZIP_END, new DecompressMessage(info.getId(), info.getUnzipPath(), null)).sendToTarget();
        } else {
            // Every package shares one save path, the base directory plus "base".
            String savePath = getSavePath();
            String url = info.getUrl();
            if (TextUtils.isEmpty(url)) {
                // A record with no URL gets a download error with code -205, tagged "base" instead
                // of the resource id, and no download starts.
                DownloadMessage downloadMessage = new DownloadMessage("base");
                downloadMessage.code = -205;
                downloadMessage.errorMsg = context.getString(R.string.download_error_scene_no_type);
                newMessage(MSG_DOWNLOAD_ERROR, downloadMessage).sendToTarget();
                return;
            }
            // The analytics event is sent only when a download actually starts.
            Analytics.trackEvent("cloudPackage", "ar_downloadCloud_start", "下载");
            startDownload(info, info.getId(), url, savePath);
        }
    }

    @Override
    protected ResourceInfo findResource(String scene) {
        if (localCache == null) {
            return null;
        }
        return (LandInfoResource) localCache.getItem(scene, appConfig.getResourceSaveGroup());
    }


    @Override
    protected void saveItem(ResourceInfo info, boolean asynchronously) {
        persist(localCache, info, asynchronously);
    }


    @Override
    protected void loadItemAsync(String scene, ResultCallback<LandInfoResource> callback) {
        if (localCache == null) {
            callback.onResult(null);
            return;
        }
        ArBackgroundExecutor.execute(new ItemLoadTask(this, callback, scene), ExecutorType.db);
    }


    /**
     * Sends the image file and sub-part id with a fresh salted token. A response is treated as an
     * AlgorithmGroup and sent as a network success without being cached; a null response becomes a
     * success with no result.
     */
    private void requestCloudData(String file_path, final int sub_part_id) {
        long salt = System.currentTimeMillis();
        TokenRequest tokenRequest = createTokenRequest(salt);
        ImageRequest imageRequest = new ImageRequest(file_path, sub_part_id);
        CloudRecogRequest cloudRecogRequest = new CloudRecogRequest(tokenRequest, imageRequest, salt);
        cloudRecogRequest.execute(new RequestListener2() {
            @Override
            public void onError(BaseRequest request, int errorCode, String errorMsg) {
                newMessage(MSG_NETWORK_ERROR, new NetworkError(errorCode, errorMsg, null)).sendToTarget();
            }

            @Override
            public void onSuccess(BaseRequest request, final Object response) {
                Message msg;
                if (response == null) {
                    msg = newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, null));
                } else {
                    AlgorithmGroup algorithmGroup = (AlgorithmGroup) response;
                    msg = newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(algorithmGroup, null));
                }
                msg.sendToTarget();
            }
        });
    }

    /**
     * Holds the loader weakly so a pending database read doesn't keep it alive; if it has been
     * collected, the result is dropped without notice. The callback is also held strongly, so it
     * stays alive until the read is done.
     */
    private static class ListLoadTask implements Runnable {
        private WeakReference<CloudDataLoader> manager;
        private WeakReference<ResultCallback<List<LandInfoResource>>> callback;
        private final ResultCallback<List<LandInfoResource>> callbackHolder;

        ListLoadTask(CloudDataLoader manager, ResultCallback<List<LandInfoResource>> callback) {
            this.manager = new WeakReference<>(manager);
            this.callback = new WeakReference<>(callback);
            this.callbackHolder = callback;
        }

        @Override
        public void run() {
            if (manager.get() == null || callback.get() == null) {
                return;
            }
            // The whole save group is read on the executor thread, and the callback is invoked on
            // that same thread.
            List<LandInfoResource> resources = manager.get().getCachedList();
            if (callback.get() != null) {
                callback.get().onResult(resources);
            }
        }
    }

    /**
     * Uses the same weak-loader, strongly held callback scheme as ListLoadTask. file_md5 is the
     * scene key from loadItemAsync. localCache is read without a null check because loadItemAsync
     * returns early when it is null, so the task is never scheduled then.
     */
    private static class ItemLoadTask implements Runnable {
        private WeakReference<CloudDataLoader> manager;
        private WeakReference<ResultCallback<LandInfoResource>> callback;
        private final ResultCallback<LandInfoResource> callbackHolder;
        private String file_md5;

        ItemLoadTask(CloudDataLoader manager, ResultCallback<LandInfoResource> callback, String file_md5) {
            this.manager = new WeakReference<>(manager);
            this.callback = new WeakReference<>(callback);
            this.callbackHolder = callback;
            this.file_md5 = file_md5;
        }


        @Override
        public void run() {
            if (manager.get() == null || callback.get() == null) {
                return;
            }
            LandInfoResource resource = (LandInfoResource) manager.get().localCache
                    .getItem(file_md5, manager.get().appConfig.getResourceSaveGroup());
            ResultCallback<LandInfoResource> resultCallback = callback.get();
            if (resultCallback != null) {
                resultCallback.onResult(resource);
            }
        }
    }

    /**
     * Returns every record in the configured save group, or null without a table. Callers treat a
     * null list like an empty one.
     */
    private List<LandInfoResource> getCachedList() {
        return localCache == null ? null : localCache.getGroup(appConfig.getResourceSaveGroup());
    }
    
    private String getSavePath() {
        return getBaseDir() + "base";
    }

    /**
     * Logs in first. On success it sends id as the image file path and type as the sub-part id to
     * requestCloudData; on failure it sends the login error as a network error.
     */
    public void downloadScene(final String id, final int type) {
        login(new LoginCallback() {
            @Override
            public void onSuccess() {
                requestCloudData(id, type);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                newMessage(MSG_NETWORK_ERROR, new NetworkError(errorCode, errorMsg, null)).sendToTarget();
            }
        });
    }

    /**
     * Reports true only when the list is non-empty and the first record's unzip path exists; the
     * unzip state flag is not checked. A null callback skips the post.
     */
    public void checkLocalData(final OnArInsightCheckLocalDataStatusCallback callback) {
        fetchCloudList(new ResultCallback<List<LandInfoResource>>() {
            @Override
            public void onResult(final List<LandInfoResource> result) {
                if (callback == null) {
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.onDataChecked(false);
                            return;
                        }
                        callback.onDataChecked(result.size() > 0 && FileUtils2.isFileExists(result.get(0).getUnzipPath()));
                    }
                });
            }
        });
    }

    @Override
    public void load(String... params) {
        // Without connectivity it sends error -101 and makes no login attempt. params is not used.
        if (!NetworkUtils.isNetworkConnected(context)) {
            newMessage(MSG_NETWORK_ERROR, new NetworkError(-101, "无法连接网络，请检查网络设置后重试", null)).sendToTarget();
            return;
        }
        login(new LoginCallback() {
            @Override
            public void onSuccess() {
                refreshIfExpired();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                newMessage(MSG_NETWORK_ERROR, new NetworkError(errorCode, errorMsg, null)).sendToTarget();
            }
        });
    }

    /**
     * The configured interval is raised to at least CACHE_EXPIRE_MS (300000 ms). Example: a
     * configured 60000 becomes 300000. A request 120000 ms ago reads the database only, while one
     * 400000 ms ago goes through checkFirstItem to the server. A configured 600000 is kept.
     */
    private void refreshIfExpired() {
        long lastUpdateTime = appConfig.getCloudRequestTime();
        long expireTime = appConfig.getCloudIntervalTime();
        if (expireTime <= CACHE_EXPIRE_MS) {
            expireTime = CACHE_EXPIRE_MS;
        }
        // 如果上次更新时间和此次时间间隔小于两次时间间隔，则不再进行网络请求，直接读取数据库
        if (System.currentTimeMillis() - lastUpdateTime < expireTime) {
            loadFirstCloudItem();
        } else {
            fetchCloudList(new ResultCallback<List<LandInfoResource>>() {
                @Override
                public void onResult(List<LandInfoResource> result) {
                    checkFirstItem(result);
                }
            });
        }
    }

    /**
     * Works from the database during the interval but falls back to checkVersion(null), which uses
     * the network, when the list is null or empty, its first element is null, or that record has
     * no URL. A record with its files unzipped replays the start, 100 percent progress, success
     * and unzip-end messages. Otherwise it reports the record and downloads only when both
     * callbacks are set.
     */
    private void loadFirstCloudItem() {
        fetchCloudList(new ResultCallback<List<LandInfoResource>>() {
            @Override
            public void onResult(List<LandInfoResource> result) {
                if (result != null && !result.isEmpty()) {
                    LandInfoResource resource = result.get(0);
                    if (resource == null) {
                        checkVersion((LandInfoResource) null);
                        return;
                    }
                    if (resource.isUnzipped() && FileUtils2.isFileExists(resource.getUnzipPath())) {
                        //下载并解压成功
                        newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(resource, null)).sendToTarget();
                        newMessage(MSG_DOWNLOAD_START, new DownloadMessage(resource.getId(), null)).sendToTarget();
                        newMessage(MSG_DOWNLOAD_PROGRESS, new DownloadMessage(resource.getId(), 100, null)).sendToTarget();
                        newMessage(MSG_DOWNLOAD_SUCCESS, new DownloadMessage(resource.getId(), null)).sendToTarget();
                        newMessage(MSG_UNZIP_END, new DecompressMessage(resource.getId(), resource.getUnzipPath(), null)).sendToTarget();
                    } else {
                        //还没下载或者已经下载但是没有解压
                        String url = resource.getUrl();
                        if (TextUtils.isEmpty(url)) {
                            //没有下载地址，重新从云端获取
                            checkVersion((LandInfoResource) null);
                        } else {
                            newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(resource, null)).sendToTarget();
                            if (downloadCallback != null && decompressCallback != null) {
                                updateLocalPackage(resource);
                            }
                        }
                    }
                } else {
                    checkVersion((LandInfoResource) null);
                }
            }
        });
    }
}
