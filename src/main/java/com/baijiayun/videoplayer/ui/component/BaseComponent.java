package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.nj.baijiayun.player.widget.ComponentContainer;

/**
 * A layer of the player's controls in a ComponentContainer: it makes its view when added, hears
 * the player's events, the container's component events and the screen's custom events, and asks
 * the container to play or pause. The custom event -80006 carries whether the screen is now
 * landscape.
 */
public abstract class BaseComponent {
    protected String key;
    protected boolean isLandscape;

    private final Context context;
    private View view;
    private ComponentContainer container;

    public BaseComponent(Context context) {
        this.context = context;
        // This is called from the base constructor, before a subclass's fields are set, so setKey
        // may only assign key.
        setKey();
    }

    /** Makes and sets up the view; called once, when the container takes the component. */
    public final View attach(ComponentContainer container) {
        this.container = container;
        // The view is null until attach, so findViewById, setComponentVisibility and getView
        // cannot be used before it.
        view = onCreateComponentView(context);
        onInitView();
        return view;
    }

    protected abstract void setKey();

    protected abstract View onCreateComponentView(Context context);

    protected void onInitView() {
    }

    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    public void onComponentEvent(int eventCode, Bundle bundle) {
    }

    public void onCustomEvent(int eventCode, Bundle bundle) {
        // A null bundle is ignored. A bundle without "bool_data" reads as portrait.
        if (eventCode == -80006 && bundle != null) {
            isLandscape = bundle.getBoolean("bool_data");
        }
    }

    public String getKey() {
        return key;
    }

    public final View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected void setComponentVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    /** The player's state: its video info and whether it plays a local file. */
    protected IBJYVideoPlayer getStateGetter() {
        // The container is null before attach, so this fails if called earlier.
        return container.getPlayer();
    }

    /**
     * The bundle is not read. Without a player the request does nothing.
     */
    protected void requestPlay(Bundle bundle) {
        if (getStateGetter() != null) {
            getStateGetter().play();
        }
    }

    protected void requestPause(Bundle bundle) {
        if (getStateGetter() != null) {
            getStateGetter().pause();
        }
    }

    /** Tells the other components and the screen's component event listener. */
    public void notifyComponentEvent(int eventCode, Bundle bundle) {
        // This needs attach to have run first.
        container.notifyComponentEvent(this, eventCode, bundle);
    }
}
