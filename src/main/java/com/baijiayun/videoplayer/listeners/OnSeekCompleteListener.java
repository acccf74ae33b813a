package com.baijiayun.videoplayer.listeners;

/**
 * Interface definition for a callback to be invoked when a
 * seek operation has been completed.
 */
public interface OnSeekCompleteListener {
    /**
     * Called to indicate that the seek operation has been completed.
     */
    void onSeekComplete(int fromPosition, int toPosition);
}
