/*
 * Stand-in for the maker's disk cache (com.baijiahulian.common.cache.disk), handed on to
 * DiskLruCache (served). Keys are hashed to the names DiskLruCache accepts.
 */
package com.baijiahulian.common.cache.disk;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCacheV2 {

    private final DiskLruCache cache;

    private DiskCacheV2(DiskLruCache cache) {
        this.cache = cache;
    }

    public static DiskCacheV2 create(File dir, int appVersion, long maxSize) {
        try {
            return new DiskCacheV2(DiskLruCache.open(dir, appVersion, 1, maxSize));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key) {
        try {
            DiskLruCache.Snapshot snapshot = cache.get(hash(key));
            if (snapshot == null) return null;
            try {
                return snapshot.getString(0);
            } finally {
                snapshot.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public void close() {
        try {
            cache.close();
        } catch (IOException ignored) {
        }
    }

    private static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
