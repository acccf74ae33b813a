/*
 * Permission callback that holds the course cover, id, name and file picked in
 * requestFileDownload. Only on a grant does it pass them to DownloadHelper.downloadCourseWave.
 */
package www.baijiayun.module_common.helper;

import com.baijiayun.basic.libwapper.permissions.interfaces.PerMissionCall;

/**
 * Starts a courseware download once the permission request returns with the permission granted.
 */
final class DownloadPermissionCallback implements PerMissionCall {
    final String courseCover;
    final String courseId;
    final String courseName;
    final FileInfo fileItem;

    DownloadPermissionCallback(String courseCover, String courseId, String courseName, FileInfo fileItem) {
        this.courseCover = courseCover;
        this.courseId = courseId;
        this.courseName = courseName;
        this.fileItem = fileItem;
    }

    @Override
    public void userPerMissionStatus(boolean permission) {
        // A denial drops the request with no message and no retry.
        if (!permission) {
            return;
        }
        DownloadHelper.downloadCourseWave(this.courseCover, this.courseId, this.courseName, this.fileItem);
    }
}
