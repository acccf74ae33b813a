/*
 * Receives the result of a share-SDK login and, only when authorization succeeded, passes the open
 * id and refresh token to OneKeyLoginHelper.loginWithOauth with the stored isAgainLogin flag.
 */
package www.baijiayun.module_common.helper;

import cn.jiguang.share.android.model.AccessTokenInfo;

import com.baijiayun.basic.interfaces.JShareLoginCall;

final class JShareLoginListener implements JShareLoginCall {
    final boolean isAgainLogin;

    JShareLoginListener(boolean isAgainLogin) {
        this.isAgainLogin = isAgainLogin;
    }

    @Override
    public void getJShareLogin(AccessTokenInfo data, boolean loginAuth, String errorMsg) {
        if(loginAuth){
            OneKeyLoginHelper.loginWithOauth(data.getOpenid(), "1", data.getRefeshToken(), isAgainLogin);
        }
    }
}
