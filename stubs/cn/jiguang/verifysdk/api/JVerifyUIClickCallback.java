/* Stand-in for the one-key sign-in SDK's click callback of a custom view (see JVerificationInterface). */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
