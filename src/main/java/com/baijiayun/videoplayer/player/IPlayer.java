/*
 * Contract that a playback engine implements. The caller hands it a data source and a display
 * target, drives it with start, pause, seek, stop, reset and destroy, and reads position, size and
 * state back. Renders reach it through their holders: RenderSurfaceView via setDisplay,
 * RenderTextureView via setSurface and BJYRenderSurfaceView via setDisplayForBJYMediaPlayer.
 */
package com.baijiayun.videoplayer.player;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

/**
 * A playback engine behind IBJYVideoPlayer. Times are in milliseconds; state changes and events
 * go to the three listeners.
 */
public interface IPlayer {
    void setDataSource(VideoDataSourceHelper dataSourceHelper);

    String getDataSource();

    void setDisplay(SurfaceHolder surfaceHolder);

    /**
     * RenderTextureView passes a new Surface over its texture here, and null when the texture is
     * destroyed.
     */
    void setSurface(Surface surface);

    void setDisplayForBJYMediaPlayer(SurfaceView surfaceView);

    void setDisplayForBJYMediaPlayer(TextureView textureView);

    void setVolume(float leftVolume, float rightVolume);

    void setSpeed(float speed);

    void setLooping(boolean looping);

    boolean isLooping();

    void setAudioStreamType(int streamType);

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    int getAudioSessionId();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    int getBufferedPercentage();

    PlayerStatus getPlayerState();

    /**
     * Gives direct access to the underlying IjkMediaPlayer.
     */
    IjkMediaPlayer getMediaPlayer();

    void start();

    void start(int position);

    void pause();

    void resume();

    void seekTo(int msec);

    void stop();

    void reset();

    void destroy();

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setOnErrorEventListener(OnErrorEventListener listener);

    void setOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);
}
