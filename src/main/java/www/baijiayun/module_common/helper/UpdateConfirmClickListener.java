/*
 * Positive-button handler for an update notice dialog. On click it asks the CheckNotifier to
 * download the update, then dismisses the dialog.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.widget.dialog.CommonMDDialog;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

final class UpdateConfirmClickListener implements CommonMDDialog.OnPositiveClickListener{

    /**
     * Both references are fixed at construction, so one listener serves exactly one update.
     */
    final CheckNotifier updater;
    final Update updateInfo;

    UpdateConfirmClickListener(CheckNotifier updater, Update updateInfo) {
        this.updater = updater;
        this.updateInfo = updateInfo;
    }

    @Override
    public void positiveClick(CommonMDDialog dialog) {
        updater.sendDownloadRequest(updateInfo);
        SafeDialogHandle.safeDismissDialog(dialog);
    }
}
