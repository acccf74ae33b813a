/*
 * Lists course-wave downloads: a folder tap opens a file list for that course, and the in-progress
 * entry opens the downloading screen in wave mode.
 */
package com.baijiayun.weilin.download.fragment;

import android.content.Intent;

import com.baijiayun.weilin.download.activity.FileListActivity;
import com.baijiayun.weilin.download.activity.VideoDownloadingActivity;
import com.nj.baijiayun.downloader.DownloadManager;

public class FileDownloadFragment extends DownloadFragment {
    @Override
    protected void folderClick(String folderId, String title) {
        // The folder id and title are passed as extras under the keys "folder_id" and
        // "extra_title".
        Intent intent = new Intent(mActivity, FileListActivity.class);
        intent.putExtra("folder_id", folderId);
        intent.putExtra("extra_title", title);
        startActivity(intent);
    }

    @Override
    protected DownloadManager.DownloadType[] getDownloadType() {
        // Only TYPE_COURSE_WAVE items are queried, so video and playback downloads do not appear
        // in this tab.
        return new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_COURSE_WAVE};
    }

    @Override
    protected void startDownloadingFolder() {
        Intent intent = new Intent(mActivity, VideoDownloadingActivity.class);
        // Sets the "useWave" flag, which the video tab leaves unset when it opens this same
        // screen.
        intent.putExtra("useWave", true);
        startActivity(intent);
    }
}
