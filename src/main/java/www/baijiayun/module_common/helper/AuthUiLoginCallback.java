/*
 * Click handler for a custom control on the one-key authorization page; it closes that page and
 * opens the regular login screen, passing isAgainLogin along.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.alibaba.android.arouter.launcher.ARouter;

final class AuthUiLoginCallback implements JVerifyUIClickCallback {
    final boolean isAgainLogin;

    AuthUiLoginCallback(boolean isAgainLogin) {
        this.isAgainLogin = isAgainLogin;
    }

    @Override
    public final void onClicked(Context context, View view) {
        // Dismissal comes first, so the login screen opens with the authorization page already
        // closed.
        JVerificationInterface.dismissLoginAuthActivity();
        ARouter.getInstance().build("/public/LoginActivity").withBoolean("isAgainLogin", isAgainLogin).navigation();
    }
}
