/*
 * Builds the install prompt for a downloaded APK at apkPath. The dialog shows the version name and
 * release notes, and its single button hands off to UpdateInstallClickListener together with this
 * notifier, the update, the dialog and the APK path.
 */
package www.baijiayun.module_common.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;

import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;

import org.lzh.framework.updatepluginlib.R;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

final class UpdateDialogCreator extends InstallNotifier {

    final Context context;

    UpdateDialogCreator(Context context) {
        this.context = context;
    }

    @Override
    public Dialog create(Update updateInfo, String apkPath, Activity activity) {
        return buildUpdateDialog(updateInfo, apkPath, activity);
    }

    private @Nullable
    Dialog buildUpdateDialog(Update updateInfo, String apkPath, Activity activity) {
        // With no Activity, or one that is finishing, no dialog is built and create returns null,
        // so callers must handle null.
        if (activity != null && !activity.isFinishing()) {

            // Content reads the localized label, ": ", the version name, three line breaks and
            // then the notes.
            String conetne = activity.getText(R.string.update_version_name) + ": " + updateInfo.getVersionName()
                    + "\n\n\n"
                    + updateInfo.getUpdateContent();

            CommonMDDialog dialog = BJYDialogFactory.buildMDDialog(activity)
                    .setTitleTxt(R.string.install_title)
                    .setContentTxt(conetne)
                    .setPositiveTxt(R.string.install_immediate);
            dialog.setOnPositiveClickListener(new UpdateInstallClickListener(this, updateInfo, dialog, apkPath));
            // Back presses and outside taps do not close the prompt.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        return null;
    }
}
