package com.nj.baijiayun.player.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.ui.component.ControllerComponent;
import com.baijiayun.videoplayer.ui.component.HelperComponent;
import com.baijiayun.videoplayer.ui.component.SubtitleMenuComponent;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import app.player.components.LockComponent;
import video.player.core.listener.util.ListenerSwapper;

/**
 * A player view with its control layers: the video (BJYPlayerView) and over it the component
 * container (controls, first-play guide, subtitle menu, screen lock). The player's status reaches
 * the components as event -99031, its played and total seconds as -99019 (int_arg1, int_arg2);
 * the subtitle menu's choices (-80021 on/off, -80022 a subtitle's url) go to the player, and every
 * component event to the screen's listener.
 */
public class BaseVideoView extends FrameLayout {

    public interface OnComponentEventListener {
        void onComponentEvent(int eventCode, Bundle bundle);
    }

    private final BJYPlayerView bjyPlayerView;
    private final ComponentContainer componentContainer;
    private IBJYVideoPlayer player;
    private OnComponentEventListener componentEventListener;
    /**
     * Kept as fields so the same instances can be taken off a player later.
     */
    private final OnPlayerStatusChangeListener statusListener =
            status -> getComponentContainer().sendPlayerEvent(-99031, BundlePool.obtain(status));
    private final OnPlayingTimeChangeListener timeListener = (current, duration) -> {
        // The time goes in int_arg1 and int_arg2, the keys the components read for event -99019.
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_arg1", current);
        bundle.putInt("int_arg2", duration);
        getComponentContainer().sendPlayerEvent(-99019, bundle);
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bjyPlayerView = new BJYPlayerView(context);
        // Added first, so the video is drawn below everything else.
        addView(bjyPlayerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        componentContainer = new ComponentContainer(context, this);
        // Added last, so the components draw over the video and get touches before it.
        addView(componentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        componentContainer.addComponent(new ControllerComponent(context));
        componentContainer.addComponent(new HelperComponent(context));
        componentContainer.addComponent(new SubtitleMenuComponent(context));
        componentContainer.addComponent(new LockComponent(context));
    }

    /** Shows this player in the view; a player shown before is let go. */
    public void setPlayer(IBJYVideoPlayer videoPlayer) {
        // Swapping in null takes this view's listeners off the old player; setting the same player
        // again skips that.
        if (player != null && player != videoPlayer) {
            ListenerSwapper.swapStatusListener(player, null, statusListener);
            ListenerSwapper.swapTimeListener(player, null, timeListener);
        }
        // videoPlayer must not be null: its listeners, status and view binding are used right
        // away.
        player = videoPlayer;
        ListenerSwapper.swapStatusListener(player, statusListener, statusListener);
        ListenerSwapper.swapTimeListener(player, timeListener, timeListener);
        // a player taken over while playing: the components hear its current status too
        statusListener.onStatusChange(player.getPlayerStatus());
        // The player draws into this view only from here on.
        player.bindPlayerView(bjyPlayerView);
    }

    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    /** Lets the player go without stopping it (it may play on elsewhere). */
    public void release() {
        if (player != null) {
            // The player view stays bound; only the listeners and the reference are dropped.
            ListenerSwapper.swapStatusListener(player, null, statusListener);
            ListenerSwapper.swapTimeListener(player, null, timeListener);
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
        // Subtitle choices reach the player only when one is set and the event has a bundle; the
        // screen's listener hears them regardless.
        if (player != null && bundle != null) {
            if (eventCode == -80021) {
                // The on/off value comes under "bool_data", the subtitle url under "string_data".
                player.toggleSubtitleEngine(bundle.getBoolean("bool_data"));
            } else if (eventCode == -80022) {
                player.changeSubtitlePath(bundle.getString("string_data"));
            }
        }
        // A listener replaces the default back and full-screen handling entirely.
        if (componentEventListener != null) {
            componentEventListener.onComponentEvent(eventCode, bundle);
        } else if (getContext() instanceof Activity && (eventCode == -80007 || eventCode == -80006)) {
            // A screen with no listener of its own: back leaves full screen, else closes the
            // screen; full screen turns it.
            Activity activity = (Activity) getContext();
            // Read from the current configuration: in portrait -80006 asks for landscape; in
            // landscape -80006 or -80007 asks for portrait.
            boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Back in portrait has no full screen to leave, so it closes the screen.
            if (eventCode == -80007 && !landscape) {
                activity.finish();
            } else {
                activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }
}
