/*
 * Callback that OneKeyLoginObserver passes when it closes the authorization page after a login; it
 * only logs the returned code and description.
 */
package www.baijiayun.module_common.helper;

import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

class LoginAuthDismissCallback implements RequestCallback<String> {
    final OneKeyLoginObserver observer;

    LoginAuthDismissCallback(OneKeyLoginObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onResult(int code, String msg) {
        Log.i("alice", "[dismissLoginAuthActivity] code = " + code + " desc = " + msg);
    }
}
