/*
 * A download runs in three stages. A signed request asks for the library list for the device's
 * first ABI; the download manager fetches every listed url into one folder under a fixed id; each
 * file is then loaded with System.load. running blocks an automatic restart while one is in
 * flight, and load, fail, pause and cancel all clear it. A pause keeps the caller's callback so
 * the next automatic start reuses it. Results reach host and callback through a main-thread
 * handler.
 */
package com.netease.insightar.core.dispatch;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.netease.ai.aifiledownloaderutils.AiDownloadManager;
import com.netease.ai.aifiledownloaderutils.AiFileDownloadListener;
import com.netease.insightar.callback.OnArInsightSoDownloadCallback;
import com.netease.insightar.commonbase.listener.RequestListener2;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.core.model.remote.ResourceRecord;
import com.netease.insightar.core.model.remote.SoListResponse;
import com.netease.insightar.core.model.request.CpuInfo;
import com.netease.insightar.core.model.request.TokenRequest;
import com.netease.insightar.core.request.BaseRequest;
import com.netease.insightar.core.request.GetSysSdkResourceRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the engine's native libraries for this CPU from the server (a signed-in request),
 * downloads them into the app's files and loads them. The host hears setStatus on a failure and
 * setReady once the libraries are loaded; the caller's callback, on the main thread, hears the
 * progress and the outcome. With auto download allowed, an AR view that is created or resumed
 * starts the download by itself, and a download paused with its view starts again with its
 * callback.
 */
final class ArSoDownloader {
    private static final String TAG = "ArSoDownloader";
    /**
     * The same id is used for the listener, the start and the pause, so the manager sees all of
     * them as one download.
     */
    private static final String DOWNLOAD_ID = "insight_ar_so";
    private static final int DOWNLOAD_RETRIES = 3;
    /**
     * This class's own failure codes, passed to setStatus and onLibDownloadError alongside the
     * server and downloader codes.
     */
    private static final int ERROR_NO_LIBRARY = -300;
    private static final int ERROR_LOAD = -301;

    /** What the engine controllers hear from the download. */
    interface ArSoDownloadCallback {
        void setStatus(int status, String message);

        void setReady();
    }

    private final Context context;
    private final ArConfig config;
    private final ArSoDownloadCallback host;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * False by default; until it is set, attachContext and resumeContext start nothing.
     */
    private boolean allowDownload;
    /**
     * True from download() until load, fail, paused or cancel ends the run; while true,
     * downloadIfAllowed starts nothing and pauseContext pauses the manager.
     */
    private boolean running;
    /**
     * Holds the callback of a paused download so the next automatic start keeps reporting to the
     * same caller; any start clears it.
     */
    private OnArInsightSoDownloadCallback pausedCallback;

    ArSoDownloader(Context context, ArConfig config, ArSoDownloadCallback host) {
        this.context = context;
        this.config = config;
        this.host = host;
    }

