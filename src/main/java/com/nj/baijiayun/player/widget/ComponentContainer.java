/*
 * Holds the player's components in the order they were added and fans every event out to them:
 * player events from BaseVideoView, custom events from the screen, and events one component
 * raises, which also end in BaseVideoView.onComponentEvent. Touches go through one
 * GestureDetector. Its callbacks, and the end of each gesture, are passed to every component that
 * implements OnTouchGestureListener.
 */
package com.nj.baijiayun.player.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ui.component.BaseComponent;
import com.baijiayun.videoplayer.ui.listener.OnTouchGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's control layers over the video: passes the player's events, component events and
 * custom events to each component, and the touch gestures to those that listen for them.
 */
public class ComponentContainer extends FrameLayout {
    private final BaseVideoView videoView;
    /**
     * The order of addition is the order of delivery for every event, and later components' views
     * sit above earlier ones.
     */
    private final List<BaseComponent> components = new ArrayList<>();
    private final GestureDetector gestureDetector;

    public ComponentContainer(Context context, BaseVideoView videoView) {
        super(context);
        this.videoView = videoView;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onDown(e);
                }
                // Returning true claims the down event, so this view keeps receiving the moves and
                // the final up of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener listener : gestureListeners()) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    public void addComponent(BaseComponent component) {
        components.add(component);
        // The view returned by attach is laid over the video at full size.
        addView(component.attach(this), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public IBJYVideoPlayer getPlayer() {
        return videoView.getPlayer();
    }

    /**
     * BaseVideoView's status and time listeners call this, so every component hears each player
     * status change and time update.
     */
    public void sendPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseComponent component : components) {
            component.onPlayerEvent(eventCode, bundle);
        }
    }

    public void sendComponentEvent(int eventCode, Bundle bundle) {
        for (BaseComponent component : components) {
            component.onComponentEvent(eventCode, bundle);
        }
    }

    public void sendCustomEvent(int eventCode, Bundle bundle) {
        for (BaseComponent component : components) {
            component.onCustomEvent(eventCode, bundle);
        }
    }

    /** A component's event: to every other component, then to the video view. */
    public void notifyComponentEvent(BaseComponent from, int eventCode, Bundle bundle) {
        // The sender is skipped so a component never hears its own event back.
        for (BaseComponent component : components) {
            if (component != from) {
                component.onComponentEvent(eventCode, bundle);
            }
        }
        // The video view goes last, after every component has seen the event; it applies subtitle
        // choices and tells the screen's listener.
        videoView.onComponentEvent(eventCode, bundle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Up and cancel end every gesture, whatever the detector made of them, so components can
        // finish a scroll or drag.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener listener : gestureListeners()) {
                listener.onEndGesture();
            }
        }
        return handled;
    }

    private List<OnTouchGestureListener> gestureListeners() {
        // Rebuilt on every call, so a component added later is included from its next touch.
        List<OnTouchGestureListener> listeners = new ArrayList<>();
        for (BaseComponent component : components) {
            if (component instanceof OnTouchGestureListener) {
                listeners.add((OnTouchGestureListener) component);
            }
        }
        return listeners;
    }
}
