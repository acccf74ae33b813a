/*
 * After a successful login through the share SDK, it calls loginWithOauth with the open id, third
 * type "2", no refresh token and the stored flag; a failed auth does nothing.
 */
package www.baijiayun.module_common.helper;

import cn.jiguang.share.android.model.AccessTokenInfo;

import com.baijiayun.basic.interfaces.JShareLoginCall;

final class QqLoginListener implements JShareLoginCall {

    final boolean isAgainLogin;

    QqLoginListener(boolean isAgainLogin) {
        this.isAgainLogin = isAgainLogin;
    }

    @Override
    public void getJShareLogin(final AccessTokenInfo data, boolean loginAuth, String message) {
        if (loginAuth) {
            OneKeyLoginHelper.loginWithOauth(data.getOpenid(), "2", null, isAgainLogin);
        }
    }

}
