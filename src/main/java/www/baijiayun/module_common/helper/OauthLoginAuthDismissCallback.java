/*
 * Only logs the code and text of the dismiss request under the "demo" tag; onResult never reads
 * the stored owner.
 */
package www.baijiayun.module_common.helper;

import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

class OauthLoginAuthDismissCallback implements RequestCallback<String> {

    final OauthLoginObserver owner;

    OauthLoginAuthDismissCallback(OauthLoginObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String content) {
        Log.i("demo", "[dismissLoginAuthActivity] code = " + code + " desc = " + content);
    }
}
