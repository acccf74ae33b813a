/*
 * Turns a permission answer into a batch download. A denial returns silently; otherwise the
 * selection from the activity's outline fragment is checked and, if it has items, handed to the
 * activity's presenter to fetch room codes for all of them.
 */
package com.baijiayun.weilin.module_course.activity;

import com.baijiayun.basic.libwapper.permissions.interfaces.PerMissionCall;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;

import java.util.List;

/**
 * Permission callback that starts a batch download of the outline items selected in
 * CourseChapterActivity.
 */
class BatchDownloadPermissionCall implements PerMissionCall {
    /**
     * Read through the activity's outlineFragment and mPresenter fields, so both must be set when
     * the callback fires.
     */
    final CourseChapterActivity activity;

    BatchDownloadPermissionCall(CourseChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void userPerMissionStatus(boolean isPermission) {
        if (!isPermission) {
            return;
        }
        List<CoursePeriodsItem> items = activity.outlineFragment.getSelectedItems();
        // A null or empty selection shows a toast and requests nothing.
        if (items == null || items.size() == 0) {
            activity.showToastMsg("请选中下载项");
            return;
        }
        activity.mPresenter.getAppRoomCodeBatch(items);
    }
}
