/*
 * Stand-in for the one-key sign-in service's SDK (JVerification), which can't be had here. The
 * service is not available on this device: loginAuth answers at once with a failure code, so the
 * app falls back to its own login page. The custom page configuration is kept but never shown.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** The code loginAuth answers with: the one-key sign-in service is not available. */
    public static final int CODE_UNAVAILABLE = 2016;

    private static JVerifyUIConfig uiConfig;

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, "one-key sign-in is not available", "");
        }
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, "no sign-in page is open");
        }
    }
}
