/*
 * Positive-button handler of the update dialog. It starts installing the downloaded APK with the
 * owning creator's context, closing the dialog first only when the update is optional.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.widget.dialog.CommonMDDialog;

import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

class UpdateInstallClickListener implements CommonMDDialog.OnPositiveClickListener {

    final UpdateDialogCreator owner;

    final Update updateInfo;
    final CommonMDDialog dialog;
    final String apkPath;

    UpdateInstallClickListener(UpdateDialogCreator creator, Update updateInfo, CommonMDDialog dialog, String apkPath) {
        this.owner = creator;
        this.updateInfo = updateInfo;
        this.dialog = dialog;
        this.apkPath = apkPath;
    }

    @Override
    public void positiveClick(CommonMDDialog dialog) {
        // A forced update leaves the dialog showing while the installer opens; an optional one
        // dismisses it first.
        if (!this.updateInfo.isForced()) {
            SafeDialogHandle.safeDismissDialog(this.dialog);
        }
        ApkInstaller.installApk(owner.context, this.apkPath);
    }
}
