/*
 * Loads bitmaps by URL through a two-level cache: an in-memory LruCache measured in kilobytes,
 * then a 10 MB DiskLruCache, and on a double miss an AsyncTask that decodes a thumbnail or
 * downloads a full image and stores it in both levels. The disk cache opens in the background
 * after init. Every disk read holds the shared lock and waits on the loading flag until that open
 * has succeeded or failed. Both levels key entries by CryptoUtils.hashKey of the URL, so thumbnail
 * and full-size requests share one entry. A pending-URL list stops a second task from starting for
 * a URL already in flight.
 */
package com.netease.insightar.commonbase.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;
import com.netease.insightar.commonbase.util.CryptoUtils;
import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.NetworkUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 图片缓存模块
 */
public class BitmapCache {
    /**
     * 缩略图尺寸
     */
    private static final int THUMBNAIL_SIZE = 400; // px

    /**
     * Upper bound in bytes passed to DiskLruCache.open; the library evicts least recently used
     * entries once the directory grows past it.
     */
    private static final int TEN_MB = 10 * 1024 * 1024;
    private static final String CACHE_DIR_NAME = "ar_insight_thumbnails";
    private static final int KILOBYTE = 1024;

    private final String tag = BitmapCache.class.getSimpleName();

    /**
     * Created only in init and sized in kilobytes through sizeOf, so init must run before any load
     * call.
     */
    private LruCache<String, Bitmap> memoryCache;
    private DiskLruCache diskCache;
    /**
     * Guards diskCache and loading; disk readers wait on it and DiskCacheInitTask notifies it once
     * the open attempt ends.
     */
    private final Object lock = new Object();
    /**
     * Starts true so disk reads block until DiskCacheInitTask clears it, whether the open
     * succeeded or not.
     */
    private boolean loading = true;

    private Context context;

    /**
     * URLs whose load task is running; accessed only while synchronized on the list itself.
     */
    private ArrayList<String> pendingUrls;

    private static volatile BitmapCache instance;

    private BitmapCache() {
        pendingUrls = new ArrayList<String>();
    }

    public interface OnBitmapLoadedListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to threads
     * that skip the synchronized block.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    /*
     * 从内存中获取BitMap
     */
    private Bitmap getBitmapFromMemory(String key) {
        return memoryCache.get(key);
    }

    private void removePending(String url) {
        synchronized (pendingUrls) {
            pendingUrls.remove(url);
        }
    }

