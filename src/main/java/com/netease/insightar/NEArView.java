/*
 * Wraps a process-wide AR engine instance and its scene renderer in a FrameLayout and forwards the
 * host's lifecycle calls (create, start, resume, pause, stop, destroy) to both, engine first. The
 * renderer hands its content view back through onViewCreated and onViewDestroy; attaching a view
 * replays any stored show data. Show data is cached in showData and cloudShowData so that resume,
 * reload and a newly created view can display it again, while hidden keeps show from pushing data
 * to the engine until the view is visible. A released flag turns several operations into no-ops
 * after destroy until create runs again. Engine results, 3D event messages and recording events
 * pass through this view to one optional listener and to the recording indicator.
 */
package com.netease.insightar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.netease.insightar.ar.InsightARMessage;
import com.netease.insightar.ar.callback.OnInsightArRecordInnerCallback;
import com.netease.insightar.callback.OnArInsightCaptureFileSavedCallback;
import com.netease.insightar.callback.OnArInsightRecordCallback;
import com.netease.insightar.callback.OnArInsightResultListener;
import com.netease.insightar.commonbase.util.ArActivityUtils;
import com.netease.insightar.commonbase.util.ArViewBinder;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.thread.ArBackgroundExecutor;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.core.dispatch.ArSceneView;
import com.netease.insightar.core.dispatch.InsightArDataManager;
import com.netease.insightar.core.dispatch.callback.ArFrameListener;
import com.netease.insightar.core.dispatch.callback.ArModeSource;
import com.netease.insightar.entity.ArInsightAlgResult;
import com.netease.insightar.entity.ArInsightRecorderParam;
import com.netease.insightar.entity.ArInsightRenderResult;
import com.netease.insightar.entity.ArShowData;
import com.netease.insightar.entity.message.IAr3dEventMessage;
import com.netease.insightar.exception.ArResourceNotFoundException;

import java.io.File;
import java.io.IOException;

public class NEArView extends FrameLayout implements OnInsightArRecordInnerCallback, OnArInsightResultListener, ArModeSource {
    private static final String LOG_TAG = "NEArView";
    /**
     * Obtained once in initEngine from getInstance; every lifecycle call and every showArData call
     * goes to it before it goes to the renderer.
     */
    private InsightArDataManager engine;
    private ArSceneView renderer;
    /**
     * Set only by onViewCreated, from the view the renderer reports; the record methods do nothing
     * while it is null.
     */
    private View contentView;
    /**
     * Last data passed to show; in cloud mode it is either the cloud data (mirrored from
     * cloudShowData) or the latest local data.
     */
    private ArShowData showData;
    /**
     * Holds data only in cloud mode, where a cloud show sets it; show clears it whenever cloud
     * mode is off.
     */
    private ArShowData cloudShowData;
    private boolean cloudMode;
    private boolean recordingCounterEnabled = true;
    /**
     * Starts true and becomes false on resume or when visibility turns VISIBLE; while true, show
     * only caches its data.
     */
    private boolean hidden;
    /**
     * Set by showPendingData once a new view exists and data is stored, so that the next resume
     * does not show the same data again; onViewDestroy clears it.
     */
    private boolean pendingShow;
    /**
     * Set by releaseResources and reset by create; the guarded operations return at once while it
     * is true.
     */
    private boolean released;
    private OnArInsightResultListener resultListener;

    public NEArView(@NonNull Context context) {
        super(context);
        initEngine(context);
    }

