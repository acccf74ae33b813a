/*
 * Fetches playback metadata and signal files over HTTP and exposes each fetch as an RxJava
 * Observable. The work runs synchronously on the subscribing thread when it is subscribed to. The
 * constructors write the host set into the static HostConfig.HOSTS_WEB, and the URL builders index
 * that array by deploy type, so a loader must be constructed before any load. Metadata calls post
 * form-encoded parameters with a User-Agent built from headInfo and map failures to LPError:
 * timeouts and unknown hosts to one shared error, other exceptions to code -4, and HTTP failures
 * to their status code.
 */
package com.baijiayun.videoplayer;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCall;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.HostConfig;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.bean.Data;
import com.baijiayun.playback.bean.ExpressionBean;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.VideoData;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.log.BJLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class PlaybackDataLoader {

    /**
     * Shared instance with code -1, returned for null responses and for socket-timeout or
     * unknown-host failures.
     */
    private LPError timeoutError = new LPError(-1, "连接超时,请检查网络连接");
    /**
     * Each call made through it is tagged with this loader, which lets cancel() abort them
     * together.
     */
    private BJNetRequestManager netManager;
    private String headInfo;

    /**
     * Sent as the is_download field of the room-data request; it stays 0 unless setDownload is
     * called before subscribing to loadRoomData.
     */
    private int isDownload;

    /**
     * Every construction reruns initHostConfig, overwriting the process-wide HOSTS_WEB from the
     * current BJYPlayerSDK settings.
     */
    public PlaybackDataLoader() {
        this.netManager = NetRequestHolder.getRequestManager();
        initHostConfig();
    }

    public PlaybackDataLoader(String headInfo) {
        this();
        this.headInfo = headInfo;
    }

    private static void initHostConfig() {
        // The host setting (BJYPlayerSDK.Builder.build), when set, serves every deploy type.
        if (!TextUtils.isEmpty(HostConfig.API_HOST)) {
            HostConfig.HOSTS_WEB = new String[]{HostConfig.API_HOST, HostConfig.API_HOST, HostConfig.API_HOST};
            return;
        }
        // Uses the built-in top-level domain when no custom suffix is set.
        String topDomain = TextUtils.isEmpty(BJYPlayerSDK.customEnvironmentSuffix) ? "playerhost.example" : BJYPlayerSDK.customEnvironmentSuffix;
        if (!TextUtils.isEmpty(BJYPlayerSDK.CUSTOM_DOMAIN)) {
            //都是测试/预发/线上三套
            if ("at".equals(BJYPlayerSDK.customEnvironmentInfix)) {
                HostConfig.HOSTS_WEB = new String[]{
                        "https://" + BJYPlayerSDK.CUSTOM_DOMAIN + ".test-" + BJYPlayerSDK.customEnvironmentInfix + "." + topDomain,
                        "https://" + BJYPlayerSDK.CUSTOM_DOMAIN + ".beta-" + BJYPlayerSDK.customEnvironmentInfix + "." + topDomain,
                        "https://" + BJYPlayerSDK.CUSTOM_DOMAIN + "." + BJYPlayerSDK.customEnvironmentInfix + "." + topDomain
                };
            } else {
                HostConfig.HOSTS_WEB = new String[]{
                        "https://" + BJYPlayerSDK.CUSTOM_DOMAIN + "." + BJYPlayerSDK.customEnvironmentInfix + "." + topDomain,
                        "https://" + BJYPlayerSDK.CUSTOM_DOMAIN + "." + BJYPlayerSDK.customEnvironmentInfix + "." + topDomain,
                        "https://" + BJYPlayerSDK.CUSTOM_DOMAIN + "." + BJYPlayerSDK.customEnvironmentInfix + "." + topDomain
                };
            }
        } else if ("www".equals(BJYPlayerSDK.customAPIPrefix)) {
            // The prefix "www" gets test-, beta- and bare hosts; any other prefix is used
            // unchanged in all three slots.
            HostConfig.HOSTS_WEB = new String[]{
                    "https://" + "test-" + BJYPlayerSDK.customAPIPrefix + "." + topDomain,
                    "https://" + "beta-" + BJYPlayerSDK.customAPIPrefix + "." + topDomain,
                    "https://" + BJYPlayerSDK.customAPIPrefix + "." + topDomain
            };
        } else {
            HostConfig.HOSTS_WEB = new String[]{
                    "https://" + BJYPlayerSDK.customAPIPrefix + "." + topDomain,
                    "https://" + BJYPlayerSDK.customAPIPrefix + "." + topDomain,
                    "https://" + BJYPlayerSDK.customAPIPrefix + "." + topDomain
            };
        }
    }

    /**
     * The flag picks the play-info endpoint used by loadRoomData or the play-URL endpoint used by
     * loadVideoInfo; DEPLOY_TYPE.getType() must be 0, 1 or 2 to index HOSTS_WEB.
     */
    private String buildApiUrl(boolean isUseSignalInfo) {
        int type = BJYPlayerSDK.DEPLOY_TYPE.getType();
        if (isUseSignalInfo)
            return HostConfig.HOSTS_WEB[type] + "/appapi/playback/getPlayInfo";
        else {
            return HostConfig.HOSTS_WEB[type] + "/vod/video/getPlayUrl";
        }
    }

    private String buildExpressionUrl() {
        int type = BJYPlayerSDK.DEPLOY_TYPE.getType();
        return (HostConfig.HOSTS_WEB[type] + "/appapi/playback/getExpressionInfo");
    }

    public void setDownload(int download) {
        isDownload = download;
    }

    /**
     * Nothing is sent until subscription; a negative sessionId or version leaves that field out of
     * the request.
     */
    public Observable<PBRoomData> loadRoomData(final String bjyRoomId, final long sessionId, final int version, final String accessToken) {
        return Observable.create(e -> fetchRoomData(bjyRoomId, sessionId, accessToken, version, e));
    }

    public Observable<VideoItem> loadVideoInfo(final long vid, final String accessToken, final String accessKey) {
        return Observable.create(e -> fetchVideoInfo(vid, accessToken, accessKey, e));
    }

    public Observable<ExpressionBean> loadExpressions(String classId) {
        return Observable.create(e -> fetchExpressions(classId, e));
    }

    /**
     * Emits the main signal file's local path after it is downloaded, and after the user file too
     * when one exists.
     */
    public Observable<File> downloadSignal(PBRoomData.PBSignal signal, final File parentDir) {
        return Observable.create(e -> downloadSignalFiles(signal, parentDir, e));
    }

    /**
     * Emits the segment unchanged when it has no URL; otherwise emits it after its chat file is
     * saved to segment.localFile.
     */
    public Observable<SegmentFile> loadChatFile(SegmentFile segmentFile) {
        return Observable.create(e -> fetchChatFile(segmentFile, e));
    }

    /**
     * Aborts every in-flight call made by this loader, since each executeSync passes this loader
     * as its tag.
     */
    public void cancel() {
        this.netManager.cancelCalls(this);
    }

    public String getHeadInfo() {
        return headInfo;
    }

    private void fetchRoomData(String bjyRoomId, long sessionId, String accessToken, int
            version, ObservableEmitter e) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("class_id", bjyRoomId);
        if (sessionId >= 0) {
            params.put("session_id", String.valueOf(sessionId));
        }
        params.put("token", accessToken);
        if (version >= 0) {
            params.put("version", String.valueOf(version));
        }
        params.put("type", String.valueOf(1));
        params.put("skip_verify", String.valueOf(1));
        params.put("ver", String.valueOf(3));
        params.put("use_encrypt", BJYPlayerSDK.IS_ENCRYPT ? "1" : "0");
        params.put("client_type", "android");
        params.put("is_download", String.valueOf(isDownload));
        params.put("supports_https", "1");
        BJRequestBody call = BJRequestBody.createWithFormEncode(params);
        Map<String, String> header = new HashMap<>();
        // When headInfo is absent, the User-Agent value is an empty string.
        header.put("User-Agent", getHeadInfo() == null ? "" : PBUtils.encodeHeadInfo(getHeadInfo()));
        BJNetCall netCall = netManager.newPostCall(buildApiUrl(true), call, header);
        try {
            BJResponse response = netCall.executeSync(this);
            // A null response is reported the same way as a network timeout.
            if (response == null) {
                LPRxUtils.onError(e, timeoutError);
                return;
            }
            if (response.isSuccessful()) {
                String bodyStr = response.getResponseString();
                Data result = PBJsonUtils.parseString(bodyStr, Data.class);
                // The body carries its own status. Code 0 emits roomData; any other code becomes
                // an LPError with the server's message, even though the HTTP request succeeded.
                if (result.code == 0) {
                    e.onNext(result.roomData);
                } else {
                    LPRxUtils.onError(e, new LPError(result.code, result.message));
                }
            } else {
                LPRxUtils.onError(e, new LPError(response.code(), response.message()));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            // Timeout and DNS failures share timeoutError; any other exception thrown while
            // executing or parsing becomes code -4 wrapping that exception.
            if (e1 instanceof SocketTimeoutException || e1 instanceof UnknownHostException) {
                LPRxUtils.onError(e, timeoutError);
            } else {
                LPRxUtils.onError(e, new LPError(-4, e1));
            }
        }
    }

    private void fetchVideoInfo(long vid, String token, String accessKey, ObservableEmitter e) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("vid", String.valueOf(vid));
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ver", "2");
        params.put("use_encrypt", BJYPlayerSDK.IS_ENCRYPT ? "1" : "0");
        // access_key is sent only when it is non-empty.
        if (!TextUtils.isEmpty(accessKey)) params.put("access_key", accessKey);
        params.put("supports_https", "1");
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", getHeadInfo() == null ? "" : PBUtils.encodeHeadInfo(getHeadInfo()));
        BJRequestBody call = BJRequestBody.createWithFormEncode(params);
        BJNetCall netCall = netManager.newPostCall(buildApiUrl(false), call, header);
        try {
            BJResponse response = netCall.executeSync(this);
            if (response == null) {
                LPRxUtils.onError(e, timeoutError);
                return;
            }
            if (response.isSuccessful()) {
                String bodyStr = response.getResponseString();
                BJLog.d("PlayerInfoLoader", "load videoInfo response str=" + bodyStr);
                VideoData result = PBJsonUtils.parseString(bodyStr, VideoData.class);
                if (result.code == 0) {
                    e.onNext(result.data);
                } else {
                    BJLog.w("PlayerInfoLoader", "load videoInfo resp code is=" + result.code);
                    // For code 5300 the error message comes from data.url instead of msg, so
                    // subscribers read that URL from the LPError message.
                    if (result.code == 5300) {
                        LPRxUtils.onError(e, new LPError(result.code, result.data.url));
                    } else {
                        LPRxUtils.onError(e, new LPError(result.code, result.msg));
                    }
                }
            } else {
                LPRxUtils.onError(e, new LPError(response.code(), response.message()));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            if (e1 instanceof SocketTimeoutException || e1 instanceof UnknownHostException) {
                LPRxUtils.onError(e, timeoutError);
            } else {
                LPRxUtils.onError(e, new LPError(-4, e1));
            }
        }
    }

    private void fetchExpressions(String bjyRoomId, ObservableEmitter e) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("class_id", bjyRoomId);
        BJRequestBody call = BJRequestBody.createWithFormEncode(params);
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", getHeadInfo() == null ? "" : PBUtils.encodeHeadInfo(getHeadInfo()));
        BJNetCall netCall = netManager.newPostCall(buildExpressionUrl(), call, header);
        try {
            BJResponse response = netCall.executeSync(this);
            if (response == null) {
                LPRxUtils.onError(e, timeoutError);
                return;
            }
            if (response.isSuccessful()) {
                String bodyStr = response.getResponseString();
                // An empty body emits nothing and raises no error.
                if (!TextUtils.isEmpty(bodyStr))
                    e.onNext(PBJsonUtils.parseString(bodyStr, ExpressionBean.class));
            } else {
                LPRxUtils.onError(e, new LPError(response.code(), response.message()));
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            LPRxUtils.onError(e, new LPError(-4, e1));
        }
    }

    /**
     * Each file is stored in parentDir under the MD5 hex of its URL, so a given URL always maps to
     * the same path. Chat files only get their localFile assigned here, and loadChatFile downloads
     * them later. The user file is fetched only after the main file succeeds, and the first error
     * stops the chain.
     */
    private void downloadSignalFiles(PBRoomData.PBSignal signal, File parentDir, ObservableEmitter e) throws Exception {
        PBRoomData.FileUrl all = signal.all;
        PBRoomData.FileUrl user = signal.user;
        PBRoomData.FileUrl command = signal.command;
        // command replaces all only when it has a URL and the chat array is non-empty; otherwise
        // all stays the main file and must be non-null.
        boolean isOK = command != null && !TextUtils.isEmpty(command.url);
        //优先command,有chat时判断为新格式
        if (isOK && signal.chat != null && signal.chat.length > 0) {
            all = signal.command;
        }

        all.localFile = new File(parentDir, PBUtils.md5Hex(all.url));
        if (user != null)
            user.localFile = new File(parentDir, PBUtils.md5Hex(user.url));
        if (signal.chat != null) {
            for (PBRoomData.FileUrl url : signal.chat) {
                url.localFile = new File(parentDir, PBUtils.md5Hex(url.url));
            }
        }

        LPError error;
        BJLog.d("PlayerDataLoader", "download " + all.url);
        error = downloadWithRetry(all.url, all.localFile);
        if (user != null && error == null) {
            BJLog.d("PlayerDataLoader", "download " + user.url);
            error = downloadWithRetry(user.url, user.localFile);
        }
        if (error != null) {
            LPRxUtils.onError(e, error);
        } else {
            e.onNext(all.localFile);
        }
        BJLog.d("PlayerDataLoader", "done " + all.url);
    }

    /**
     * Makes up to four attempts (the first plus three retries) with no delay between them. Returns
     * null on success, or else the last attempt's error.
     */
    private LPError downloadWithRetry(String url, File localFile) {
        LPError error = downloadOnce(url, localFile);
        int i = 0;
        while (error != null && i < 3) {
            error = downloadOnce(url, localFile);
            i++;
        }
        return error;
    }

    private void fetchChatFile(SegmentFile segment, ObservableEmitter subscriber) throws Exception {
        // With no URL there is nothing to fetch, so the segment passes through as it is.
        if (TextUtils.isEmpty(segment.url)) {
            subscriber.onNext(segment);
        } else {
            LPError error;
            BJLog.d("PlayerDataLoader", "download chat.json " + segment.url);
            // Same up-to-four-attempt loop as downloadWithRetry.
            error = downloadOnce(segment.url, segment.localFile);
            int i = 0;
            while (error != null && i < 3) {
                error = downloadOnce(segment.url, segment.localFile);
                i++;
            }
            if (error != null) {
                BJLog.e("PlayerDataLoader", "error " + error.getMessage());
                LPRxUtils.onError(subscriber, error);
            } else {
                BJLog.d("PlayerDataLoader", "done download chat.json " + segment.url);
                subscriber.onNext(segment);
            }
        }
    }

    /**
     * Returns null on success, timeoutError for a null response, the HTTP status for a failed
     * response, or code -4 for an I/O exception. An existing file at localFile is overwritten.
     */
    private LPError downloadOnce(String url, File localFile) {
        BJNetCall call = netManager.newDownloadCall(url, localFile, null);
        // Download the response, then save it to a file.
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            BJFileLog.d(PlaybackDataLoader.class, "当前下载URL：," + url);
            BJResponse response = call.executeSync(this);
            if (response != null) {
                if (response.isSuccessful()) {
                    sink = Okio.buffer(Okio.sink(localFile));
                    Buffer sinkBuffer = sink.buffer();
                    source = response.getResponse().body().source();
                    // Each read moves up to 204800 bytes into the sink's buffer, and emit() writes
                    // them to the file, so memory holds about one chunk at a time.
                    while (source.read(sinkBuffer, 204800) != -1) {
                        sink.emit();
                    }
                } else {
                    return new LPError(response.code(), response.message());
                }
            } else {
                return timeoutError;
            }
        } catch (IOException e) {
            return new LPError(-4, e);
        } finally {
            // Both streams are closed on every path, including the early returns.
            if (source != null) Util.closeQuietly(source);
            if (sink != null) Util.closeQuietly(sink);
        }
        return null;
    }
}
