package com.baijiayun.liveuibase.toolbox.rollcall;

/**
 * The state of the room's roll call.
 */
public enum RollCallStatus {
    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    None, Going, End
}
