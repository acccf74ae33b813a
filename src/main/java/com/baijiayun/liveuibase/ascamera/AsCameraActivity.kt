/*
 * Runs a full-screen landscape activity that uses the device camera as a video source for a live
 * room. onCreate reads the room url, sizes the video and menu areas, and enters the room through a
 * LoadingWindow. On success it takes the room's recorder, applies the default capture definition
 * and subscribes to room streams; those streams attach or detach the local video, or close the
 * screen. onStop and onResume pause and restore publishing, release drops every subscription, and
 * onDestroy also quits the room. Every close goes through the overridden finish, which can defer
 * to roomExitListener.
 */
package com.baijiayun.liveuibase.ascamera

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LPError
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.context.OnLiveRoomListener
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.baijiayun.liveuibase.LiveCameraWithUI
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseScreenActivity
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.error.ErrorFragment
import com.baijiayun.liveuibase.error.ErrorViewModel
import com.baijiayun.liveuibase.loading.LoadingWindow
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.getParentViewGroup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * The AsCameraListener overrides near the end (reEnterRoom, showError, dismissErrorDlg,
 * isReconnect, getErrorSuggestion, tech-support flag) give code outside this class access to
 * reconnect and error handling.
 */
class AsCameraActivity : BaseScreenActivity(),
    AsCameraListener {

    /**
     * The same code is checked in onRequestPermissionsResult to pick out the camera request.
     */
    private val REQUEST_CODE_PERMISSION_CAMERA = 1
    /**
     * Counted in one-second ticks of the auto-hide interval, so the menu hides after 30 seconds
     * with no touch on the video area.
     */
    private val AUTO_HIDE_TIME = 30L

    private var recorder: LPRecorder? = null
    /**
     * Kept apart from the composite but created at the same time in subscribe, and disposed
     * together with it in release.
     */
    private var disposeOfAutoHide: Disposable? = null
    private var disposes: CompositeDisposable? = null
    /**
     * Held so onDestroy can dismiss a definition menu that is still open.
     */
    private var menuDialog: Dialog? = null
    /**
     * A single lazy instance; its isAdded flag is what stops a second error screen from being
     * stacked or a reconnect success from hiding one.
     */
    private val errorFragment by lazy {
        ErrorFragment()
    }

    /**
     * Mirrors the menu container's visibility, so the auto-hide timer only acts while the menu is
     * shown.
     */
    private var showMenu = true
    /**
     * Reset to 0 by every touch on the video container and increased once a second by the
     * auto-hide interval.
     */
    private var noTouchTime = 0
    private var showTechSupport = false

    /**
     * True from onStop until the next onResume; while set, media-control events only record the
     * wanted video state in attachVideoOnResume.
     */
    private var isBackstage = false
    private var attachVideoOnResume = false
    /**
     * Set only after a successful entry into a class that has started, and cleared by release; it
     * gates the media-state updates sent in onResume and onStop.
     */
    private var enterRoomSuccess = false
    /**
     * Set by doReEnterRoom; on entry error code -5 it chooses between the reconnect-failed and the
     * enter-failed display.
     */
    private var isReconnect = false

    /**
     * requestWindowFeature must be called before any content is set, so the window setup runs
     * before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initFullScreen()
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Dropping the saved fragment state means the support fragment manager does not restore
        // old fragments, such as the error screen, on recreation.
        savedInstanceState?.remove("android:support:fragments")
        // The theme is set before super.onCreate so that views inflated during creation use it.
        setTheme(R.style.BaseAppTheme)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        initRoomData(savedInstanceState, intent)

        // These steps look up views by id, so they must run after super.onCreate has set the
        // layout.
        changeLayoutParams()
        hideSysUIComponent()
        initEvent()
        enterRoom()
    }

    private fun initRoomData(savedInstanceState: Bundle?, intent: Intent) {
        // On first launch the url comes from the intent; after recreation it comes from the bundle
        // written in onSaveInstanceState.
        url = if (savedInstanceState == null) intent.getStringExtra("url") else savedInstanceState.getString("url")

    }

    private fun initFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * "W,16:9" makes ConstraintLayout derive the width from the height, and "H,16:9" derives the
     * height from the width. Wide screens therefore fill the height and others fill the width.
     */
    private fun changeLayoutParams() {
        val videoContainerParams =
            findViewById<View>(R.id.videoContainer).layoutParams as ConstraintLayout.LayoutParams
        val menuContainerParams = findViewById<ViewGroup>(R.id.menuContainer).layoutParams
        // The menu container's own layout params are resized here and then also given to the
        // inflated menu. Tablets get a horizontal strip of icon height; phones get a vertical
        // strip of icon width.
        if (DisplayUtils.isAspectRatioLarge(this)) {
            videoContainerParams.dimensionRatio = "W,16:9"
        } else {
            videoContainerParams.dimensionRatio = "H,16:9"
        }
        val menuView = if (DisplayUtils.isPad(this)) {
            menuContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            menuContainerParams.height =
                resources.getDimensionPixelSize(R.dimen.base_ascamera_icon_container_size)
            View.inflate(this, R.layout.uibase_layout_ascamera_menu_h, null)
        } else {
            menuContainerParams.width =
                resources.getDimensionPixelSize(R.dimen.base_ascamera_icon_container_size)
            menuContainerParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            View.inflate(this, R.layout.uibase_layout_ascamera_menu_v, null)
        }
        findViewById<ViewGroup>(R.id.menuContainer).addView(menuView, menuContainerParams)
        // recorder stays null until enterRoomSuccess, so this tap does nothing before entry
        // succeeds.
        menuView.findViewById<View>(R.id.ivSwitchCamera).setOnClickListener {
            recorder?.switchCamera()
        }
        menuView.findViewById<View>(R.id.ivClose).setOnClickListener {
            finish()
        }
        menuView.findViewById<View>(R.id.tvMenu).setOnClickListener {
            showDefinitionMenu()
        }
    }

    private fun initEvent() {
        // Any touch shows the menu and restarts the idle count; performClick keeps click
        // accessibility, and its result is returned as the touch result.
        findViewById<View>(R.id.videoContainer).setOnTouchListener { v, _ ->
            showMenu(true)
            noTouchTime = 0
            v.performClick()
        }
    }

    /**
     * room is null for a fresh entry and the existing LiveRoom when reconnecting. A new
     * LoadingWindow is created and shown on every call. liveRoom takes the returned room, and
     * initLiveRoom then attaches its error listener to it.
     */
    private fun enterRoom(room: LiveRoom? = null) {
        loadingWindow = LoadingWindow(this, false)
        loadingWindow?.let {
            showLoading()
            liveRoom = it.enterRoom(room, url, object : AbstractRoomCallback() {
                override fun onSuccess() {
                    dismissLoadingDlg()
                    enterRoomSuccess()
                    liveRoom?.let {
                        enterRoomConflictListener?.onEnterRoomSuccess(it)
                    }
                }

                // When the base-class flag is off, every error goes to showError. Otherwise the
                // base handling runs first, and only code -5 is routed to reconnect-failed or
                // enter-failed depending on isReconnect.
                override fun onError(error: LPError) {
                    if (!enterRoomFailCallbackInBaseScreen) {
                        showError(error)
                    } else {
                        super.onError(error)
                        if (error.code != -5L) {
                            showError(error)
                        } else {
                            if (isReconnect) {
                                showReconnectFailed(error)
                            } else {
                                showEnterRoomFailed(error)
                                liveRoom?.let {
                                    enterRoomConflictListener?.onEnterRoomFail(it)
                                }
                            }
                        }
                    }
                }

                override fun onStartReconnect() {
                    liveRomStartReenter()
                }

                override fun onReconnectFail(lpError: LPError) {
                    showReconnectFailed(lpError)
                }

                override fun onReconnectReEnter() {
                    liveRoomReenterSuccess()
                }

                override fun onReconnectSuccessAfterBackground() {
                    // A reconnect success that arrives while the error fragment is shown is
                    // ignored, so the error screen stays in place.
                    if (errorFragment.isAdded) return
                    reconnectSuccess()
                }

                override fun onReloadReEnterRoom() {
                    // After a reload re-entry the loading view is removed from its parent by hand.
                    liveRoomReenterSuccess()
                    loadingWindow?.let {
                        hideLoading(it.view)
                    }
                }
            })

            initLiveRoom()
        }
    }


    /**
     * If the class has not started, the activity closes at once. Otherwise the default resolution
     * is applied, the menu label is refreshed from what the recorder reports, and the
     * subscriptions start before the success flag is set.
     */
    private fun enterRoomSuccess() {
        liveRoom?.let { room ->
            recorder = room.getRecorder<LPRecorder>()
            when (room.isClassStarted) {
                true -> {
                    recorder?.setCaptureVideoDefinition(LiveCameraWithUI.defaultResolution)
                    setDefinitionText(recorder?.videoDefinition)
                    subscribe(room)
                    enterRoomSuccess = true
                }
                false -> {
                    finish()
                }
            }
        }
    }

    /**
     * 此类销毁时需释放
     * @param quitRoom 是否退出房间
     */
    private fun release(quitRoom: Boolean = false) {
        // Cleared first so onResume and onStop stop sending media-state updates. The room is quit
        // only when asked: onDestroy and a fresh re-entry pass true, while the reconnect path and
        // the kick-out dialog keep the room.
        enterRoomSuccess = false
        LPRxUtils.dispose(disposes)
        LPRxUtils.dispose(disposeOfAutoHide)
        removeAllFragment()
        if (quitRoom) {
            liveRoom?.quitRoom()
        }
    }

    /**
     * Builds a new CompositeDisposable on each successful entry. Every handler runs on the main
     * thread, and most of them close the activity.
     */
    private fun subscribe(room: LiveRoom) {
        disposes = CompositeDisposable()
        disposes?.run {
            addAll(
                room.observableOfKickOutWithError
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showError(it)
                    },

                room.observableOfClassSwitch
                    .delay(Random.nextInt(2) + 1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The class-switch event is delayed by Random.nextInt(2) + 1 seconds,
                        // either 1 or 2, before the activity closes.
                        finish()
                    },

                room.observableOfClassEnd
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showToastMessage(R.string.base_live_class_end_le)
                        finish()
                    },

                room.observableOfLoginConflict
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The room is quit before the conflict is reported. With a listener,
                        // closing waits for its exit callback; when enterRoomConflictListener is
                        // null, the elvis branch closes the activity at once.
                        room.quitRoom()
                        enterRoomConflictListener?.onConflict(this@AsCameraActivity, it.conflictEndType, object : LiveCameraWithUI.LPRoomExitCallback {
                            override fun exit() = finish()
                            override fun cancel() {}
                        }) ?: finish()
                    },

                room.speakQueueVM.observableOfStopAsCamera
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        finish()
                    },
                room.speakQueueVM.observableOfMediaControl
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mediaControlModel ->
                        if (isBackstage) {
                            // In the background only the wanted state is stored; onResume attaches
                            // the video if it is true.
                            attachVideoOnResume = mediaControlModel.isVideoOn
                        } else {
                            // The recorder is fetched from the room here rather than taken from
                            // the field.
                            val recorder = room.getRecorder<LPRecorder>()
                            if (mediaControlModel.isVideoOn) {
                                // Attach and detach run only on a real change of state, so
                                // repeated events with the same value do not republish or stop
                                // publishing again.
                                if (!recorder.isVideoAttached) {
                                    attachLocalVideo()
                                }
                            }
                            else {
                                if (recorder.isVideoAttached) {
                                    detechLocalVideo()
                                }
                            }
                        }
                    },

                room.speakQueueVM.observableOfActiveUsers
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Each active-users update either attaches the camera or closes the
                        // screen, depending on enableAsCamera.
                        if (room.speakQueueVM.enableAsCamera()) {
                            attachLocalVideo()
                        } else {
                            showStopAsCamera()
                        }
                    },

                room.observableOfUserOutWithUserModel
                    .filter {
                        // Only the departure of the user this camera stands in for closes the
                        // screen; TextUtils.equals treats two nulls as equal.
                        TextUtils.equals(room.speakQueueVM.replacedUser?.userId, it.userId)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        finish()
                    },
                room.speakQueueVM.observableOfPresenterChange
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { currentPresenterId ->
                        if (TextUtils.isEmpty(currentPresenterId)) {
                            // An empty presenter id closes the screen. A non-empty id closes it
                            // only when a replaced user exists, differs from the new presenter and
                            // is not a presenter per isPresenterUser.
                            showStopAsCamera()
                        } else if (room.speakQueueVM.replacedUser != null && room.speakQueueVM.replacedUser.userId != currentPresenterId && !room.speakQueueVM.isPresenterUser(
                                room.speakQueueVM.replacedUser
                            )
                        ) {
                            finish()
                        }
                    },
                room.speakQueueVM.observableOfMixModePresenterChange
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        finish()
                    },
                room.speakQueueVM.observableOfWebrtcMode
                    .filter { it }
                    .delay(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Only true values pass, and the room player is muted one second after
                        // WebRTC mode turns on.
                        room.player.mute()
                    }
            )
        }
        // Ticks every second while subscribed. For example, 30 ticks with no touch hide a shown
        // menu; a touch at tick 20 resets the count to 0, so hiding waits another 30 ticks.
        disposeOfAutoHide = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                noTouchTime++
                if (showMenu && noTouchTime >= AUTO_HIDE_TIME) {
                    showMenu(false)
                }
            }
        // Requested after the subscriptions are in place so the reply reaches the active-users
        // handler above.
        room.speakQueueVM.requestActiveUsers()
    }

    private fun showMenu(show: Boolean) {
        showMenu = show
        findViewById<ViewGroup>(R.id.menuContainer).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the placeholder and stops publishing. true and false pick screen-share or media text
     * with the default head image; with no argument, the only form used here, the camera-mute
     * image is shown and the text that showPlaceholder just made visible is hidden again.
     */
    private fun detechLocalVideo(isScreenShare: Boolean? = null) {
        showPlaceholder(true)
        recorder?.stopPublishing()

        if (isScreenShare == true) {
            findViewById<ImageView>(R.id.ivPlaceholder).setImageResource(R.drawable.base_ic_video_default_head)
            findViewById<TextView>(R.id.tvPlaceholder).text = getString(R.string.base_live_ascamera_screen_share)
        } else if (isScreenShare == false) {
            findViewById<ImageView>(R.id.ivPlaceholder).setImageResource(R.drawable.base_ic_video_default_head)
            findViewById<TextView>(R.id.tvPlaceholder).text = getString(R.string.base_live_ascamera_media)
        } else {
            findViewById<ImageView>(R.id.ivPlaceholder).setImageResource(R.drawable.base_ic_video_camera_mute)
            findViewById<TextView>(R.id.tvPlaceholder).visibility = View.GONE
        }
    }

    /**
     * 挂流
     */
    private fun attachLocalVideo() {
        // Without camera permission nothing happens now; checkCameraPermission starts the request,
        // and onRequestPermissionsResult calls this again on grant. The preview is set before
        // publishing and attaching, and publish is skipped if already publishing.
        if (checkCameraPermission()) {
            recorder?.run {
                findViewById<LPVideoView>(R.id.cameraView).setAspectRatio(LPConstants.LPAspectRatio.Fill)
                setPreview(findViewById<LPVideoView>(R.id.cameraView))
                if (!isPublishing) {
                    publish()
                }
                attachVideo()
                showPlaceholder(false)
            }
        }
    }


    /**
     * The placeholder image and text are always shown opposite to the camera view.
     */
    private fun showPlaceholder(show: Boolean) {
        findViewById<ImageView>(R.id.ivPlaceholder).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvPlaceholder).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<LPVideoView>(R.id.cameraView).visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun setDefinitionText(definition: LPConstants.LPResolutionType?) {
        // typeValue 1 maps to the high label, 2 to 720p and 4 to 360p; a null definition or any
        // other value shows the low label.
        findViewById<TextView>(R.id.tvMenu).text = when (definition?.typeValue) {
            1 -> getString(R.string.base_live_definition_high)
            2 -> getString(R.string.base_live_definition_720p)
            4 -> getString(R.string.base_live_definition_360p)
            else -> getString(R.string.base_live_definition_low)
        }
    }

    private fun showDefinitionMenu() {
        val items = ArrayList<String>()
        // The choices grow with the recorder's maximum. A null recorder counts as LOW, which gives
        // a single item and so no dialog.
        when (recorder?.maxVideoDefinition ?: LPConstants.LPResolutionType.LOW) {
            LPConstants.LPResolutionType.LOW -> {
                items.add(getString(R.string.base_live_definition_low))
            }
            LPConstants.LPResolutionType._360 -> {
                items.add(getString(R.string.base_live_definition_low))
                items.add(getString(R.string.base_live_definition_360p))
            }
            LPConstants.LPResolutionType._720, LPConstants.LPResolutionType._1080 -> {
                items.add(getString(R.string.base_live_definition_low))
                items.add(getString(R.string.base_live_definition_360p))
                items.add(getString(R.string.base_live_definition_high))
                items.add(getString(R.string.base_live_definition_720p))
            }
            LPConstants.LPResolutionType.HIGH -> {
                items.add(getString(R.string.base_live_definition_low))
                items.add(getString(R.string.base_live_definition_360p))
                items.add(getString(R.string.base_live_definition_high))
            }
            else -> {
                items.add(getString(R.string.base_live_definition_low))
            }
        }
        // 多师模式不提供360p
        if (liveRoom?.roomType == LPConstants.LPRoomType.Multi)
            items.remove(getString(R.string.base_live_definition_360p))

        // With fewer than two options there is nothing to choose, so no dialog is built.
        if (items.isEmpty() || items.size == 1) return

        menuDialog = MaterialDialog.Builder(this)
            .itemsColorRes(R.color.base_theme_live_product)
            .items(items)
            .itemsCallback(object : MaterialDialog.ListCallback {
                override fun onSelection(
                    dialog: MaterialDialog?,
                    view: View?,
                    which: Int,
                    text: CharSequence?
                ) {
                    // The choice is matched by label text, not index, because the list changes by
                    // maximum and room type; any other text falls back to LOW.
                    val err = if (text == getString(R.string.base_live_definition_360p)) {
                        recorder?.setCaptureVideoDefinition(LPConstants.LPResolutionType._360)
                    } else if (text == getString(R.string.base_live_definition_high)) {
                        recorder?.setCaptureVideoDefinition(LPConstants.LPResolutionType.HIGH)
                    } else if (text == getString(R.string.base_live_definition_720p)) {
                        recorder?.setCaptureVideoDefinition(LPConstants.LPResolutionType._720)
                    } else {
                        recorder?.setCaptureVideoDefinition(LPConstants.LPResolutionType.LOW)
                    }
                    // A null result is treated as success, and only then is the label refreshed
                    // from the recorder's reported definition.
                    if (err == null) {
                        setDefinitionText(recorder?.videoDefinition)
                    }
                    dialog?.dismiss()
                }
            }).build()
        menuDialog?.show()
    }

    /**
     * Informational only: the positive button just dismisses, and no settings screen is opened.
     */
    private fun showSystemSettingDialog() {
        MaterialDialog.Builder(this)
            .title(getString(R.string.base_live_sweet_hint))
            .content(getString(R.string.base_live_no_camera_permission))
            .positiveText(getString(R.string.base_live_confirm))
            .positiveColor(
                ContextCompat.getColor(
                    this@AsCameraActivity,
                    R.color.base_theme_live_product
                )
            )
            .onPositive { dialog, _ -> dialog.dismiss() }
            .canceledOnTouchOutside(true)
            .build()
            .show()
    }

    /**
     * Returns true only if permission is already granted. Otherwise it starts the asynchronous
     * request and returns false; the answer arrives in onRequestPermissionsResult.
     */
    private fun checkCameraPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // 权限通过
            return true
        } else {
            // 提示用户开启权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE_PERMISSION_CAMERA
            )
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            // On grant the camera is attached and a Normal state is reported for both media. On
            // denial a dialog is shown and the second state becomes PermissionDeny. An empty
            // result, as when the request is interrupted, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                attachLocalVideo()
                liveRoom?.onlineUserVM?.requestUserUpdate(
                    LPConstants.MediaState.Normal,
                    LPConstants.MediaState.Normal
                )
            } else if (grantResults.isNotEmpty()) {
                showSystemSettingDialog()
                liveRoom?.onlineUserVM?.requestUserUpdate(
                    LPConstants.MediaState.Normal,
                    LPConstants.MediaState.PermissionDeny
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The backstage flag is cleared before reattaching, so media-control events from now on
        // act directly again.
        isBackstage = false
        if (attachVideoOnResume) {
            attachLocalVideo()
        }
        if (enterRoomSuccess) {
            liveRoom?.onlineUserVM?.updateMediaState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }

    override fun onStop() {
        super.onStop()
        // The activity is marked as backstage even when it is finishing; the early return only
        // skips the media-state update and the recording of the attach state.
        isBackstage = true
        if (isFinishing) return
        if (enterRoomSuccess) {
            liveRoom?.onlineUserVM?.updateMediaState()
        }

        // Remembers whether video was attached so onResume can reattach it, then stops publishing
        // while in the background.
        attachVideoOnResume = recorder?.isVideoAttached ?: false
        if (recorder?.isPublishing == true) recorder?.stopPublishing()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscriptions and quits the room.
        release(true)
        menuDialog?.dismiss()
    }

    /**
     * Replaced by a new instance on every enterRoom call.
     */
    private var loadingWindow: LoadingWindow? = null

    private var url: String? = null

    /**
     * Limits the mobile-network dialog to once per activity; later occurrences show the short
     * toast instead.
     */
    private var mobileNetworkDialogShown = false

    /**
     * Assigned from LoadingWindow.enterRoom; null until the first entry attempt.
     */
    private var liveRoom: LiveRoom? = null

    private fun initLiveRoom() {
        liveRoom?.setOnLiveRoomListener(object : OnLiveRoomListener {
            override fun onError(e: LPError) {
                // Codes -17, -12, -34 and -33 are ignored. -35 starts the reconnect path with the
                // current LiveSDK.checkTeacherUnique value.
                when (e.code.toInt()) {
                    -17, -12 -> {
                    }

                    -35 -> {
                        reEnterRoom(LiveSDK.checkTeacherUnique, false)
                    }

                    -34, -33 -> {

                    }

                    // 移动网络下继续直播，需要提示用户
                    -2 -> {
                        // The dialog needs the app in the foreground and not yet shown. The flag
                        // is set before showing, so even a dialog that failed with
                        // BadTokenException is not tried again.
                        val appForeground = CommonUtils.isAppForeground(this@AsCameraActivity)
                        if (!mobileNetworkDialogShown && appForeground) {
                            mobileNetworkDialogShown = true
                            try {
                                // This return leaves onError itself, so nothing is shown while
                                // finishing.
                                if (isFinishing) return
                                MaterialDialog.Builder(this@AsCameraActivity)
                                    .content(getString(R.string.base_live_mobile_network_hint))
                                    .positiveText(getString(R.string.base_live_mobile_network_confirm))
                                    .positiveColor(
                                        ContextCompat.getColor(
                                            this@AsCameraActivity,
                                            R.color.base_theme_live_product
                                        )
                                    )
                                    .onPositive { dialog, _ -> dialog.dismiss() }
                                    .canceledOnTouchOutside(true)
                                    .build()
                                    .show()
                            } catch (ignored: WindowManager.BadTokenException) {
                                ignored.printStackTrace()
                            }
                        } else {
                            showMessage(getString(R.string.base_live_mobile_network_hint_less))
                        }
                    }
                    -1 -> showMessage(e.message)
                    -9, -8 -> if (!TextUtils.isEmpty(e.message)) showMessage(
                        e.message
                    )
                    else -> {
                        if (!TextUtils.isEmpty(e.message)) showMessage(e.message)
                    }
                }
            }
        })
    }

    /**
     * The global checkTeacherUnique is set first. isReEnter true quits the room and enters fresh
     * with isReconnect false; false keeps the room, releases only the subscriptions and re-enters
     * it with isReconnect true.
     */
    private fun doReEnterRoom(checkUnique: Boolean, isReEnter: Boolean = false) {
        LiveSDK.checkTeacherUnique = checkUnique
        if (isReEnter) {
            isReconnect = false
            release(true)
            enterRoom()
        } else {
            isReconnect = true
            release()
            enterRoom(liveRoom)
        }
    }

    private fun hideLoading(view: View?) {
        // Detaches the view from whatever parent holds it, such as the loading container.
        view.getParentViewGroup()?.removeView(view)
    }

    override fun reEnterRoom(checkUnique: Boolean, isReEnter: Boolean) {
        doReEnterRoom(checkUnique, isReEnter)
    }

    override fun setShowTechSupport(show: Boolean) {
        showTechSupport = show
    }

    override fun getShowTechSupport() = showTechSupport

    private fun showStopAsCamera() {
        // Stopping the camera role always just closes the activity.
        finish()
    }

    private fun hideSysUIComponent() {
        supportActionBar?.hide()
    }

    private fun showMessage(msg: String) {
        showToastMessage(msg)
    }

    private fun showKickOutDlg(it: LPError) {
        // The subscriptions are dropped without quitting the room. The dialog cannot be cancelled,
        // so the button is the only way out and it closes the screen.
        release()
        val dialog = AlertDialog.Builder(this).setMessage(it.message)
            .setPositiveButton(R.string.base_live_confirm) { dialog, _ ->
                dialog.dismiss()
                finish()
            }.create()
        dialog.setCancelable(false)
        if (!isFinishing) {
            dialog.show()
            // The button is looked up after show because an AlertDialog creates its buttons only
            // when shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.base_theme_live_product))
        }
    }

    private fun showLoading() {
        // Clears the container and adds the current loading view with -1, -1, which is
        // MATCH_PARENT in both directions.
        findViewById<ViewGroup>(R.id.loadingContainer).removeAllViews()
        findViewById<ViewGroup>(R.id.loadingContainer).addView(loadingWindow?.view, -1, -1)
    }

    override fun showError(lpError: LPError?) {
        lpError ?: return
        // Code -21 bypasses the error screen and shows the kick-out dialog instead. Other errors
        // hide the loading view, and nothing more happens if the error fragment is already added.
        if (lpError.code == -21L) {
            showKickOutDlg(lpError)
            return
        }
        hideLoading(loadingWindow?.view)
        if (errorFragment.isAdded) return
        showErrorDlg(lpError)
    }

    private fun showErrorDlg(it: LPError?) {
        val code = it?.code?.toInt()
        // The provider is scoped to this activity, so repeated calls return the same
        // ErrorViewModel and re-init it with the handling type and texts for this code.
        val errorViewModel =
            ViewModelProvider(this, BaseViewModelFactory { ErrorViewModel() }).get(
                ErrorViewModel::class.java
            )
        // -1 and every unlisted code share the reconnect type and retry text. -39 uses the
        // conflict type with no texts.
        when (code) {
            -39 -> {
                errorViewModel.init(ErrorFragment.ErrorType.ERROR_HANDLE_CONFILICT)
            }
            -23, -10, -24 -> {
                errorViewModel.init(
                    ErrorFragment.ErrorType.ERROR_HANDLE_REENTER,
                    getString(R.string.base_live_override_error),
                    getString(R.string.base_live_enter_room)
                )
            }
            -48 -> {
                errorViewModel.init(
                    ErrorFragment.ErrorType.ERROR_HANDLE_RECONNECT,
                    getString(R.string.base_live_host_unknow),
                    getString(R.string.base_live_enter_room)
                )
            }
            -52 -> {
                errorViewModel.init(
                    ErrorFragment.ErrorType.ERROR_HANDLE_FINISH,
                    getString(R.string.base_live_enter_deny),
                    getString(R.string.base_live_i_know)
                )
            }
            -1 -> {
                errorViewModel.init(
                    ErrorFragment.ErrorType.ERROR_HANDLE_RECONNECT,
                    getString(R.string.base_live_reconnect_tip),
                    getString(R.string.base_live_retry)
                )
            }
            else -> {

                errorViewModel.init(
                    ErrorFragment.ErrorType.ERROR_HANDLE_RECONNECT,
                    getString(R.string.base_live_reconnect_tip),
                    getString(R.string.base_live_retry)
                )
            }
        }

        // The container's id is R.id.errorContainer itself; the fragment replaces whatever that
        // container held.
        replaceFragment(findViewById<View>(R.id.errorContainer).id, errorFragment)

    }

    override fun dismissErrorDlg() {
        removeFragment(errorFragment)
    }

    /**
     * Null when no room has been entered.
     */
    override fun getErrorSuggestion() = liveRoom?.customerSupportDefaultExceptionMessage

    override fun isReconnect() = isReconnect

    override fun getLayoutId(): Int {
        return R.layout.uibase_activity_ascamera
    }

    override fun isDefaultOrientation() = false

    override fun finish() {
        // Every close path here, including stream handlers and conflict callbacks, passes through
        // this override.
        LPLogger.d("wtf","finish")
        // With an exit listener set, the activity closes only when the listener calls exit; cancel
        // keeps it open.
        if (roomExitListener != null) {
            roomExitListener!!.onRoomExit(this, object : LiveCameraWithUI.LPRoomExitCallback {
                override fun exit() {
                    super@AsCameraActivity.finish()
                }

                override fun cancel() {

                }
            })
        } else super.finish()
    }

    /**
     * These listeners are static, shared by all instances and set by outside code; they stay in
     * place after the activity is destroyed.
     */
    companion object {
        /**
         * 进入房间冲突时回调给外部自行处理
         */
        var enterRoomConflictListener: LiveCameraWithUI.RoomEnterConflictListener? = null

        /**
         * 房间退出回调
         */
        var roomExitListener: LiveCameraWithUI.LPRoomExitListener? = null

    }
}
