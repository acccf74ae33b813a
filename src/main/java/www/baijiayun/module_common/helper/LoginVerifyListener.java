/*
 * Handles the result of a one-key login verification by choosing an action from its result code.
 */
package www.baijiayun.module_common.helper;

import android.util.Log;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.launcher.ARouter;

final class LoginVerifyListener implements VerifyListener {

    LoginVerifyListener() {
    }

    @Override
    public void onResult(int code, String message, String operator) {
        Log.d("alice", "[" + code + "]message=" + message + ", operator=" + operator);
        // Code 6000 continues the login through requestLoginWithImei with false and the returned
        // message; 6002 and 6004 are ignored; every other code falls back to the regular login
        // screen.
        switch (code) {
            case 6000:
                OneKeyLoginHelper.requestLoginWithImei(false, message);
                break;
            case 6002:
            case 6004:
                break;
            default:
                ARouter.getInstance()
                        .build("/public/LoginActivity")
                        .navigation();
                break;
        }
    }
}
