/*
 * Chooses where the update plugin saves a downloaded APK: an "update" folder under the app's
 * cache, with a file name built from the version name.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;

import java.io.File;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.FileCreator;

final class UpdateFileCreator implements FileCreator {


    private File getUpdateDir() {
        Context context = UpdateConfig.getConfig().getContext();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache dir is used instead.
        File downloadCacheDir = context.getExternalCacheDir();
        if (downloadCacheDir == null) {
            downloadCacheDir = context.getCacheDir();
        }
        return new File(downloadCacheDir, "update");
    }


    @Override
    public File create(String versionName) {
        File updateDir = getUpdateDir();
        updateDir.mkdirs();
        // Version "2.1.0" gives update/update_v_2.1.0.apk; mkdirs' result is not checked.
        return new File(updateDir, "update_v_" + versionName +".apk");
    }
}
