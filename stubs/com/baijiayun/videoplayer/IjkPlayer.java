/*
 * Stand-in for the IJK engine player (IJK is a native decoder that can't run on the JVM). It
 * keeps the IPlayer contract the video player relies on and plays time forward on the engine
 * stand-in's clock (BJYInternalMediaPlayer): states and the player events -99001 (source set),
 * -99018 (prepared), -99004 (started), -99005 (paused), -99007 (stopped), -99009 (destroyed),
 * -99013/-99014 (seek), -99016 (completed), -99017 (video size); a source the engine can't read
 * is error -88019 with int_arg1 403 for an HTTP 403 and -88011 with int_arg1 the engine's code
 * otherwise.
 */
package com.baijiayun.videoplayer;

import android.os.Bundle;
import android.text.TextUtils;

import com.baijiayun.player.BJYInternalMediaPlayer;
import com.baijiayun.player.BJYMediaPlayerItem;
import com.baijiayun.player.BJYMediaPlayerListener;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

public class IjkPlayer extends BasePlayer {
    private final BJYInternalMediaPlayer engine = new BJYInternalMediaPlayer();
    private String dataSource;
    private boolean looping;
    private boolean startPending;
    private int startPosition;

    public IjkPlayer() {
        engine.setPlayListener(new BJYMediaPlayerListener() {
            @Override
            public void onPrepared() {
                setState(PlayerStatus.STATE_PREPARED);
                dispatchPlayerEvent(-99018, BundlePool.obtain());
                if (startPending) {
                    startPending = false;
                    start(startPosition);
                }
            }

            @Override
            public void onErrorReport(int what, int extra) {
                Bundle bundle = BundlePool.obtain();
                bundle.putInt("int_arg1", what);
                dispatchErrorEvent(what == 403 ? -88019 : -88011, bundle);
                setState(PlayerStatus.STATE_ERROR);
            }

            @Override
            public void onComplete() {
                setState(PlayerStatus.STATE_PLAYBACK_COMPLETED);
                dispatchPlayerEvent(-99016, null);
                if (looping) {
                    start();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                Bundle bundle = BundlePool.obtain();
                bundle.putInt("int_arg1", width);
                bundle.putInt("int_arg2", height);
                dispatchPlayerEvent(-99017, bundle);
            }

            @Override
            public void onBufferingUpdate(int percent, int speed) {
                updateBufferedPercentage(percent);
            }

            @Override
            public void onDecodeTypeChange(int type) {
            }

            @Override
            public void onCatonAnalysis(String info) {
            }

            @Override
            public void onEncodeGifComplete(int result) {
            }

            @Override
            public void onBufferingStart() {
            }

            @Override
            public void onFirstFrame(int time) {
            }

            @Override
            public void onRecvAudioData(byte[] data) {
            }

            @Override
            public void onDecoderStatusReport(int status, String info) {
            }

            @Override
            public void onUpdateDuration(int duration) {
            }

            @Override
            public void onUpdatePlayPosition(int timeMilli) {
            }

            @Override
            public void onDLNANewVideoUrl(String url) {
            }
        });
    }

    @Override
    public void setDataSource(VideoDataSourceHelper dataSourceHelper) {
        String uri = dataSourceHelper.getVideoUri();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        dataSource = uri;
        BJYMediaPlayerItem item = new BJYMediaPlayerItem();
        item.path = uri;
        engine.setDataSource(item);
        startPending = false;
        setState(PlayerStatus.STATE_INITIALIZED);
        engine.prepareAsync(0);
        dispatchPlayerEvent(-99001, BundlePool.obtain(uri));
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void start() {
        PlayerStatus state = getPlayerState();
        if (state == PlayerStatus.STATE_INITIALIZED) {
            startPending = true;
            return;
        }
        if (state == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            engine.seekTo(0);
        }
        if (engine.play() && state != PlayerStatus.STATE_STARTED) {
            setState(PlayerStatus.STATE_STARTED);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg2", getCurrentPosition());
            dispatchPlayerEvent(-99004, bundle);
        }
    }

    @Override
    public void start(int position) {
        if (getPlayerState() == PlayerStatus.STATE_INITIALIZED) {
            startPosition = position;
            startPending = true;
            return;
        }
        if (position > 0) {
            engine.seekTo(position);
        }
        start();
    }

    @Override
    public void pause() {
        if (engine.pause()) {
            setState(PlayerStatus.STATE_PAUSED);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(-99005, bundle);
        }
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void seekTo(int msec) {
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", msec);
        dispatchPlayerEvent(-99013, bundle);
        engine.seekTo(msec);
        dispatchPlayerEvent(-99014, null);
    }

    @Override
    public void stop() {
        if (engine.stop()) {
            setState(PlayerStatus.STATE_STOPPED);
            dispatchPlayerEvent(-99007, null);
        }
    }

    @Override
    public void reset() {
        engine.stop();
        startPending = false;
        startPosition = 0;
        setState(PlayerStatus.STATE_IDLE);
    }

    @Override
    public void destroy() {
        engine.release();
        setState(PlayerStatus.STATE_IDLE);
        dispatchPlayerEvent(-99009, null);
    }

    @Override
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return engine.getPlayPostion();
    }

    @Override
    public int getDuration() {
        return engine.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return engine.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return engine.getVideoHeight();
    }

    /**
     * Both parts of the sample aspect ratio are fixed at 0 here, where IJK reports the stream's
     * own values.
     */
    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public IjkMediaPlayer getMediaPlayer() {
        // Always null, because no IJK engine object exists here; a caller that reaches for the
        // underlying IjkMediaPlayer gets nothing to call, where the real player would hand back
        // its engine.
        return null;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setSpeed(float speed) {
        engine.SetPlaybackRate(speed);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        engine.setVolume((int) leftVolume);
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }
}
