/*
 * Callback for a storage permission request: on a grant it hands the saved token, course and
 * chapter to DownloadHelper.downloadVideo and then shows a short toast, and on a denial it does
 * nothing.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.widget.Toast;

import com.baijiayun.basic.libwapper.permissions.interfaces.PerMissionCall;

import www.baijiayun.module_common.bean.BjyTokenData;

/**
 * Runs after the storage permission request; when it was granted, queues the video download and
 * shows a toast.
 */
final class CachePermissionCallback implements PerMissionCall {
    final Context context;
    final BjyTokenData tokenData;
    final CourseInfo courseInfo;
    final ChapterInfo periodItem;

    CachePermissionCallback(BjyTokenData data, CourseInfo courseInfo, ChapterInfo periodItem, Context context) {
        this.tokenData = data;
        this.courseInfo = courseInfo;
        this.periodItem = periodItem;
        this.context = context;
    }

    @Override
    public void userPerMissionStatus(boolean permission) {
        // A denied request returns here, so no download is queued and no toast is shown.
        if (!permission) {
            return;
        }
        DownloadHelper.downloadVideo(this.tokenData, this.courseInfo, this.periodItem);
        // The application context is used for the toast rather than the context that asked for
        // permission.
        Toast.makeText(this.context.getApplicationContext(), "已加入课程缓存", Toast.LENGTH_SHORT).show();
    }
}
