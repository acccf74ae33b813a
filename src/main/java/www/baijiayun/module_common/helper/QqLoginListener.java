package www.baijiayun.module_common.helper;

import cn.jiguang.share.android.model.AccessTokenInfo;

import com.baijiayun.basic.interfaces.JShareLoginCall;

final class QqLoginListener implements JShareLoginCall {

    final boolean isFromLogin;

    QqLoginListener(boolean isFromLogin) {
        this.isFromLogin = isFromLogin;
    }

    @Override
    public void getJShareLogin(final AccessTokenInfo data, boolean backFlag, String message) {
        if (backFlag) {
            String token = data.getOpenid();
            String type = "2";
            OneKeyLoginHelper.loginWithOauth(token, type, null, isFromLogin);
        }
    }

}
