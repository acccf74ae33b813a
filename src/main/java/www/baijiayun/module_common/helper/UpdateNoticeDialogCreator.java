/*
 * Supplies the update notice dialog by handing itself, as the CheckNotifier, with the update and
 * activity to AppVersionHelper.buildNoticeDialog.
 */
package www.baijiayun.module_common.helper;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

final class UpdateNoticeDialogCreator extends CheckNotifier {

    @Override
    public Dialog create(Update updateInfo, Activity activity) {
        return AppVersionHelper.buildNoticeDialog(this, updateInfo, activity);
    }
}
