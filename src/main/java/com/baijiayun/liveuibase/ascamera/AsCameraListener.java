package com.baijiayun.liveuibase.ascamera;

import com.baijiayun.livecore.context.LPError;

/**
 * What the error page asks of the auxiliary-camera screen.
 */
public interface AsCameraListener {
    /**
     * @param checkUnique whether the room is entered with the one-teacher check
     * @param isReEnter   true enters a new room, false reconnects the open one
     */
    void reEnterRoom(boolean checkUnique, boolean isReEnter);

    void setShowTechSupport(boolean show);

    boolean getShowTechSupport();

    void showError(LPError lpError);

    /**
     * ErrorFragment calls this before each reEnterRoom.
     */
    void dismissErrorDlg();

    String getErrorSuggestion();

    boolean isReconnect();
}
