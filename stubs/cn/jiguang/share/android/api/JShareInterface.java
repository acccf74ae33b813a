/*
 * Stand-in for the share and third-party sign-in SDK (JShare), which can't be had here. No share
 * platform (WeChat, QQ …) is installed on this device: every share and every authorization answers
 * its listener with an error, so the app's own failure paths run.
 */
package cn.jiguang.share.android.api;

import java.util.HashSet;
import java.util.Set;

public class JShareInterface {

    /** The error code the stand-in answers with: the platform's client is not installed. */
    public static final int ERROR_NOT_INSTALLED = 40009;

    private static final Set<String> authorized = new HashSet<>();

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_NOT_INSTALLED,
                    new IllegalStateException(platformName + " is not installed"));
        }
    }

    public static void authorize(String platformName, AuthListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), Platform.ACTION_AUTHORIZING, ERROR_NOT_INSTALLED,
                    new IllegalStateException(platformName + " is not installed"));
        }
    }

    public static void removeAuthorize(String platformName, AuthListener listener) {
        authorized.remove(platformName);
        if (listener != null) {
            listener.onComplete(new Platform(platformName), Platform.ACTION_REMOVE_AUTHORIZING, null);
        }
    }

    /**
     * Always false here; the real SDK reports whether that platform's app is installed.
     */
    public static boolean isClientValid(String platformName) {
        return false;
    }
}
