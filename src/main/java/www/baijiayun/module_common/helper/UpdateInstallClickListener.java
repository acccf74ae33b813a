package www.baijiayun.module_common.helper;

import com.baijiayun.basic.widget.dialog.CommonMDDialog;

import org.lzh.framework.updatepluginlib.d.d_2;
import org.lzh.framework.updatepluginlib.util.c_2;

class UpdateInstallClickListener implements CommonMDDialog.OnPositiveClickListener {

    final UpdateDialogCreator owner;

    final d_2 updateInfo;
    final CommonMDDialog dialog;
    final String apkPath;

    UpdateInstallClickListener(UpdateDialogCreator creator, d_2 updateInfo, CommonMDDialog dialog, String apkPath) {
        this.owner = creator;
        this.updateInfo = updateInfo;
        this.dialog = dialog;
        this.apkPath = apkPath;
    }

    @Override
    public void positiveClick(CommonMDDialog dialog) {
        if (!this.updateInfo.g()) {
            c_2.a(this.dialog);
            return;
        }
        ApkInstaller.installApk(owner.context, this.apkPath);
    }
}
