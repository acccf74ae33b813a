package com.baijiayun.videoplayer.listeners;

import java.util.Map;

/**
 * Receives the play reports the player makes (start, pause, end, CDN and definition changes), as
 * field maps.
 */
public interface OnPlayerReportListener {
    /**
     * All values are strings, so numbers arrive as text.
     */
    void onReport(Map<String, String> report);
}
