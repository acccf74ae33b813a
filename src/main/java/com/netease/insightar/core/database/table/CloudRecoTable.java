/*
 * Maps LandInfoResource records to and from rows of the CloudRecoDataTable SQLite table. The
 * overrides of the BaseDbTable hooks supply the table name and CREATE statement and convert
 * between ResourceInfo and rows: writes go through toContentValues, and reads go through
 * fromCursor, which delegates to readRecord. The link info object is kept in one text column,
 * written with the inherited serialize and read back with deserialize as a LinkInfo.
 */
package com.netease.insightar.core.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.remote.LandInfoResource;
import com.netease.insightar.core.model.remote.LinkInfo;
import com.netease.insightar.core.cache.BaseDbTable;

public class CloudRecoTable extends BaseDbTable {
    private static final String TABLE_NAME = "CloudRecoDataTable";

    private static final String URL_COLUMN = "url";
    private static final String MODIFIED_COLUMN = "modified";
    private static final String LAND_INFO_COLUMN = "land_info";

    public CloudRecoTable(SQLiteDatabase db) {
        super(db);
    }

    /**
     * Drops the table and every stored row with it. A null or closed database makes this a no-op,
     * and any SQL failure is swallowed silently, so the caller gets no signal either way.
     */
    public static void dropTable(SQLiteDatabase db) {
        if (null == db || !db.isOpen()) {
            return;
        }
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        } catch (Exception e) {
        }
    }

    /**
     * Each key here must match a column in getCreateTableSql and the name readRecord reads. The id
     * column takes getId, while readRecord restores it through setPrimaryId.
     */
    protected ContentValues toContentValues(LandInfoResource info) {
        ContentValues cv = new ContentValues();
        cv.put("id", info.getId());
        cv.put("size", info.getSize());
        cv.put(URL_COLUMN, info.getUrl());
        cv.put("update_time", info.getUpdateTime());
        cv.put(MODIFIED_COLUMN, info.getGmtModified());
        cv.put(LAND_INFO_COLUMN, serialize(info.getLandInfo()));


        cv.put("download_state", info.getDownloadState());
        cv.put("download_progress", info.getProgress());
        cv.put("download_finished_path", info.getLocalPath());
        cv.put("unzip_state", info.getUnzipState());
        cv.put("unzip_path", info.getUnzipPath());
        return cv;
    }

    /**
     * Casts without checking, so any ResourceInfo that is not a LandInfoResource throws
     * ClassCastException.
     */
    @Override
    protected ContentValues toContentValues(ResourceInfo info) {
        return toContentValues((LandInfoResource)info);
    }

    @Override
    protected ResourceInfo fromCursor(Cursor cursor) {
        return readRecord(cursor);
    }

    /**
     * IF NOT EXISTS leaves an existing table untouched, so a column added here does not reach a
     * table that already exists. The ar_group column is not filled by toContentValues in this
     * class.
     */
    @Override
    protected String getCreateTableSql() {
        return " CREATE TABLE IF NOT EXISTS " + getTableName() +
                " ( " +
                "_id INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT  , " +
                "id TEXT  , " +
                "size INTEGER  , " +
                MODIFIED_COLUMN+" INTEGER  , " +
                URL_COLUMN+" TEXT  , " +
                LAND_INFO_COLUMN+" TEXT  , " +
                "update_time INTEGER  , " +
                "ar_group TEXT  , " +
                "download_state INTEGER  , " +
                "download_progress INTEGER  , " +
                "download_finished_path INTEGER  , " +
                "unzip_state INTEGER  , " +
                "unzip_path TEXT  " + ") ";
    }

    /**
     * Uses getColumnIndexOrThrow for every column, so a cursor lacking any expected column throws
     * IllegalArgumentException instead of giving a partial record. Only the current row is read,
     * and the cursor is not moved.
     */
    protected LandInfoResource readRecord(Cursor cursor) {
        LandInfoResource typeData = new LandInfoResource();
        typeData.setPrimaryId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        typeData.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
        typeData.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(URL_COLUMN)));
        typeData.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("update_time")));
        typeData.setGmtModified(cursor.getLong(cursor.getColumnIndexOrThrow(MODIFIED_COLUMN)));
        // The stored text goes to deserialize as is, even when null, and the result is cast to
        // LinkInfo.
        String landInfoStr = cursor.getString(cursor.getColumnIndexOrThrow(LAND_INFO_COLUMN));
        typeData.setLandInfo((LinkInfo) deserialize(landInfoStr, LinkInfo.class));

        typeData.setDownloadState(cursor.getInt(cursor.getColumnIndexOrThrow("download_state")));
        typeData.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("download_progress")));
        typeData.setLocalPath(cursor.getString(cursor.getColumnIndexOrThrow("download_finished_path")));
        typeData.setUnzipState(cursor.getInt(cursor.getColumnIndexOrThrow("unzip_state")));
        typeData.setUnzipPath(cursor.getString(cursor.getColumnIndexOrThrow("unzip_path")));
        return typeData;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }
}
