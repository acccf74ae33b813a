/*
 * Runs the AR camera view inside the SDK lifecycle: it inflates a TextureView with overlays for
 * the author avatar, cloud tip, illegal-state label and recording indicator. Once the view exists,
 * new surfaces go to InsightArDataManager, first through initRender and then changeSurface, and
 * touches are forwarded to it. onPause releases the views and reports the surface as gone;
 * onDestroy releases the last SurfaceTexture. As a result listener it shows or hides the
 * illegal-state label and routes 3D engine messages by type to a reload check, a toast, a dialog
 * or a vibration. setPresenter must be called before the first onResume, because building the
 * views calls the presenter.
 */
package com.netease.insightar.core.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.insightar.R;
import com.netease.insightar.ar.AREngineTypes;
import com.netease.insightar.callback.OnArInsightResultListener;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.commonbase.image.cache.BitmapCache;
import com.netease.insightar.commonbase.util.analytics.Analytics;
import com.netease.insightar.commonbase.widgets.customview.AuthorInfoPopup;
import com.netease.insightar.commonbase.widgets.customview.CircleImageView;
import com.netease.insightar.commonbase.widgets.customview.CloudRecoTipView;
import com.netease.insightar.commonbase.widgets.customview.MessageDialog;
import com.netease.insightar.commonbase.widgets.web.NEAIWebActivity;
import com.netease.insightar.core.model.TextFields;
import com.netease.insightar.core.model.UserInfo;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.LandInfoResource;
import com.netease.insightar.core.model.remote.LinkInfo;
import com.netease.insightar.core.verify.model.ArNetworkManager;
import com.netease.insightar.core.verify.model.CommandInfo;
import com.netease.insightar.core.verify.model.DialogInfo;
import com.netease.insightar.core.verify.model.TimingInfo;
import com.netease.insightar.core.dispatch.callback.ArFrameListener;
import com.netease.insightar.core.dispatch.callback.ArModeSource;
import com.netease.insightar.entity.ArInsightAlgResult;
import com.netease.insightar.entity.ArInsightRenderResult;
import com.netease.insightar.entity.ArShowData;
import com.netease.insightar.entity.message.Common3dEventMessage;
import com.netease.insightar.entity.message.IAr3dEventMessage;
import com.netease.insightar.entity.message.Reload3dEventMessage;
import com.netease.insightar.lib.json.util.JsonUtils;

public class ArSceneView extends LifecycleController implements OnArInsightResultListener, ArFrameListener {

    private static final String TAG = "e";

    /**
     * Tip text used when the landing link has no title of its own.
     */
    private static final String defaultTipText = "更多精彩AR内容>>";

    private final InsightArDataManager controller;
    private View rootView;
    private TextView illegalStateView, engineTypeView;
    private TextureView textureView;
    private CircleImageView authorView;
    private Context context;
    /**
     * Every event goes to the controller and true is returned, so the TextureView itself does no
     * further touch handling.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            controller.onTouchEvent(event);
            return true;
        }
    };

    /**
     * Makes releaseSurface report a surface to the controller only once; it is cleared again when
     * a new surface becomes available.
     */
    private boolean surfaceDestroyed;
    /**
     * Set true in onResume and false in onPause.
     */
    private boolean started;
    private ArModeSource presenter;

    private SurfaceInfo surfaceFrame;
    private OrientationListener orientationListener;
    private CloudRecoTipView recoTipView;
    private AuthorInfoPopup authorPopup;
    private View recordingLayout;

    public ArSceneView(InsightArDataManager controller) {

        this.controller = controller;
    }

    /**
     * Turns raw sensor angles into the rotation codes passed to controller.setRenderOption,
     * sending a code only when the rounded angle changes.
     */
    public class OrientationListener extends OrientationEventListener {

        int lastAngle;
        /**
         * Starts at 4, the code for 0 degrees; since lastAngle also starts at 0, a first reading
         * near 0 sends nothing.
         */
        int rotation = 4;

