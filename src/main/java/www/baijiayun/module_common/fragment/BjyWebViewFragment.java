/*
 * Fills in the login and loading-dialog hooks that WebViewFragment leaves empty: login goes
 * through LoginHelper, and loading shows a dialog.
 */
package www.baijiayun.module_common.fragment;

import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.IosLoadingDialog;

import www.baijiayun.module_common.helper.LoginHelper;

public class BjyWebViewFragment extends WebViewFragment {


    /**
     * Holds the most recent dialog built by showLoadDiaLog, and stays null until the first show.
     */
    IosLoadingDialog mDiaLog;
    @Override
    public boolean checkLogin() {
        return LoginHelper.isLogin();
    }

    @Override
    public void hidLoadDiaLog() {
        // Hiding before any show is a no-op.
        if (mDiaLog == null)return;
        mDiaLog.dismiss();
    }

    @Override
    public void jumpToLogin() {
        LoginHelper.jumpToLogin();
    }

    @Override
    public void showLoadDiaLog(String load) {
        // Each call builds a new dialog and keeps only the latest reference, which is the one
        // hidLoadDiaLog dismisses.
        mDiaLog = BJYDialogFactory.buildLoadingDialog(mActivity).setLoadingTxt(load);
        mDiaLog.show();
    }
}
