/*
 * Persists CommonAlgoData records in the CommonAlgoDataTable SQLite table through the BaseDbTable
 * hooks. toContentValues turns a record into a row, fromCursor rebuilds one via readRecord, and
 * getCreateTableSql and getTableName define the schema. Unlike the other tables here, it stores
 * only plain scalar columns and no serialized objects. It returns true from isCacheEnabled and
 * re-exposes deleteById and getGroup from the base class.
 */
package com.netease.insightar.core.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.remote.CommonAlgoData;
import com.netease.insightar.core.cache.BaseDbTable;

import java.util.List;

public class CommonAlgoTable extends BaseDbTable {
    private static final String TABLE_NAME = "CommonAlgoDataTable";

    public CommonAlgoTable(SQLiteDatabase db) {
        super(db);
    }

    /**
     * A null or closed database is ignored. A failing DROP is printed and swallowed, so the caller
     * cannot tell whether the table is gone.
     */
    public static void dropTable(SQLiteDatabase db) {
        if (null == db || !db.isOpen()) {
            return;
        }
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record's URL goes into download_url and getState into column_resources_state; readRecord
     * must read back under the same names, or those fields come back empty.
     */
    protected ContentValues toContentValues(CommonAlgoData t) {
        ContentValues cv = new ContentValues();
        cv.put("type", t.getType());
        cv.put("id", t.getId());
        cv.put("name", t.getName());
        cv.put("download_url", t.getUrl());
        cv.put("size", t.getSize());
        cv.put("update_time", t.getUpdateTime());
        cv.put("download_state", t.getDownloadState());
        cv.put("download_progress", t.getProgress());
        cv.put("download_finished_path", t.getLocalPath());
        cv.put("unzip_state", t.getUnzipState());
        cv.put("column_resources_state", t.getState());
        cv.put("unzip_path", t.getUnzipPath());
        cv.put("device_type", t.getDeviceType());
        cv.put("nos_obj", t.getNosObject());
        return cv;
    }

    /**
     * Unchecked cast: a ResourceInfo that is not CommonAlgoData throws ClassCastException.
     */
    @Override
    protected ContentValues toContentValues(ResourceInfo info) {
        return toContentValues((CommonAlgoData) info);
    }

    @Override
    protected ResourceInfo fromCursor(Cursor cursor) {
        return readRecord(cursor);
    }

    /**
     * Here id is an INTEGER column, unlike the TEXT id of the other tables, and readRecord reads
     * it with getInt. IF NOT EXISTS keeps an existing table as it is, so schema edits here do not
     * alter a table that already exists.
     */
    @Override
    protected String getCreateTableSql() {
        return " CREATE TABLE IF NOT EXISTS " + getTableName() + " ( "
        + "_id INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT  , "
        + "id INTEGER  , "
        + "type INTEGER  , "
        + "name TEXT  , "
        + "device_type INTEGER  , "
        + "nos_obj TEXT  , "
        + "ar_group TEXT  , "
        + "download_url TEXT  , "
        + "size INTEGER  , "
        + "update_time INTEGER  , "
        + "download_state INTEGER  , "
        + "download_progress INTEGER  , "
        + "download_finished_path INTEGER  , "
        + "unzip_state INTEGER  , "
        + "column_resources_state INTEGER  , "
        + "unzip_path TEXT  " + ") ";
    }

    /**
     * Most lookups use getColumnIndex, which returns -1 for an absent column instead of throwing.
     * Only column_resources_state uses getColumnIndexOrThrow, so a cursor missing that column
     * fails at once with IllegalArgumentException.
     */
    protected CommonAlgoData readRecord(Cursor cursor) {
        CommonAlgoData v = new CommonAlgoData();
        v.setType(cursor.getInt(cursor.getColumnIndex("type")));
        v.setId(cursor.getInt(cursor.getColumnIndex("id")));
        v.setName(cursor.getString(cursor.getColumnIndex("name")));
        v.setUrl(cursor.getString(cursor.getColumnIndex("download_url")));
        v.setSize(cursor.getLong(cursor.getColumnIndex("size")));
        v.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));


        v.setDownloadState(cursor.getInt(cursor.getColumnIndex("download_state")));
        v.setProgress(cursor.getInt(cursor.getColumnIndex("download_progress")));
        v.setLocalPath(cursor.getString(cursor.getColumnIndex("download_finished_path")));
        v.setUnzipState(cursor.getInt(cursor.getColumnIndex("unzip_state")));
        v.setState(cursor.getInt(cursor.getColumnIndexOrThrow("column_resources_state")));
        v.setUnzipPath(cursor.getString(cursor.getColumnIndex("unzip_path")));

        v.setDeviceType(cursor.getInt(cursor.getColumnIndex("device_type")));
        v.setNosObject(cursor.getString(cursor.getColumnIndex("nos_obj")));

        return v;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public boolean deleteById(String id, String arGroup) {
        return super.deleteById(id, arGroup);
    }

    /**
     * Returns true unconditionally for this table.
     */
    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    /**
     * Delegates unchanged to the base class; the override only declares the element type as
     * CommonAlgoData.
     */
    @Override
    public List<CommonAlgoData> getGroup(String arGroup) {
        return super.getGroup(arGroup);
    }
}
