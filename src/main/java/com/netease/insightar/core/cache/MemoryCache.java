/*
 * Keeps ResourceInfo items in memory by group key, newest first. A group counts as complete only
 * after putList or setList, and every removal clears the loaded flag, so getList returns null
 * until the next full load. Only putList, putCached and removeItem are synchronized.
 */
package com.netease.insightar.core.cache;

import com.netease.insightar.core.data.ResourceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemoryCache<T extends ResourceInfo> {
    protected Map<String, List<T>> cacheMap;

    protected boolean loaded = false;

    /**
     * Groups filled by a full list; getList answers only for these.
     */
    private final Set<String> loadedGroups = new HashSet<>();

    T findCached(String id, String group) {
        if (cacheMap != null && cacheMap.size() > 0) {
            List<T> entries = cacheMap.get(group);
            if (entries == null) {
                return null;
            }
            for (T entry : entries) {
                if (entry.getId().equals(id)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * loaded drops to false even when the map is empty, so getList returns null for every group
     * until the next putList or setList.
     */
    void removeKey(String group) {
        if (cacheMap != null && cacheMap.size() > 0) {
            cacheMap.remove(group);
            loadedGroups.remove(group);
            loaded = false;
        } else {
            loaded = false;
        }
    }

    synchronized void putList(List<T> items, String group) {
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }
        List<T> entries = new ArrayList<>(items);
        cacheMap.put(group, entries);
        loadedGroups.add(group);
        loaded = true;
    }

    /**
     * Prepends t; if the head has the same id, it is replaced when compareTime is false or
     * isChangedFrom reports a change, and otherwise left alone with a false result. An older entry
     * with that id further down stays, but findCached finds the newer one first.
     */
    synchronized boolean putCached(T t, String group, boolean compareTime) {
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }
        List<T> entryList = cacheMap.get(group);
        if (entryList == null) {
            entryList = new ArrayList<>();
            cacheMap.put(group, entryList);
        }

        // only the head of the list is checked for the same id
        if (!entryList.isEmpty()) {
            T entry = entryList.get(0);
            String id = entry.getId();
            if (id.equals(t.getId())) {
                if ((!compareTime || t.isChangedFrom(entry))) {
                    entryList.remove(entry);
                    entryList.add(0, t); // put first
                    return true;
                } else {
                    return false;
                }
            }
        }
        entryList.add(0, t);
        return true;
    }

    /**
     * Returns the cached list itself, not a copy, or null when the group was not fully loaded or a
     * removal has cleared loaded; null means the caller must fetch the group elsewhere.
     */
    List<T> getList(String group) {
        List<T> resourceList = null;
        if (loaded && loadedGroups.contains(group) && cacheMap != null && cacheMap.size() > 0) {
            resourceList = cacheMap.get(group);
        }
        return resourceList;
    }

    /**
     * Breaking right after remove means the iterator is never advanced over the changed list.
     */
    synchronized void removeItem(String id, String group) {
        if (cacheMap != null && cacheMap.size() > 0) {
            List<T> entries = cacheMap.get(group);
            if (entries != null) {
                for (T entry : entries) {
                    if (entry.getId().equals(id)) {
                        entries.remove(entry);
                        loaded = false;
                        break;
                    }
                }
            }
            loaded = false;
        } else {
            loaded = false;
        }
    }

    /**
     * A null or empty list clears the cache for all groups, not only this one.
     */
    void setList(List<T> items, String group) {
        if (items != null && items.size() > 0) {
            List<T> entries = new ArrayList<>(items);
            if (cacheMap == null) {
                cacheMap = new HashMap<>();
            }
            cacheMap.put(group, entries);
            loadedGroups.add(group);
            loaded = true;
        } else { // clear cache on null or empty
            cacheMap = null;
            loadedGroups.clear();
            loaded = false;
        }
    }


}
