package com.baijiayun.liveuibase.loading;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;

/**
 * What a LoadingWindow reports while it enters a room.
 */
public interface OnLoadingCompleteListener {
    /**
     * Called while entering the room, with the current step out of totalSteps.
     */
    void onLoadingSteps(int step, int totalSteps);

    void onLoadingError(LPError error);

    /** The room is entered and the progress has reached its end. */
    void onLoadingComplete(LiveRoom liveRoom);
}