        OrientationListener(Context context) {

            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {

            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }

            // 当前屏幕四舍五入到最近的90度的整倍数.
            int roundedOrientation = (((orientation + 45) / 90) * 90) % 360;
            if (roundedOrientation != lastAngle) {
                // Codes: 0 -> 4, 90 -> 2, 180 -> 1, 270 -> 3.
                switch (roundedOrientation) {

                    case 0: {
                        rotation = 4;
                        break;
                    }

                    case 90: {
                        rotation = 2;
                        break;
                    }

                    case 180: {
                        rotation = 1;
                        break;
                    }

                    case 270: {
                        rotation = 3;
                        break;
                    }
                }

                controller.setRenderOption(rotation);
                lastAngle = roundedOrientation;
            }
        }
    }

    /**
     * The context must be an Activity, because of the cast. A fresh SurfaceInfo carrying the
     * current display rotation replaces surfaceFrame and is handed to controller.changeSurface; a
     * null surface is ignored.
     */
    private void updateSurface(Context context, SurfaceTexture surface, int width, int height) {

        if (surface == null) {
            return;
        }

        int orientation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();

        surfaceFrame = new SurfaceInfo();
        surfaceFrame.surfaceTexture = surface;
        surfaceFrame.width = width;
        surfaceFrame.height = height;
        surfaceFrame.orientation = orientation;
        controller.changeSurface(surfaceFrame);
    }

    /**
     * Nothing opens when the redirect URL is empty; otherwise it goes to the web activity under
     * the "ar_redirect_url" extra.
     */
    private void openWebLink(Context context, LinkInfo linkInfo) {

        if (TextUtils.isEmpty(linkInfo.getRedirectUrl()))
            return;
        Intent intent = new Intent(context, NEAIWebActivity.class);
        intent.putExtra("ar_redirect_url", linkInfo.getRedirectUrl());
        context.startActivity(intent);
    }

