package com.nj.baijiayun.downloader;

/* synthetic */ class DownloadTypeSwitchMap {
    /**
     * Maps each DownloadType ordinal to a stable case number, so switches stay correct if enum
     * constants are reordered.
     */
    static final /* synthetic */ int[] $SwitchMap$com$nj$baijiayun$downloader$DownloadManager$DownloadType = new int[DownloadManager.DownloadType.values().length];

    static {
        // Each entry is guarded so a constant missing at runtime leaves its slot at zero instead
        // of failing class loading.
        try {
            $SwitchMap$com$nj$baijiayun$downloader$DownloadManager$DownloadType[DownloadManager.DownloadType.TYPE_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$nj$baijiayun$downloader$DownloadManager$DownloadType[DownloadManager.DownloadType.TYPE_VIDEO_AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$nj$baijiayun$downloader$DownloadManager$DownloadType[DownloadManager.DownloadType.TYPE_PLAY_BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$nj$baijiayun$downloader$DownloadManager$DownloadType[DownloadManager.DownloadType.TYPE_PLAY_BACK_SMALL.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
