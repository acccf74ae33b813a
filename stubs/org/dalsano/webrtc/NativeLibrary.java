// Stand-in for WebRTC's NativeLibrary loader (relocated into org.dalsano.webrtc by the vendor SDK):
// the native library does not load on the JVM, so it reports not loaded.
package org.dalsano.webrtc;

public class NativeLibrary {
    public static boolean isLoaded() {
        return false;
    }
}
