/*
 * Wraps the room's HTTP API in RxJava Observables. Most calls build a form map with params and
 * hand it to post, which adds the room token, sends the form synchronously on the io scheduler
 * through the shared request manager, and unwraps the LPShortResult envelope into its data. Calls
 * whose callers want an envelope back go through postForResult. Uploads send a file's raw bytes
 * through their own OkHttp call, and two calls run asynchronously with callbacks. setRoomToken
 * must run before any call that needs the token, and deferred requests read that field only when
 * they are subscribed.
 */
package com.baijiayun.livecore.network;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiayun.livecore.context.LPException;
import com.baijiayun.livecore.models.LPCheckRecordStatusModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPSDKReportModel;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPStudyReEnterInfo;
import com.baijiayun.livecore.models.LPStudyRoomNote;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The room's web API: posts forms to baseUrl + path and reads answers {code, msg, data}, where
 * code 0 is success and any other code an LPException with that code and msg.
 */
public class LPWebServer {

    /** The API's address when set; else the setting R.string.live_api_base_url. */
    public static String apiBaseUrl;

    /**
     * Always ends in "/", so relative paths such as "web/room/enter" are appended directly.
     */
    private final String baseUrl;
    private final BJNetRequestManager requestManager;
    /**
     * Starts empty, so any request sent before setRoomToken carries token="".
     */
    private String roomToken = "";

