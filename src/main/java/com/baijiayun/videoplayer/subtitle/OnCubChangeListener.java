package com.baijiayun.videoplayer.subtitle;

import java.util.List;

/**
 * Receives the subtitle cues to show whenever they change (an empty list clears them).
 */
public interface OnCubChangeListener {
    /**
     * Not called again while the cue texts stay the same.
     */
    void onCubChange(List<Cue> cues);
}
