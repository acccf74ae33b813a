/*
 * Fetches the AR resource list from the server and works out, for each entry, whether the local
 * copy is current and how many bytes remain to download. load checks connectivity and logs in,
 * then fetchAlgoList sends a products query signed with a fresh token. A non-empty reply goes to
 * AlgoListDispatcher on the db executor. The dispatcher first flags entries as up to date against
 * the stored event and algorithm records, then sets each entry's load time. Every outcome is
 * posted as a MSG_NETWORK_ERROR or MSG_NETWORK_SUCCESS message through newMessage.
 */
package com.netease.insightar.core.resource;

import android.content.Context;

import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.util.thread.ExecutorType;
import com.netease.insightar.core.cache.DbManager;
import com.netease.insightar.core.data.DataFetcher;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.database.table.NormalEventTable;
import com.netease.insightar.core.download.AlgoDownloader;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.ArResource2;
import com.netease.insightar.core.model.remote.CommonAlgoData;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.QueryProductsRequest;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * 从云端加载AR数据列表，并与本地数据及算法版本比对
 */
public class AlgoListLoader extends DataFetcher<ArResource> {
    private static final String TAG = "a";

    /**
     * Event table that holds earlier stored ArResource records. loadCachedResource tolerates it
     * being null.
     */
    private NormalEventTable algoTable;

    /**
     * Used here only to look up the stored shared algorithm record.
     */
    private AlgoDownloader algoDownloader;

    public AlgoListLoader(Context context) {
        super(context);
        algoDownloader = new AlgoDownloader(context);
        algoTable = DbManager.getInstance().getEventTable();
    }

    /**
     * Bytes to fetch when there is no complete local copy. It returns the full size if no shared
     * algorithm is stored or algType is 0, and otherwise the size minus the stored algorithm's
     * size. For example, 5000 bytes with a 1200-byte algorithm gives 3800.
     */
    private long computeAlgoDelay(ArResource arResource, CommonAlgoData commonAlgoData) {
        if (commonAlgoData == null) {
            LogUtils.debug(TAG, "No common algo data needed or not download yet");
            return arResource.getSize();
        } else {
            if (arResource.getAlgType() == 0) {
                return arResource.getSize();
            }
            return arResource.getSize() - commonAlgoData.getSize();
        }
    }