    public LPWebServer(String baseUrl) {
        // A base of "api" becomes "api/", and "api/" is kept as it is.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        requestManager = new BJNetRequestManager(new BJNetworkClient.Builder().setUnCheckCertificate(false).build());
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Sent with every later call once the room has been entered. */
    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    /**
     * Reads the arguments as key/value pairs, and a trailing key without a value is dropped. Null
     * values become "" and others go through String.valueOf: params("room_id", 7L, "keyword",
     * null) gives room_id="7", keyword="". A repeated key keeps its last value.
     */
    private static Map<String, String> params(Object... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1] == null ? "" : String.valueOf(keyValues[i + 1]));
        }
        return params;
    }

    private <T> Observable<T> post(String path, Map<String, String> params, Type dataType) {
        // fromCallable defers the work, so nothing is sent until subscription, and each new
        // subscription sends the request again with the token current at that moment.
        return Observable.<T>fromCallable(() -> {
            // Writes into the caller's map, so a map passed to enterRoom gains this key, and any
            // "token" the caller put there is replaced.
            params.put("token", roomToken);
            BJResponse response = requestManager.newPostCall(baseUrl + path, BJRequestBody.createWithFormEncode(params), null)
                    .executeSync(this);
            // A missing response is reported with code -1.
            if (response == null) throw new LPException(-1, "network error");
            // HTTP-level failures carry the status code and message rather than a server code.
            if (!response.isSuccessful()) throw new LPException(response.code(), response.message());
            LPShortResult<T> result = LPJsonUtils.gson.fromJson(response.getResponseString(),
                    TypeToken.getParameterized(LPShortResult.class, dataType).getType());
            // The HTTP call can succeed while the envelope reports an error, and that case fails
            // here with the server's code and msg.
            if (result.code != 0) throw new LPException(result.code, result.msg);
            // RxJava 2 rejects a null returned from a Callable, so an empty data field is carried
            // as JsonNull when the caller asked for raw JSON.
            if (result.data == null && dataType == JsonElement.class) return (T) JsonNull.INSTANCE;
            return result.data;
        }).subscribeOn(Schedulers.io());
    }

    private Observable<LPShortResult> postForResult(String path, Map<String, String> params) {
        // Rebuilds an envelope around the data, turning the JsonNull placeholder back into null so
        // callers test data against null.
        return this.<JsonElement>post(path, params, JsonElement.class).map(data -> {
            LPShortResult<JsonElement> result = new LPShortResult<>();
            result.data = data.isJsonNull() ? null : data;
            return result;
        });
    }

    /** Uploads a chat picture (the file as the request's body): its address and size come back. */
    public Observable<LPUploadDocModel> uploadImage(long roomId, File file) {
        return upload("web/chat/image?room_id=" + roomId, file, LPUploadDocModel.class);
    }

    /** Uploads a file into the room's documents: the document comes back and reaches the room as doc_add. */
    public Observable<JsonObject> uploadDocument(long roomId, File file, boolean isAnim) {
        return upload("web/doc/upload?room_id=" + roomId + "&name=" + encode(file.getName()) + "&anim=" + (isAnim ? 1 : 0),
                file, JsonObject.class);
    }

    /** Uploads a homework file of the signed-in user of the room. */
    public Observable<LPHomeworkModel> uploadHomework(long roomId, File file) {
        return upload("web/homework/upload?room_id=" + roomId + "&name=" + encode(file.getName()), file, LPHomeworkModel.class);
    }

    /** Uploads a file into the user's cloud files. */
    public Observable<LPCloudFileModel> uploadCloudFile(long roomId, File file) {
        return upload("web/cloud/upload?room_id=" + roomId + "&name=" + encode(file.getName()), file, LPCloudFileModel.class);
    }

    /** Makes a cloud file or a homework a document of the room: its doc id comes back, the document comes as doc_add. */
    public Observable<JsonObject> requestTransferFile(long roomId, String fileId) {
        return post("web/doc/transfer", params("room_id", roomId, "file_id", fileId), JsonObject.class);
    }

    /**
     * Percent-encodes file names for the query string: "my doc.pdf" becomes "my+doc.pdf". Java
     * guarantees UTF-8 support, so the catch is not expected to run.
     */
    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> Observable<T> upload(String pathAndQuery, File file, Class<T> dataType) {
        // Deferred like post, so the file is read and sent on the io scheduler only when
        // subscribed.
        return Observable.fromCallable(() -> {
            byte[] bytes;
            try (okio.BufferedSource source = okio.Okio.buffer(okio.Okio.source(file))) {
                // Loads the whole file into memory as the request body, and the source is closed
                // by the try block.
                bytes = source.readByteArray();
            }
            // Every pathAndQuery already holds a "?room_id=" query, which is why the token is
            // joined with "&".
            Request request = new Request.Builder()
                    .url(baseUrl + pathAndQuery + "&token=" + roomToken)
                    .post(RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                    .build();
            // try-with-resources closes the response and its body on both the success path and the
            // error path.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A successful status with no body is reported the same way as an HTTP failure,
                // with that response's code and message.
                if (!response.isSuccessful() || response.body() == null) throw new LPException(response.code(), response.message());
                LPShortResult<T> result = LPJsonUtils.gson.fromJson(response.body().string(),
                        TypeToken.getParameterized(LPShortResult.class, dataType).getType());
                if (result.code != 0) throw new LPException(result.code, result.msg);
                return result.data;
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<LPEnterRoomNative> enterRoom(Map<String, String> params) {
        return post("web/room/enter", params, LPEnterRoomNative.class);
    }

    public Observable<LPCheckRecordStatusModel> requestCheckRecordStatus(String roomId) {
        return post("web/room/checkRecordStatus", params("room_id", roomId), LPCheckRecordStatusModel.class);
    }

    public Observable<LPPlaybackProcessStatusModel> requestPlaybackProcessStatus(long roomId) {
        return post("web/room/playbackProcessStatus", params("room_id", roomId), LPPlaybackProcessStatusModel.class);
    }

    public Observable<LPStudyRoomNote> requestStudyRoomNote(long roomId, String token) {
        return post("web/studyroom/note", params("room_id", roomId), LPStudyRoomNote.class);
    }

    public Observable<LPStudyReEnterInfo> requestStudyReEnterInfo(long roomId, boolean isTeacher) {
        // The server receives the role flag as 1 for a teacher and 0 otherwise.
        return post("web/studyroom/reEnterInfo", params("room_id", roomId, "is_teacher", isTeacher ? 1 : 0),
                LPStudyReEnterInfo.class);
    }

    public Observable<LPShortResult> requestPublishRedPacket(long roomId, int type, int amount, int quantity) {
        return postForResult("web/redpacket/publish", params("room_id", roomId, "type", type,
                "amount", amount, "quantity", quantity));
    }

    public Observable<LPShortResult> requestRobRedPacket(long roomId, int redPacketId) {
        return postForResult("web/redpacket/rob", params("room_id", roomId, "red_packet_id", redPacketId));
    }

    public Observable<LPShortResult> requestRedPacketRankList(long roomId, int count) {
        return postForResult("web/redpacket/rankList", params("room_id", roomId, "count", count));
    }

    public Observable<LPShortResult> sendLotteryResult(long roomId, long lotteryId, String lotteryCode, String winnerInfo) {
        return postForResult("web/lottery/result", params("room_id", roomId, "lottery_id", lotteryId,
                "code", lotteryCode, "winner", winnerInfo));
    }

    public Observable<List<LPCloudFileModel>> requestCloudFiles(long roomId, String dirId, String keyword) {
        // The anonymous TypeToken keeps the generic List type, so Gson builds LPCloudFileModel
        // elements rather than maps.
        return post("web/cloud/list", params("room_id", roomId, "dir_id", dirId, "keyword", keyword),
                new TypeToken<List<LPCloudFileModel>>() { }.getType());
    }

    public Observable<LPShortResult> deleteCloudFile(long roomId, String fileId) {
        return postForResult("web/cloud/delete", params("room_id", roomId, "file_id", fileId));
    }

    /** The answer goes to the callback as it is. */
    public void requestDocList(Object tag, long roomId, BJNetCallback callback) {
        // This call bypasses post, so the token is added by hand and read when the method is
        // called, not on subscription.
        Map<String, String> params = params("room_id", roomId, "token", roomToken);
        requestManager.newPostCall(baseUrl + "web/doc/list", BJRequestBody.createWithFormEncode(params), null)
                .executeAsync(tag, callback);
    }

    /** The report goes to its own address; its answer is not read. */
    public void sendSDKReport(String url, LPSDKReportModel model) {
        // Uses the given URL as is, without joining it to baseUrl, and sends the model as a JSON
        // body instead of a form.
        requestManager.newPostCall(url, BJRequestBody.createWithJson(LPJsonUtils.toString(model)), null)
                .executeAsync(this, null);
    }
}
