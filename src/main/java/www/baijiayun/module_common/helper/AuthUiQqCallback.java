/*
 * The flag is fixed when the callback is built, and the clicked context and view are ignored; the
 * click only passes the flag to OneKeyLoginHelper.authorizeQq.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

/**
 * Clicking this auth page control starts QQ auth and keeps isAgainLogin.
 */
final class AuthUiQqCallback implements JVerifyUIClickCallback {
    final boolean isAgainLogin;

    AuthUiQqCallback(boolean isAgainLogin) {
        this.isAgainLogin = isAgainLogin;
    }

    @Override
    public final void onClicked(Context context, View view) {
        OneKeyLoginHelper.authorizeQq(isAgainLogin);
    }
}