    /**
     * Shows the tip only when the resource has a landing link; tapping the tip opens that link
     * through openWebLink.
     */
    private void showCloudTip(final Context context, LandInfoResource landInfoResource) {

        final LinkInfo linkInfo = landInfoResource.getLandInfo();

        if (linkInfo == null)
            return;

        recoTipView.setText(TextUtils.isEmpty(linkInfo.getTitle()) ? defaultTipText : linkInfo.getTitle());
        recoTipView.setBackgroundResource(R.drawable.insight_ar_land_bg);
        recoTipView.setVisibility(View.VISIBLE);
        recoTipView.adjustLayout((FrameLayout.LayoutParams) recoTipView.getLayoutParams());
        recoTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebLink(context, linkInfo);
            }
        });
    }

    /**
     * Logs the click for analytics, then reuses a single popup. The popup reads the link-show flag
     * only when it is created, so a later change to that flag does not reach it until releaseViews
     * drops it. It shows the pid, name and intro with the avatar drawable currently on screen.
     */
    private void showAuthorInfo(Context context, String pid, CircleImageView authorView, UserInfo userInfo) {

        Analytics.trackEvent(pid, "content_author_click", "作者");
        if (authorPopup == null) {
            authorPopup = new AuthorInfoPopup((Activity) context, false, ArConfig.getInstance().isLinkShow());
        }

        TextFields textFields = new TextFields();
        textFields.setFirstText(pid);
        textFields.setSecondText(userInfo.getName());
        textFields.setThirdText(userInfo.getIntro());
        authorPopup.show(textFields, authorView.getDrawable());
    }

    /**
     * The avatar becomes visible only when the bitmap loads and authorView still exists, since
     * releaseViews may null it in the meantime. The click listener is attached at once, while the
     * avatar may still be hidden.
     */
    private void loadAuthorAvatar(final Context context, final String pid, final UserInfo userInfo) {

        BitmapCache.getInstance().loadBitmap(userInfo.getAvatar(), new BitmapCache.OnBitmapLoadedListener() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {

                if (bitmap != null && authorView != null) {
                    authorView.setImageBitmap(bitmap);
                    authorView.setVisibility(View.VISIBLE);
                }
            }
        });
        authorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAuthorInfo(context, pid, authorView, userInfo);
            }
        });
    }

    /**
     * The message text is JSON for TimingInfo; empty text, failed parsing or a missing vibrator
     * service end the call. Below Android O a single pulse of the given length is used and the
     * repeat count is ignored.
     */
    private void vibrate(Common3dEventMessage message) {

        final String commonMessage = message.getCommonMessage();
        if (TextUtils.isEmpty(commonMessage))
            return;

        final TimingInfo timingInfo = JsonUtils.fromJson(commonMessage, TimingInfo.class);
        if (timingInfo == null)
            return;
        final Vibrator vibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
        if (vibrator == null)
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            VibrationEffect effect = null;

            // A repeat count of 0 or 1 gives one pulse at the default amplitude.
            if (timingInfo.getRepeatCount() > 1) {

                // The waveform alternates off and on times starting with off. Example: repeat 3 at
                // 200 ms gives [0, 200, 500, 200, 500, 200]: the first pulse starts at once, then
                // 500 ms gaps follow. The -1 passed below means the pattern plays once.
                long[] values = new long[timingInfo.getRepeatCount() * 2];
                for (int i = 0; i < timingInfo.getRepeatCount(); i++) {
                    if (i != 0) {
                        values[i * 2] = 500;
                    }
                    values[i * 2 + 1] = timingInfo.getMilliseconds();
                }

                effect = VibrationEffect.createWaveform(values, -1);
            } else {
                effect = VibrationEffect.createOneShot(timingInfo.getMilliseconds(), VibrationEffect.DEFAULT_AMPLITUDE);
            }

            vibrator.vibrate(effect);
        } else {
            vibrator.vibrate(timingInfo.getMilliseconds());
        }
    }

    /**
     * Only hides the cloud tip, and only when the message has a pid and the device is online; both
     * failures are logged.
     */
    private void reloadIfOnline(Reload3dEventMessage reloadEvent) {

        if (TextUtils.isEmpty(reloadEvent.getPid())) {
            LogUtils.error(TAG, "3d engine message pid is null");
            return;
        }

        if (context == null || !NetworkUtils.isNetworkConnected(context)) {
            LogUtils.error(TAG, "3d engine message, has pid, but no network");
            return;
        }

        hideRecoTip();
    }

    /**
     * Same construction as updateSurface but routed to controller.initRender; when a surface
     * appears, this runs first and updateSurface right after, each with its own SurfaceInfo.
     */
    private void notifyRenderSurface(Context context, SurfaceTexture surface, int width, int height) {

        if (surface == null) {
            return;
        }

        int orientation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();

        surfaceFrame = new SurfaceInfo();
        surfaceFrame.surfaceTexture = surface;
        surfaceFrame.width = width;
        surfaceFrame.height = height;
        surfaceFrame.orientation = orientation;
        controller.initRender(surfaceFrame);
    }

    /**
     * Parses DialogInfo from the message JSON and shows a dialog only when it has content; the
     * title and first button text are passed on as parsed. Needs the Activity stored in onCreate.
     */
    private void showPopupMessage(Common3dEventMessage message) {

        final String commonMessage = message.getCommonMessage();
        if (TextUtils.isEmpty(commonMessage))
            return;

        DialogInfo dialogInfo = JsonUtils.fromJson(commonMessage, DialogInfo.class);
        if (dialogInfo == null || TextUtils.isEmpty(dialogInfo.getContent())) {
            return;
        }

        MessageDialog popup = new MessageDialog((Activity) context, dialogInfo.getContent());
        popup.setTitle(dialogInfo.getTitle());
        popup.setConfirmText(dialogInfo.getButton1());
        popup.show();
    }

    /**
     * Repeat calls, such as onPause after the surface was already destroyed, return without
     * calling the controller again.
     */
    private void releaseSurface(int tag) {

        LogUtils.debug(TAG, "onSurfaceTextureDestroyed: " + surfaceDestroyed);
        if (surfaceDestroyed) {
            return;
        }
        controller.onSurfaceDestroyed();
        surfaceDestroyed = true;
    }

    /**
     * time is in seconds; 0 or a negative value becomes 3, and the result is multiplied by 1000
     * for the toast duration argument.
     */
    private void showToast(Common3dEventMessage message) {

        final String commonMessage = message.getCommonMessage();
        if (TextUtils.isEmpty(commonMessage))
            return;

        final CommandInfo commandInfo = JsonUtils.fromJson(commonMessage, CommandInfo.class);
        if (commandInfo == null || TextUtils.isEmpty(commandInfo.getText())) {
            return;
        }
        int time = commandInfo.getTime();
        if (time <= 0) {
            time = 3;
        }
        Toast.makeText(context, commandInfo.getText(), time * 1000).show();
    }

    /**
     * Labels for engine codes; any code not listed is reported as not supported.
     */
    private String describeEngine(int tag) {

        switch (tag) {

            case ArConfig.ENGINE_NOT_SUPPORTED: {
                return "not support ar";
            }

            case ArConfig.ENGINE_INSIGHT: {
                return "insight ar";
            }

            case ArConfig.ENGINE_GOOGLE_ARCORE: {
                return "google ar core";
            }

            case AREngineTypes.HUAWEI: {
                return "hua wei ar";
            }

            default: {
                return "not support ar";
            }
        }
    }

    /**
     * Removes the surface listener, dismisses a visible author popup and drops the view
     * references; rootView becomes null, so showArData returns early until onResume inflates the
     * views again.
     */
    private void releaseViews() {

        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            textureView = null;
        }

        if (authorPopup != null && authorPopup.isShowing()) {
            authorPopup.dismiss();
        }
        authorPopup = null;

        if (recoTipView != null) {
            recoTipView = null;
        }

        if (engineTypeView != null) {
            engineTypeView = null;
        }

        if (authorView != null) {
            authorView = null;
        }

        if (rootView != null) {
            rootView = null;
        }
    }

    private void hideRecoTip() {

        if (recoTipView != null) {
            recoTipView.setVisibility(View.GONE);
        }
    }

    /**
     * The stored context is the one used later by the toast, dialog, vibration and network-check
     * paths.
     */
    @Override
    protected void onCreate(Context context, boolean cloudMode) {

        onInit(context);
        this.context = context;
    }

    @Override
    protected void onStart(Context context) {

    }

    private void onInit(Context context) {

    }

    /**
     * Inflates without a parent. The presenter gets rootView after the listeners are attached, so
     * setPresenter must have been called.
     */
    private void initViews(final Context context) {

        rootView = LayoutInflater.from(context).inflate(R.layout.insight_ar_textureview, null);
        textureView = rootView.findViewById(R.id.textureView);
        authorView = rootView.findViewById(R.id.authorView);
        illegalStateView = rootView.findViewById(R.id.tvIllegalState);
        engineTypeView = rootView.findViewById(R.id.tvArEngineType);
        recoTipView = rootView.findViewById(R.id.cloudRecoTipView);
        recordingLayout = rootView.findViewById(R.id.rclRecordingLaout);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                LogUtils.debug(TAG, "onSurfaceTextureAvailable： " + surface + " width|height: " + width + "|" + height);
                notifyRenderSurface(context, surface, width, height);

                updateSurface(context, surface, width, height);
                // Cleared only after both controller calls, so the next destroy callback reports
                // this new surface.
                surfaceDestroyed = false;
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

                releaseSurface(state);
                // Returning true tells the TextureView to release the SurfaceTexture itself after
                // this callback.
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                LogUtils.debug(TAG, "onSurfaceTextureSizeChanged:" + width + "," + height);
                updateSurface(context, surface, width, height);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        textureView.setOnTouchListener(touchListener);
        presenter.onViewCreated(rootView);
    }

    /**
     * The presenter hears about the view, and the views are released, only if they still exist;
     * the surface release runs either way and is guarded by surfaceDestroyed.
     */
    @Override
    protected void onPause(Context context) {

        started = false;
        if (textureView != null) {
            presenter.onViewDestroy(rootView);
            releaseViews();
        }
        releaseSurface(state);
    }

    @Override
    protected void onResume(Context context, boolean cloudMode) {

        // textureView is null on the first resume and after each onPause, so the views are rebuilt
        // on every resume after a pause.
        if (textureView == null) {
            initViews(context);
        }
        started = true;
    }

    @Override
    protected void onStop(Context context) {

    }

    @Override
    protected void onDestroy(Context context) {

        // Also releases the SurfaceTexture of the last SurfaceInfo and forgets the context, so
        // later message handlers see a null context.
        releaseViews();
        if (surfaceFrame != null) {

            SurfaceTexture surfaceTexture = surfaceFrame.surfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceFrame.surfaceTexture = null;
            }
            surfaceFrame = null;
        }
        this.context = null;
    }

    /**
     * 显示指定的AR内容 pid 内容ID
     */
    public void showArData(Context context, ArShowData data, boolean isArCase) {

        // rootView is null before the first onResume and after a pause, and the overlays below
        // would not exist.
        if (rootView == null)
            return;

        // Both overlays are hidden first, so nothing from earlier content stays on screen when a
        // check below returns.
        authorView.setVisibility(View.GONE);
        recoTipView.setVisibility(View.GONE);

        ArNetworkManager manager = controller.getNetworkManager();
        LandInfoResource landInfoResource = manager.getRecoData();
        // The cloud tip depends only on recognition data and the isArCase flag, not on the pid
        // checks that follow.
        if (landInfoResource != null && isArCase) {
            showCloudTip(context, landInfoResource);
        }

        String pid = data.getPid();
        //pid is null
        if (TextUtils.isEmpty(pid))
            return;

        ArResource resource = manager.getEventData();
        //resource is null
        if (resource == null)
            return;

        UserInfo userInfo = resource.getAuthorInfo();
        //userInfo is null
        if (userInfo == null)
            return;

        //userInfo authorHead url is null
        if (TextUtils.isEmpty(userInfo.getAvatar()))
            return;

        String resourcePid = resource.getPidText();
        //not this content
        if (!pid.equals(resourcePid))
            return;

        // The avatar loads only when the pid matches the author resource, an avatar URL exists and
        // the author-info flag in ArConfig is on.
        if (ArConfig.getInstance().isAuthorInfoShow()) {
            loadAuthorAvatar(context, pid, userInfo);
        }
    }

    public void setPresenter(ArModeSource presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onArRenderResult(ArInsightRenderResult result) {

    }

    @Override
    public void onArEngineResult(ArInsightAlgResult result) {

    }

    @Override
    public void onGetVerificationResult(boolean isPass) {

        LogUtils.debug(TAG, "onGetVerificationResult: " + isPass);
        // A passing check uses INVISIBLE rather than GONE, so the label keeps its space in the
        // layout.
        illegalStateView.setVisibility(isPass ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onArErrorCode(int arErrorCode) {

        TextView textView = engineTypeView;
    }

    @Override
    public void on3dEventMessage(IAr3dEventMessage message) {

        final int type = message.type();

        // Type codes: 102 reload check, 10005 toast, 10006 dialog, 10007 vibration; the casts rely
        // on each type arriving as the matching message class. Other types are ignored.
        switch (type) {
            case 102: {
                reloadIfOnline((Reload3dEventMessage) message);
                break;
            }

            case 10005: {
                showToast((Common3dEventMessage) message);
                break;
            }

            case 10006: {
                showPopupMessage((Common3dEventMessage) message);
                break;
            }

            case 10007: {
                vibrate((Common3dEventMessage) message);
                break;
            }
        }
    }

    public void hideIllegalState() {

        if (illegalStateView.getVisibility() == View.VISIBLE) {
            illegalStateView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setRecordingVisible(int visible) {
        this.recordingLayout.setVisibility(visible);
    }

    public Bitmap getSnapshot() {

        // Returns null while the TextureView has no surface; getFrameBitmap uses this same result
        // for frame listeners.
        return textureView.isAvailable() ? textureView.getBitmap() : null;
    }

    @Override
    public Bitmap getFrameBitmap() {

        return getSnapshot();
    }
}