    private void fetchAlgoList(final OnArInsightNetworkDataObtainCallback<List<ArResource>> listener) {
        // The same timestamp goes into the token and the request so the two agree.
        long milliTime = System.currentTimeMillis();
        TokenRequest token = createTokenRequest(milliTime);

        new QueryProductsRequest(token, milliTime).execute(new RequestListener2() {
            @Override
            public void onError(BaseRequest request, int errorCode, String errorMessage) {
                newMessage(MSG_NETWORK_ERROR, new NetworkError(errorCode, errorMessage, listener)).sendToTarget();
            }

            @Override
            public void onSuccess(BaseRequest request, Object response) {
                ArResource[] resources = (ArResource[]) response;
                // A null or empty reply is reported as success with a null list and skips all
                // database and file checks.
                if (resources == null || resources.length == 0) {
                    newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(null, listener)).sendToTarget();
                } else {
                    // Moved off the callback thread because the dispatcher reads database tables
                    // and checks the file system.
                    ArBackgroundExecutor.execute(new AlgoListDispatcher(resources, listener, AlgoListLoader.this), ExecutorType.db);
                }
            }
        });
    }

    /**
     * For each downloaded resource, it finds the stored event with the same pid text and marks the
     * resource up to date only if the update times match and the stored unzip path still exists.
     * Only the first pid match is examined. An entry that passes this check can still be marked
     * stale again if its algorithm package is outdated.
     */
    private void markUpToDate(ArResource[] downloadedArResources) {
        // Stored events and stored algorithm packages are both read from the same save group, but
        // from the event table and the data table.
        List<ArResource> oldRecords = (List<ArResource>) DbManager.getInstance().getEventTable().getGroup(appConfig.getResourceSaveGroup());
        List<CommonAlgoData> oldAlgoRecords = (List<CommonAlgoData>) DbManager.getInstance().getDataTable().getGroup(appConfig.getResourceSaveGroup());
        for (ArResource res : downloadedArResources) {
            if (oldRecords != null) {
                for (ArResource record : oldRecords) {
                    // The downloaded resource's pid text is dereferenced, so it must not be null.
                    if (res.getPidText().equals(record.getPidText())) {
                        if (res.getUpdateTime() == record.getUpdateTime()
                                && FileUtils2.isFileExists(record.getUnzipPath())) {

                            res.setUpToDate(true);
                        }
                        break;
                    }
                }
            }

            // The algorithm check runs only for entries already marked current that declare an
            // algorithm type and list at least one material.
            if (oldAlgoRecords != null && res.isUpToDate() && res.getAlgType() > 0 && res.getMaterials().size() > 0) {
                if (needUpdateAlgo(res, oldAlgoRecords)) {
                    res.setUpToDate(false);
                }
            }
        }
    }

    /**
     * Finds the first material whose type equals the resource's algType, then the first stored
     * algorithm of that type. It reports an update when the update times differ or the unzip path
     * is gone. It returns false if either lookup finds nothing. For example, algType 3 with
     * material time 100 against a stored time of 90 returns true.
     */
    private boolean needUpdateAlgo(ArResource resource, List<CommonAlgoData> arAlgoDatas) {
        for (ArResource2 detail : resource.getMaterials()) {
            if (resource.getAlgType() == detail.getType()) { //100严格匹配

                for (CommonAlgoData algoData : arAlgoDatas) {
                    if (resource.getAlgType() == algoData.getType()) { //100严格匹配
                        if (detail.getUpdateTime() == algoData.getUpdateTime()
                                &&  FileUtils2.isFileExists(algoData.getUnzipPath())) {
                            return false;
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Sets the resource's load time to the number of bytes still to download, counting the
     * resource and its algorithm together.
     */
    private void applyUpdateInfo(ArResource resource, ArResource oldresource) {
        long totalDelay = resource.getSize();
        long algoDelay = 0;
        // The algorithm record is looked up by algType as a string, which matches
        // CommonAlgoData.getId.
        CommonAlgoData commonAlgoData = (CommonAlgoData) algoDownloader.findResource(String.valueOf(resource.getAlgType()));
        // With no stored copy, or an incomplete one, the whole estimate comes from
        // computeAlgoDelay.
        if (oldresource == null || !oldresource.isDownloadComplete()) {
            algoDelay = computeAlgoDelay(resource, commonAlgoData);
            LogUtils.debug(TAG, "No local ar data found: " + algoDelay);
            totalDelay = algoDelay;
        } else {
            if (resource.getUpdateTime() != oldresource.getUpdateTime()) {
                // With no shared algorithm to reuse, the full size must be downloaded.
                if (commonAlgoData == null || resource.getAlgType() == 0) {
                    totalDelay = resource.getSize();

                } else {
                    boolean matched = false;
                    long matchSize = 0;
                    // A material of the algorithm type whose update time equals the stored
                    // algorithm's is already present, so its size can be discounted.
                    for (ArResource2 detail : resource.getMaterials()) {
                        if (detail.getType() == resource.getAlgType()) {
                            if (detail.getUpdateTime() == commonAlgoData.getUpdateTime()) { //算法更新时间相同则不能下载更新
                                LogUtils.debug(TAG, "Common algo is up to date with new resource: " + (totalDelay - detail.getSize()));
                                matchSize = detail.getSize();
                                matched = true;
                                break;
                            }
                        }
                    }

                    // As a fallback, it compares the type 20 materials of the new and stored
                    // resource. A mismatch sets the full size as the load time but keeps scanning
                    // the remaining pairs.
                    if (!matched) {
                        outer:
                        for (ArResource2 detail : resource.getMaterials()) {
                            for (ArResource2 detailDbItem : oldresource.getMaterials()) {
                                if (detail.getType() == 20 && detailDbItem.getType() == 20) {
                                    if (detail.getUpdateTime() == detailDbItem.getUpdateTime()) { //算法更新时间相同则不能下载更新
                                        LogUtils.debug(TAG, "Common algo has update but resource is not: " + detail.getSize());
                                        matchSize = detail.getSize();
                                        matched = true;
                                        break outer;
                                    } else {
                                        LogUtils.debug(TAG, "Common algo and resource both have update");
                                        resource.setLoadTime(totalDelay);
                                    }
                                }
                            }
                        }
                        // no matching algo found: keep whatever load time was set above
                        if (!matched) {
                            return;
                        }
                    }

                    // For example, a size of 5000 with a matched 1200-byte material leaves 3800.
                    totalDelay = totalDelay - matchSize;
                }
            } else {
                // An unchanged update time on a complete stored copy means nothing needs
                // downloading.
                totalDelay = 0;
                LogUtils.debug(TAG, "Event has no update");
            }
        }

        resource.setLoadTime(totalDelay); //set loadTime for event item
    }

    /**
     * Returns null instead of querying when the event table is unavailable.
     */
    private ArResource loadCachedResource(String pid) {
        return algoTable == null ? null : (ArResource) algoTable.getItem(pid, appConfig.getResourceSaveGroup());
    }

    @Override
    protected void saveItem(ResourceInfo resource, boolean asynchronously) {

    }

    @Override
    protected ResourceInfo findResource(String id) {
        return loadCachedResource(id);
    }

    @Override
    protected void loadItemAsync(String id, ResultCallback callback) {
        // The callback runs right away on the calling thread, not asynchronously.
        callback.onResult(loadCachedResource(id));
    }

    @Override
    public void load(String... extra) {
        // With no connection it posts error -101 and never attempts a login.
        if (!NetworkUtils.isNetworkConnected(context)) {
            newMessage(MSG_NETWORK_ERROR, new NetworkError(-101, "当前无网络连接", null)).sendToTarget();
        } else {
            login(new LoginCallback() {
                @Override
                public void onSuccess() {
                    // No listener is passed, so the resulting NetworkError or NetworkResult
                    // carries a null listener.
                    fetchAlgoList((OnArInsightNetworkDataObtainCallback<List<ArResource>>) null);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    newMessage(MSG_NETWORK_ERROR, new NetworkError(errorCode, errorMessage, null)).sendToTarget();
                }
            });
        }
    }

    /**
     * Holds the loader only weakly, so a queued task does not keep the loader alive.
     */
    private static class AlgoListDispatcher implements Runnable {
        private ArResource[] resources;
        private OnArInsightNetworkDataObtainCallback<List<ArResource>> listener;
        private WeakReference<AlgoListLoader> loaderRef;

        AlgoListDispatcher (ArResource[] resources, OnArInsightNetworkDataObtainCallback<List<ArResource>> listener,
                            AlgoListLoader loader) {
            this.resources = resources;
            this.listener = listener;
            loaderRef = new WeakReference<>(loader);
        }

        @Override
        public void run() {
            // If the loader has already been collected, the results are dropped and no message is
            // posted.
            if (loaderRef.get() == null) {
                return;
            }
            AlgoListLoader loader = loaderRef.get();
            //unzipped status
            loader.markUpToDate(resources);
            for (ArResource arResource : resources) {
                // Null entries get no load time but still appear in the posted list.
                if (arResource != null) {
                    ArResource oldresource = (ArResource) loader.findResource(arResource.getPidText());
                    loader.applyUpdateInfo(arResource, oldresource);
                }
            }

            // Arrays.asList wraps the same array, so the listener receives a fixed-size list that
            // holds the updated objects.
            loader.newMessage(MSG_NETWORK_SUCCESS, new NetworkResult(Arrays.asList(resources), listener)).sendToTarget();
        }
    }
}
