/*
 * Builds the sticker list by combining a remote sticker-list request with the locally cached copy,
 * then drives the download or unzip of each sticker. load logs in first; fetchStickers then either
 * serves the cache alone when offline or sends a remote request whose listener merges remote and
 * cached entries. Results reach the base class as messages built with newMessage. Cache reads and
 * writes run on the db executor, so the list callbacks run on that thread. handleSticker compares
 * each sticker with its cached row and picks one of three paths: a fresh download, a redownload
 * after deleting old files, or reuse of the existing archive.
 */
package com.netease.insightar.core.sticker.net;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.commonbase.util.thread.ExecutorType;
import com.netease.insightar.commonbase.util.analytics.Analytics;
import com.netease.insightar.core.database.table.StickerTable;
import com.netease.insightar.core.cache.DbManager;
import com.netease.insightar.core.data.DataFetcher;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.ResourceItem;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.GetStickerListRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StickerDownloader extends DataFetcher<ArResource> {

    private static final String TAG = "b";

    /**
     * Both branches read the cache first. When the request fails, the cached stickers are still
     * reported as a network success, after prepareStickers has reset the entries whose files are
     * unusable.
     */
    private RequestListener2 dataListener = new RequestListener2() {
        @Override
        public void onError(BaseRequest request, int code, String msg) {
            loadStickers(new ResultCallback<List<ResourceItem>>() {
                @Override
                public void onResult(List<ResourceItem> data) {
                    prepareStickers(data);
                    Message message = newMessage(MSG_NETWORK_SUCCESS,
                            new NetworkResult(data, null));
                    message.sendToTarget();
                }
            });
        }

        @Override
        public void onSuccess(BaseRequest request, Object remoteData) {
            // The response is expected to be a ResourceItem array, as toStickerList casts it; any
            // other type throws ClassCastException.
            final List<ResourceItem> remote = toStickerList(remoteData);
            loadStickers(new ResultCallback<List<ResourceItem>>() {
                @Override
                public void onResult(List<ResourceItem> localData) {
                    List<ResourceItem> merged = mergeStickers(remote, localData);
                    // An empty merge is reported as a success carrying a null list, not as an
                    // error.
                    if (merged == null || merged.isEmpty()) {
                        newMessage(MSG_NETWORK_SUCCESS,
                                new NetworkResult(null, null)).sendToTarget();
                        return;
                    }
                    // 标记第一个
                    merged.get(0).clearNew();
                    newMessage(MSG_NETWORK_SUCCESS,
                            new NetworkResult(merged, null)).sendToTarget();
                    // When online, every merged sticker goes through handleSticker; when offline,
                    // only the ones still waiting do.
                    if (isNetworkAvailable()) {
                        downloadAll(merged);
                    } else {
                        for (ResourceItem info : merged) {
                            if (info.isWaiting()) {
                                handleSticker(info);
                            }
                        }
                    }
                }
            });
        }
    };

    //数据库缓存操作
    private StickerTable cache;

    /**
     * The cache table may be null, so most methods below check it and fall back to null results or
     * no-ops.
     */
    public StickerDownloader(Context context) {
        super(context);
        this.cache = DbManager.getInstance().getResourceTable();
    }

    /**
     * With no local data, copies of the remote list become the result and are cached. With no
     * remote data, the local list is returned unchanged and nothing is saved. Otherwise each
     * remote item is matched by pid text against every local item, and each match adds its own
     * copy. A match keeps local download state only when update times are equal and the local file
     * exists or the item is waiting. Example: remote pid 7 with time 200 against local pid 7 with
     * time 100 gives a fresh copy with new set and no local path.
     */
    private List<ResourceItem> mergeStickers(List<ResourceItem> remote, List<ResourceItem> local) {
        if (local == null || local.isEmpty()) {
            List<ResourceItem> copy = copyStickers(remote);
            saveToCache(copy);
            return copy;
        }
        if (remote == null || remote.isEmpty()) {
            return local;
        }
        List<ResourceItem> merged = new ArrayList<>(remote.size());
        for (ResourceItem n : remote) {
            boolean matched = false;
            for (ResourceItem o : local) {
                if (!o.getPidText().equals(n.getPidText())) {
                    continue;
                }
                matched = true;
                ResourceItem m = copyStickerInfo(n);
                if (o.getUpdateTime() == n.getUpdateTime()) {
                    if (hasLocalFile(o) || o.isWaiting()) {
                        m.setLocalPath(o.getLocalPath());
                        m.setUpToDate(o.isUpToDate());
                        m.setNeedLbs(o.isNeedLbs());
                        m.setUnzipPath(o.getUnzipPath());
                        m.setExtraInfo(o.getExtraInfo());
                        m.setNew(o.isNew());
                    }
                }
                merged.add(m);
            }
            if (!matched) {
                // 新增的
                ResourceItem copy = copyStickerInfo(n);
                merged.add(copy);
            }
        }
        // The cache receives the union of merged, local and remote items, so local-only stickers
        // stay cached even though they are not returned. Duplicates collapse according to
        // ResourceItem's equals and hashCode.
        Set<ResourceItem> finalSet = new HashSet<>();
        finalSet.addAll(merged);
        finalSet.addAll(local);
        finalSet.addAll(remote);
        saveToCache(new ArrayList<>(finalSet));
        return merged;
    }

    /**
     * The callback runs on the db executor thread and receives null when there is no cache.
     */
    private void loadStickers(final ResultCallback<List<ResourceItem>> callback) {
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<ResourceItem> data = loadCachedStickers();
                callback.onResult(data);
            }
        }, ExecutorType.db);
    }

    /**
     * Replaces the whole resource save group with the given list. The delete and the insert run in
     * one background task, delete first, so stale rows of the group are dropped before the new
     * ones are written.
     */
    private void saveToCache(final List<ResourceItem> stickers) {
        if(cache == null){
            return;
        }
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                cache.deleteGroup(appConfig.getResourceSaveGroup());
                cache.insertAll(stickers, appConfig.getResourceSaveGroup());
            }
        }, ExecutorType.db);
    }

    /**
     * Copies only remote metadata. Download state (local path, up-to-date flag, unzip path, extra
     * info) is left at its defaults and new is set to true. Integer.valueOf throws
     * NumberFormatException when the pid text is not numeric.
     */
    private ResourceItem copyStickerInfo(ResourceItem info) {
        ResourceItem copy = new ResourceItem();
        copy.setNew(true);
        copy.setPid(Integer.valueOf(info.getPidText()));
        copy.setName(info.getName());
        copy.setExpire(info.getExpire());
        copy.setDetailLink(info.getDetailLink());
        copy.setModel(info.getModel());
        copy.setModelDescription(info.getModelDescription());
        copy.setTeam(info.getTeam());
        copy.setPicList(info.getPicList());
        copy.setMaterials(info.getMaterials());
        copy.setFuncList(info.getFuncList());
        copy.setSize(info.getSize());
        copy.setAuthorInfo(info.getAuthorInfo());
        copy.setUpdateTime(info.getUpdateTime());
        copy.setDirectionCode(info.getDirectionCode());
        copy.setAlgType(info.getAlgType());
        return copy;
    }

    /**
     * Returns null, not an empty list, for empty or null input.
     */
    private List<ResourceItem> copyStickers(List<ResourceItem> remote) {
        if (remote == null || remote.isEmpty()) {
            return null;
        }
        List<ResourceItem> local = new ArrayList<>();
        for (ResourceItem info : remote) {
            ResourceItem copy = copyStickerInfo(info);
            local.add(copy);
        }
        return local;
    }

    /**
     * Resets each item whose file is missing, and each item that is offline with an out-of-date
     * file. It zeroes size and update time, sets new, and saves synchronously. A zero update time
     * then differs from any nonzero remote time, so the next merge does not carry the old local
     * state over.
     */
    private void prepareStickers(List<ResourceItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        for (ResourceItem info : items) {
            if (hasLocalFile(info)) {
                // 本地文件存在且可用时保留其状态
                if (NetworkUtils.isNetworkConnected(context) || info.isUpToDate()) {
                    continue;
                }
            }
            info.setSize(0);
            info.setUpdateTime(0);
            info.setNew(true);
            saveItem(info, false);
        }
    }

    /**
     * The unzip path takes precedence over the archive path. An item that is neither unzipped nor
     * fully downloaded counts as having no file.
     */
    private boolean hasLocalFile(ArResource resource) {
        String localPath;
        if (resource.isUnzipped()) {
            localPath = resource.getUnzipPath();
        } else if (resource.isDownloadComplete()) {
            localPath = resource.getLocalPath();
        } else {
            return false;
        }
        return FileUtils2.isFileExists(localPath);
    }

    private void downloadAll(List<ResourceItem> stickers) {
        for (ArResource info : stickers) {
            handleSticker(info);
        }
    }

    /**
     * When offline, only the cache is used: an empty cache gives error -101, and otherwise the
     * prepared cached list is reported as a success.
     */
    private void fetchStickers() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            loadStickers(new ResultCallback<List<ResourceItem>>() {
                @Override
                public void onResult(List<ResourceItem> cachedStickers) {
                    Message message;
                    if (cachedStickers == null || cachedStickers.isEmpty()) {
                        message = newMessage(MSG_NETWORK_ERROR, new NetworkError(
                                -101, "网络异常，请重试", null));
                    } else {
                        prepareStickers(cachedStickers);
                        message = newMessage(MSG_NETWORK_SUCCESS,
                                new NetworkResult(cachedStickers, null));
                    }
                    message.sendToTarget();
                }
            });
            return;
        }
        fetchFromRemote();
    }

    private void fetchFromRemote() {
        GetStickerListRequest request = createCacheRequest();
        request.execute(dataListener);
    }

    private List<ResourceItem> loadCachedStickers() {
        return cache == null ? null : cache.getGroup(appConfig.getResourceSaveGroup());
    }

    @Override
    protected ResourceInfo findResource(String key) {
        return cache == null ? null : (ResourceItem)cache.getItem(key, appConfig.getResourceSaveGroup());
    }

    /**
     * 将请求返回的数据转换为贴纸列表。
     * @param data 请求返回的数据。
     * @return 贴纸列表。
     */
    protected List<ResourceItem> toStickerList(Object data) {
        // Arrays.asList gives a fixed-size list backed by the response array, so elements cannot
        // be added to or removed from it.
        return data == null ? null : Arrays.asList((ResourceItem[])data);
    }

    /**
     * 下载单个贴纸。
     * @param sticker 贴纸。
     */
    public void downloadSticker(ResourceItem sticker) {
        handleSticker(sticker);
    }

    /**
     * 设置贴纸下载状态。
     * @param info  贴纸。
     * @param asynchronously 状态标志。
     */
    @Override
    protected void saveItem(ResourceInfo info, boolean asynchronously) {
        // The flag is passed to the inherited persist, which performs the save.
        persist(cache, info, asynchronously);
    }

    @Override
    protected void loadItemAsync(final String id, final ResultCallback<ArResource> callback) {
        // Without a cache, the callback runs at once on the caller's thread; otherwise it runs on
        // the db executor thread.
        if(cache == null){
            callback.onResult(null);
            return;
        }
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult((ArResource) cache.getItem(id, appConfig.getResourceSaveGroup()));
            }
        }, ExecutorType.db);
    }

    @Override
    public void load(final String... ids) {
        loadWithCallback(ids);
    }

    /**
     * Login must succeed before any sticker fetch. On failure, the error is -101 when offline;
     * otherwise it carries the login's own code and message.
     */
    protected void loadWithCallback(final String... ids) {
        login(new LoginCallback() {
            @Override
            public void onSuccess() {
                fetchStickers();
            }

            @Override
            public void onError(int code, String msg) {
                Message message;
                if (!NetworkUtils.isNetworkConnected(context)) {
                    message = newMessage(MSG_NETWORK_ERROR, new NetworkError(
                            -101, "网络异常，请重试", null));
                } else {
                    message = newMessage(MSG_NETWORK_ERROR,
                            new NetworkError(code, msg, null));
                }
                message.sendToTarget();
            }
        });
    }

    public void removeSticker(String id) {
        cache.deleteById(id, appConfig.getResourceSaveGroup());
    }

    /**
     * With no cached row, the sticker is saved and downloaded. If isUpdateNeeded reports a change,
     * the old unzip directory and archive are deleted before redownloading. If the archive still
     * exists, download success is reported, followed by either unzip end or a new unzip into the
     * archive path with its extension stripped. In every other case the sticker is downloaded
     * again.
     */
    protected void handleSticker(ArResource sticker) {
        ResourceItem old = cache == null ? null :
                (ResourceItem) cache.getItem(sticker.getId(), appConfig.getResourceSaveGroup());
        if (old == null) {
            saveItem(sticker, true);
            reportDownload(sticker);
            return;
        }
        if(isUpdateNeeded(old, sticker)){
            FileUtils2.ensureDeleted(old.getUnzipPath());
            FileUtils2.ensureDeleted(old.getLocalPath());
            saveItem(sticker, true);
            reportDownload(sticker);
            return;
        }
        // 已下载且压缩包存在：已解压则直接通知，否则重新解压
        if (old.isDownloadComplete() && !TextUtils.isEmpty(old.getLocalPath())
                && FileUtils2.isFileExists(old.getLocalPath())) {
            // 通知已经下载
            newMessage(MSG_DOWNLOAD_SUCCESS,
                    new DownloadMessage(sticker.getId(), null)).sendToTarget();
            if (old.isUnzipped()) {
                saveItem(sticker, true);
                newMessage(MSG_UNZIP_END,
                        new DecompressMessage(
                                old.getId(), old.getUnzipPath(), null)).sendToTarget();
                return;
            }
            String localDir = FileUtils2.stripExtension(old.getLocalPath());
            unzipResource(sticker, old.getId(), old.getLocalPath(), localDir, null);
            return;
        }
        saveItem(sticker, true);
        reportDownload(sticker);
    }

    /**
     * The analytics event is keyed by pid text and is sent before the download starts, whatever
     * its outcome.
     */
    protected void reportDownload(ArResource sticker) {
        String stickerId = sticker.getPidText();
        Analytics.trackEvent(stickerId, "sticker_download", "sticker");
        downloadResource(sticker);
    }

    /**
     * 创建贴纸列表请求。
     * @return 贴纸列表请求。
     */
    protected GetStickerListRequest createCacheRequest() {
        // The token and the request are built with the same timestamp.
        long now = System.currentTimeMillis();
        return new GetStickerListRequest(
                createTokenRequest(now), now);
    }
}
