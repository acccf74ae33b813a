/*
 * Built the same way as the QQ callback: the clicked context and view are unused, and the flag
 * stored at construction goes to OneKeyLoginHelper.startWeChatAuth.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

/**
 * Clicking this auth page control starts WeChat auth and passes isAgainLogin through.
 */
final class AuthUiWeChatCallback implements JVerifyUIClickCallback {
    final boolean isAgainLogin;

    AuthUiWeChatCallback(boolean isAgainLogin) {
        this.isAgainLogin = isAgainLogin;
    }

    @Override
    public final void onClicked(Context context, View view) {
        OneKeyLoginHelper.startWeChatAuth(isAgainLogin);
    }
}
