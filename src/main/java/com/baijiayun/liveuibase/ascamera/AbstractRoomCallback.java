package com.baijiayun.liveuibase.ascamera;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.loading.OnLoadingCompleteListener;

/**
 * The auxiliary-camera screen's side of a LoadingWindow: a completed entry is onSuccess, a failed
 * one onError. The reconnect callbacks are for screens that reconnect themselves.
 */
public abstract class AbstractRoomCallback implements OnLoadingCompleteListener {

    /**
     * The only required method. The room from onLoadingComplete is not passed on.
     */
    public abstract void onSuccess();

    public void onError(LPError error) {
    }

    public void onStartReconnect() {
    }

    public void onReconnectFail(LPError lpError) {
    }

    public void onReconnectReEnter() {
    }

    public void onReconnectSuccessAfterBackground() {
    }

    public void onReloadReEnterRoom() {
    }

    @Override
    public void onLoadingSteps(int step, int totalSteps) {
    }

    @Override
    public void onLoadingError(LPError error) {
        // Does nothing unless onError is overridden.
        onError(error);
    }

    @Override
    public void onLoadingComplete(LiveRoom liveRoom) {
        onSuccess();
    }
}
