/*
 * Hosts an augmented-reality cloud recognition screen built on the NEArInsight SDK and its
 * NEArView. initView inflates the layout, requests camera, storage and audio permissions, and once
 * all are granted starts loading cloud recognition resources. The SDK's data callbacks toggle a
 * waiting label and hand unzipped resources to the AR view for display. 3D event messages from the
 * scene reach on3dEventMessage, which routes them by type code to an InsightMessageManagerDispatch
 * helper or loads models and events, tracking the current event id in mEventID. Lifecycle methods
 * forward start, resume, pause, stop and destroy to the AR view and pause or resume a flow line
 * animation.
 */
package com.baijiayun.weilin.module_main.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baijiayun.basic.fragment.BaseFragment;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.view.FlowLineView;
import com.netease.insightar.NEArInsight;
import com.netease.insightar.NEArView;
import com.netease.insightar.callback.AbsArInsightDataCallback;
import com.netease.insightar.callback.OnArInsightResultListener;
import com.netease.insightar.entity.ArInsightAlgResult;
import com.netease.insightar.entity.ArInsightDynamicModelResult;
import com.netease.insightar.entity.ArInsightEventResult;
import com.netease.insightar.entity.ArInsightRecoResult;
import com.netease.insightar.entity.ArInsightRenderResult;
import com.netease.insightar.entity.message.Common3dEventMessage;
import com.netease.insightar.entity.message.ExecuteScript3dEventMessage;
import com.netease.insightar.entity.message.IAr3dEventMessage;
import com.netease.insightar.entity.message.OpenUrl3dEventMessage;
import com.netease.insightar.entity.message.Reload3dEventMessage;
import com.netease.insightar.entity.message.Share3dEventMessage;
import com.netease.insightar.exception.ArResourceNotFoundException;
import com.nj.baijiayun.logger.log.Logger;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ARScanFragment extends BaseFragment implements OnArInsightResultListener {
    /**
     * onRequestPermissionsResult acts only on this request code; results under other codes are
     * ignored there.
     */
    private final static int REQUEST_CODE_PERMISSION = 110;
    private NEArView mInsightArView;
    private TextView mWaitView;
    /**
     * Set on the first onPause and never cleared, so every resume after any pause restarts the
     * flow line animation.
     */
    private boolean isPause;
    private FlowLineView flowLineView;
    /**
     * 云识别资源回调
     */
    private AbsArInsightDataCallback<ArInsightRecoResult> mLoadCloudResourceCallback =
            new AbsArInsightDataCallback<ArInsightRecoResult>() {
                // Only the error and unzip-finished callbacks act; the start, progress and success
                // callbacks are empty, so the waiting label stays visible until unzipping ends or
                // a step fails.
                @Override
                public void onNetworkDataError(int code, String msg) {
                    // Each failure path hides the waiting label that loadData showed before it
                    // toasts.
                    hideWaitView();
                    showToastMsg("云识别数据加载失败");
                }

                @Override
                public void onNetworkDataSucc(@Nullable ArInsightRecoResult result) {


                }


                @Override
                public void unZipStart(String path) {


                }

                @Override
                public void unZipEnd(String resourceId, String unZipPath) {
                    // The label is hidden before the display call, so it disappears even when
                    // showing throws.
                    hideWaitView();
                    try {
                        // Shows the recognition resource with no event id; the last argument is
                        // true here, where the event callback passes false.
                        mInsightArView.doArShowView(null, unZipPath, true);
                    } catch (ArResourceNotFoundException e) {
                        e.printStackTrace();
                        showToastMsg("ar显示异常...");
                    }
                }

                @Override
                public void onDownloadSucc(String path) {


                }

                @Override
                public void onDownloadError(String path, int code, String msg) {
                    hideWaitView();
                    showToastMsg("云识别数据下载失败");
                }

                @Override
                public void onDownloadStart(String path) {

                }

                @Override
                public void onDownloadPause(String path) {

                }

                @Override
                public void onDownloadResume(String path) {


                }

                @Override
                public void onDownloadProgress(String path, int progress) {


                }
            };

    /**
     * 动态模型加载回调
     */
    private AbsArInsightDataCallback<ArInsightDynamicModelResult> mArInsightDynamicModelCallback =
            new AbsArInsightDataCallback<ArInsightDynamicModelResult>() {
                // As with the cloud callback, an error hides the label and toasts, and a success
                // waits for unzipEnd.
                @Override
                public void onNetworkDataError(int code, String msg) {
                    hideWaitView();
                    showToastMsg("模型数据加载失败");
                }

                @Override
                public void onNetworkDataSucc(@Nullable ArInsightDynamicModelResult result) {


                }


                @Override
                public void unZipStart(String path) {


                }

                @Override
                public void unZipEnd(String resourceId, String unZipPath) {
                    hideWaitView();
                    // Adds the unzipped model to the AR view under the resource id the SDK
                    // reports.
                    mInsightArView.doArAddModel(resourceId, unZipPath);
                }

                @Override
                public void onDownloadSucc(String path) {


                }

                @Override
                public void onDownloadError(String path, int code, String msg) {
                    hideWaitView();
                    showToastMsg("模型数据下载失败");
                }

                @Override
                public void onDownloadStart(String path) {

                }

                @Override
                public void onDownloadPause(String path) {

                }

                @Override
                public void onDownloadResume(String path) {


                }

                @Override
                public void onDownloadProgress(String path, int progress) {


                }
            };
    /**
     * 需要显示的二维码信息的ID
     */
    private String mEventID;
    /**
     * ar消息管理
     */
    private InsightMessageManagerDispatch mInsightMessageManagerDispatch;

    private boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the waiting label first; the cloud callback hides it again on an error or when
     * unzipping ends.
     */
    private void loadData() {
        showWaitView();
        // 加载云识别资源
        NEArInsight.loadCloudRecoResource(mLoadCloudResourceCallback);
    }

    /**
     * Reads the model name from the message's common payload; an empty or null name is logged and
     * ignored, and the waiting label is not shown.
     */
    private void loadModel(Common3dEventMessage arScriptMessage) {
        String modelName = arScriptMessage.getCommonMessage();
        if (TextUtils.isEmpty(modelName)) {
            Logger.log("load model, but model name is null");
            return;
        }
        showWaitView();
        // Loads the model for the current mEventID, which stays null until a reload message
        // supplies an id.
        NEArInsight.loadDynamicModelData(mEventID, modelName, mArInsightDynamicModelCallback);
    }

    private void hideWaitView() {
        // mWaitView must already be bound by initView before any callback calls this.
        mWaitView.setVisibility(View.GONE);
    }

    private void showWaitView() {
        mWaitView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // initView binds the views and creates the AR view before registerListener runs.
        initView();

        registerListener();

    }

    /**
     * Not an override; the hosting code must call it to pass back presses on to the AR view.
     */
    public void onBackPressed() {
        mInsightArView.onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_demo_cloud_reco4);
        mInsightArView = (NEArView) findViewById(R.id.neArView4);
        mWaitView = (TextView) findViewById(R.id.waitTextView);
        flowLineView = (FlowLineView) findViewById(R.id.flow_line_view);
        // The request runs asynchronously and emits true only when all three permissions are
        // granted; a denial is dropped here without a message, and nothing is loaded.
        new RxPermissions(mActivity)
                .request(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO
                ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    loadData();
                }
            }
        });

        mInsightMessageManagerDispatch = new InsightMessageManagerDispatch(mActivity);
        // The AR view is created here, but it is started and its result listener registered only
        // later, in onStart.
        mInsightArView.create(true);
    }

    /**
     * 消息回调
     */
    @Override
    public void on3dEventMessage(IAr3dEventMessage arMessage) {
        int on3dEventMssageType = arMessage.type();
        // Each cast assumes the SDK sends the matching message class for that code; a mismatch
        // throws ClassCastException. Codes not listed reach default and are ignored.
        switch (on3dEventMssageType) {
            case 108: {
                mInsightMessageManagerDispatch.openUrl((OpenUrl3dEventMessage) arMessage);
                break;
            }

            case 301: {
                loadModel((Common3dEventMessage) arMessage);
                break;
            }
            case 101: {
                mInsightMessageManagerDispatch.closeAr();
                break;
            }

            case 110: {
                // Screenshot and share both receive the current event id, which is null until a
                // reload has happened.
                mInsightMessageManagerDispatch.screenShot(mInsightArView, mEventID);
                break;
            }

            case 100:
                // 这里是直接执行的native脚本
                mInsightMessageManagerDispatch.executeScripts(
                        (ExecuteScript3dEventMessage) arMessage,
                        mInsightArView);
                break;
            case 102: {
                // A reload switches to the next event id supplied by the dispatcher, shows the
                // waiting label and loads that event; its callback then displays it.
                Reload3dEventMessage reloadMsg = (Reload3dEventMessage) arMessage;
                mInsightMessageManagerDispatch.reloadAr(mInsightArView, reloadMsg,
                        new InsightMessageManagerDispatch.ReloadArRunnable() {
                            @Override
                            public void run(String nextEventId) {
                                showWaitView();
                                mEventID = nextEventId;
                                // The event callback hides the flow line and shows the event once
                                // it is unzipped.
                                NEArInsight.loadSingleNormalEventResource(mEventID,
                                        mArInsightEventResultCallback);
                            }
                        });
                break;
            }

            case 111: {
                mInsightMessageManagerDispatch.share((Share3dEventMessage) arMessage,
                        mEventID);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onArEngineResult(ArInsightAlgResult arInsightAlgResult) {
    }

    @Override
    public void onArRenderResult(ArInsightRenderResult arInsightRenderResult) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mInsightArView) {
            mInsightArView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mInsightArView) {
            mInsightArView.pause();
        }
        isPause = true;
        // The flow line animation is paused here on pause and resumed again in onResume.
        flowLineView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the three requested permissions are checked, and a single denial is enough to
        // finish the activity.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || permissions[i].equals(android.Manifest.permission.CAMERA)
                        || permissions[i].equals(android.Manifest.permission.RECORD_AUDIO)) {
                    // Example: CAMERA granted and RECORD_AUDIO denied gives isAllGranted false, a
                    // toast and finish.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }
            }
            if (!isAllGranted) {
                showToastMsg("你已禁止权限...");
                mActivity.finish();
            } else {
                // Tells the AR view that permissions are in place, then starts loading, just as
                // the RxPermissions path does.
                mInsightArView.onRequestPermissionsResult(true);
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mInsightArView) {
            mInsightArView.resume();
        }
        // The first resume follows no pause, so the animation is not resumed then.
        if (isPause) {
            flowLineView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != mInsightArView) {
            mInsightArView.start();
            // The listener is registered here and removed in onStop, so 3D event messages reach
            // on3dEventMessage only while the fragment is started.
            mInsightArView.registerArInsightResultListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mInsightArView) {
            mInsightArView.stop();
            mInsightArView.unregisterArInsightResultListener(this);
        }
    }


    /**
     * Field initializers all run during construction, so this callback exists before any reload
     * uses it, even though it is declared last.
     */
    private AbsArInsightDataCallback<ArInsightEventResult> mArInsightEventResultCallback =
            new AbsArInsightDataCallback<ArInsightEventResult>() {
                @Override
                public void onNetworkDataError(int code, String msg) {
                    hideWaitView();
                    showToastMsg("事件获取失败");
                }

                @Override
                public void onNetworkDataSucc(@Nullable ArInsightEventResult arInsightEventResult) {
                    //事件获取成功
                }

                @Override
                public void unZipStart(String path) {
                    //事件资源解压开始
                }

                @Override
                public void unZipEnd(String resourceId, String unZipPath) {
                    hideWaitView();
                    // Hides the flow line once an event is ready, which the cloud callback does
                    // not do; nothing in this class makes it visible again.
                    flowLineView.setVisibility(View.GONE);
                    try {
                        // Shows the event under its own resource id, passing false where the cloud
                        // path passes true.
                        mInsightArView.doArShowView(resourceId, unZipPath, false);
                    } catch (ArResourceNotFoundException e) {
                        e.printStackTrace();
                        showToastMsg("ar显示异常");
                    }
                }

                @Override
                public void onDownloadSucc(String path) {
                    //事件资源下载成功
                }

                @Override
                public void onDownloadError(String path, int code, String msg) {
                    // A download failure hides the label and toasts, and mEventID keeps the failed
                    // id.
                    hideWaitView();
                    showToastMsg("事件下载失败");
                }

                @Override
                public void onDownloadStart(String path) {
                    //事件资源开始下载
                }

                @Override
                public void onDownloadPause(String path) {
                    //事件资源暂停下载
                }

                @Override
                public void onDownloadResume(String path) {
                    //事件资源继续下载
                }

                @Override
                public void onDownloadProgress(String path, int progress) {
                    //事件资源下载进度回调
                }
            };
}
