/*
 * Stand-in for the maker's disk cache (com.baijiahulian cache, not served), over DiskLruCache
 * (served): string values by key.
 */
package com.baijiahulian.common.cache.disk;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class DiskCacheV2 {
    private final DiskLruCache cache;

    private DiskCacheV2(DiskLruCache cache) {
        this.cache = cache;
    }

    public static DiskCacheV2 create(File directory, int appVersion, long maxSize) throws IOException {
        return new DiskCacheV2(DiskLruCache.open(directory, appVersion, 1, maxSize));
    }

    /** The value kept under key, or "" when there is none. */
    public String getString(String key) {
        try {
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot == null) {
                return "";
            }
            try {
                return snapshot.getString(0);
            } finally {
                snapshot.close();
            }
        } catch (IOException e) {
            return "";
        }
    }

    public void close() throws IOException {
        cache.close();
    }
}
