package com.baijiayun.groupclassui.model;

import com.baijiayun.groupclassui.window.video.VideoWindow;

/**
 * A seat's menu to show: the seat, and where on the screen it was asked for (moved back on the
 * screen when the menu would not fit).
 */
public class VideoMenuControlModel {
    private final VideoWindow videoWindow;
    /**
     * Public and mutable so a caller can move the point back onto the screen. The getters read
     * these same fields.
     */
    public int currX;
    public int currY;

    public VideoMenuControlModel(VideoWindow videoWindow, int currX, int currY) {
        this.videoWindow = videoWindow;
        this.currX = currX;
        this.currY = currY;
    }

    public VideoWindow getVideoWindow() {
        return videoWindow;
    }

    public int getCurrX() {
        return currX;
    }

    public int getCurrY() {
        return currY;
    }
}
