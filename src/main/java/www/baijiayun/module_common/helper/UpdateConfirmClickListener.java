package www.baijiayun.module_common.helper;

import com.baijiayun.basic.widget.dialog.CommonMDDialog;

import org.lzh.framework.updatepluginlib.d.d_2;
import org.lzh.framework.updatepluginlib.util.c_2;

final class UpdateConfirmClickListener implements CommonMDDialog.OnPositiveClickListener{

    final org.lzh.framework.updatepluginlib.c.n updater;
    final d_2 updateInfo;

    UpdateConfirmClickListener(org.lzh.framework.updatepluginlib.c.n updater, d_2 updateInfo) {
        this.updater = updater;
        this.updateInfo = updateInfo;
    }

    @Override
    public void positiveClick(CommonMDDialog dialog) {
        updater.a(updateInfo);
        c_2.a(dialog);
    }
}
