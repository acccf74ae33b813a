package www.baijiayun.module_common.helper;

import android.content.Context;

import java.io.File;

import org.lzh.framework.updatepluginlib.c.a_2;
import org.lzh.framework.updatepluginlib.c_2;

final class UpdateFileCreator implements a_2 {


    private File getUpdateDir() {
        Context context = c_2.d().e();
        File downloadCacheDir = context.getExternalCacheDir();
        if (downloadCacheDir == null) {
            downloadCacheDir = context.getCacheDir();
        }
        return new File(downloadCacheDir, "update");
    }


    @Override
    public File create(String s) {
        File updateDir = getUpdateDir();
        updateDir.mkdirs();
        return new File(updateDir, "update_v_" + s +".apk");
    }
}