    void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
    }

    void attachContext(Context activity, boolean cloudMode) {
        downloadIfAllowed();
    }

    void resumeContext(Context activity, boolean cloudMode) {
        downloadIfAllowed();
    }

    void pauseContext(Context activity) {
        if (running) {
            // Only a running download is paused; the manager's paused callback then stores
            // pausedCallback and clears running.
            AiDownloadManager.getImpl().pauseDownload(DOWNLOAD_ID);
        }
    }

    private void downloadIfAllowed() {
        // Skips once the config records the libraries as loaded, so a resume after success
        // downloads nothing.
        if (allowDownload && !running && config.getSoState() != ArConfig.SO_STATE_LOADED) {
            download(pausedCallback);
        }
    }

    /** callback may be null for a download the SDK starts itself. */
    void download(final OnArInsightSoDownloadCallback callback) {
        // Set before the request goes out, so an attach or resume while it is pending starts no
        // second download.
        running = true;
        pausedCallback = null;
        // One timestamp serves both the token and the request.
        long now = System.currentTimeMillis();
        TokenRequest token = TokenRequest.create(context, now, config.getSdkToken(), config.getSdkSecret(),
                config.getTimeOffset());
        // Only the first entry of SUPPORTED_ABIS, the device's preferred ABI, is asked for.
        new GetSysSdkResourceRequest(token, new CpuInfo(Build.SUPPORTED_ABIS[0]), now)
                .execute(new RequestListener2<SoListResponse>() {
                    @Override
                    public void onSuccess(BaseRequest request, SoListResponse response) {
                        // A null response, a null list or an empty list fails with
                        // ERROR_NO_LIBRARY and names the ABI.
                        if (response == null || response.getSoResourceList() == null
                                || response.getSoResourceList().isEmpty()) {
                            fail(callback, ERROR_NO_LIBRARY, "no ar library for " + Build.SUPPORTED_ABIS[0]);
                            return;
                        }
                        downloadLibraries(response.getSoResourceList(), callback);
                    }

                    @Override
                    public void onError(BaseRequest request, int code, String msg) {
                        fail(callback, code, msg);
                    }
                });
    }

    private void downloadLibraries(List<ResourceRecord> records, final OnArInsightSoDownloadCallback callback) {
        // Every library goes into the same folder under getFilesDir, and urls and dirs are built
        // as parallel lists with one entry per record.
        final String dir = context.getFilesDir().getAbsolutePath() + File.separator + "insightArLib";
        final List<String> urls = new ArrayList<>();
        List<String> dirs = new ArrayList<>();
        for (ResourceRecord record : records) {
            urls.add(record.getNosObject());
            dirs.add(dir);
        }
        // The listener is added before startDownload so no early callback is missed. Every ending
        // callback removes it, so each new download adds a fresh one.
        AiDownloadManager.getImpl().addDownloadListener(DOWNLOAD_ID, new AiFileDownloadListener() {
            @Override
            public void progress(String id, final int progress) {
                if (callback != null) {
                    // Progress is handed to the caller on the main thread; nothing is posted when
                    // there is no callback.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLibDownloading(progress);
                        }
                    });
                }
            }

            @Override
            public void completed(String id) {
                AiDownloadManager.getImpl().removeDownloadListener(id, this);
                // load runs on whatever thread delivers completed, not on the main thread.
                load(dir, urls, callback);
            }

            @Override
            public void paused(String id) {
                AiDownloadManager.getImpl().removeDownloadListener(id, this);
                // Keeps the callback before clearing running, so the next attach or resume starts
                // a new download that reports to it.
                pausedCallback = callback;
                running = false;
            }

            @Override
            public void error(String id, int error, String errorLog) {
                AiDownloadManager.getImpl().removeDownloadListener(id, this);
                fail(callback, error, errorLog);
            }

            @Override
            public void cancel(String id) {
                AiDownloadManager.getImpl().removeDownloadListener(id, this);
                running = false;
            }
        });
        AiDownloadManager.getImpl().startDownload(DOWNLOAD_ID, DOWNLOAD_RETRIES, urls, dirs);
    }

    private void load(String dir, List<String> urls, final OnArInsightSoDownloadCallback callback) {
        try {
            for (String url : urls) {
                // Each file is found by the name FileUtils2 derives from its url, which must match
                // the name it was saved under; the libraries load in the server's list order.
                System.load(dir + File.separator + FileUtils2.getUrlFileName(url));
            }
        } catch (UnsatisfiedLinkError e) {
            fail(callback, ERROR_LOAD, String.valueOf(e.getMessage()));
            return;
        }
        // The loaded state is saved before host and callback hear of it, so an attach or resume in
        // between starts nothing.
        config.setSoState(ArConfig.SO_STATE_LOADED);
        config.setSoLoadTime(System.currentTimeMillis());
        running = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                host.setReady();
                if (callback != null) {
                    callback.onLibDownloadComplete();
                }
            }
        });
    }

    /**
     * Logs the failure and clears running so a later attach or resume can retry, then tells host
     * and callback on the main thread.
     */
    private void fail(final OnArInsightSoDownloadCallback callback, final int code, final String msg) {
        LogUtils.error(TAG, "ar library download failed: " + code + " " + msg);
        running = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                host.setStatus(code, msg);
                if (callback != null) {
                    callback.onLibDownloadError(code, msg);
                }
            }
        });
    }
}
