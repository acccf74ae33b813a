package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.j_2;

/**
 * Holds an array of boxed ids; the array reference is stored as given, not copied.
 */
class NativeObserverHold {
    Long[] ids;

    @j_2
    private NativeObserverHold(Long[] ids) {
        this.ids = ids;
    }
}
