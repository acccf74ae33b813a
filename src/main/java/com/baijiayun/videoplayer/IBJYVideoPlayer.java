/*
 * Groups the player's calls into source setup, view binding, playback control, state queries,
 * options such as rate, looping, autoplay and definitions, listener registration and subtitle
 * control. The interface itself fixes no call order; the setup overloads differ only in how the
 * source is identified. Listeners are added rather than set, so several can watch one player, with
 * token invalidation as the single exception.
 */
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.baijiayun.constant.MediaPlayerDebugInfo;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerReportListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnSeekCompleteListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

/**
 * A video player as VideoPlayerFactory builds it: it plays an online video (by id and token, or a
 * loaded item) or a downloaded one and reports through its listeners. Positions are in seconds.
 * It follows the lifecycle it is given.
 */
public interface IBJYVideoPlayer extends LifecycleObserver {
    /**
     * Two overloads set up online playback by id: one with the token only, one that also passes an
     * access token.
     */
    void setupOnlineVideoWithId(long videoId, String token);

    void setupOnlineVideoWithId(long videoId, String token, String accessToken);

    void setupOnlineVideoWithVideoItem(VideoItem videoItem);

    void setupLocalVideoWithDownloadModel(DownloadModel model);

    /**
     * Deprecated; setupLocalVideoWithDownloadModel is the other local-source setup declared here.
     */
    @Deprecated
    void setupLocalVideoWithFilePath(String videoFilePath);

    void bindPlayerView(BJYPlayerView playerView);

    void play();

    /**
     * Starts playback at the given position instead of wherever the player currently is.
     */
    void play(int position);

    void pause();

    void rePlay();

    void stop();

    void seek(int target);

    void release();

    boolean isPlaying();

    boolean isPlayLocalVideo();

    /**
     * Gives the whole status value, whereas isPlaying answers only one case of it.
     */
    PlayerStatus getPlayerStatus();

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();

    /**
     * Marked Nullable, so callers must check the result before reading id, title, definitions or
     * subtitles from it.
     */
    @Nullable
    BJYVideoInfo getVideoInfo();

    /**
     * The boolean result reports the outcome of the switch, so callers can tell whether it took
     * effect.
     */
    boolean changeDefinition(VideoDefinition definition);

    /**
     * Takes any Iterable of definitions, so a List or a Set can be passed as it is.
     */
    void setPreferredDefinitions(Iterable<VideoDefinition> definitionList);

    void setPlayRate(float rate);

    float getPlayRate();

    void setUserInfo(String userName, String userIdentity);

    void supportBackgroundAudio(boolean enable);

    void supportLooping(boolean supportLooping);

    void supportAdvertisement(boolean supportAdvertisement);

    void setAutoPlay(boolean autoPlay);

    void enableBreakPointMemory(Context context);

    MediaPlayerDebugInfo getMediaPlayerDebugInfo();

    /**
     * The only set-style listener method here; every other listener method adds, so several of
     * those can be registered at once.
     */
    void setOnTokenInvalidListener(OnTokenInvalidListener listener);

    void addOnPlayerErrorListener(OnPlayerErrorListener listener);

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener);

    void addOnBufferUpdateListener(OnBufferedUpdateListener listener);

    void addOnBufferingListener(OnBufferingListener listener);

    void addOnSeekCompleteListener(OnSeekCompleteListener listener);

    void addReportListener(OnPlayerReportListener listener);

    void addCubChangeListener(OnCubChangeListener listener);

    /**
     * Turns subtitles on or off; changeSubtitlePath points the engine at another subtitle file.
     */
    void toggleSubtitleEngine(boolean enable);

    void changeSubtitlePath(String path);
}
