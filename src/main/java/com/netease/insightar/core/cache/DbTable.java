/*
 * Contract for a table of ResourceInfo items split into groups, where each item is addressed by
 * its resource id together with a group key and each write reports success as a boolean.
 */
package com.netease.insightar.core.cache;

import com.netease.insightar.core.data.ResourceInfo;

import java.util.List;

public interface DbTable<T extends ResourceInfo> {

    boolean insert(T t, String group);

    boolean replace(T t, String id, String group);

    boolean insertAll(List<T> items, String group);

    boolean save(T t, String group);

    boolean deleteItem(T item, String group);

    boolean deleteGroup(String group);

    boolean deleteById(String id, String group);

    T getItem(String id, String group);

    List<T> getGroup(String group);

    boolean clear();

    int count(String group);

    boolean isCacheEnabled();
}
