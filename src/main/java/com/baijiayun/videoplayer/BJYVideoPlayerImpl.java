/*
 * Wraps one replaceable playback engine (an IjkPlayer or a BjyPlayer) behind IBJYVideoPlayer and
 * feeds it online videos loaded by id and token, prebuilt video items, or local downloads. Online
 * setup loads a VideoItem on the I/O scheduler and stores it in dataSourceHelper.
 * loadDataSourceAndPlay then hands that helper to the engine and starts at a resume position. The
 * engine reports through three private listeners (status, event, error), which feed PlayCounter
 * and the reporter and then fan out to the public listener lists. On errors they can switch CDN,
 * switch engine, or reload after a 403. PlayCounter ticks drive progress callbacks and breakpoint
 * saving. Public positions are whole seconds while the engine works in milliseconds. release nulls
 * the engine, helper and reporter, so the object cannot be used after it.
 */
package com.baijiayun.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.constant.MediaPlayerDebugInfo;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.bean.PartnerConfig;
import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.event.OnCounterListener;
import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerReportListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnSeekCompleteListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.player.PlayerType;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.util.Utils;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Package-private; the two constructors below choose the first engine, and switchPlayerType can
 * replace it later.
 */
class BJYVideoPlayerImpl implements IBJYVideoPlayer {

    /**
     * Used only to build a BjyPlayer, both at init and on a hot switch; it is null when the
     * no-argument constructor is used.
     */
    private Context context;

    /**
     * Set by bindPlayerView; setScreenKeepOn throws while this is null, so playing, pausing and
     * stopping need a bound view.
     */
    private BJYPlayerView playerView;
    /**
     * The current engine; switchPlayerType replaces it and release nulls it, and every new
     * instance needs attachListeners before it reports anything.
     */
    private IPlayer internalPlayer;
    private PlayerReporter reporter;

    /**
     * When true (the default), onPause leaves playback running and onResume does nothing.
     */
    private boolean supportBackgroundAudio = true;
    //进入onPause时是否正在播放
    private boolean wasPlayingBeforePause = false;
    //是否循环播放
    private boolean supportLooping = false;
    //重置后开始播放时需重新设置循环和倍速
    private boolean pendingLoopSetup = false;
    //准备后是否自动播放
    private boolean autoPlay = true;
    /**
     * Last accepted speed, kept within 0.5 to 2 by setPlayRate; applyLoopingAndSpeed reapplies it
     * after a reset.
     */
    private float playRate = 1;
    /**
     * Resume position in seconds, used by play() when breakpoint memory is off; the CDN switch,
     * 403 reload, definition change and play(int) overwrite it.
     */
    private int startOffset = 0;
    /**
     * Target second of a pending seek, or -1 for none; while the playhead is below it,
     * counterListener holds back progress callbacks.
     */
    private int seekTarget = -1;
    /**
     * Second at which the last engine seek started, passed with the landing second to
     * seek-complete listeners.
     */
    private int seekFromPosition = -1;
    /**
     * Created lazily by loadDataSourceAndPlay only when the video item lists subtitles;
     * toggleSubtitleEngine and changeSubtitlePath use it without a null check.
     */
    private SubtitleEngine subtitleEngine;

    /**
     * Null until enableBreakPointMemory; while set, play() resumes from the saved position instead
     * of startOffset.
     */
    private BreakPointMemoryStore breakPointStore;
    /**
     * Keeps the log settings from the last online load, so a later local playback can configure
     * ErrorReporter without a network call.
     */
    private MMKV aliLogStore = MMKV.mmkvWithID("aliLog");

    //数据加载
    private String token, accessKey;
    /**
     * Disposed before each new load and on release, so only the latest load can deliver a result.
     */
    private Disposable loadSubscription;

    /**
     * Runs on each PlayCounter tick with values in whole seconds; it drives progress, buffer and
     * breakpoint updates from one place.
     */
    private OnCounterListener counterListener = () -> {
        int currentPostion = getCurrentPosition();
        int duration = getDuration();
        int bufferPercentage = getBufferPercentage();

        // A zero duration means the engine has no media length yet, so nothing is reported or
        // saved.
        if (duration <= 0 || currentPostion < 0) {
            return;
        }

        // Remembered so a CDN switch can restart from the last good second.
        lastPosition = currentPostion;

        // Example: when seeking from 30 to 120, the seek event sets seekTarget to 120. Ticks still
        // reading 30 are skipped, so the UI does not jump back. A tick at 120 is reported but
        // keeps the target, and a tick at 121 clears it. While seekTarget is -1, every tick
        // passes.
        if (currentPostion >= seekTarget) {
            // Landing exactly on the target keeps it. Reaching the duration clears it, because the
            // playhead cannot go past the end.
            if (currentPostion > seekTarget || currentPostion == duration) {
                seekTarget = -1;
            }
            for (OnPlayingTimeChangeListener listener : this.playingTimeListeners) {
                listener.onPlayingTimeChange(currentPostion, duration);
            }
        }

        for (OnBufferedUpdateListener listener : this.bufferedUpdateListeners) {
            listener.onBufferedPercentageChange(bufferPercentage);
        }

        // Progress is saved only while the engine is started, so ticks while paused or completed
        // do not overwrite the saved position.
        if (breakPointStore != null && getVideoInfo() != null && getVideoInfo().getVideoId() > 0 && getPlayerStatus() == PlayerStatus.STATE_STARTED) {
            breakPointStore.saveProgress(getVideoInfo().getVideoId(), currentPostion, duration);
        }

        // Logs only on ticks that land on a multiple of 5 seconds; at speeds above 1 the shorter
        // interval can log the same second more than once.
        if ((currentPostion % 5) == 0) {
            BJFileLog.d(BJYVideoPlayerImpl.class, "onCounterUpdated " + currentPostion + ", buffer=" + bufferPercentage);
        }
    };

