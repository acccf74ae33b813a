package www.baijiayun.module_common.helper;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.b.d_2;

final class UpdateDefaultProvider implements org.lzh.framework.updatepluginlib.c.o {

    @Override
    public d_2 a(org.lzh.framework.updatepluginlib.d.d_2 updateInfo, Activity activity) {
        d_2  updateChecker = AppVersionHelper.createUpdateChecker(activity);
        return updateChecker;
    }
}