    public NEArView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initEngine(context);
    }

    public NEArView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEngine(context);
    }

    /**
     * Each constructor calls this, so the context must be an Activity because enableKeepScreenOn
     * casts it. The renderer gets this view as its presenter so it can report view creation and
     * read the mode, and hidden starts true so early show calls only store data.
     */
    private void initEngine(Context context) {
        engine = InsightArDataManager.getInstance();
        renderer = new ArSceneView(engine);
        renderer.setPresenter(this);
        pendingShow = false;
        hidden = true;
        enableKeepScreenOn();
    }

    private void attachContentView(View view) {
        contentView = view;
        addView(contentView);
    }


    /**
     * 保存BitMap
     */
    private void saveCapturedBitmap(final File file, final OnArInsightCaptureFileSavedCallback callback) {
        // The snapshot and file work run on the background executor, and every callback is posted
        // back to this view's thread.
        ArBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getArBitmap();
                if (bitmap == null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCaptureError("ar image capture fail");
                        }
                    });
                } else {
                    try {
                        // The file is created first when missing; an IOException here or while
                        // saving reaches the error callback.
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        FileUtils2.saveBitmap(bitmap, file);
                        Context context = getContext();
                        // When there is no context, neither callback is called.
                        if(context == null) {
                            return;
                        }
                        final Bitmap thumb = FileUtils2.getImageThumbnail(file.getAbsolutePath());
                        Uri uri = Uri.fromFile(file);
                        // The media scanner broadcast makes the saved image visible to gallery
                        // apps.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        context.sendBroadcast(intent);

                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCaptureFinish(file.getAbsolutePath(), thumb);
                            }
                        });
                    } catch (final IOException e) {
                        e.printStackTrace();
                        Context context = getContext();
                        if(context == null) {
                            return;
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // The error callback receives the exception's message.
                                callback.onCaptureError(e.fillInStackTrace().getMessage());
                            }
                        });

                    }

                }
            }
        });
    }

    private void setResourcePath(String resourcePath) {
        // Only registers the path; doArAddModel then loads the model by running a script.
        engine.addModel(resourcePath);
    }

    private void releaseResources() {
        // The guard lets destroy and onBackPressed both call this, with only the first call doing
        // work. The inner record callback is removed before the engine is destroyed, and the
        // renderer is destroyed last.
        if (released) {
            return;
        }
        released = true;
        clearShowData();
        disableKeepScreenOn();
        if (contentView != null) {
            removeView(contentView);
            contentView = null;
        }
        engine.removeInnerRecordCallback(this);
        engine.onDestroy(getContext());
        renderer.destroy(getContext());
    }

    private void clearShowData() {
        cloudShowData = null;
        showData = null;
    }

    /**
     * 检查权限
     *
     * @return 0 success 1 permission denied
     */
    @Deprecated
    public static int checkPermission(Context context) {
        // Below API 23 the method returns 0 without checking anything. Otherwise it returns 1 on
        // the first missing permission, camera then microphone, and 0 only when both are granted.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            return 0;
        }
        int st = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (st != PackageManager.PERMISSION_GRANTED) {
            return 1;
        }
        st = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        if (st != PackageManager.PERMISSION_GRANTED) {
            return 1;
        }
        return 0;
    }

    /**
     * 设置屏幕常亮(防止自动休眠等)
     */
    private void enableKeepScreenOn() {
        // Casts the context, so a context that is not an Activity throws ClassCastException here.
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 取消屏幕常亮
     */
    private void disableKeepScreenOn() {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Resetting released lets a destroyed view be used again. The stored cloudMode later decides
     * which cached data reload, resume and showPendingData use, and the inner record callback is
     * added only after the engine has been created.
     */
    public void create(boolean cloudMode) {
        Context context = getContext();
        LogUtils.info(LOG_TAG, "onCreate: " + cloudMode + " context: " + context);
        this.cloudMode = cloudMode;

        released = false;
        engine.onCreate(getContext(), cloudMode);
        renderer.create(getContext(), cloudMode);
        engine.addInnerRecordCallback(this);
    }

    public void destroy() {
        LogUtils.info(LOG_TAG, "onDestroy");
        releaseResources();
    }

    public void doArAddModel(String name, String path) {
        // Returns without effect when released or when either argument is empty. For example, name
        // "cat" runs the script g_LoadModel("cat") with local false.
        if (released) {
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(path)) {
            return;
        }
        LogUtils.debug(LOG_TAG, "doArAddModel: " + name + " " + path);
        setResourcePath(path);
        doArExecuteScript("g_LoadModel(\"" + name + "\")", false);
    }

    public void doArClearScene() {
        if (released) {
            return;
        }
        // Without showData only a warning is logged, so a second clear does nothing.
        if (showData == null) {
            LogUtils.warn(LOG_TAG, "current have not ar data to show");
            return;
        }
        showData = null;
        cloudShowData = null;
        engine.clearContextData(getContext());
        renderer.hideIllegalState();
    }

    public void doArExecuteScript(String content, boolean local) {
        if (released) {
            return;
        }
        engine.executeScript(content, local);
    }

    public void doArReload() {
        if (released) {
            return;
        }
        // In cloud mode the cloud data is reloaded, otherwise the local data; either may be null.
        engine.reloadArData(getContext(), cloudMode, cloudMode ? cloudShowData : showData);
    }

    public void doArShowView(@Nullable String filePath, @NonNull String viewFolder, boolean cloud) throws ArResourceNotFoundException {
        // generate may throw ArResourceNotFoundException, in which case nothing is shown or
        // stored.
        ArShowData data = ArShowData.generate(filePath, viewFolder, cloud);
        show(data, cloud);
    }

    /**
     * start record video
     */
    public void doArStartRecord() {
        // Nothing happens until a content view is attached. If the video path cannot be created,
        // the IOException is printed and no recording starts.
        if (contentView != null) {
            try {
                String savePath = FileUtils2.createVideoFilePath();
                ArInsightRecorderParam param = new ArInsightRecorderParam.Builder().setVideoSavedPath(savePath).build();
                engine.startRecord(param);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * set param by yourself
     */
    public void doArStartRecord(ArInsightRecorderParam param) {
        if (contentView != null) {
            engine.startRecord(param);
        }
    }

    public void doArStartRecord(String outputPath) {
        if (contentView != null) {
            ArInsightRecorderParam param = new ArInsightRecorderParam.Builder().setVideoSavedPath(outputPath).build();
            engine.startRecord(param);
        }
    }

    public void doArStopRecord() {
        // Recording is stopped by signalling the engine that the surface is destroyed; the
        // overload below ignores its context argument.
        engine.onSurfaceDestroyed();
    }

    public void doArStopRecord(Context context) {
        engine.onSurfaceDestroyed();
    }

    public void doArTakePhoto(OnArInsightCaptureFileSavedCallback callback) {
        // A null callback throws at once because every result is reported through it. The name is
        // made from the current time in milliseconds, e.g. Insight_AR_<millis>.jpg, inside the
        // configured image directory, which is created first if missing.
        if (callback == null) {
            throw new NullPointerException("take photo must impl listener");
        }
        String cacheDir = ArConfig.getInstance().getImageSaveDir();
        if (!FileUtils2.isFileExists(cacheDir)) {
            FileUtils2.createDir(cacheDir);
        }
        String path = "Insight_AR_" + System.currentTimeMillis() + ".jpg";
        File outPutFile = new File(cacheDir, path);
        saveCapturedBitmap(outPutFile, callback);
    }

    public void doArTakePhoto(String filePath, OnArInsightCaptureFileSavedCallback callback) {
        if (callback == null) {
            throw new NullPointerException("take photo must impl listener");
        }
        // Unlike the overload above, this one needs an existing file and reports an empty path or
        // a missing file to the callback instead of creating it.
        if (TextUtils.isEmpty(filePath)) {
            callback.onCaptureError("output file path is null");
            return;
        }
        if (!FileUtils2.isFileExists(filePath)) {
            callback.onCaptureError("output file is not exist");
            return;
        }
        File outPutFile = new File(filePath);
        saveCapturedBitmap(outPutFile, callback);
    }

    /**
     * swap camera position
     */
    public void doSwitchArCamera() {
        if (released) {
            return;
        }
        engine.switchCamera();
    }

    @Nullable
    public Bitmap getArBitmap() {
        return renderer.getSnapshot();
    }

    public ArShowData getCurrentShowData() {
        return showData;
    }

    public void hideDefaultRecordingCounter() {
        this.recordingCounterEnabled = false;
    }

    @Override
    public boolean isCloudMode() {
        return cloudMode;
    }

    @Override
    public void on3dEventMessage(final IAr3dEventMessage message) {
        int messageType = message.type();
        // Inner message types are dropped and never reach the listener.
        if (InsightARMessage.isInnerType(messageType)) {
            return;
        }
        // The scene script is given the new video path before recording to that same path starts.
        if (messageType == 112) {
            //开始录像
            try {
                String savePath = FileUtils2.createVideoFilePath();
                doArExecuteScript("g_GetSavedVideoPath(\"" + savePath + "\")", false);
                doArStartRecord(savePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (messageType == 113) {
            //结束录像
            doArStopRecord();
        }
        // Types 112 and 113 are still passed on to the listener after recording is started or
        // stopped.
        if (resultListener != null) {
            resultListener.on3dEventMessage(message);
        }
    }

    @Override
    public void onArEngineResult(ArInsightAlgResult arInsightAlgResult) {
        if (resultListener != null) {
            resultListener.onArEngineResult(arInsightAlgResult);
        }
    }

    @Override
    public void onArRenderResult(ArInsightRenderResult arInsightRenderResult) {
        if (resultListener != null) {
            resultListener.onArRenderResult(arInsightRenderResult);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds this view to the engine each time it is attached to a window.
        ArViewBinder.bind(this, engine);
    }

    public void onBackPressed() {
        LogUtils.info(LOG_TAG, "onBackPressed");
        // Does the same release as destroy.
        releaseResources();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait only logs. Landscape runs pause then resume, which restarts the engine and
        // renderer and re-shows showData unless pendingShow is set.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtils.info(LOG_TAG, "onConfigurationChanged： SCREEN_ORIENTATION_PORTRAIT");
        } else {
            LogUtils.info(LOG_TAG, "onConfigurationChanged： SCREEN_ORIENTATION_LANDSCAPE");
            pause();
            resume();
        }
    }

    @Override
    public void onInnerRecordError(String errorMsg) {
        // The counter is hidden only if hideDefaultRecordingCounter was never called, and nothing
        // can enable it again.
        if (recordingCounterEnabled) {
            renderer.setRecordingVisible(GONE);
        }
    }

    @Override
    public void onInnerRecordFinish(String filePath, @Nullable Bitmap cover) {
        if (getContext()!=null) {
            // Makes the finished video visible to the media scanner.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath)));
            getContext().sendBroadcast(intent);
        }
        if (recordingCounterEnabled) {
            renderer.setRecordingVisible(GONE);
        }
    }

    @Override
    public void onInnerRecordStart() {
        if (recordingCounterEnabled) {
            renderer.setRecordingVisible(VISIBLE);
        }
    }

    /**
     * called by activity permission result
     */
    public void onRequestPermissionsResult(boolean granted) {
        LogUtils.info(LOG_TAG, "onRequestPermissionsResult: " + granted);
        // A grant creates the view again in its mode, now that the camera may be used.
        if (granted) {
            create(cloudMode);
        }
    }

    @Override
    public void onViewCreated(View view) {
        // A different previous view is removed before the new one is attached; stored data is then
        // shown on the new view.
        if (contentView != null && contentView != view) {
            removeView(contentView);
        }
        ArActivityUtils.prepare((Activity) getContext());
        attachContentView(view);
        showPendingData();
    }

    private void showPendingData() {
        // Nothing is marked pending without showData. In cloud mode only cloudShowData is
        // replayed, so after a local-only show in cloud mode, pendingShow is set but nothing is
        // shown, and the next resume skips its re-show.
        if (showData == null) {
            return;
        }
        pendingShow = true;
        ArShowData data = cloudMode ? cloudShowData : showData;
        if (data == null) {
            return;
        }
        show(data, cloudMode);
    }

    @Override
    public void onViewDestroy(View view) {
        LogUtils.debug(LOG_TAG, "onViewDestroy: " + view + " oriView: " + contentView);
        // Clearing pendingShow lets the next resume show the stored data again.
        pendingShow = false;
        if (contentView != null && contentView == view) {
            LogUtils.debug(LOG_TAG, "onViewDestroy->> remove view");
            removeView(view);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        hidden = (visibility != VISIBLE);
    }

    public void pause() {
        LogUtils.info(LOG_TAG, "onPause");
        // hidden is set before the engine pauses, so show calls during the pause only cache data.
        hidden = true;
        engine.onPause(getContext());
        renderer.pause(getContext());
    }

    public void registerArInsightResultListener(OnArInsightResultListener resultListener) {
        // Only one listener slot exists: a new registration replaces the previous listener.
        this.resultListener = resultListener;
        engine.addResultListener(this);
    }

    public void registerArRecordListener(OnArInsightRecordCallback callback) {
        engine.addRecordCallback(callback);
    }

    public void resume() {
        // hidden is cleared first so that the show below reaches the engine; showData is re-shown
        // unless a new view has already replayed it.
        hidden = false;
        LogUtils.info(LOG_TAG, "onResume");
        engine.onResume(getContext(), cloudMode);
        renderer.resume(getContext(), cloudMode);
        if (showData != null && !pendingShow) {
            show(showData, cloudMode);
        }
    }

    public void show(ArShowData data, boolean cloud) {
        if (released) {
            return;
        }
        //保存Data
        if (!cloudMode) {
            showData = data;
            cloudShowData = null;
        }
        if (cloudMode && cloud) {
            cloudShowData = data;
            showData = cloudShowData;
        }
        if (cloudMode && !cloud) {
            showData = data;
        }
        // While hidden, the data is stored for resume or a new view to show later.
        if (hidden) {
            return;
        }
        engine.showArData(getContext(), data, cloud);

        renderer.showArData(getContext(), data, cloud);
    }

    public void start() {
        LogUtils.info(LOG_TAG, "onStart");
        // The renderer is cast to both listener types, so it must implement them; stop removes the
        // same two listeners.
        renderer.setPresenter(this);
        engine.addResultListener((OnArInsightResultListener) renderer);
        engine.addFrameListener((ArFrameListener) renderer);
        engine.onStart(getContext());
        renderer.start(getContext());
    }

    public void stop() {
        LogUtils.info(LOG_TAG, "onStop");
        engine.onStop(getContext());
        engine.removeResultListener((OnArInsightResultListener) renderer);
        engine.removeFrameListener((ArFrameListener) renderer);
        renderer.stop(getContext());
    }

    public void unRegisterArRecordListener(OnArInsightRecordCallback callback) {
        engine.removeRecordCallback(callback);
    }

    public void unregisterArInsightResultListener(OnArInsightResultListener resultListener) {
        // The argument is ignored; whatever is passed, the single listener slot is cleared and
        // this view is removed from the engine's result listeners.
        this.resultListener = null;
        engine.removeResultListener(this);
    }

    public void windowFocusChanged(boolean hasFocus) {
        // Engine input follows window focus.
        engine.setInputEnabled(hasFocus);
    }
}
