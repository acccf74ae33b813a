/*
 * Drives the on-screen feedback for cloud recognition sessions run by BaseInsightEventFragment: a
 * loading overlay with a rotating icon and progress text, a scan blur view, a close button and two
 * confirm dialogs. The base class reports each stage of fetching content (network result, download
 * start and progress, unzip start and end) through the overridden hooks, and each hook updates the
 * overlay around its call to super. When unzipping ends with a path, doArShowView hides the
 * overlay, and for cloud recognition content it shows the scan blur view again. The view fields
 * are filled in initView, so the overlay helpers and setters must run after it.
 */
package com.netease.insightar;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.netease.insightar.callback.OnArInsightNetworkDataObtainCallback;
import com.netease.insightar.commonbase.util.DeviceUtils;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.widgets.customview.ConfirmDialog;
import com.netease.insightar.commonbase.widgets.customview.ScanBlurView;
import com.netease.insightar.core.dispatch.ArConfig;
import com.netease.insightar.entity.ArInsightAlgResult;
import com.netease.insightar.entity.ArInsightDynamicModelResult;
import com.netease.insightar.entity.ArInsightEventResult;
import com.netease.insightar.entity.ArInsightLbsInfo;
import com.netease.insightar.entity.ArInsightRecoResult;
import com.netease.insightar.entity.message.ExecuteScript3dEventMessage;
import com.netease.insightar.entity.message.Share3dEventMessage;

/**
 * 在线扫物识别样例界面
 *
 */
public abstract class DefaultCloudRecoFragment extends BaseInsightEventFragment {
    /**
     * Log tag taken from the simple class name; used for the error logs in obtainArDynamicModel
     * and onArEngineResult.
     */
    private static final String logTag = DefaultCloudRecoFragment.class.getSimpleName();
    private LinearLayout loadingLayout;
    private ImageView loadingImageView;
    private TextView progressText;
    /**
     * Rotation loaded from resources in initView; showLoadingView starts it, while hideLoadingView
     * and showUnzipStartView clear it.
     */
    private Animation loadingAnimation;
    private ImageView closeImageView;
    private ScanBlurView scanBlurView;
    /**
     * Created on the first recognition-timeout result and reused for later ones, so one dialog
     * object serves every timeout.
     */
    private ConfirmDialog retryDialog;
    /**
     * Created on the first reload failure and reused; onDestroy dismisses it and drops the
     * reference only if it is showing at that moment.
     */
    private ConfirmDialog reloadDialog;

    @Override
    protected int getLayoutXml() {
        return R.layout.insight_ar_cloud_reco_fragment;
    }

