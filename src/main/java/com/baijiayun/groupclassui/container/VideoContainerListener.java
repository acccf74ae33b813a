package com.baijiayun.groupclassui.container;

import com.baijiayun.groupclassui.layer.VideoDragLayer;
import com.baijiayun.livecore.context.LPConstants;

/**
 * The container of the seats, as the screen drives it.
 */
public interface VideoContainerListener {
    /**
     * Called after initVideo; the activity adds the returned layer, full size, to its drag
     * container.
     */
    VideoDragLayer getVideoDragLayer();

    /** Builds the seats once the room is active. */
    void initVideo();

    void release();

    void switchStudyRoomMode(LPConstants.StudyRoomMode mode);

    /** True shows the seats large, over the whiteboard area. */
    void switchLayoutMode(boolean showBigImage);
}
