/*
 * Adapts a shared native media player to the IPlayer contract. The constructor fetches the player
 * singleton and wires playerListener into it, and setDataSource starts asynchronous preparation.
 * The listener callbacks then drive state changes and numbered events back out through BasePlayer.
 * A start position can be requested before preparation; it is applied either as the item's start
 * position or by a seek in onPrepared, while pendingSeek ties a seek request to the next prepare
 * or position callback. Play, pause and stop keep the surface's keep-screen-on flag in step, and
 * destroy releases the native player so that calls guarded by a player null check do nothing
 * afterwards.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.player.BJYInternalMediaPlayer;
import com.baijiayun.player.BJYMediaPlayerItem;
import com.baijiayun.player.BJYMediaPlayerListener;
import com.baijiayun.player.IDisplayCallback;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.Utils;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

public class BjyPlayer extends BasePlayer {

    private BJYInternalMediaPlayer player = null;
    private PowerManager.WakeLock wakeLock = null;
    private Context context;

    private SurfaceHolder surfaceHolder;
    private BJYMediaPlayerItem playerItem;

    /**
     * Set by seekTo, or by startPlayback when a positive start position is given. The first
     * onPrepared or onUpdatePlayPosition callback after that dispatches -99014 and clears it.
     */
    private volatile boolean pendingSeek = false;
    private boolean keepScreenOn;
    private boolean looping = false;
    /**
     * Start offset in milliseconds queued by start(int) before preparation. startPlayback consumes
     * it as the item's startPos and onPrepared consumes it as a seek; both paths, and reset, set
     * it back to 0.
     */
    private int startPosition;

    public BjyPlayer(Context context) {
        this.context = context;
        init();
    }

    /**
     * Takes effect only after a SurfaceView display has been set, because only that path fills
     * surfaceHolder; with a TextureView display the flag is recorded but not applied.
     */
    private void updateScreenOn() {
        if (null != surfaceHolder) {
            BJLog.d("BJYMediaPlayer", "updateSurfaceScreenOn");
            surfaceHolder.setKeepScreenOn(keepScreenOn);
        }
    }

    /**
     * The wake lock branch runs only when wakeLock is non-null, and isHeld guards acquire and
     * release so repeated calls with the same value do not stack. The keep-screen-on flag is
     * always recorded and pushed to the surface holder if one exists.
     */
    private void setStayAwake(boolean awake) {
        BJLog.d("BJYMediaPlayer", "stayAwake, awake:" + awake);
        if (null != wakeLock) {
            if (awake && !wakeLock.isHeld()) {
                wakeLock.acquire();
            } else if (!awake && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        keepScreenOn = awake;
        updateScreenOn();
    }

    private void init() {
        player = BJYInternalMediaPlayer.getInstance();
        // On unsupported devices init stops here. player stays non-null but gets no listener, app
        // path or init call.
        if (!BJYInternalMediaPlayer.isSupportBJYPlayer()) {
            return;
        }
        final String rootPath = context.getApplicationInfo().dataDir + File.separator;
        player.setAppFilesPath(rootPath);
        player.setPlayListener(playerListener);
        player.init(1960, 0x01E0);
    }

    /**
     * @param path play url
     */
    private void startPlayback(String path) {
        if (player != null) {
            playerItem = new BJYMediaPlayerItem();
            if (!path.startsWith("/")) {
                String uuid = Utils.getUUID();
                URI uri;
                try {
                    uri = new URI(path);
                    if (uri.getQuery() == null) {
                        path = path + "?uuid=" + uuid;
                    } else {
                        path = path + "&uuid=" + uuid;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            playerItem.path = path;
            playerItem.startPos = startPosition;
            playerItem.defType = 0;
            playerItem.decodeType = 1;
            playerItem.is360Vr = false;
            player.setDataSource(playerItem);
            setAudioStreamType(AudioManager.STREAM_MUSIC);
            setStayAwake(true);
            setState(PlayerStatus.STATE_INITIALIZED);
            // Preparation is asynchronous: onPrepared later moves INITIALIZED to PREPARED and
            // calls start. A positive startPos marks pendingSeek so that the prepare or first
            // position callback dispatches the seek event.
            player.prepareAsync(playerItem.startPos);
            if (playerItem.startPos > 0) {
                pendingSeek = true;
            }
            // Cleared here so that onPrepared does not seek a second time to a position already
            // handed over as startPos.
            startPosition = 0;
            // The dispatched event carries the final path, including any appended uuid.
            Bundle bundle = BundlePool.obtain();
            bundle.putString("string_data", path);
            dispatchPlayerEvent(-99001, bundle);
        }
    }

    @Override
    public void destroy() {
        BJLog.d("BJYMediaPlayer", "release");
        setStayAwake(false);
        updateScreenOn();
        // The listener is detached before stop and release so no native callbacks reach this
        // object during teardown. Nulling player then turns the guarded methods into no-ops.
        if (player != null) {
            player.setPlayListener(null);
            player.stop();
            player.release();
            player = null;
        }
        playerListener = null;
        surfaceHolder = null;
        wakeLock = null;
        setState(PlayerStatus.STATE_IDLE);
        dispatchPlayerEvent(-99009, null);
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        int position = 0;
        if (player != null) {
            position = player.getPlayPostion();
        }
        // Negative values from the native player are reported as 0, and the result is also 0 when
        // there is no player.
        return position < 0 ? 0 : position;
    }

    @Override
    public String getDataSource() {
        return playerItem.path;
    }

    @Override
    public IjkMediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public int getDuration() {
        int duration = 0;
        if (player != null) {
            duration = player.getDuration();
        }

        return duration < 0 ? 0 : duration;
    }

    @Override
    public int getVideoHeight() {
        int height = 0;
        if (player != null) {
            height = player.getVideoHeight();
        }
        BJLog.d("BJYMediaPlayer", "getVideoHeight:" + height);
        return height;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        int width = 0;
        if (player != null) {
            width = player.getVideoWidth();
        }
        BJLog.d("BJYMediaPlayer", "getVideoWidth:" + width);
        return width;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public boolean isPlaying() {
        // A player in STATE_ERROR counts as not playing even if the native player still reports
        // playing, so start proceeds and pause returns early in that state.
        return player != null && getPlayerState() != PlayerStatus.STATE_ERROR && player.isPlaying();
    }

    /**
     * Translates native callbacks into state changes and numbered events. Callbacks this adapter
     * does not use are left empty or only logged.
     */
    private BJYMediaPlayerListener playerListener = new BJYMediaPlayerListener() {

        @Override
        public void onPrepared() {
            BJLog.d("BJYMediaPlayer", "onPrepared()");
            // A start position queued after startPlayback had already run, and so not passed as
            // startPos, is applied here as a seek once the media is ready.
            if (startPosition > 0) {
                seekTo(startPosition);
                startPosition = 0;
            }
            // Sends -99014 and -99011 together for a seek requested before preparation. The seekTo
            // just above also sets pendingSeek, so a queued start position leads here as well.
            if (pendingSeek) {
                dispatchPlayerEvent(-99014, null);
                dispatchPlayerEvent(-99011, null);
                pendingSeek = false;
            }
            // Only the first prepare after a new data source moves INITIALIZED to PREPARED. start
            // is then requested in every case, so prepared media begins playing without a separate
            // call.
            if (getPlayerState() == PlayerStatus.STATE_INITIALIZED) {
                dispatchPlayerEvent(-99018, BundlePool.obtain());
                setState(PlayerStatus.STATE_PREPARED);
            }
            start();
        }

        @Override
        public void onDecodeTypeChange(int type) {
            BJLog.d("BJYMediaPlayer", "onDecodeTypeChange, type:" + type);
        }

        @Override
        public void onCatonAnalysis(String info) {
            BJLog.d("BJYMediaPlayer", "onCatonAnalysis, info:" + info);
        }

        @Override
        public void onErrorReport(int what, int extra) {
            BJLog.d("BJYMediaPlayer", "onErrorReport, code:" + what + ", extra:" + extra);
            // The native player is stopped before reporting, and STATE_ERROR is set last. The
            // error listener therefore runs while getPlayerState still returns the previous state,
            // and the native code arrives as int_arg1.
            if (null != player) {
                player.stop();
            }
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", what);
            dispatchErrorEvent(-88011, bundle);

            setState(PlayerStatus.STATE_ERROR);
        }

        @Override
        public void onComplete() {
            BJLog.d("BJYMediaPlayer", "onComplete()");
            setState(PlayerStatus.STATE_PLAYBACK_COMPLETED);
            dispatchPlayerEvent(-99016, null);
            // With looping on, start sees STATE_PLAYBACK_COMPLETED, resets to INITIALIZED and
            // seeks to 0 before playing again.
            if (looping) {
                start();
            }
        }

        @Override
        public void onEncodeGifComplete(int result) {

        }

        @Override
        public void onBufferingStart() {
            BJLog.d("BJYMediaPlayer", "onBufferingStart");
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(-99010, bundle);
        }


        @Override
        public void onVideoSizeChanged(int width, int height) {
            BJLog.d("BJYMediaPlayer", "onVideoSizeChanged, width:" + width + ", height:" + height);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", width);
            bundle.putInt("int_arg2", height);
            // int_arg3 and int_arg4 are always 0, the same values that getVideoSarNum and
            // getVideoSarDen return.
            bundle.putInt("int_arg3", 0);
            bundle.putInt("int_arg4", 0);
            dispatchPlayerEvent(-99017, bundle);
        }

        @Override
        public void onFirstFrame(int time) {

        }

        @Override
        public void onBufferingUpdate(int percent, int speed) {
            BJLog.d("BJYMediaPlayer", "onBufferingUpdate, percent:" + percent + "， speed=" + speed);
            // BasePlayer stores the percentage and notifies the buffered listener; the speed is
            // only logged.
            updateBufferedPercentage(percent);
        }

        @Override
        public void onRecvAudioData(byte[] bytes) {

        }

        @Override
        public void onDecoderStatusReport(int status, String info) {

        }

        @Override
        public void onUpdateDuration(int duration) {
            BJLog.d("BJYMediaPlayer", "onUpdateDuration:" + duration);
        }

        @Override
        public void onUpdatePlayPosition(final int timeMilli) {
            // Only the first position update after a seek dispatches -99014. Positions are not
            // stored here, because getCurrentPosition queries the native player directly.
            if (pendingSeek) {
                dispatchPlayerEvent(-99014, null);
                pendingSeek = false;
            }
        }

        @Override
        public void onDLNANewVideoUrl(String url) {

        }
    };

    @Override
    public void pause() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "pause()");
        // isPlaying is false in STATE_ERROR, so pause does nothing in that state. The screen-on
        // flag is dropped before the native call whatever its result, but STATE_PAUSED and the
        // event follow only when the native pause succeeds.
        if (!isPlaying()) {
            return;
        }
        setStayAwake(false);
        if (player != null && player.pause()) {
            BJLog.d("BJYMediaPlayer", "mSohuMediaPlayer.pause()");
            setState(PlayerStatus.STATE_PAUSED);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(-99005, bundle);
        }
    }

    @Override
    public void reset() {
        BJLog.d("BJYMediaPlayer", "reset()");
        stop();
        // Also drops any start position queued by start(int), so it is not applied to the next
        // data source.
        startPosition = 0;
    }

    @Override
    public void seekTo(int msec) {
        BJLog.d("BJYMediaPlayer", "seekTo, msec:" + msec);
        if (player != null) {
            player.seekTo(msec);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", msec);
            dispatchPlayerEvent(-99013, bundle);
            // The next onPrepared or onUpdatePlayPosition clears this flag and dispatches -99014.
            pendingSeek = true;
        }
    }

    @Override
    public void setAudioStreamType(int streamtype) {

    }

    @Override
    public void setDataSource(VideoDataSourceHelper videoDataSourceHelper) {
        String videoUri = videoDataSourceHelper.getVideoUri();
        // Null or empty URIs are ignored, leaving the state and the previous item untouched.
        if (!TextUtils.isEmpty(videoUri)) {
            startPlayback(videoUri);
        }
    }

    public void setDisplayCallback(IDisplayCallback callback) {
        if (player != null) {
            player.setDisplayCallback(callback);
        }
    }

    @Override
    public void setDisplayForBJYMediaPlayer(SurfaceView surfaceView) {
        BJLog.d("BJYMediaPlayer", "setDisplay surfaceView");
        // The holder is stored even when player is null, so the keep-screen-on flag can still be
        // applied to it.
        surfaceHolder = surfaceView.getHolder();
        if (null != player) {
            player.setDisplay(surfaceView);
        }
    }

    @Override
    public void setDisplayForBJYMediaPlayer(TextureView textureView) {
        BJLog.d("BJYMediaPlayer", "setDisplay textureView");
        if (null != player) {
            player.setTextureDisplay(textureView);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setSpeed(float speed) {
        if (null != player) {
            player.SetPlaybackRate(speed);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (null != player) {
            // Only the left volume is used, truncated to int; for example, 0.8f is passed as 0.
            player.setVolume((int) leftVolume);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "start()");
        if (isPlaying()) {
            return;
        }
        // Restarting after completion first resets to INITIALIZED and seeks to 0. That seekTo sets
        // pendingSeek, so the next position update dispatches -99014.
        if (getPlayerState() == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            setState(PlayerStatus.STATE_INITIALIZED);
            seekTo(0);
        }
        setStayAwake(true);
        // The screen-on flag is set before the native call regardless of its result. STATE_STARTED
        // and the event follow only when play succeeds.
        if (null != player && player.play()) {
            setState(PlayerStatus.STATE_STARTED);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg2", getCurrentPosition());
            dispatchPlayerEvent(-99004, bundle);
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "stop()");
        setStayAwake(false);
        // As with pause, STATE_STOPPED and the event depend on the native stop result, and reset
        // goes through this path.
        if (null != player && player.stop()) {
            setState(PlayerStatus.STATE_STOPPED);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(-99007, bundle);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void start(int position) {
        // Non-positive positions are ignored. Before the media is prepared the position is stored
        // and applied by onPrepared or the next data source; afterwards it is sought directly.
        boolean prepared = getPlayerState() == PlayerStatus.STATE_PREPARED
                || getPlayerState() == PlayerStatus.STATE_STARTED
                || getPlayerState() == PlayerStatus.STATE_PAUSED
                || getPlayerState() == PlayerStatus.STATE_PLAYBACK_COMPLETED;
        if (position > 0 && !prepared) {
            startPosition = position;
        }
        // Example: start(5000) before preparation stores 5000 for onPrepared to seek to.
        // start(5000) while paused resumes playback first and then seeks to 5000.
        start();
        if (position > 0 && prepared) {
            seekTo(position);
        }
    }
}
