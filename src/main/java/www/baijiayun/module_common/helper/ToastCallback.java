/*
 * Shows Meiqia SDK results as short toasts. Both callbacks display the string they receive.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.widget.Toast;

final class ToastCallback implements com.meiqia.core.c.m_2 {
    final Context context;

    ToastCallback(Context context) {
        this.context = context;
    }

    /**
     * The string s from this callback is shown as the toast text.
     */
    @Override
    public void a(int i, String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String clientId) {
        Toast.makeText(context, clientId, Toast.LENGTH_SHORT).show();
    }
}
