package com.baijiayun.groupclassui.window.bottommenu;

/**
 * A student's hands-up: none, waiting for the teacher, or speaking.
 */
enum SpeakApplyStatus {
    /**
     * A student is in exactly one of these at a time.
     */
    None, Applying, Speaking
}
