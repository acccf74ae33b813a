/*
 * Lists video and playback downloads: a folder tap opens the video list for that course, and the
 * in-progress entry opens the downloading screen.
 */
package com.baijiayun.weilin.download.fragment;

import android.content.Intent;

import com.baijiayun.weilin.download.activity.VideoDownloadingActivity;
import com.baijiayun.weilin.download.activity.VideoListActivity;
import com.nj.baijiayun.downloader.DownloadManager;

public class VideoDownloadFragment extends DownloadFragment {


    @Override
    protected void folderClick(String folderId, String title) {
        // Uses the same extra keys as the file tab, but opens a video list instead.
        Intent intent = new Intent(mActivity, VideoListActivity.class);
        intent.putExtra("folder_id", folderId);
        intent.putExtra("extra_title", title);
        startActivity(intent);
    }

    @Override
    protected DownloadManager.DownloadType[] getDownloadType() {
        // Two types are queried together, so videos and playbacks share one course folder
        // grouping.
        return new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_VIDEO, DownloadManager.DownloadType.TYPE_PLAY_BACK};
    }

    @Override
    protected void startDownloadingFolder() {
        // Opens the downloading screen with no extras, unlike the file tab, which adds "useWave".
        startActivity(new Intent(mActivity, VideoDownloadingActivity.class));
    }
}
