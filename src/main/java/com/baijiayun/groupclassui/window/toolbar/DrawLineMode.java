package com.baijiayun.groupclassui.window.toolbar;

/**
 * How a line is drawn: with the pen, or with the translucent marker.
 */
public enum DrawLineMode {
    /**
     * On the board, MARKER_MODE draws the marker doodle and LINE_MODE the plain doodle.
     */
    LINE_MODE, MARKER_MODE
}
