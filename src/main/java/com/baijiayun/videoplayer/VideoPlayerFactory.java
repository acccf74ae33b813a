/*
 * Creates video players and player views. The Builder collects options, and build creates a player
 * of the SDK-wide player type, applies the options and returns it. The static helpers create a
 * bare IJK player with no context and a standalone player view.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.player.PlayerType;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.List;

public class VideoPlayerFactory {

    public static class Builder {
        private Context mContext;
        private List<VideoDefinition> preferredDefinitionList;

        private Lifecycle lifecycle;
        private boolean supportBackgroundAudio = false;
        private boolean supportLooping = false;
        private boolean supportBreakPointPlay = false;
        private String userIdentity;
        private String userName;

        /**
         * A missing context throws NullPointerException before any player is created. Background
         * audio and looping are always applied. Definitions, the lifecycle observer, break-point
         * memory and user info are applied only when set.
         */
        public IBJYVideoPlayer build() {
            checkNotNull(mContext, "context == null, please call setContext first.");
            BJYVideoPlayerImpl bjyVideoPlayer = new BJYVideoPlayerImpl(mContext, BJYPlayerSDK.PLAYER_TYPE);
            bjyVideoPlayer.supportBackgroundAudio(supportBackgroundAudio);
            bjyVideoPlayer.supportLooping(supportLooping);

            if (preferredDefinitionList != null) {
                bjyVideoPlayer.setPreferredDefinitions(preferredDefinitionList);
            }
            if (lifecycle != null) {
                // The player is added as an observer, so it receives this lifecycle's events.
                lifecycle.addObserver(bjyVideoPlayer);
            }

            if (supportBreakPointPlay) {
                checkNotNull(mContext, "context == null");
                // Break-point memory receives the stored application context.
                bjyVideoPlayer.enableBreakPointMemory(mContext);
            }
            // User info is passed when either the name or the identity is non-empty, even if the
            // other is empty or null.
            if (!TextUtils.isEmpty(userName) || !TextUtils.isEmpty(userIdentity)) {
                bjyVideoPlayer.setUserInfo(userName, userIdentity);
            }

            return bjyVideoPlayer;
        }

        public Builder setContext(Context context) {
            // Only the application context is kept. A null context throws NullPointerException
            // here.
            this.mContext = context.getApplicationContext();
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public Builder setPreferredDefinitions(List<VideoDefinition> preferredDefinitions) {
            this.preferredDefinitionList = preferredDefinitions;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean supportBackgroundAudio) {
            this.supportBackgroundAudio = supportBackgroundAudio;
            return this;
        }

        public Builder setSupportLooping(boolean supportLooping) {
            this.supportLooping = supportLooping;
            return this;
        }

        @Deprecated
        public Builder setSupportBreakPointPlay(boolean supportBreakPointPlay, Context context) {
            this.supportBreakPointPlay = supportBreakPointPlay;
            this.mContext = context.getApplicationContext();
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean supportBreakPointPlay) {
            this.supportBreakPointPlay = supportBreakPointPlay;
            return this;
        }

        public Builder setUserInfo(String userName, String userIdentity) {
            this.userName = userName;
            this.userIdentity = userIdentity;
            return this;
        }

        @NonNull
        private static <T> T checkNotNull(T obj, String message) {
            if (obj == null) {
                throw new NullPointerException(message);
            }
            return obj;
        }
    }

    public static IBJYVideoPlayer createDefaultVideoPlayer() {
        // The player gets no context, uses the IJK player type, receives none of the Builder's
        // options and is not tied to a lifecycle.
        return new BJYVideoPlayerImpl(null, PlayerType.IJKPlayer);
    }

    public static BJYPlayerView createPlayerView(Context context) {
        // The view is built with the given context and is not attached to any player.
        return new BJYPlayerView(context);
    }

}
