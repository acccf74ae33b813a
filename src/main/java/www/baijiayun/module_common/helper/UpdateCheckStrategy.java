/*
 * Update strategy that always shows the update and download dialogs. It installs automatically
 * only when the update is not forced.
 */
package www.baijiayun.module_common.helper;

import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

final class UpdateCheckStrategy implements UpdateStrategy {

    private Update updateInfo;

    @Override
    public boolean isShowUpdateDialog(Update updateInfo) {
        this.updateInfo = updateInfo;
        return true;
    }

    @Override
    public boolean isAutoInstall() {
        // Reads the update stored by isShowUpdateDialog, so that call must come first.
        return !updateInfo.isForced();
    }

    @Override
    public boolean isShowDownloadDialog() {
        return  true;
    }
}
