package com.baijiayun.groupclassui.window.bottommenu;

import com.baijiayun.livecore.models.LPCloudRecordModel;

/**
 * The room's cloud recording as the menus show it.
 */
enum CloudRecordStatus {
    Stopped, Recording, Paused;

    /** Status 1 is recording, paused while pause is 1; any other status is stopped. */
    static CloudRecordStatus getCloudRecordStatus(LPCloudRecordModel.LPRecordValueModel model) {
        // A null model counts as stopped too.
        if (model == null || model.status != 1) {
            return Stopped;
        }
        return model.pause == 1 ? Paused : Recording;
    }
}