    @Override
    protected void initView() {
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        progressText = (TextView) findViewById(R.id.txt_progress);
        loadingImageView = (ImageView) findViewById(R.id.loading_imageview);
        LinearInterpolator interpolator = new LinearInterpolator();
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.insight_loading_circle_rotate);
        loadingAnimation.setInterpolator(interpolator);
        closeImageView = (ImageView) findViewById(R.id.back);
        // The value is read once, here; GONE makes the button take no space, and the click
        // listener is still attached below.
        if (!isShowCloseImageView()) {
            closeImageView.setVisibility(View.GONE);
        }
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        scanBlurView = (ScanBlurView) findViewById(R.id.scanBlurView);
    }

    /**
     * Hook for subclasses; returning false hides the close button when initView runs.
     */
    protected boolean isShowCloseImageView() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the default activateCloudRecognitionService of false, only isLocalData decides:
        // remote content starts with the loading overlay, local content starts with it hidden.
        if (!isLocalData() && !activateCloudRecognitionService()) {
            showLoadingView(R.string.resources_loading);
        } else {
            hideLoadingView();
        }
    }

    @Override
    public boolean activateCloudRecognitionService() {
        return false;
    }

    @Override
    public void onGetErrorWhenReloadAr(String error) {
        // A detached fragment has no activity to host the dialog, so the error is dropped.
        if (isDetached()) {
            return;
        }
        if (reloadDialog == null) {
            reloadDialog = new ConfirmDialog(getActivity(), R.layout.insight_ar_confirm_window,
                    "", "重试", "取消");
        }
        reloadDialog.setMessage("加载失败，请重试");
        // The first listener retries through doArReload before dismissing; the second only
        // dismisses.
        reloadDialog.showDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doArReload();
                reloadDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadDialog.dismiss();
            }
        });
    }

    @Override
    protected void onObtainArNormalEventDataNetworkSucc(final ArInsightEventResult arInsightEventItemResult) {
        super.onObtainArNormalEventDataNetworkSucc(arInsightEventItemResult);
        // On mobile data, unless downloads are allowed on every network, the user must confirm
        // before the event package is downloaded and unzipped; declining hides the overlay and
        // reloads. On Wi-Fi, or with that setting on, nothing extra happens here.
        if (!isArDownloadEventOnAll() && !NetworkUtils.isWifiConnected(getContext())) {
            showDownloadWarningDialog(getMobileWarningContent(arInsightEventItemResult), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    obtainArDownloadAnUnzipEventData(arInsightEventItemResult);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideLoadingView();
                    doArReload();
                }
            });
        }
    }

    @Override
    protected boolean isCloudMode() {
        return true;
    }

    @Override
    protected void onObtainArNormalEventUnZipStart(String productId) {
        super.onObtainArNormalEventUnZipStart(productId);
        showUnzipStartView();
    }

    @Override
    protected void onObtainArNormalEventDataUnZipEnd(String productId, String path) {
        super.onObtainArNormalEventDataUnZipEnd(productId, path);
        hideLoadingView();
        // An empty or null path means unzipping failed; otherwise the content is shown with
        // isStatic false, so the scan blur view is left as it is.
        if (TextUtils.isEmpty(path)) {
            showToast(R.string.resources_unzip_fail);
        } else {
            doArShowView(productId, path, false);
        }
    }

    @Override
    protected void onObtainArNormalEventDownloadStart(String productKey) {
        super.onObtainArNormalEventDownloadStart(productKey);
        showLoadingView(R.string.resources_loading);
    }

    @Override
    protected void onObtainArNormalEventDownloadProgress(String productKey, int percent) {
        super.onObtainArNormalEventDownloadProgress(productKey, percent);
        String loadingString = getString(R.string.resources_loading);
        // Appends the raw number in parentheses when progress display is on; for percent 42 the
        // text becomes the loading string followed by (42), with no percent sign.
        String loadingWithProgressString = isShowDownloadProgress() ? (loadingString + "(" + percent + ")") :
                loadingString;
        progressText.setText(loadingWithProgressString);
    }

    @Override
    protected void onObtainArNormalEventDownloadSucc(String productKey) {
        super.onObtainArNormalEventDownloadSucc(productKey);
    }

    @Override
    protected void onObtainArNormalEventDownloadError(String productKey, int errorCode, String errorMsg) {
        super.onObtainArNormalEventDownloadError(productKey, errorCode, errorMsg);
        hideLoadingView();
        showDownloadToast(errorMsg);
    }

    @Override
    protected void onObtainArNormalEventDownloadPause(String productKey) {
        super.onObtainArNormalEventDownloadPause(productKey);
        hideLoadingView();
    }

    @Override
    protected void onObtainArCloudRecoDataDownloadStart() {
        super.onObtainArCloudRecoDataDownloadStart();
        showLoadingView(R.string.resources_loading);
    }

    /**
     * Reads the global ArConfig setting; the three progress hooks call it on every update, so a
     * change shows on the next progress event.
     */
    protected boolean isShowDownloadProgress() {
        return ArConfig.getInstance().isProgressShow();
    }

    @Override
    protected void onObtainArCloudRecoDataDownloadProgress(int abs) {
        super.onObtainArCloudRecoDataDownloadProgress(abs);
        String loadingString = getString(R.string.resources_loading);
        String loadingWithProgressString = isShowDownloadProgress() ? (loadingString + "(" + abs + ")") :
                loadingString;
        progressText.setText(loadingWithProgressString);
    }

    @Override
    protected void onObtainArCloudRecoDataDownloadSucc() {
        super.onObtainArCloudRecoDataDownloadSucc();
    }

    @Override
    protected void onObtainArCloudRecoDataDownloadError(int errorCode, String errorMsg) {
        super.onObtainArCloudRecoDataDownloadError(errorCode, errorMsg);
        hideLoadingView();
        showDownloadToast(errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a dialog still on screen is dismissed and released; one that was created but is
        // hidden keeps its reference.
        if (reloadDialog != null && reloadDialog.isShowing()) {
            reloadDialog.dismiss();
            reloadDialog = null;
        }
    }

    @Override
    protected void onObtainArNormalEventDataNetworkError(int errorCode, String errorMsg) {
        hideLoadingView();
        showToast(errorMsg);
    }

    @Override
    protected void onObtainArCloudRecoDataNetworkError(int errorCode, String errorMsg) {
        super.onObtainArCloudRecoDataNetworkError(errorCode, errorMsg);
        showToast(errorMsg, true);
        hideLoadingView();
    }

    @Override
    protected void onObtainArCloudRecoDataNetworkSucc(ArInsightRecoResult cloudRecoItemDoMain) {
        super.onObtainArCloudRecoDataNetworkSucc(cloudRecoItemDoMain);
        // A null result is reported with a toast, and the overlay is left as it is.
        if (cloudRecoItemDoMain == null) {
            showToast(R.string.net_work_resources_load_fail);
        }
    }

    @Override
    protected void onObtainArCloudRecoDataUnzipStart() {
        super.onObtainArCloudRecoDataUnzipStart();
        showUnzipStartView();
    }

    /**
     * Shows the overlay if hidden, then stops and hides the spinner so only the unzip text
     * remains; hideLoadingView or a later showLoadingView replaces this state.
     */
    protected void showUnzipStartView() {
        if (loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        loadingImageView.clearAnimation();
        loadingImageView.setVisibility(View.GONE);
        progressText.setText(R.string.resources_unziping);
    }

    @Override
    protected void onObtainArCloudRecoDataUnzipEnd(@Nullable String unzipPath) {
        super.onObtainArCloudRecoDataUnzipEnd(unzipPath);
        hideLoadingView();
        // Cloud recognition content has no product key, so null is passed with isStatic true,
        // which makes doArShowView show the scan blur view again.
        if (TextUtils.isEmpty(unzipPath)) {
            showToast(R.string.resources_unzip_fail);
        } else {
            doArShowView(null, unzipPath, true);
        }
    }

    @Override
    protected void onObtainArDynamicModelDataUnZipEnd(String productId, String unzipPath) {
        super.onObtainArDynamicModelDataUnZipEnd(productId, unzipPath);
        hideLoadingView();
        // On success the unpacked model goes to doArAddModel rather than doArShowView.
        if (TextUtils.isEmpty(unzipPath)) {
            showToast(R.string.resources_unzip_fail);
        } else {
            doArAddModel(productId, unzipPath);
        }
    }

    @Override
    protected void onObtainArDynamicModelDataUnZipStart(String productId) {
        super.onObtainArDynamicModelDataUnZipStart(productId);
        showUnzipStartView();
    }

    @Override
    protected void obtainArDynamicModel(String modelId) {
        // A null or empty id is logged and ignored before any overlay appears, so no spinner is
        // left running for a request that was never made.
        if (TextUtils.isEmpty(modelId)) {
            LogUtils.error(logTag, "load model, but model name is null");
            return;
        }
        // The overlay is put up before super starts the request.
        showLoadingView(R.string.resources_loading);
        super.obtainArDynamicModel(modelId);
    }

    @Override
    protected void obtainArDynamicModel(String productId, OnArInsightNetworkDataObtainCallback<ArInsightDynamicModelResult> callback) {
        // This overload does no id check and shows the overlay after starting the request.
        super.obtainArDynamicModel(productId, callback);
        showLoadingView(R.string.resources_loading);
    }

    @Override
    protected void onObtainArDynamicModelDownloadStart(String productId) {
        super.onObtainArDynamicModelDownloadStart(productId);
        // Download start of a dynamic model shows the loading text as a toast, not through the
        // overlay.
        showToast(R.string.resources_loading);
    }

    @Override
    protected void onObtainArDynamicModelDownloadProgress(String productId, int progress) {
        super.onObtainArDynamicModelDownloadProgress(productId, progress);
        String loadingString = getString(R.string.resources_loading);
        String loadingWithProgressString = isShowDownloadProgress() ? (loadingString + "(" + progress + ")") :
                loadingString;
        progressText.setText(loadingWithProgressString);
    }

    @Override
    protected void onObtainArDynamicModelDownloadError(String productId, int errorCode, String errorMsg) {
        super.onObtainArDynamicModelDownloadError(productId, errorCode, errorMsg);
        hideLoadingView();
        showDownloadToast(errorMsg);
    }

    @Override
    protected void onObtainArDynamicModelDownloadSucc(String productId) {
        super.onObtainArDynamicModelDownloadSucc(productId);
        hideLoadingView();
    }

    protected void hideUnzipStartView() {
        hideLoadingView();
    }

    /**
     * Makes the layout and spinner visible only when the layout was GONE, then restarts the
     * rotation and sets the tip text; a repeat call just updates the text and restarts the
     * animation.
     */
    protected void showLoadingView(@StringRes int loadTip) {
        if (loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingImageView.setVisibility(View.VISIBLE);
        }
        loadingImageView.startAnimation(loadingAnimation);
        progressText.setText(loadTip);
    }

    protected void hideLoadingView() {
        // Clears the animation before hiding so the spinner does not keep running on a hidden
        // view; calling this when already hidden changes nothing visible.
        loadingImageView.clearAnimation();
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public ArInsightLbsInfo getInsightLbsInfo() {
        return super.getInsightLbsInfo();
    }

    @Override
    @NonNull
    protected NEArView createArView() {
        // The layout must contain neArView, since the result is declared non-null.
        return (NEArView) findViewById(R.id.neArView);
    }

    @Override
    public void onArEngineResult(ArInsightAlgResult arInsightAlgResult) {
        super.onArEngineResult(arInsightAlgResult);
        // 26: 识别超时
        if (arInsightAlgResult.getErrorCode() == 26) {
            LogUtils.error(logTag, arInsightAlgResult.toString());
            if (retryDialog == null) {
                retryDialog = new ConfirmDialog(getActivity(), R.layout.insight_ar_confirm_window,
                        "", "重试", "取消");
            }
            retryDialog.setMessage("识别超时，是否重试？");
            // The retry button restarts the cloud recognition service through NEArInsight, then
            // dismisses; the cancel button only dismisses.
            retryDialog.showDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NEArInsight.startCloudRecognitionService();
                    retryDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void doArShowView(@Nullable String productKey, @NonNull String unzipPath, boolean isStatic) {
        // The overlay is hidden first so it does not cover what super shows; only static content
        // brings the scan blur view back.
        hideLoadingView();
        super.doArShowView(productKey, unzipPath, isStatic);
        if (isStatic) {
            scanBlurView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Package-private hook that only hides the scan blur view.
     */
    void initDataWhenPermitted() {
        scanBlurView.setVisibility(View.GONE);
    }

    @Override
    protected void on3dMessageShare(Share3dEventMessage share3dEventMessage) {

    }

    @Override
    protected void on3dMessageCloudModeEventRecognized(String imageId) {
        // The overlay goes up before super handles the recognized image id, and the scan blur view
        // is hidden once recognition has matched.
        showLoadingView(R.string.resources_loading);
        super.on3dMessageCloudModeEventRecognized(imageId);
        scanBlurView.setVisibility(View.GONE);
    }

    @Override
    protected void on3dMessageCloudModeLbsEventRecognized() {
        super.on3dMessageCloudModeLbsEventRecognized();
        scanBlurView.setVisibility(View.GONE);
    }

    @Override
    protected void on3dMessageExecuteScripts(ExecuteScript3dEventMessage executeScript3dEventMessage) {

    }

    protected void setBoundaryMarginTop(int marginTop) {
        scanBlurView.setBoundaryMarginTop(marginTop);
    }

    public void setBoundarySize(int boundarySize) {
        scanBlurView.setBoundarySize(boundarySize);
    }

    public void setScanGridDensity(int density) {
        scanBlurView.setScanGridDensity(density);
    }

    protected void setScanBlurViewColor(@ColorRes int color) {
        scanBlurView.setScanColor(color);
    }
    protected void setScanBoundaryColor(@ColorRes int kbColor) {
        // Resolves the color resource id to a color value before handing it to the view.
        scanBlurView.setScanBoundaryColor(getResources().getColor(kbColor));
    }

    protected void setScanBlurTipTextSize(int textSize) {
        // textSize is taken in dp and converted to pixels for the current screen density.
        scanBlurView.setScanTipTextSize(DeviceUtils.dpToPx(getContext(), textSize));
    }
    protected void setScanBlurTipTextColor(@ColorRes int color) {
        scanBlurView.setScanTipTextColor(getResources().getColor(color));
    }

    protected void setScanBlurTipText(String tipText) {
        scanBlurView.setScanTipText(tipText);
    }
    protected void setCloseImageResource(@DrawableRes int resImg) {
        // This and the two setters below replace the close button image from a resource, a bitmap
        // or a drawable; each needs closeImageView set by initView.
        closeImageView.setImageResource(resImg);
    }

    protected void setCloseImageBitmap(Bitmap bitmap) {
        closeImageView.setImageBitmap(bitmap);
    }

    protected void setCloseImageDrawable(Drawable drawable) {
        closeImageView.setImageDrawable(drawable);
    }

}
