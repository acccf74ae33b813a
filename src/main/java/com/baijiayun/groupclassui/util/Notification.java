package com.baijiayun.groupclassui.util;

/**
 * The item a view event observable emits: it carries nothing but the event itself.
 */
public enum Notification {
    /**
     * One shared value, so emitters make no objects and all items are equal.
     */
    INSTANCE
}
