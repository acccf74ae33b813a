package www.baijiayun.module_common.helper;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.d.d_2;

final class UpdateNoticeDialogCreator extends org.lzh.framework.updatepluginlib.c.n {

    @Override
    public Dialog a(d_2 updateInfo, Activity activity) {
        return AppVersionHelper.buildNoticeDialog(this, updateInfo, activity);
    }
}
