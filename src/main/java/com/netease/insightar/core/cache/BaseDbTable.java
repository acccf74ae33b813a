/*
 * Stores ResourceInfo records in one SQLite table whose rows are split by an ar_group column.
 * Subclasses supply the create statement, the table name and the two-way mapping between a row and
 * an item (fromCursor, toContentValues). The base class builds parameterized selections and runs
 * queries, counts, inserts, updates and deletes through the database handle it is given. Rows are
 * addressed by resource id plus group, never by the autoincrement key. An in-memory map from group
 * to item list is consulted before the database only when isCacheEnabled returns true, which it
 * does not here, so the cache branches run only in a subclass that overrides it.
 */
package com.netease.insightar.core.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.core.data.ResourceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.netease.insightar.lib.json.util.JsonUtils;

/**
 * db操作基类-单表
 */

public abstract class BaseDbTable<T extends ResourceInfo> implements DbTable<T> {
    private static final String TAG = "a";

    /**
     * Resource id column, the same name as COL_ID; together with ar_group it identifies a row.
     */
    protected static final String ID_COLUMN = "id";//resourceId
    /**
     * Name a subclass schema can use for the autoincrement key; no selection built here refers to
     * it.
     */
    protected static final String PRIMARY_ID_COLUMN = "_id";//database primary key
    /**
     * -1 is the failure value returned by updateRow and countRows, and also what
     * SQLiteDatabase.insert returns when a row cannot be added, which is why insert compares
     * against it.
     */
    private static final int ERROR_CODE = -1;

    /**
     * Fragments carry their own surrounding spaces so subclasses can concatenate a CREATE TABLE
     * statement without adding separators.
     */
    protected static final String CREATE_TABLE_PREFIX = " CREATE TABLE IF NOT EXISTS ";
    protected static final String AUTO_ID_DEF = " INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT ";
    protected static final String OPEN_PAREN = " ( ";
    protected static final String CLOSE_PAREN = " ) ";
    protected static final String COMMA = " , ";

    protected static final String TEXT_TYPE = " TEXT ";
    protected static final String TEXT_PRIMARY_KEY_TYPE = " TEXT PRIMARY KEY ";
    protected static final String BLOB_TYPE = " BOLB ";
    protected static final String INTEGER_TYPE = " INTEGER ";
    /**
     * Used by buildIdWhere and buildGroupWhere to form selections with ? placeholders.
     */
    protected static final String AND_OP = " AND ";
    protected static final String EQUALS_OP = " = ";


    /**
     * Column added to every row by insert and insertAll, so the same resource id can be stored
     * under several groups.
     */
    protected static final String COL_AR_GROUP = "ar_group";
    /**
     * Column names shared by subclass schemas and row mappings; COL_ID and COL_AR_GROUP are the
     * only two this class queries on.
     */
    protected static final String COL_ID = "id";
    protected static final String COL_NAME = "name";
    protected static final String COL_DESC = "desc";
    protected static final String COL_TEAM = "team";
    protected static final String COL_SIZE = "size";
    protected static final String COL_TYPE = "type";
    protected static final String COL_UPDATE_TIME = "update_time";
    protected static final String COL_DIRECTION = "direction";
    protected static final String COL_MATERIAL = "material";
    protected static final String COL_AUTHOR = "author";
    protected static final String COL_EXPIRE_TIME = "expire_time";
    protected static final String COL_DETAIL_LINK = "detail_link";
    protected static final String COL_MODEL = "model";
    protected static final String COL_FUN_LIST = "fun_list";
    protected static final String COL_NOS_OBJ = "nos_obj";
    protected static final String COL_DOWNLOAD_URL = "download_url";
    protected static final String COL_ALG_TYPE = "alg_type";
    protected static final String COL_SAR_PID = "sar_pid";
    protected static final String COL_DEVICE_TYPE = "device_type";
    protected static final String COL_NEED_LBS = "need_LBS";
    protected static final String COL_PIC_LIST = "pic_list";
    protected static final String COL_DOWNLOAD_STATE = "download_state";
    protected static final String COL_DOWNLOAD_PROGRESS = "download_progress";
    protected static final String COL_DOWNLOAD_FINISHED_PATH = "download_finished_path";
    protected static final String COL_UNZIP_STATE = "unzip_state";
    protected static final String COL_UNZIP_PATH = "unzip_path";
    protected static final String COL_COLUMN_RESOURCES_STATE = "column_resources_state";
    protected static final String COL_COLUMN_COMMON_ALG_PATH = "column_common_alg_path";


