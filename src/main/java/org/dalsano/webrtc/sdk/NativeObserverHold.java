/*
 * Holds an array of Long ids passed in by native code, which alone calls its private constructor.
 */
package org.dalsano.webrtc.sdk;

import org.dalsano.webrtc.CalledByNative;

class NativeObserverHold {
    Long[] ids;

    @CalledByNative
    private NativeObserverHold(Long[] ids) {
        this.ids = ids;
    }
}