    /*
     * 将BitMap存到内存、磁盘中
     */
    private void cacheBitmap(String params, Bitmap bitmap) {
        // Hashes the raw URL here, so callers pass the URL, not a key; the result matches the key
        // loadBitmap looks up.
        String key = CryptoUtils.hashKey(params);
        LogUtils.debug(tag, "addBitmapToMemoryCache: key: " + params);
        // Keeps an existing memory entry rather than replacing it.
        if (getBitmapFromMemory(key) == null) {
            LogUtils.debug(tag, "put bitmap cache into memory" + key);
            memoryCache.put(key, bitmap);
        }

        synchronized (lock) {
            // Skips the disk write when the open failed or the entry is already stored; the nested
            // readBitmapFromDisk re-enters the same monitor, which Java allows.
            if (diskCache != null && readBitmapFromDisk(key) == null) {
                try {
                    DiskLruCache.Editor editor = diskCache.edit(key);
                    // edit returns null while another edit of the same key is open, in which case
                    // nothing is written.
                    if (editor != null) {
                        OutputStream out = editor.newOutputStream(0);
                        // Commit publishes the entry only when the PNG bytes were written; abort
                        // discards the partial file.
                        if (compressBitmap(bitmap, out)) {
                            editor.commit();
                        } else {
                            editor.abort();
                        }
                        diskCache.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * compress the bitmap to PNG and write it to the output stream
     */
    private boolean compressBitmap(Bitmap image, OutputStream os) {

        BufferedOutputStream bos = null;

        try {
            // The whole PNG is built in memory first, so peak use is the encoded size on top of
            // the bitmap itself.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // compress the bitmap to byte array
            image.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] buf = baos.toByteArray();

            ByteArrayInputStream bais = new ByteArrayInputStream(buf);

            // write the image to the file output stream
            bos = new BufferedOutputStream(os, 8 * KILOBYTE);
            // Copies byte by byte; the 8 KB buffer batches these single writes before they reach
            // the editor's stream.
            for (int b; (b = bais.read()) != -1; ) {
                bos.write(b);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bos != null) {
                try {
                    // Closing the buffered stream also closes the editor stream passed in, before
                    // the caller commits or aborts.
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Returns false only when writing threw an IOException.
        return true;
    }

    /*
    * 从磁盘中读取数据
    */
    private Bitmap readBitmapFromDisk(String key) {
        synchronized (lock) {
            // Loops because wait can return spuriously; an interrupt is logged and the wait
            // resumes, so the caller stays blocked until DiskCacheInitTask finishes.
            while (loading) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Null here means the open failed, so every read returns null.
            if (diskCache != null) {
                InputStream inputStream = null;
                try {
                    DiskLruCache.Snapshot snapshot = diskCache.get(key);
                    if (snapshot != null) {
                        inputStream = snapshot.getInputStream(0);
                        // Returns from inside the try; the finally block still closes the
                        // snapshot's stream after decoding.
                        return BitmapFactory.decodeStream(inputStream);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return null;
    }

    /*
    * 初始化缓存
    */
    public void init(Context context) {
        this.context = context;

        LogUtils.debug(tag, "onViewCreated image loader");
        // Get memory class of this device, exceeding this amount will throw an
        // OutOfMemory exception.
        final int memClass = (int) (Runtime.getRuntime().maxMemory() / KILOBYTE);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = memClass / 8;

        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.

                return bitmapSize(key, bitmap);
            }

            // Integer division rounds down: a bitmap of 425600 bytes counts as 415, and one under
            // 1024 bytes counts as 0.
            private int bitmapSize(String url, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }

        };

        // The cache directory sits under the app's temp path from FileUtils2.
        File cacheDir = new File(FileUtils2.getTempFilePath(this.context) + File.separator + CACHE_DIR_NAME);
        // The open runs off the calling thread, and readBitmapFromDisk blocks until it completes.
        new DiskCacheInitTask(this).execute(cacheDir);
    }

    public void loadBitmap(final String url, final OnBitmapLoadedListener listener) {
        loadBitmap(url, listener, false);
    }

    /**
     * Memory and disk hits call the listener synchronously on the caller's thread and ignore
     * fullyLoad; only a miss starts a task, whose result arrives on the main thread through
     * onPostExecute.
     */
    public void loadBitmap(final String url, final OnBitmapLoadedListener listener, boolean fullyLoad) {
        // An empty or null URL returns without calling the listener.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String key = CryptoUtils.hashKey(url);
        Bitmap bitmap = getBitmapFromMemory(key);
        if (bitmap != null) {
            if (listener != null) {
                listener.onBitmapLoaded(bitmap);
            }
        } else {
            // This call may block until the disk cache open attempt has finished.
            Bitmap diskBmp = readBitmapFromDisk(key);
            if (diskBmp != null) {
                // Copies the disk hit back into memory; the disk write inside is skipped because
                // the entry already exists.
                cacheBitmap(url, diskBmp);
                if (listener != null) {
                    listener.onBitmapLoaded(diskBmp);
                }
            } else {
                // A URL already pending returns at once, and that caller's listener is never
                // called for this request.
                synchronized (pendingUrls) {
                    if (pendingUrls.size() > 0) {
                        if (pendingUrls.contains(url)) {
                            return;
                        }
                    }
                    // The url is recorded as pending before its task is started. The task removes
                    // it again when it finishes, whether or not it decoded the image, so a later
                    // call can retry.
                    pendingUrls.add(url);
                }

                // Both branches wrap the listener; the task delivers to it only when it produced a
                // non-null bitmap.
                if (fullyLoad) {
                    new FullSizeLoadTask(this, new OnBitmapLoadedListener() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            if (listener != null) {
                                listener.onBitmapLoaded(bitmap);
                            }
                        }
                    }).execute(url);
                } else {
                    new ThumbnailLoadTask(this, new OnBitmapLoadedListener() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            if (listener != null) {
                                listener.onBitmapLoaded(bitmap);
                            }
                        }
                    }).execute(url);
                }
            }
        }
    }

    /**
     * Holds the cache weakly and opens the disk cache inside the shared lock, so no read runs
     * while diskCache is being assigned.
     */
    static class DiskCacheInitTask extends AsyncTask<File, Void, Void> {
        private WeakReference<BitmapCache> cacheRef;

        DiskCacheInitTask(BitmapCache cache) {
            this.cacheRef = new WeakReference<BitmapCache>(cache);
        }

        @Override
        protected Void doInBackground(File... params) {
            if (cacheRef.get() == null) {
                return null;
            }
            synchronized (cacheRef.get().lock) {
                try {
                    // Stores one value per entry, limited to TEN_MB; the version code is passed as
                    // the app version, and DiskLruCache discards stored entries when it differs
                    // from the recorded one.
                    cacheRef.get().diskCache = DiskLruCache.open(params[0], NetworkUtils.getVersionCode(), 1, TEN_MB);
                    cacheRef.get().loading = false;
                    cacheRef.get().lock.notifyAll();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Failure still clears loading and wakes waiters, leaving diskCache null so
                    // reads and writes skip the disk.
                    cacheRef.get().loading = false;
                    cacheRef.get().lock.notifyAll();
                }
            }

            return null;
        }
    }

    /**
     * Decodes the image, caches the decoded original, and delivers a copy scaled so its longer
     * side is THUMBNAIL_SIZE.
     */
    static class ThumbnailLoadTask extends AsyncTask<String, Void, Bitmap> {
        private BitmapCache.OnBitmapLoadedListener listener;
        private WeakReference<BitmapCache> cacheRef;

        ThumbnailLoadTask(BitmapCache cache, BitmapCache.OnBitmapLoadedListener listener) {
            this.listener = listener;
            this.cacheRef = new WeakReference<BitmapCache>(cache);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap result = null;
            Bitmap origin = FileUtils2.loadBitmap(params[0]);
            if (origin == null) {
                // Clearing the pending mark lets a later call retry this URL.
                cacheRef.get().removePending(params[0]);
                return null;
            }
            // Portrait or square images keep the height at 400: 600x900 becomes 266x400, because
            // 240000/900 rounds down.
            if (origin.getHeight() >= origin.getWidth()) {
                result = Bitmap.createScaledBitmap(origin,
                        (int) (origin.getWidth() * THUMBNAIL_SIZE / origin.getHeight()),
                        THUMBNAIL_SIZE, false);
            } else {
                // Landscape images fix the width at 400: 1200x800 becomes 400x266.
                result = Bitmap.createScaledBitmap(origin,
                        THUMBNAIL_SIZE,
                        (int) (origin.getHeight() * THUMBNAIL_SIZE / origin.getWidth()),
                        false);
            }

            // The unscaled original goes into the caches, so a later hit for this URL returns the
            // full image rather than the thumbnail.
            cacheRef.get().cacheBitmap(params[0], origin);
            cacheRef.get().removePending(params[0]);

            return result;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread; a null result from a failed decode reaches no listener.
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            if (listener != null) {
                listener.onBitmapLoaded(result);
            }
        }
    }

    /**
     * Downloads through FileUtils2.downloadBitmap, then caches and delivers the image at its full
     * size.
     */
    static class FullSizeLoadTask extends AsyncTask<String, Void, Bitmap> {
        private BitmapCache.OnBitmapLoadedListener listener;
        private WeakReference<BitmapCache> cacheRef;

        FullSizeLoadTask(BitmapCache cache, BitmapCache.OnBitmapLoadedListener listener) {
            this.listener = listener;
            cacheRef = new WeakReference<BitmapCache>(cache);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap result = FileUtils2.downloadBitmap(params[0]);
            if (result == null) {
                cacheRef.get().removePending(params[0]);
                return null;
            }
            // Caching happens before the pending mark is cleared, so a repeat request finds the
            // bitmap in memory instead of starting another download.
            cacheRef.get().cacheBitmap(params[0], result);
            cacheRef.get().removePending(params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            if (listener != null) {
                listener.onBitmapLoaded(result);
            }
        }
    }
}
