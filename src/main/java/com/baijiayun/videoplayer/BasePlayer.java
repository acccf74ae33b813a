/*
 * Holds the state, buffered percentage and listeners shared by IPlayer implementations. Subclasses
 * report changes through the protected final setState, updateBufferedPercentage,
 * dispatchPlayerEvent and dispatchErrorEvent. Each of these forwards to the one registered
 * listener of its kind and skips the call when none is set. Each setter replaces the previous
 * listener rather than adding one, and passing null stops further notifications of that kind. The
 * display and surface hooks are empty here, so a subclass overrides only the ones its backend
 * supports.
 */
package com.baijiayun.videoplayer;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

public abstract class BasePlayer implements IPlayer {


    /**
     * Starts as STATE_IDLE and changes only through setState, so getPlayerState always reflects
     * the last state a subclass reported.
     */
    private PlayerStatus state = PlayerStatus.STATE_IDLE;

    private int bufferedPercentage;
    private OnErrorEventListener errorEventListener;
    private OnPlayerEventListener playerEventListener;
    private OnPlayerStatusChangeListener statusListener;
    private OnBufferedUpdateListener bufferedListener;

    protected final void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (null != playerEventListener) {
            playerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }


    /**
     * Stores the state before notifying, so a listener that calls getPlayerState inside
     * onStatusChange sees the new value. The listener is called even when the state has not
     * changed.
     */
    protected final void setState(PlayerStatus playerstatus) {
        state = playerstatus;
        if (null != statusListener) {
            statusListener.onStatusChange(state);
        }
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }


    @Override
    public PlayerStatus getPlayerState() {
        return state;
    }


    /**
     * Stores the value exactly as given, with no clamping. getBufferedPercentage keeps returning
     * the last value even after the buffered listener is removed.
     */
    protected final void updateBufferedPercentage(int i) {
        bufferedPercentage = i;
        if (bufferedListener != null) {
            bufferedListener.onBufferedPercentageChange(bufferedPercentage);
        }
    }

    @Override
    public void setOnErrorEventListener(OnErrorEventListener onerroreventlistener) {
        errorEventListener = onerroreventlistener;
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener onplayereventlistener) {
        playerEventListener = onplayereventlistener;
    }


    @Override
    public void setOnPlayerStatusChangeListener(OnPlayerStatusChangeListener onplayerstatuschangelistener) {
        statusListener = onplayerstatuschangelistener;
    }

    public void setOnBufferedUpdateListener(OnBufferedUpdateListener onbufferedupdatelistener) {
        bufferedListener = onbufferedupdatelistener;
    }

    protected final void dispatchErrorEvent(int eventCode, Bundle bundle) {
        if (null != errorEventListener) {
            errorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void setSurface(Surface surface) {

    }

    @Override
    public void setDisplayForBJYMediaPlayer(SurfaceView surfaceView) {

    }

    @Override
    public void setDisplayForBJYMediaPlayer(TextureView textureView) {

    }
}
