/*
 * Maps ResourceItem sticker records onto rows of the StickerDataTable SQLite table and back.
 * Writes go through toContentValues and reads through fromCursor and readRecord, while
 * getCreateTableSql and getTableName give the base class its schema. Plain fields use one column
 * each. The author, function list, picture list and materials are serialized to text and restored
 * on read, and the is-new flag is stored as 1 or 0.
 */
package com.netease.insightar.core.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.UserInfo;
import com.netease.insightar.core.model.remote.ArResource2;
import com.netease.insightar.core.model.remote.ResourceItem;
import com.netease.insightar.core.cache.BaseDbTable;

import java.util.Arrays;

public class StickerTable extends BaseDbTable {
    private static final String TABLE_NAME = "StickerDataTable";

    /**
     * Shared by toContentValues, getCreateTableSql and readRecord, so the three cannot disagree on
     * this column's name.
     */
    private static final String IS_NEW_COLUMN = "is_new";

    public StickerTable(SQLiteDatabase db) {
        super(db);
    }

    /**
     * A null or closed database is ignored. A failing DROP is printed and swallowed, leaving the
     * caller unaware of the outcome.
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
     * Every key must exist in getCreateTableSql, since an unknown column makes SQLite reject the
     * row. The id is stored as pid text and parsed back to an integer in readRecord.
     */
    protected ContentValues toContentValues(ResourceItem s) {
        ContentValues cv = new ContentValues();
        cv.put("id", s.getPidText());
        cv.put("name", s.getName());
        cv.put("expire_time", s.getExpire());
        cv.put("detail_link", s.getDetailLink());
        cv.put("model", s.getModel());
        cv.put("desc", s.getModelDescription());
        cv.put("team", s.getTeam());
        cv.put("size", s.getSize());
        cv.put("update_time", s.getUpdateTime());
        cv.put("direction", s.getDirectionCode());

        cv.put("download_state", s.getDownloadState());
        cv.put("download_progress", s.getProgress());
        cv.put("download_finished_path", s.getLocalPath());
        cv.put("unzip_state", s.getUnzipState());
        cv.put("unzip_path", s.getUnzipPath());
        // Written explicitly as 1 or 0; readRecord treats only 1 as true.
        cv.put(IS_NEW_COLUMN, s.isNew()?1:0);
        cv.put("alg_type", s.getAlgType());
        cv.put("author", serialize(s.getAuthorInfo()));
        cv.put("fun_list", serialize(s.getFuncList()));
        cv.put("pic_list", serialize(s.getPicList()));
        cv.put("material", serialize(s.getMaterials()));
        cv.put("column_common_alg_path", s.getExtraInfo());
        return cv;
    }

    /**
     * Unchecked cast: a ResourceInfo that is not a ResourceItem throws ClassCastException.
     */
    @Override
    protected ContentValues toContentValues(ResourceInfo info) {
        return toContentValues((ResourceItem)info);
    }

    @Override
    protected ResourceInfo fromCursor(Cursor cursor) {
        return readRecord(cursor);
    }

    /**
     * IF NOT EXISTS means an existing table keeps its old columns. A column added here would be
     * missing there, and readRecord's getColumnIndexOrThrow would then throw for it.
     */
    @Override
    protected String getCreateTableSql() {
        String sql =
        " CREATE TABLE IF NOT EXISTS " + getTableName() + " ( "
                + "_id INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT  , "
                + "id TEXT  , "
                + "name TEXT  , "
                + "expire_time INTEGER  , "
                + "detail_link TEXT  , "
                + "ar_group TEXT  , "
                + "model TEXT  , "
                + "desc TEXT  , "
                + "team TEXT  , "
                + "size INTEGER  , "
                + "update_time INTEGER  , "
                + "direction INTEGER  , "
                + "fun_list TEXT  , "
                + "pic_list TEXT  , "
                + "material TEXT  , "
                + "author TEXT  , "
                + "alg_type INTEGER  , "
                + IS_NEW_COLUMN +" INTEGER  , "
                + "download_state INTEGER  , "
                + "download_progress INTEGER  , "
                + "download_finished_path INTEGER  , "
                + "unzip_state INTEGER  , "
                + "column_common_alg_path TEXT  , "
                + "unzip_path TEXT  " + ") ";
        return sql;
    }

    /**
     * Scalar columns use getColumnIndexOrThrow, so a missing one throws IllegalArgumentException.
     * The serialized list columns and column_common_alg_path use getColumnIndex instead, which
     * returns -1 when absent.
     */
    protected ResourceItem readRecord(Cursor cursor) {
        ResourceItem item = new ResourceItem();
        // Integer.valueOf throws NumberFormatException for a null or non-numeric id; for example,
        // "7" gives pid 7, but an empty string fails the whole read.
        item.setPid(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("id"))));
        item.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        item.setExpire(cursor.getLong(cursor.getColumnIndexOrThrow("expire_time")));
        item.setDetailLink(cursor.getString(cursor.getColumnIndexOrThrow("detail_link")));
        item.setModel(cursor.getString(cursor.getColumnIndexOrThrow("model")));
        item.setTeam(cursor.getString(cursor.getColumnIndexOrThrow("team")));
        item.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
        item.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("update_time")));
        item.setDirectionCode(cursor.getInt(cursor.getColumnIndexOrThrow("direction")));

        item.setDownloadState(cursor.getInt(cursor.getColumnIndexOrThrow("download_state")));
        item.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("download_progress")));
        item.setLocalPath(cursor.getString(cursor.getColumnIndexOrThrow("download_finished_path")));
        item.setUnzipState(cursor.getInt(cursor.getColumnIndexOrThrow("unzip_state")));
        // Only a stored 1 yields true; 0 or any other number gives false.
        item.setNew(cursor.getInt(cursor.getColumnIndexOrThrow(IS_NEW_COLUMN))==1?true:false);
        item.setAlgType(cursor.getInt(cursor.getColumnIndexOrThrow("alg_type")));
        item.setUnzipPath(cursor.getString(cursor.getColumnIndexOrThrow("unzip_path")));

        item.setAuthorInfo((UserInfo) deserialize(cursor.getString(cursor.getColumnIndexOrThrow("author")), UserInfo.class));
        // Arrays.asList returns a fixed-size list backed by the deserialized array. A null result
        // stays null rather than becoming an empty list.
        String[] array = (String[]) deserialize(cursor.getString(cursor.getColumnIndex("fun_list")), String[].class);
        item.setFuncList(null == array ? null : Arrays.asList(array));
        array = (String[]) deserialize(cursor.getString(cursor.getColumnIndex("pic_list")), String[].class);
        item.setPicList(null == array ? null : Arrays.asList(array));
        // Materials are read as an ArResource2 array and wrapped the same way, or left null.
        ArResource2[] arResource2s = (ArResource2[]) deserialize(cursor.getString(cursor.getColumnIndex("material")), ArResource2[].class);
        item.setMaterials(null == arResource2s ? null : Arrays.asList(arResource2s));
        item.setExtraInfo(cursor.getString(cursor.getColumnIndex("column_common_alg_path")));

        return item;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }
}
