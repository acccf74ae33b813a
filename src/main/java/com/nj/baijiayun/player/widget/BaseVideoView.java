package com.nj.baijiayun.player.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.ui.component.HelperComponent;
import com.baijiayun.videoplayer.ui.component.SubtitleMenuComponent;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import app.player.components.LockComponent;
import video.player.core.listener.util.ListenerSwapper;

/**
 * A player view with its control layers: the video (BJYPlayerView) and over it the component
 * container (first-play guide, subtitle menu, screen lock). The player's status reaches the
 * components as event -99031; the subtitle menu's choices (-80021 on/off, -80022 a subtitle's
 * url) go to the player, and every component event to the screen's listener.
 */
public class BaseVideoView extends FrameLayout {

    public interface OnComponentEventListener {
        void onComponentEvent(int eventCode, Bundle bundle);
    }

    private final BJYPlayerView bjyPlayerView;
    private final ComponentContainer componentContainer;
    private IBJYVideoPlayer player;
    private OnComponentEventListener componentEventListener;
    private final OnPlayerStatusChangeListener statusListener =
            status -> getComponentContainer().sendPlayerEvent(-99031, BundlePool.obtain(status));

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bjyPlayerView = new BJYPlayerView(context);
        addView(bjyPlayerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        componentContainer = new ComponentContainer(context, this);
        addView(componentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        componentContainer.addComponent(new HelperComponent(context));
        componentContainer.addComponent(new SubtitleMenuComponent(context));
        componentContainer.addComponent(new LockComponent(context));
    }

    /** Shows this player in the view; a player shown before is let go. */
    public void setPlayer(IBJYVideoPlayer videoPlayer) {
        if (player != null && player != videoPlayer) {
            ListenerSwapper.swapStatusListener(player, null, statusListener);
        }
        player = videoPlayer;
        ListenerSwapper.swapStatusListener(player, statusListener, statusListener);
        player.bindPlayerView(bjyPlayerView);
    }

    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    /** Lets the player go without stopping it (it may play on elsewhere). */
    public void release() {
        if (player != null) {
            ListenerSwapper.swapStatusListener(player, null, statusListener);
            player = null;
        }
    }

    public ComponentContainer getComponentContainer() {
        return componentContainer;
    }

    public BJYPlayerView getBjyPlayerView() {
        return bjyPlayerView;
    }

    public void setComponentEventListener(OnComponentEventListener listener) {
        componentEventListener = listener;
    }

    /** A custom event from the screen to the components (-80006: now landscape or not). */
    public void sendEvent(int eventCode, Bundle bundle) {
        componentContainer.sendCustomEvent(eventCode, bundle);
    }

    void onComponentEvent(int eventCode, Bundle bundle) {
        if (player != null && bundle != null) {
            if (eventCode == -80021) {
                player.toggleSubtitleEngine(bundle.getBoolean("bool_data"));
            } else if (eventCode == -80022) {
                player.changeSubtitlePath(bundle.getString("string_data"));
            }
        }
        if (componentEventListener != null) {
            componentEventListener.onComponentEvent(eventCode, bundle);
        }
    }
}
