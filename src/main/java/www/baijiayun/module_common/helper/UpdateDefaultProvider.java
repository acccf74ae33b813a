/*
 * Supplies the plugin's download callback by delegating to AppVersionHelper.createUpdateChecker
 * with the activity, ignoring updateInfo.
 */
package www.baijiayun.module_common.helper;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

final class UpdateDefaultProvider implements DownloadNotifier {

    @Override
    public DownloadCallback create(Update updateInfo, Activity activity) {
        return AppVersionHelper.createUpdateChecker(activity);
    }
}
