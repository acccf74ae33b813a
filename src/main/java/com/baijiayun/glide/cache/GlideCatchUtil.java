package com.baijiayun.glide.cache;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;
import java.util.Locale;

/**
 * Glide's disk cache: its size for the settings screens, clearing it, and where it lives.
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    private final Context context;
    private File cacheDir;

    private GlideCatchUtil(Context context) {
        // The application context, since this single instance outlives any activity.
        this.context = context.getApplicationContext();
        // Glide's default cache folder, which getCacheSize measures until setDiskCacheDir changes
        // it.
        this.cacheDir = new File(this.context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    public static synchronized GlideCatchUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GlideCatchUtil(context);
        }
        return instance;
    }

    /**
     * Glide keeps its disk cache in this folder; it takes effect while Glide has not been used yet.
     */
    public void setDiskCacheDir(String dir) {
        cacheDir = new File(dir);
        // Glide can be set up only before its first use, so later calls change only the folder
        // that is measured.
        if (!Glide.isSetup()) {
            Glide.setup(new GlideBuilder(context)
                    .setDiskCache(new DiskLruCacheFactory(dir, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE)));
        }
    }

    /**
     * Clears the disk cache and returns when it is done; Glide clears it only off the main thread,
     * so on the main thread a worker does it.
     */
    public void cleanCatchDisk() throws InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread worker = new Thread(() -> Glide.get(context).clearDiskCache());
            worker.start();
            // Blocks the main thread until clearing ends; an interrupt while waiting reaches the
            // caller.
            worker.join();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    public String getCacheSize() {
        return formatSize(folderSize(cacheDir));
    }

    private static long folderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles gives null for a plain file or a missing folder; a missing folder counts
            // as 0.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    private static String formatSize(long bytes) {
        // 1572864 bytes is 1536 KB, giving "1.50MB". Locale.US keeps the decimal point a dot.
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
