package com.nj.baijiayun.downloader.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /** The app's own folder for downloaded files, made when missing. */
    public static File getDownloadDir(Context context) {
        // Null when shared storage is not available; the app's internal files dir is used then.
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "download");
        dir.mkdirs();
        return dir;
    }
}
