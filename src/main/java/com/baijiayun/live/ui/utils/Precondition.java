package com.baijiayun.live.ui.utils;

/**
 * Argument checks of the tablet room.
 */
public final class Precondition {
    /**
     * Only static checks live here, so the class is never instantiated.
     */
    private Precondition() {
    }

    /** Throws NullPointerException when the reference is null, else hands it back. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
