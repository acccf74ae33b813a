/*
 * WebViewFragment variant that fills in the empty hooks: login goes to the one-key login flow, and
 * a loading dialog is shown and hidden on request.
 */
package www.baijiayun.module_common.webview;

import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.IosLoadingDialog;

import www.baijiayun.module_common.helper.OneKeyLoginHelper;

public class LoadingDialogWebFragment extends WebViewFragment {
    IosLoadingDialog mDiaLog;

    @Override
    public void jumpToLogin() {
        OneKeyLoginHelper.startLogin();
    }

    @Override
    public void showLoadDiaLog(String showText) {
        // Each call builds a new dialog and overwrites mDiaLog, so hidLoadDiaLog dismisses the
        // latest one.
        mDiaLog = BJYDialogFactory.buildLoadingDialog(mActivity).setLoadingTxt(showText);
        mDiaLog.show();
    }

    @Override
    public void hidLoadDiaLog() {
        // A hide that comes before any show does nothing.
        if (mDiaLog == null) {
            return;
        }
        mDiaLog.dismiss();
    }
}