    /**
     * Group key to that group's items, most recently put first; null until the first put, and
     * reset to null when replaceCache receives an empty result.
     */
    private Map<String, List<T>> entryMap;
    /**
     * True after a group has been loaded as a whole; every removal sets it back to false, which
     * sends getGroup to the database again.
     */
    private boolean loaded = false;

    /**
     * Groups whose cached list came from a full load (setCache or replaceCache) rather than from
     * single puts, so getGroup can treat that list as complete.
     */
    private final Set<String> loadedGroups = new HashSet<>();

    /**
     * Handle passed in by the owner; no method here opens or closes it.
     */
    private final SQLiteDatabase database;

    public BaseDbTable(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the cursor's current row to an item; returning null makes queryRows skip that row,
     * while queryOne returns the null as is.
     */
    protected abstract T fromCursor(Cursor cursor);

    /**
     * Column values for an item; insert and insertAll then add ar_group themselves, while replace
     * writes the values unchanged through updateRow.
     */
    protected abstract ContentValues toContentValues(T item);

    /**
     * Executed by createTable; a SQLException there makes createTable return false.
     */
    protected abstract String getCreateTableSql();

    protected abstract String getTableName();

    /**
     * JSON helpers for subclasses that keep object fields, such as lists, in a TEXT column; the
     * caller casts the returned Object to getCls.
     */
    protected Object deserialize(String str, Class getCls) {
        return JsonUtils.fromJson(str, getCls);
    }

    protected String serialize(Object obj) {
        return JsonUtils.toJson(obj);
    }

    //region 缓存操作(缓存+db 或者只有缓存)
    private synchronized boolean putCached(T t, String group, boolean compareTime) {
        // Puts t at the head of the group's list, creating the map and the list on first use. If
        // the head has t's id, it is swapped for t when compareTime is false or isChangedFrom
        // reports a change; if unchanged, nothing moves and false tells replace that no database
        // write is needed. Any other case prepends t, and an older entry with the same id further
        // down stays, though findCached, scanning from the head, returns the newer one.
        if (entryMap == null) {
            entryMap = new HashMap<>();
        }
        List<T> entryList = entryMap.get(group);
        if (entryList == null) {
            entryList = new ArrayList<>();
            entryMap.put(group, entryList);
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
     * Caches a copy of the items, so later changes to the caller's list do not reach the cache,
     * and marks the group (key named path here) as completely loaded.
     */
    private synchronized void setCache(List<T> items, String path) {
        if (entryMap == null) {
            entryMap = new HashMap<>();
        }
        List<T> entries = new ArrayList<>(items);
        entryMap.put(path, entries);
        loadedGroups.add(path);
        loaded = true;
    }

    /**
     * Called after a group query: a non-empty result becomes the group's complete cached list.
     */
    private void replaceCache(List<T> items, String group) {
        if (items != null && items.size() > 0) {
            List<T> entries = new ArrayList<>(items);
            if (entryMap == null) {
                entryMap = new HashMap<>();
            }
            entryMap.put(group, entries);
            loadedGroups.add(group);
            loaded = true;
        } else { // clear cache on null or empty
            entryMap = null;
            loadedGroups.clear();
            loaded = false;
        }
    }

    /**
     * Linear search by id within one group; returns the cached instance itself (getItem clones
     * it), or null when the map, the group or the id is absent.
     */
    private T findCached(String id, String group) {
        if (entryMap != null && entryMap.size() > 0) {
            List<T> entries = entryMap.get(group);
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
     * Drops one group's list and its loaded mark; loaded is cleared in both branches, which stops
     * getGroup from using the cache for any group until the next full load.
     */
    private void removeCached(String group) {
        if (entryMap != null && entryMap.size() > 0) {
            entryMap.remove(group);
            loadedGroups.remove(group);
            loaded = false;
        } else {
            loaded = false;
        }
    }

    /**
     * Removes the first entry with the given id; breaking right after remove means the for-each
     * iterator is never advanced over the modified list. loaded becomes false in every branch, so
     * getGroup reloads from the database afterwards.
     */
    private synchronized void removeCachedItem(String id, String group) {
        if (entryMap != null && entryMap.size() > 0) {
            List<T> entries = entryMap.get(group);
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
     * Subclasses return true to turn on the cache paths in insert, replace, insertAll, getItem,
     * getGroup and the delete methods.
     */
    @Override
    public boolean isCacheEnabled() {
        return false;
    }


    //endregion

    //region sql-helper
    private String buildGroupWhere() {
        // The group value goes in selectionArgs, so SQLite binds it instead of parsing it as part
        // of the statement.
        return COL_AR_GROUP + EQUALS_OP + "?";
    }

    private String buildIdWhere() {
        // Callers pass the arguments in placeholder order, id first, then group.
        return COL_ID + EQUALS_OP + "?" + AND_OP + COL_AR_GROUP + EQUALS_OP + "?";
    }

    /**
     * Takes the database as a parameter; DbHelper passes the same handle it gave the constructor.
     */
    public boolean createTable(SQLiteDatabase database) {
        try {
            database.execSQL(getCreateTableSql());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All columns of the group's rows, in no set order; null when there are none.
     */
    protected synchronized List<T> queryByGroup(String group) {
        return queryRows(null, buildGroupWhere(), new String[]{group}, null, null, null);
    }

    /**
     * Walks the cursor from the first row and adds every non-null mapped item. Returns null, not
     * an empty list, when there are no rows or the query throws, so callers such as getGroup
     * receive null; finally closes the cursor on every path, including the early return.
     */
    protected synchronized List<T> queryRows(String[] columns, String selection, String[] selectionArgs,
                                             String groupBy, String having, String orderBy) {
        Cursor cursor = null;
        try {
            cursor = database.query(getTableName(), columns, selection, selectionArgs, groupBy, having, orderBy);
            if (cursor != null && cursor.moveToFirst()) {
                List<T> notices = new ArrayList<>();
                do {
                    T notice = fromCursor(cursor);
                    if (notice != null) {
                        notices.add(notice);
                    }
                } while (cursor.moveToNext());
                return notices;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected synchronized int countByGroup(String group) {
        return countRows(buildGroupWhere(), new String[]{group});
    }

    /**
     * Builds "select count(*) from <table>" with an optional where clause, binding selectionArgs
     * through rawQuery. A count query yields one row with one column, so the result is
     * cursor.getInt(0); 0 if that row or column is absent, -1 when the query throws.
     */
    protected synchronized int countRows(String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            StringBuilder countQuery = new StringBuilder();
            countQuery.append("select count(*) from ").append(getTableName());
            if (selection != null) {
                countQuery.append(" where ").append(selection);
            }
            cursor = database.rawQuery(countQuery.toString(), selectionArgs);
            if (cursor != null) {
                cursor.moveToFirst();
                return cursor.getCount() > 0 && cursor.getColumnCount() > 0 ? cursor.getInt(0) : 0;
            }
            return ERROR_CODE;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ERROR_CODE;

    }

    /**
     * Maps only the first matching row, so if several rows share id and group, the one SQLite
     * returns first is used.
     */
    synchronized T queryOne(String id, String group) {
        Cursor cursor = null;
        try {
            cursor = database.query(getTableName(), null, buildIdWhere(), new String[]{id, group}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return fromCursor(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;

    }

    /**
     * Returns the number of rows changed, 0 when nothing matches, or -1 when toContentValues gives
     * null or the update throws.
     */
    private synchronized int updateRow(T entry, String whereClause, String[] whereArgs) {
        ContentValues values = toContentValues(entry);
        if (values != null) {
            try {
                return database.update(getTableName(), values, whereClause, whereArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ERROR_CODE;
    }

    /**
     * Returns the number of rows removed, or 0 after an exception; a null whereClause makes
     * SQLiteDatabase.delete remove every row.
     */
    protected synchronized int deleteRows(String whereClause, String[] whereArgs) {
        try {
            return database.delete(getTableName(), whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The cached entry goes first, so a later getItem cannot be served the removed item from
     * memory.
     */
    protected synchronized int deleteByIdAndGroup(String id, String group) {
        if (isCacheEnabled()) {
            removeCachedItem(id, group);
        }
        return deleteRows(buildIdWhere(), new String[]{id, group});
    }

    //endregion

    //region db-api
    @Override
    public synchronized boolean insert(T t, String group) {

        // Caches t without a time comparison before the row is written.
        if (isCacheEnabled()) {
            putCached(t, group, false);
        }
        ContentValues values = toContentValues(t);
        // The group is added to the row here, so toContentValues does not need to know it.
        values.put(COL_AR_GROUP, group);
        if (values != null) {
            try {
                // SQLiteDatabase.insert returns the new row id, or -1 on failure, so any other
                // value counts as success.
                return database.insert(getTableName(), null, values) != ERROR_CODE;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean replace(T t, String id, String group) {
        // With the cache on, an unchanged cached head skips the database write and still reports
        // true.
        if (isCacheEnabled() && !putCached(t, group, true)) {
            return true;
        }
        // Success means the update did not return -1, so a result of 0 rows, for example when no
        // row has that id in the group, also returns true.
        return updateRow(t, buildIdWhere(), new String[]{id, group}) != ERROR_CODE;
    }


    /**
     * 插入列表
     */
    @Override
    public boolean insertAll(List<T> items, String group) {
        // Null or empty input writes nothing and returns false.
        if (items == null || items.isEmpty()) {
            return false;
        }
        if (isCacheEnabled()) {
            setCache(items, group);
        }
        try {
            // One transaction for the whole list: an exception skips setTransactionSuccessful, so
            // endTransaction in finally rolls back every row of this call. A row whose insert
            // returns -1 without throwing does not stop the loop.
            database.beginTransaction();
            for (T entry : items) {
                ContentValues values = toContentValues(entry);
                values.put(COL_AR_GROUP, group);
                database.insert(getTableName(), null, values);
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return false;
    }

    protected boolean isDbOpen() {
        // False if no handle was given or it has been closed.
        return database != null && database.isOpen();
    }

    /**
     * 保存数据 如果存在 则更新，不存在则插入
     */

    @Override
    public boolean save(T t, String group) {
        // An item without an id is rejected before any lookup, since rows are found by id and
        // group.
        if (TextUtils.isEmpty(t.getId())) {
            LogUtils.error(TAG, "insert db normal event data must hava pid");
            return false;
        }
        // Existence is checked through getItem, so a cache hit counts; an existing item goes
        // through replace, otherwise insert adds a row.
        if (getItem(t.getId(), group) != null) {
            return replace(t, t.getId(), group);
        } else {//新数据
            return insert(t, group);
        }
    }

    /**
     * 删除某个item
     */
    @Override
    public boolean deleteItem(T t, String group) {
        // Only the item's id and the given group select the row; the item's other fields are not
        // compared.
        return deleteByIdAndGroup(t.getId(), group) != ERROR_CODE;
    }

    @Override
    public boolean deleteGroup(String group) {
        // Clears the group's cache first, then removes every row with that ar_group.
        if (isCacheEnabled()) {
            removeCached(group);
        }
        try {
            return deleteRows(buildGroupWhere(), new String[]{group}) != ERROR_CODE;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除某个分组下的某个item
     *
     * @param id    需删除的resourceId
     * @param group 分组标识 根据具体场景传递相应值
     * @return 成功则返回true
     */
    @Override
    public boolean deleteById(String id, String group) {
        return deleteByIdAndGroup(id, group) != ERROR_CODE;
    }

    /**
     * 根据具体分组和item标识，获取item数据
     *
     * @param id    item标识
     * @param group 分组标识 根据具体场景传递相应值
     * @return 指定item数据 若无，返回null
     */
    @Override
    public T getItem(String id, String group) {
        // A cache hit is returned as a clone, so callers can change it without altering the cached
        // copy; if cloning is not supported, the lookup falls through to the database.
        if (isCacheEnabled()) {
            T item = findCached(id, group);
            if (item != null) {
                try {
                    return (T) item.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        T resourceItem = queryOne(id, group);
        if (isCacheEnabled() && resourceItem != null) {
            // A database hit becomes the head of the group's cached list.
            putCached(resourceItem, group, false);
        }
        return resourceItem;
    }

    /**
     * 根据分组标识获取列表数据
     *
     * @param group 分组标识 根据具体场景传递相应值
     * @return 指定分组的item列表 若无，返回null
     */
    @Override
    public List<T> getGroup(String group) {
        List<T> resourceList = null;
        // The cached list is used only if that group was loaded as a whole and no removal since
        // has cleared loaded; it is returned directly, so callers share the cache's list.
        if (isCacheEnabled() && loaded && loadedGroups.contains(group) && entryMap != null && entryMap.size() > 0) {
            resourceList = entryMap.get(group);
        } else {
            resourceList = queryByGroup(group);
            if (isCacheEnabled()) {
                // A null or empty query result clears the cache for all groups, not only this one.
                replaceCache(resourceList, group);
            }
        }
        return resourceList;
    }

    @Override
    public boolean clear() {
        try {
            // Removes every row of every group; the in-memory map is left as it is.
            database.execSQL("delete from " + getTableName());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int count(String group) {
        // Row count for the group, or -1 when the count query fails.
        return countByGroup(group);
    }

    //endregion
}
