/*
 * Keeps one shared disk cache and reads JSON strings from it, turning them into typed lists.
 * Nothing can be read until setCacheDir opens the cache. Before that, getString returns an empty
 * string and getModelList returns an empty list.
 */
package com.baijiayun.videoplayer;

import android.text.TextUtils;

import com.baijiahulian.common.cache.disk.DiskCacheV2;
import com.baijiayun.download.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public class DiskCacheManager {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile DiskCacheManager instance = null;

    private DiskCacheV2 diskCache;

    private DiskCacheManager() {
        JsonUtils.initGson();
    }

    public static DiskCacheManager getInstance() {
        if (null == instance) {
            synchronized (DiskCacheManager.class) {
                if (null == instance) {
                    instance = new DiskCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * A missing or empty string gives a new empty CopyOnWriteArrayList. Any other string is parsed
     * into whatever list type the JSON parser returns.
     */
    public synchronized <T> List<T> getModelList(String key, TypeToken<List<T>> typeToken) {
        String json = getString(key);
        if (TextUtils.isEmpty(json)) {
            return new CopyOnWriteArrayList<>();
        }
        return JsonUtils.parseString(json, typeToken.getType());
    }

    public synchronized String getString(String key) {
        if (null == diskCache) {
            return "";
        }
        return diskCache.getString(key);
    }

    public void setCacheDir(String cacheDirPath) {
        try {
            // The previous cache is closed before a new one is opened, so calling this a second
            // time switches to the new directory.
            if (diskCache != null) {
                diskCache.close();
            }
            File file = new File(cacheDirPath);
            // mkdir makes only the last path segment and its result is ignored, so an existing
            // directory is accepted.
            file.mkdir();

            // The cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes.
            diskCache = DiskCacheV2.create(file, 20180115, 50 * 1024 * 1024);
        } catch (IOException e) {
            // An IOException is printed and not rethrown.
            e.printStackTrace();
        }
    }
}
