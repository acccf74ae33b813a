/*
 * Maps each DownloadType ordinal to a fixed case number from 1 to 4, and constants not listed keep
 * 0.
 */
package com.nj.baijiayun.downloader;

class DownloadTypeSwitchMap {
    static final int[] CASE_OF_TYPE = new int[DownloadManager.DownloadType.values().length];

    static {
        // NoSuchFieldError is swallowed so that a constant missing at runtime leaves its slot at 0
        // instead of failing class loading.
        try {
            CASE_OF_TYPE[DownloadManager.DownloadType.TYPE_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_OF_TYPE[DownloadManager.DownloadType.TYPE_VIDEO_AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_OF_TYPE[DownloadManager.DownloadType.TYPE_PLAY_BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_OF_TYPE[DownloadManager.DownloadType.TYPE_PLAY_BACK_SMALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
