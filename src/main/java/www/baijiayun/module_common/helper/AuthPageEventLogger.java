/*
 * Logs each auth page event code and message to logcat under the tag "demo".
 */
package www.baijiayun.module_common.helper;

import android.util.Log;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

final class AuthPageEventLogger extends AuthPageEventListener {
    @Override
    public void onEvent(int cmd, String msg) {
        Log.d("demo","[onEvent]. [" + cmd + "]message=" + msg);
    }
}
