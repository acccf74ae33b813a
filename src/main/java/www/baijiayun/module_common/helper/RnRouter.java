/*
 * Opens a named page under the /rn/rnroot route, passing the name as "path" in the argument
 * Bundle. The second method starts login instead when no user is signed in.
 */
package www.baijiayun.module_common.helper;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class RnRouter {

    public static void openRnPage(Bundle bundle, String pageName) {
        // A null Bundle is replaced with a new one; a given Bundle is changed in place.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("path", pageName);
        ARouter.getInstance().build("/rn/rnroot").with(bundle).navigation();
    }

    public static void openRnPageIfLoggedIn(Bundle bundle, String pageName) {
        if (UserLoginManager.getInstance().getCurrentUser() == null) {
            OneKeyLoginHelper.startLogin();
        } else {
            openRnPage(bundle, pageName);
        }
    }
}