    /**
     * Forwards to the reporter before the public listeners. The first STARTED after a reset
     * reapplies looping and speed once, then clears the flag.
     */
    private OnPlayerStatusChangeListener playerStatusListener = status -> {
        reporter.onStatusChange(status);
        if (pendingLoopSetup && status == PlayerStatus.STATE_STARTED) {
            pendingLoopSetup = false;
            applyLoopingAndSpeed();
        }
        for (OnPlayerStatusChangeListener listener : this.statusChangeListeners) {
            listener.onStatusChange(status);
        }
    };

    /**
     * Logs each engine error and feeds it to the counter and reporter, then chooses a recovery
     * based on the code.
     */
    private OnErrorEventListener errorListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int eventCode, Bundle bundle) {
            String msg = bundle == null ? "no message" : bundle.toString();
            BJLog.e("BJYVideoPlayerImpl", "onError : code = " + eventCode + ", Message = " + msg);
            BJFileLog.e(BJYVideoPlayerImpl.class, "onErrorEvent : code = " + eventCode + ", Message = " + msg);
            playCounter.onEvent(eventCode, bundle);
            reporter.onEvent(eventCode, bundle);

            switch (eventCode) {

                // Posted retries are cancelled first so a pending reload cannot run on top of this
                // one. If another CDN exists, the player resets and reloads after 1 s from
                // lastPosition. Otherwise, the engine code in int_arg1 decides between a hot
                // engine switch and a reported error.
                case -88011:
                    handler.removeCallbacksAndMessages(null);
                    //cdn切换
                    if (dataSourceHelper.switchCDN()) {
                        BJLog.e("BJYVideoPlayerImpl", "switchCDN=" + dataSourceHelper.getVideoUri());
                        startOffset = lastPosition;
                        reset();
                        reporter.onSwitchCDN(dataSourceHelper.getVideoUri(), dataSourceHelper.getVideoCDN());
                        handler.postDelayed(this::reloadDataSource, 1000);
                    } else {
                        // With no bundle the code stays Integer.MAX_VALUE, for which
                        // errorMessageFor returns an empty message.
                        int ijkErrorCode = Integer.MAX_VALUE;
                        if (bundle != null) {
                            ijkErrorCode = bundle.getInt("int_arg1");
                        }
                        // Only an IjkPlayer that reports -10000 is moved to BjyPlayer; the same
                        // code from BjyPlayer is reported as an error.
                        if (ijkErrorCode == -10000 && internalPlayer instanceof IjkPlayer) {
                            //热切换到bjyPlayer
                            handler.postDelayed(this::hotSwitchToBjyPlayer, 1000);
                        } else {
                            notifyPlayerError(ijkErrorCode, errorMessageFor(ijkErrorCode));
                            BJLog.e("BJYVideoPlayerImpl", "showError " + eventCode + ", msg=" + errorMessageFor(ijkErrorCode));
                            ErrorReporter.getInstance().logError("播放器报错，是否为ijk=" + (internalPlayer instanceof IjkPlayer) + ", errorCode=" + eventCode + ", msg=" + errorMessageFor(ijkErrorCode));
                        }
                    }
                    break;
                case -88019: {
                    //403
                    int errorCode = 0;
                    if (bundle != null) {
                        errorCode = bundle.getInt("int_arg1", 0);
                    }
                    // For a 403, the video item is reloaded with the stored token and accessKey
                    // from the current second. play() runs only if the engine was playing when the
                    // error came in.
                    if (errorCode == 403) {
                        //token过期
                        long vid = dataSourceHelper.getRuntimeVideoInfo().getVideoId();
                        PlayerStatus playerStatus = getPlayerStatus();
                        startOffset = getCurrentPosition();
                        loadVideoItem(vid, token, accessKey);
                        if (playerStatus == PlayerStatus.STATE_STARTED) {
                            play();
                        }
                    }
                    ErrorReporter.getInstance().logError( "播放器报错，http error " + errorCode);
                    break;
                }
                default:
                    notifyPlayerError(eventCode, bundle == null ? "no message" : bundle.toString());
                    ErrorReporter.getInstance().logError( "播放器报错，" + "eventCode=" + eventCode + ", msg=" + (bundle == null ? "no message" : bundle.toString()));
                    break;
            }
            // The bundle is emptied after handling, so the counter, the reporter and the listeners
            // must read it during the call and not keep it.
            if (bundle != null) {
                bundle.clear();
            }
        }

        // Rebuilds the engine as BjyPlayer and reloads the same dataSourceHelper; startOffset
        // keeps its last value, so play() resolves the resume position as usual.
        private void hotSwitchToBjyPlayer() {
            BJLog.e("BJYVideoPlayerImpl", "-10000 hotSwitch");
            ErrorReporter.getInstance().logInfo("-10000 hot switch to bjyPlayer");
            switchPlayerType(PlayerType.BJYPlayer);
            loadDataSourceAndPlay();
        }

        private void reloadDataSource() {
            loadDataSourceAndPlay();
        }
    };

    /**
     * Handles engine events after they are fed to the counter and reporter; the cases are told
     * apart by the log text each one writes.
     */
    private OnPlayerEventListener playerEventListener = new OnPlayerEventListener() {

        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {

            playCounter.onEvent(eventCode, bundle);
            reporter.onEvent(eventCode, bundle);

            switch (eventCode) {
                case -99018://准备完成
                    // A missing view is tolerated here, unlike in setScreenKeepOn.
                    if (playerView != null) {
                        playerView.bindRender();
                        playerView.showWaterMark(dataSourceHelper.getWatermark());
                    }
                    BJFileLog.d(BJYVideoPlayerImpl.class, "onPrepared autoPlay=" + autoPlay);
                    // With autoPlay off, the prepared engine is paused straight away, which also
                    // clears the keep-screen-on flag.
                    if (!autoPlay) {
                        pausePlayer();
                    }
                    break;
                case -99017://视频尺寸发生变化
                    if (bundle != null) {
                        int width = bundle.getInt("int_arg1");
                        int height = bundle.getInt("int_arg2");
                        int sarNum = bundle.getInt("int_arg3");
                        int sarDen = bundle.getInt("int_arg4");

                        if (playerView != null) {
                            playerView.onVideoSizeChange(width, height, sarNum, sarDen);
                        }
                    }
                    break;
                case -99016:
                    // At completion both values passed are the duration in seconds, so listeners
                    // see a full bar; any pending seek target is dropped.
                    for (OnPlayingTimeChangeListener onPlayingTimeChangeListener : playingTimeListeners) {
                        onPlayingTimeChangeListener.onPlayingTimeChange(internalPlayer.getDuration() / 1000, internalPlayer.getDuration() / 1000);
                    }
                    seekTarget = -1;
                    BJFileLog.d(BJYVideoPlayerImpl.class, "play complete");
                    break;
                case -99014:
                    for (OnSeekCompleteListener onSeekCompleteListener : seekCompleteListeners) {
                        onSeekCompleteListener.onSeekComplete(seekFromPosition, getCurrentPosition());
                    }
                    // The landing position is saved at once rather than waiting for the next
                    // counter tick.
                    recordBreakPoint();
                    seekTarget = -1;

                    BJLog.d("seek complete " + getCurrentPosition());

                    int position = getCurrentPosition();
                    BJFileLog.d(BJYVideoPlayerImpl.class, "seek complete " + position);
                    break;
                case -99013:
                    // The engine gives the target in milliseconds and it is kept in whole seconds:
                    // 95500 becomes 95. The bundle is not null-checked here.
                    seekTarget = bundle.getInt("int_data") / 1000;
                    int target = seekTarget;
                    BJFileLog.d(BJYVideoPlayerImpl.class, "seekTo " + target);
                    break;
                case -99010:
                    for (OnBufferingListener onBufferingListener : bufferingListeners) {
                        onBufferingListener.onBufferingStart();
                    }
                    BJFileLog.d(BJYVideoPlayerImpl.class, "buffer start");
                    break;
                case -99011:
                    for (OnBufferingListener onBufferingListener : bufferingListeners) {
                        onBufferingListener.onBufferingEnd();
                    }
                    BJFileLog.d(BJYVideoPlayerImpl.class, "buffer end");
                    break;
                default:
                    break;
            }
            if (bundle != null) {
                bundle.clear();
            }
        }
    };

    /**
     * Copy-on-write lists let callbacks be added while they are being iterated. Adding the same
     * listener twice makes it fire twice, and this class removes entries only in clearListeners.
     */
    private CopyOnWriteArrayList<OnPlayerErrorListener> playerErrorListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnPlayerStatusChangeListener> statusChangeListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnPlayingTimeChangeListener> playingTimeListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnBufferedUpdateListener> bufferedUpdateListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnBufferingListener> bufferingListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnSeekCompleteListener> seekCompleteListeners = new CopyOnWriteArrayList<>();

    /**
     * Nulled by release; its cancel() runs first.
     */
    private PlaybackDataLoader videoLoader = new PlaybackDataLoader();
    private VideoDataSourceHelper dataSourceHelper = new VideoDataSourceHelper();
    /**
     * Tick interval, 1000 at normal speed; setPlayRate divides it by the rate.
     */
    private PlayCounter playCounter = new PlayCounter(1000);
    private OnTokenInvalidListener tokenInvalidListener;
    /**
     * Last valid tick position in seconds; the -88011 CDN switch resumes from it.
     */
    private int lastPosition;
    private OnCubChangeListener cubChangeListener;
    /**
     * Bound to the main looper; it posts the delayed reloads, and removeCallbacksAndMessages(null)
     * cancels every one still pending.
     */
    private Handler handler;


    /**
     * Must run after every engine creation, because each engine instance holds its own listener
     * references.
     */
    private void attachListeners() {
        playCounter.setOnCounterListener(counterListener);
        if (internalPlayer != null) {
            internalPlayer.setOnPlayerStatusChangeListener(playerStatusListener);
            internalPlayer.setOnPlayerEventListener(playerEventListener);
            internalPlayer.setOnErrorEventListener(errorListener);
        }
    }

    /**
     * Run before an engine is stopped and destroyed, so its final callbacks do not reach the
     * handlers above.
     */
    private void detachListeners() {
        playCounter.setOnCounterListener(null);
        if (internalPlayer != null) {
            internalPlayer.setOnPlayerStatusChangeListener(null);
            internalPlayer.setOnPlayerEventListener(null);
            internalPlayer.setOnErrorEventListener(null);
        }
    }

    private void setScreenKeepOn(boolean on) {
        if (playerView == null) {
            throw new IllegalStateException("playerView is null, call bindPlayerView first!");
        }
        // Views with a non-Activity context are skipped without error.
        if (playerView.getContext() instanceof Activity) {
            Activity activity = (Activity) playerView.getContext();
            if (on) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Points the engine at the helper and calls play(), which picks the breakpoint or startOffset
     * position. It then loads the first subtitle marked default, if any. For local videos, it
     * configures ErrorReporter from the stored log settings.
     */
    private void loadDataSourceAndPlay() {
        BJLog.d("loadDataSourceAndTryToPlay");
        internalPlayer.setDataSource(dataSourceHelper);
        play();

        if (dataSourceHelper.getVideoItem() == null) return;
        // 处理字幕
        List<SubtitleItem> subtitleItems = dataSourceHelper.getVideoItem().subtitleItems;
        if (!Utils.isEmptyList(subtitleItems)) {
            // cubChangeListener is passed only when the engine is created, so a listener set later
            // does not reach an existing engine.
            if (subtitleEngine == null) {
                subtitleEngine = new SubtitleEngine(this);
                subtitleEngine.addCubChangeListener(cubChangeListener);
            }
            for (SubtitleItem subtitleItem : subtitleItems) {
                if (subtitleItem.isDefault) {
                    // Only the first default item is loaded; if no item is marked default, no
                    // subtitle loads.
                    subtitleEngine.loadSubtitle(subtitleItem.url);
                    break;
                }
            }
        }
        if (!dataSourceHelper.isOnlineVideo()) {
            ErrorReporter.getInstance().configure(aliLogStore.decodeString("ali_log_url"), aliLogStore.decodeInt("ali_log_level"));
        }
    }

    /**
     * Does not save a breakpoint; the public pause() does that after calling this.
     */
    private void pausePlayer() {
        BJLog.d("pause");
        BJFileLog.d(BJYVideoPlayerImpl.class, "pause");
        internalPlayer.pause();
        setScreenKeepOn(false);
    }

    /**
     * Called on the first STARTED after a reset, through pendingLoopSetup.
     */
    private void applyLoopingAndSpeed() {
        internalPlayer.setLooping(supportLooping);
        internalPlayer.setSpeed(playRate);
    }

    /**
     * cubChangeListener is not cleared here; release nulls it separately.
     */
    private void clearListeners() {
        tokenInvalidListener = null;
        playerErrorListeners.clear();
        playingTimeListeners.clear();
        bufferedUpdateListeners.clear();
        bufferingListeners.clear();
        seekCompleteListeners.clear();
        statusChangeListeners.clear();
    }

    /**
     * Writes at once, unlike the per-tick saveProgress, and needs a positive video id.
     */
    private void recordBreakPoint() {
        if (breakPointStore != null && getVideoInfo() != null && getVideoInfo().getVideoId() > 0) {
            breakPointStore.saveImmediately(getVideoInfo().getVideoId(), getCurrentPosition(), getDuration());
        }
    }

    /**
     * No context and IJKPlayer; a BjyPlayer built later by a hot switch would get the null
     * context.
     */
    BJYVideoPlayerImpl() {
        this(null, PlayerType.IJKPlayer);
    }

    BJYVideoPlayerImpl(Context context, PlayerType playerType) {
        initPlayer(context, playerType);
        handler = new Handler(Looper.getMainLooper());
        ErrorReporter.getInstance().setUserAgent(PBUtils.getUAString(context));
    }

    /**
     * Creates the engine, wires it, and gives it to a new reporter; the reporter is not re-pointed
     * when switchPlayerType replaces the engine.
     */
    private void initPlayer(Context context, PlayerType playerType) {
        this.context = context;
        //初始化播放器
        if (playerType == PlayerType.IJKPlayer) {
            internalPlayer = new IjkPlayer();
        } else {
            internalPlayer = new BjyPlayer(context);
        }
        attachListeners();
        reporter = new PlayerReporter();
        reporter.setPlayer(internalPlayer);
    }


    /**
     * Loading runs on a background scheduler, and the result comes back through the other
     * scheduler used in the chain. A new call disposes the load still running.
     */
    private void loadVideoItem(long videoId, String token, String accessToken) {
        BJLog.d("load video item");
        LPRxUtils.dispose(loadSubscription);
        BJFileLog.d(BJYVideoPlayerImpl.class, "loadVideoItem videoId" + videoId);
        loadSubscription = videoLoader.loadVideoInfo(videoId, token, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoItemLoaded, e -> onLoadVideoItemError(videoId, accessToken, e));
    }

    /**
     * The new token goes into the token slot while the access token is passed on unchanged.
     */
    private void retryLoadVideoItem(long videoId, String accessToken,String newToken) {
        loadVideoItem(videoId, newToken, accessToken);
    }

    /**
     * seekTarget is cleared even with no engine, but pendingLoopSetup is set only when an engine
     * was reset.
     */
    private void reset() {
        seekTarget = -1;
        if (internalPlayer == null) return;
        internalPlayer.reset();
        pendingLoopSetup = true;
    }

    /**
     * Each listener gets its own PlayerError instance.
     */
    private void notifyPlayerError(int code, String msg) {
        for (OnPlayerErrorListener listener : playerErrorListeners) {
            listener.onError(new PlayerError(code, msg));
        }
    }

    /**
     * Runs on the main thread. mergeConfig runs before the log settings are read, and those
     * settings are both applied and stored for later local playback. The reporter gets the source
     * before playback starts.
     */
    private void onVideoItemLoaded(VideoItem videoItem) throws Exception {
        dataSourceHelper.setVideoItem(videoItem);
        dataSourceHelper.makeOnlineVideoItem();
        PartnerConfig config = videoItem.partnerConfig;
        if (config != null) {
            config.mergeConfig();
            ErrorReporter.getInstance().configure(videoItem.partnerConfig.getStringConfig("ali_log_url"),
                    videoItem.partnerConfig.getIntConfig("ali_log_level"));
            aliLogStore.encode("ali_log_url", videoItem.partnerConfig.getStringConfig("ali_log_url"));
            aliLogStore.encode("ali_log_level", videoItem.partnerConfig.getIntConfig("ali_log_level"));
        }
        BJLog.d("load video success " + dataSourceHelper.getVideoUri());
        BJFileLog.d(BJYVideoPlayerImpl.class, "load video success " + dataSourceHelper.getVideoUri());
        reporter.setVideoSource(dataSourceHelper.getVideoUri(), videoItem, dataSourceHelper.getSelectedDefinition(),
                dataSourceHelper.getVideoCDN(), dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);
        ErrorReporter.getInstance().logInfo("加载完成，准备播放 url=" + dataSourceHelper.getVideoUri());
        loadDataSourceAndPlay();
    }

    /**
     * Error codes 5101 to 5103 go to the token listener, when one is set, with a callback that
     * retries the load with the new token. For example, code 5102 with no listener, or any other
     * code, goes to the error listeners.
     */
    private void onLoadVideoItemError(long videoId, String accessToken, Throwable e) throws Exception {
        BJLog.d("load video item fail: " + e.getMessage());
        BJFileLog.e(BJYVideoPlayerImpl.class, "load video item fail: " + e.getMessage());
        ErrorReporter.getInstance().logError("load video item fail: " + e.getMessage());
        LPError lpError = PBUtils.convertException(e);
        int code = lpError.getCode();
        if (code >= 5101 && code <= 5103) {
            if (tokenInvalidListener == null) {
                notifyPlayerError(lpError.getCode(), lpError.getMessage());
            } else {
                tokenInvalidListener.onTokenInvalid(dataSourceHelper.getRuntimeVideoInfo().getVideoId(), newToken -> retryLoadVideoItem(videoId, accessToken, newToken));
            }
        } else {
            notifyPlayerError(lpError.getCode(), lpError.getMessage());
        }
    }

    /**
     * Needs a bound playerView. Listeners come off the old engine before it is stopped, so its
     * teardown events are ignored. The new engine is then wired and handed to the view.
     */
    private void switchPlayerType(PlayerType playerType) {
        detachListeners();
        if (internalPlayer != null) {
            internalPlayer.stop();
            internalPlayer.destroy();
            internalPlayer = null;
        }
        if (playerType == PlayerType.IJKPlayer) {
            internalPlayer = new IjkPlayer();
        } else {
            internalPlayer = new BjyPlayer(context);
        }
        attachListeners();
        playerView.setVideoPlayer(internalPlayer);
        playerView.setRenderType(0, true);
    }

    /**
     * Unknown codes give an empty string; 10080 falls through to the 10081 message.
     */
    private String errorMessageFor(int errorCode) {
        String errorMsg = "";
        switch (errorCode) {
            case -10000:
                //播放器内部错误
                errorMsg = "播放器内部错误";
                break;
            case 10080:
                //播放失败
            case 10081:
                errorMsg = "播放错误";
                break;
            case 10087:
                errorMsg = "视频文件路径错误";
                break;
            case 10088:
                errorMsg = "网络错误";
                break;
        }
        return errorMsg;
    }




    /*
    INTERFACE
     */

    @Override
    public void addReportListener(OnPlayerReportListener listener) {
        reporter.addReportListener(listener);
    }

    @Override
    public boolean isPlayLocalVideo() {
        // True whenever the helper does not hold an online item.
        return !dataSourceHelper.isOnlineVideo();
    }

    @Override
    public void setPreferredDefinitions(Iterable<VideoDefinition> definitionList) {
        dataSourceHelper.setPreferredDefinitions(definitionList);
    }

    @Override
    public boolean isPlaying() {
        return internalPlayer != null && internalPlayer.isPlaying();
    }

    @Override
    public void pause() {
        // Pauses first, so the position saved is where playback actually stopped.
        pausePlayer();
        recordBreakPoint();
    }

    /**
     * A breakpoint store with video info wins over startOffset, so offsets set by a CDN switch or
     * definition change are replaced by the saved position while breakpoint memory is on.
     */
    @Override
    public void play() {
        if (breakPointStore != null && getVideoInfo() != null) {
            play(breakPointStore.getSavedPosition(getVideoInfo().getVideoId()));
        } else {
            play(startOffset);
        }
    }

    /**
     * position is in seconds and sent to the engine in milliseconds: 30 becomes start(30000).
     * Calls before a video item exists return without effect. The old position is saved before
     * startOffset changes.
     */
    @Override
    public void play(int position) {
        BJLog.d("play offset : " + position);
        BJFileLog.d(BJYVideoPlayerImpl.class, "play offset : " + position);
        if (dataSourceHelper.getVideoItem() == null) {
            BJLog.e("videoItem == null. 视频未初始化");
            BJFileLog.d(BJYVideoPlayerImpl.class, "videoItem == null. 视频未初始化");
            return;
        }
        recordBreakPoint();
        startOffset = position;
        switch (getPlayerStatus()) {
            // A prepared engine is started and then seeked as well, unless the position is 0.
            case STATE_PREPARED:
                BJLog.d("STATE_PREPARED start : " + position);
                internalPlayer.start(position * 1000);
                if (position > 0) {
                    seek(position);
                }
                break;
            case STATE_STARTED:
                BJLog.d("STATE_STARTED start : " + position);
                // An engine that is already running only seeks, and seek sets seekFromPosition and
                // notifies the reporter.
                seek(position);
                break;
            default:
                BJLog.d("default start : " + position);
                internalPlayer.start(position * 1000);
                break;
        }
        setScreenKeepOn(true);
    }

    @Override
    public void rePlay() {
        if (!isPlayLocalVideo()) {
            if (dataSourceHelper.getVideoItem() != null) {
                setupOnlineVideoWithVideoItem(dataSourceHelper.getVideoItem());
            } else if (!TextUtils.isEmpty(token)) {
                setupOnlineVideoWithId(dataSourceHelper.getRuntimeVideoInfo().getVideoId(), token);
            }
        }
        play();
    }

    @Override
    public void stop() {
        BJLog.d("stop");
        BJFileLog.d(BJYVideoPlayerImpl.class, "stop");
        internalPlayer.stop();
        setScreenKeepOn(false);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        wasPlayingBeforePause = (getPlayerStatus() == PlayerStatus.STATE_STARTED);
        if (getPlayerStatus() == PlayerStatus.STATE_STARTED && !supportBackgroundAudio) {
            pausePlayer();
            ErrorReporter.getInstance().logInfo("BJYVideoPlayerImpl onPause");
            BJFileLog.d(BJYVideoPlayerImpl.class, "onPause");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        if (getPlayerStatus() == PlayerStatus.STATE_PAUSED && !supportBackgroundAudio && wasPlayingBeforePause) {
            play();
            ErrorReporter.getInstance().logInfo("BJYVideoPlayerImpl onResume");
            BJFileLog.d(BJYVideoPlayerImpl.class, "onResume");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        BJFileLog.d(BJYVideoPlayerImpl.class, "onDestroy");
        ErrorReporter.getInstance().logInfo("BJYVideoPlayerImpl onDestroy");
        release();
    }

    @Override
    public void release() {
        detachListeners();
        clearListeners();
        if (videoLoader != null) {
            videoLoader.cancel();
            videoLoader = null;
        }
        if (reporter != null) {
            reporter.release();
            reporter = null;
        }
        if (breakPointStore != null) {
            breakPointStore.release();
            breakPointStore = null;
        }
        if (dataSourceHelper != null) {
            dataSourceHelper.release();
            dataSourceHelper = null;
        }
        if (internalPlayer != null) {
            internalPlayer.stop();
            internalPlayer.destroy();
            internalPlayer = null;
        }
        if (subtitleEngine != null) {
            subtitleEngine.destroy();
            subtitleEngine = null;
        }
        cubChangeListener = null;
        LPRxUtils.dispose(loadSubscription);
        BJFileLog.stop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (playerView != null) {
            ErrorReporter.getInstance().onDestroy();
        }
        playerView = null;
    }

    @Override
    public void setUserInfo(String userName, String userIdentity) {
        ErrorReporter.getInstance().setUserInfo(userName, userIdentity);
        reporter.setUserInfo(userName, userIdentity);
        BJFileLog.d(BJYVideoPlayerImpl.class, "setUserInfo userName=" + userName + ", userIdentity=" + userIdentity);
    }

    @Override
    public void supportBackgroundAudio(boolean enable) {
        this.supportBackgroundAudio = enable;
    }

    //播放相关配置
    @Override
    public void supportLooping(boolean supportLooping) {
        BJLog.d("set support looping : " + supportLooping);
        BJFileLog.d(BJYVideoPlayerImpl.class, "set support looping : " + supportLooping);
        if (supportLooping != internalPlayer.isLooping()) {
            internalPlayer.setLooping(supportLooping);
        }
        this.supportLooping = supportLooping;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void supportAdvertisement(boolean supportAddvertisement) {
    }

    @Override
    public void setPlayRate(float rate) {
        BJLog.d("setPlayRate : " + rate);
        BJFileLog.d(BJYVideoPlayerImpl.class, "setPlayRate : " + rate);
        if (rate < 0.5f || rate > 2) {
            return;
        }
        internalPlayer.setSpeed(rate);
        playRate = rate;
        playCounter.setInterval((int) (1000.0f / playRate));
    }

    @Override
    public void setupOnlineVideoWithVideoItem(VideoItem videoItem) {
        reset();
        dataSourceHelper.setVideoItem(videoItem);
        dataSourceHelper.makeOnlineVideoItem();
        reporter.setVideoSource(dataSourceHelper.getVideoUri(), videoItem, dataSourceHelper.getSelectedDefinition(),
                dataSourceHelper.getVideoCDN(), dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);
        loadDataSourceAndPlay();
        String videoUri = dataSourceHelper.getVideoUri();
        BJFileLog.d(BJYVideoPlayerImpl.class, "setupOnlineVideoWithVideoItem videoItem: url=" + videoUri);
    }

    @Override
    public void setupOnlineVideoWithId(long videoId, String token) {
        BJLog.d("setupOnlineVideoWithId");
        // startPosition is only logged; the load uses startOffset through play().
        int startPosition = startOffset;
        BJFileLog.d(BJYVideoPlayerImpl.class, "play offset : " + startPosition);
        setupOnlineVideoWithId(videoId, token, "");
    }

    @Override
    public void setupOnlineVideoWithId(long videoId, String token, @Deprecated String accessToken) {
        BJFileLog.d(BJYVideoPlayerImpl.class, "setupOnlineVideoWithId videoId=" + videoId);
        ErrorReporter.getInstance().logInfo("setupOnlineVideoWithId videoId=" + videoId);
        reset();
        dataSourceHelper.setRuntimeVideoId(videoId);
        ErrorReporter.getInstance().setVideoId(String.valueOf(videoId)).setPlayType("点播");
        this.token = token;
        this.accessKey = accessToken;
        loadVideoItem(videoId, token, accessToken);
    }

    @Override
    public void setupLocalVideoWithDownloadModel(DownloadModel model) {
        BJLog.d("setupLocalVideoWithDownloadModel");
        String modelText = model.toString();
        BJFileLog.d(BJYVideoPlayerImpl.class, "setupLocalVideoWithDownloadModel " + modelText);
        ErrorReporter.getInstance().logInfo("setupLocalVideoWithDownloadModel " + model.toString());
        reset();
        dataSourceHelper.makeLocalVideoItem(model);
        reporter.setVideoSource(dataSourceHelper.getVideoUri(), dataSourceHelper.makeVideoItem(model),
                model.definition, "", model.totalLength);
        reporter.isOnlineVideo=false;
        loadDataSourceAndPlay();
    }

    @Override
    @Deprecated
    public void setupLocalVideoWithFilePath(String videoFilePath) {
        BJLog.d("setupLocalVideoWithFilePath");
        BJFileLog.d(BJYVideoPlayerImpl.class, "setupLocalVideoWithFilePath " + videoFilePath);
        ErrorReporter.getInstance().logInfo("setupLocalVideoWithFilePath" + videoFilePath);
        // An empty path or one starting with "http" gives error -6 and a missing file gives -7; in
        // both cases the current playback is not reset.
        if (TextUtils.isEmpty(videoFilePath) || videoFilePath.startsWith("http")) {
            notifyPlayerError(-6, "invalid path:" + videoFilePath);
            return;
        }
        File file = new File(videoFilePath);
        if (!file.exists()) {
            notifyPlayerError(-7, "file not exist:" + videoFilePath);
            return;
        }
        reset();
        dataSourceHelper.makeLocalVideoItem(videoFilePath);
        loadDataSourceAndPlay();
    }

    @Override
    public void setOnTokenInvalidListener(OnTokenInvalidListener tokenInvalidListener) {
        this.tokenInvalidListener = tokenInvalidListener;
    }

    @Override
    public void addOnPlayerErrorListener(OnPlayerErrorListener errorListener) {
        playerErrorListeners.add(errorListener);
    }

    @Override
    public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusChangeListeners.add(listener);
    }

    @Override
    public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
        playingTimeListeners.add(listener);
    }

    @Override
    public void addOnBufferUpdateListener(OnBufferedUpdateListener listener) {
        bufferedUpdateListeners.add(listener);
    }

    @Override
    public void addOnBufferingListener(OnBufferingListener listener) {
        bufferingListeners.add(listener);
    }

    @Override
    public void addOnSeekCompleteListener(OnSeekCompleteListener completeListener) {
        seekCompleteListeners.add(completeListener);
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        // Unlike the position getters, this reads the engine without a null check.
        return internalPlayer.getPlayerState();
    }

    @Override
    public int getCurrentPosition() {
        if (internalPlayer != null) {
            // Milliseconds are truncated to whole seconds: 45999 becomes 45.
            return (int) (internalPlayer.getCurrentPosition() / 1000);
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (internalPlayer != null) {
            return (int) (internalPlayer.getDuration() / 1000);
        }
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        if (internalPlayer != null) {
            return internalPlayer.getBufferedPercentage();
        }
        return 0;
    }

    @Override
    public boolean changeDefinition(VideoDefinition definition) {
        BJLog.d("changeDefinition : " + definition);
        String def = String.valueOf(definition);
        BJFileLog.d(BJYVideoPlayerImpl.class, "changeDefinition : " + def);
        if (definition == dataSourceHelper.getSelectedDefinition()) {
            return false;
        }
        if (!dataSourceHelper.hasDefinition(definition) && dataSourceHelper.isOnlineVideo()) {
            return false;
        }
        dataSourceHelper.changeSelectedDefinition(definition);
        reporter.onChangeDefinition(definition.getType(), dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);
        startOffset = getCurrentPosition();
        reset();
        internalPlayer.setDataSource(dataSourceHelper);
        play();
        return true;
    }

    @Override
    public float getPlayRate() {
        return playRate;
    }

    @Override
    public void bindPlayerView(BJYPlayerView playerView) {
        this.playerView = playerView;
        this.playerView.setVideoPlayer(internalPlayer);
        reporter.setContext(playerView.getContext());
        BJLog.d("bindPlayerView");
        BJFileLog.start(playerView.getContext());
        BJFileLog.d(BJYVideoPlayerImpl.class, "-----------------------------------------------bindPlayerView-----------------------------------------------");
    }

    @Override
    @Nullable
    public BJYVideoInfo getVideoInfo() {
        return dataSourceHelper.getRuntimeVideoInfo();
    }

    @Override
    public void enableBreakPointMemory(Context context) {
        BJLog.d("enable break point memory");
        BJFileLog.d(BJYVideoPlayerImpl.class, "enable break point memory");
        if (breakPointStore == null) {
            breakPointStore = new BreakPointMemoryStore(context);
        }
    }

    @Override
    public MediaPlayerDebugInfo getMediaPlayerDebugInfo() {
        return new MediaPlayerDebugInfo(internalPlayer.getMediaPlayer());
    }

    @Override
    public void seek(int target) {
        if (getPlayerStatus() == PlayerStatus.STATE_IDLE || getPlayerStatus() == PlayerStatus.STATE_INITIALIZED) {
            this.startOffset = target;
            internalPlayer.start(this.startOffset * 1000);
        } else {
            seekFromPosition = getCurrentPosition();
            reporter.onSeekStart();
            internalPlayer.seekTo(target * 1000);
        }
    }

    @Override
    public void addCubChangeListener(OnCubChangeListener cubChangeListener) {
        this.cubChangeListener = cubChangeListener;
    }

    @Override
    public void toggleSubtitleEngine(boolean enable) {
        // Needs a subtitle engine, which exists only after a video with subtitles has loaded.
        subtitleEngine.setEnabled(enable);
    }

    @Override
    public void changeSubtitlePath(String path) {
        List<SubtitleItem> subtitleItems = dataSourceHelper.getVideoItem().subtitleItems;
        if (!Utils.isEmptyList(subtitleItems)) {
            for (SubtitleItem item : subtitleItems) {
                item.isDefault = item.url.equals(path);
            }
        }
        subtitleEngine.loadSubtitle(path);
    }
}
