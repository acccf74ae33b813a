/*
 * Receives events from the one-key login authorization page and only logs each code and message at
 * debug level.
 */
package www.baijiayun.module_common.helper;

import android.util.Log;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

final class AuthPageListener extends AuthPageEventListener {
    @Override
    public void onEvent(int code, String message) {
        Log.d("alice", "[onEvent]. [" + code + "]message=" + message);
    }
}
