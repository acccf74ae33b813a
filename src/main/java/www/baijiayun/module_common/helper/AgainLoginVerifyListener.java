/*
 * Handles a verify result for a repeated login. Code 6000 passes content on to
 * requestLoginWithImei with true, and codes 6002 and 6004 do nothing. Every other code logs and
 * then opens the login page with isAgainLogin set.
 */
package www.baijiayun.module_common.helper;

import android.util.Log;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.launcher.ARouter;

final class AgainLoginVerifyListener implements VerifyListener {
    @Override
    public void onResult(int code, String content, String operator) {
        Log.d("demo","[" + code + "]message=" + content + ", operator=" + operator);
        switch (code) {
            case 6000: {
                OneKeyLoginHelper.requestLoginWithImei(true, content);
                break;
            }
            case 6002:
            case 6004: {
                break;
            }
            default: {  // 其余结果走普通登录页
                ARouter.getInstance().build("/public/LoginActivity")
                        .withBoolean("isAgainLogin", true)
                        .navigation();
            }
        }
    }
}
