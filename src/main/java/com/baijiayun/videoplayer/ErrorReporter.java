/*
 * Collects log entries as string maps and uploads them in batches to a configured log endpoint.
 * log builds each entry when called on the main thread; from other threads it sends a Handler
 * message whose callback calls log again. Each entry goes into logs, or into backupLogs while an
 * upload is in flight. A 30-second RxJava interval started by configure runs uploadLogs, which
 * serializes topic, source, tags and logs with Gson and posts them through LogUploader. After any
 * response the sent batch is replaced by the backup entries, and onDestroy stops the interval and
 * schedules a final flush.
 */
package com.baijiayun.videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.videoplayer.log.BJLog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ErrorReporter {

    private String userAgent;
    private String userId = "";
    private String userName = "";
    private String classId;
    private String token;
    private String sessionId;
    private String videoId;
    private String playType;
    private int version;
    private boolean enabled;
    private String url;
    private int mode;
    private Disposable intervalSubscription;
    private Gson gson;
    private LogUploader uploader;
    private List<Map<String, String>> logs;
    private List<Map<String, String>> backupLogs;
    private List<Map<String, String>> pendingLogs;
    /**
     * True from the start of a post until its callback runs. While it is set, log routes new
     * entries to backupLogs, so the response handler can clear logs without losing them.
     */
    private volatile boolean reporting = false;
    private Handler handler;
    private String topic;
    private String source;
    private Map<String, String> tags;

    private static ErrorReporter instance;

    /**
     * Lazily creates the single instance. Its Handler binds to the looper of the thread that makes
     * the first call.
     */
    public static ErrorReporter getInstance() {
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    private ErrorReporter() {
        handler = new Handler(this::handleMessage);
        enabled = false;
        mode = 1;
        uploader = new LogUploader();
        gson = new Gson();
        logs = new ArrayList<>();
        backupLogs = new ArrayList<>();
        pendingLogs = new ArrayList<>();
    }


    private ErrorReporter startInterval() {
        // First tick comes after 30 seconds and then every 30 seconds, delivered on the main
        // thread; stream errors are swallowed by ignoreError.
        intervalSubscription = Observable.interval(30L, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onIntervalTick, ErrorReporter::ignoreError);
        return this;
    }

    private void uploadLogs() {
        if (logs.isEmpty()) {
            return;
        }

        // When uploading is disabled, queued entries are discarded rather than kept.
        if (!enabled) {
            logs.clear();
            return;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(topic)) {
            param.put("__topic__", topic);
        }
        if (!TextUtils.isEmpty(source)) {
            param.put("__source__", source);
        }
        if (tags != null && !tags.isEmpty()) {
            param.put("__tags__", tags);
        }
        // Resulting JSON has the shape
        // {"__topic__":…,"__source__":…,"__tags__":{…},"__logs__":[{…}]}. topic, source and tags
        // are omitted when they are empty.
        param.put("__logs__", logs);
        final String json = gson.toJson(param);
        reporting = true;
        uploader.postLog(url, json, new BJNetCallback() {
            @Override
            public void onResponse(BJResponse response) {
                try {
                    if (TextUtils.isEmpty(response.getResponseString())) {
                        BJLog.d("upload success");
                    } else {
                        BJLog.e("upload fail" + response.getResponseString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This block runs after every response, whether the body is empty or carries
                    // error text. The sent batch is dropped, and entries gathered during the
                    // upload become the next batch.
                    BJLog.e("report", "upload success logListOfMap.size() " + logs.size() + ",backupLogList= " + backupLogs.size());
                    logs.clear();
                    logs.addAll(backupLogs);
                    backupLogs.clear();
                    reporting = false;
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // On a network failure logs stays intact for the next tick, and backupLogs keeps
                // its entries until a later response or flush merges them.
                BJLog.e("upload fail");
                reporting = false;
            }
        });
    }

    private void flushBackupLogs() {
        // Merges entries that arrived during an upload into logs and sends everything at once;
        // onDestroy schedules this.
        if (logs.size() > 0 || backupLogs.size() > 0) {
            logs.addAll(backupLogs);
            backupLogs.clear();
            BJLog.e("report", "onDestroy 补发大小：" + logs.size());
            uploadLogs();
        }
    }

    public void configure(String address, int mode) {
        url = address + "/logstores/" + "playback-log" + "/track";
        enabled = !TextUtils.isEmpty(address) && address.startsWith("http");

        this.mode = mode;
        if (enabled) {
            startInterval();
        }
    }

    public ErrorReporter setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public void onDestroy() {
        LPRxUtils.dispose(intervalSubscription);
        // Removing all handler messages drops log calls still queued from other threads. The flush
        // is posted afterwards so that this removal does not cancel it.
        handler.removeCallbacksAndMessages(null);
        if (enabled) {
            handler.postDelayed(this::flushBackupLogs, 500L);
        }
    }

    private static void ignoreError(Throwable e) throws Exception {
    }


    public ErrorReporter setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public ErrorReporter setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public ErrorReporter setPlayType(String playType) {
        this.playType = playType;
        return this;
    }

    public ErrorReporter logInfo(String fmt) {
        return this.log(false, fmt);
    }

    public ErrorReporter logError(String fmt) {
        return this.log(true, fmt);
    }

    private boolean handleMessage(Message msg) {
        // arg1 of 0 marks an error entry, matching the encoding in log. Returning false lets the
        // Handler's own handleMessage run too.
        boolean err = msg.arg1 == 0;
        String fmt = (String) msg.obj;
        log(err, fmt);
        return false;
    }

    public ErrorReporter setClassInfo(String classId, String token, String sessionId) {
        return setClassInfo(classId, token, sessionId, 0);
    }

    public ErrorReporter setClassInfo(String classId, String token, String sessionId, int version) {
        this.classId = classId;
        this.token = token;
        this.sessionId = sessionId;
        this.version = version;
        return this;
    }

    public ErrorReporter setUserInfo(String usrName, String usrId) {
        this.userName = usrName;
        this.userId = usrId;
        return this;
    }

    private void onIntervalTick(Long l) throws Exception {
        BJLog.e("report", "interval onBatchEvent");
        uploadLogs();
    }

    private Date date = new Date();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private ErrorReporter log(boolean current, String fmt) {
        // Starts the interval if uploading is enabled and none has been created yet.
        if (intervalSubscription == null && enabled) {
            startInterval();
        }
        // Off the main thread no entry is built here; the message is handled by the handler's
        // callback, which calls log again.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Message msg = Message.obtain();
            msg.arg1 = current ? 0 : 1;
            msg.obj = fmt;
            handler.sendMessage(msg);
        } else {
            Map<String, String> logContent = new HashMap<String, String>();
            logContent.put("info_type", current ? "错误信息" : "普通日志");
            // With a class id the entry carries class_id, token and session_id; otherwise it
            // carries video_id and play_type instead.
            if (!TextUtils.isEmpty(classId)) {
                logContent.put("class_id", classId);
                logContent.put("token", token);
                logContent.put("session_id", sessionId);
            } else {
                logContent.put("video_id", videoId);
                logContent.put("play_type", playType);
            }
            logContent.put("custom_domain", BJYPlayerSDK.CUSTOM_DOMAIN);
            logContent.put("user_id", userId);
            logContent.put("user_name", userName);
            logContent.put("user-agent", userAgent);

            // 获取当前时间戳
            date.setTime(System.currentTimeMillis());
            // The same Date and SimpleDateFormat are reused for every entry, so entries must be
            // built on one thread.
            logContent.put("timestamp", dateFormat.format(date));
            logContent.put("msg", fmt);
            if (reporting) {
                BJLog.e("report", "isReporting true " + logContent.get("timestamp"));
                backupLogs.add(logContent);
            } else {
                BJLog.e("report", "isReporting false " + logContent.get("timestamp"));
                logs.add(logContent);
            }
        }
        // While uploading is disabled, entries still accumulate; once more than 500 are held, all
        // of them are dropped at once.
        if (!enabled && logs.size() > 500) {
            logs.clear();
        }

        return this;
    }
}
