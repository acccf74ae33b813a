/*
 * Stores ArResource event records in the NormalEventDataTable SQLite table and rebuilds them from
 * cursor rows. The BaseDbTable hooks route writes through toContentValues and reads through
 * fromCursor into readRecord, with the schema coming from getCreateTableSql. Scalar fields map to
 * one column each. The author, function list, picture list and materials are kept as serialized
 * text and turned back into objects and lists on read. The id is written as text and parsed back
 * to an integer, so the two conversion methods must stay in step.
 */
package com.netease.insightar.core.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.UserInfo;
import com.netease.insightar.core.model.remote.ArResource;
import com.netease.insightar.core.model.remote.ArResource2;
import com.netease.insightar.core.cache.BaseDbTable;

import java.util.Arrays;

public class NormalEventTable extends BaseDbTable {
    private static final String TAG = "c";
    private static final String TABLE_NAME = "NormalEventDataTable";

    public NormalEventTable(SQLiteDatabase db) {
        super(db);
    }

    /**
     * A null or closed database is ignored. A failing DROP is printed and swallowed, so the caller
     * cannot tell whether the table was removed.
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
     * Each key must name a column in getCreateTableSql, or SQLite rejects the row. need_LBS
     * receives a Boolean, which Android binds as 1 or 0, matching the != 0 test in readRecord. The
     * lists are written as whole collections through serialize and come back through deserialize
     * as arrays.
     */
    protected ContentValues toContentValues(ArResource arResource) {
        ContentValues cv = new ContentValues();
        cv.put("column_resources_state", arResource.getState());
        // The id column holds getPidText, the text form of the pid, and readRecord parses it back
        // with Integer.valueOf.
        cv.put("id", arResource.getPidText());
        cv.put("name", arResource.getName());
        cv.put("expire_time", arResource.getExpire());
        cv.put("detail_link", arResource.getDetailLink());
        cv.put("model", arResource.getModel());
        cv.put("desc", arResource.getModelDescription());
        cv.put("team", arResource.getTeam());
        cv.put("size", arResource.getSize());
        cv.put("update_time", arResource.getUpdateTime());
        cv.put("direction", arResource.getDirectionCode());

        cv.put("download_state", arResource.getDownloadState());
        cv.put("download_progress", arResource.getProgress());
        cv.put("download_finished_path", arResource.getLocalPath());
        cv.put("unzip_state", arResource.getUnzipState());
        cv.put("unzip_path", arResource.getUnzipPath());

        cv.put("alg_type", arResource.getAlgType());
        cv.put("author", serialize(arResource.getAuthorInfo()));
        cv.put("fun_list", serialize(arResource.getFuncList()));
        cv.put("pic_list", serialize(arResource.getPicList()));
        cv.put("material", serialize(arResource.getMaterials()));
        cv.put("column_common_alg_path", arResource.getExtraInfo());
        cv.put("sar_pid", arResource.getSarPid());
        cv.put("need_LBS", arResource.isNeedLbs());
        return cv;
    }

    /**
     * Unchecked cast: a ResourceInfo that is not an ArResource throws ClassCastException.
     */
    @Override
    protected ContentValues toContentValues(ResourceInfo info) {
        return toContentValues((ArResource)info);
    }

    @Override
    protected ResourceInfo fromCursor(Cursor cursor) {
        return readRecord(cursor);
    }

    @Override
    protected String getCreateTableSql() {
        // The ar_group column is never written by toContentValues here; insert adds it.
        return " CREATE TABLE IF NOT EXISTS " + getTableName() + " ( "
                + "_id INTEGER DEFAULT '1' PRIMARY KEY AUTOINCREMENT  , "
                + "id TEXT  , "
                + "name TEXT  , "
                + "expire_time INTEGER  , "
                + "detail_link TEXT  , "
                + "model TEXT  , "
                + "ar_group TEXT  , "
                + "desc TEXT  , "
                + "team TEXT  , "
                + "size INTEGER  , "
                + "update_time INTEGER  , "
                + "direction INTEGER  , "
                + "fun_list TEXT  , "
                + "pic_list TEXT  , "
                + "material TEXT  , "
                + "author TEXT  , "
                + "download_state INTEGER  , "
                + "download_progress INTEGER  , "
                + "alg_type INTEGER  , "
                + "download_finished_path INTEGER  , "
                + "unzip_state INTEGER  , "
                + "column_resources_state INTEGER  , "

                + "column_common_alg_path TEXT  , "

                + "sar_pid INTEGER  , "
                + "need_LBS INTEGER  , "
                + "unzip_path TEXT  " + ") ";
    }

    /**
     * Every lookup uses getColumnIndex, so an absent column yields index -1 rather than an
     * immediate IllegalArgumentException. Only the current row is read.
     */
    protected ArResource readRecord(Cursor cursor) {
        ArResource arResource = new ArResource();

        arResource.setState(cursor.getInt(cursor.getColumnIndex("column_resources_state")));
        // Integer.valueOf throws NumberFormatException when the stored id is null or not a decimal
        // integer. For example, "42" becomes pid 42, while "a1" aborts the whole read.
        arResource.setPid( Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
        arResource.setName( cursor.getString(cursor.getColumnIndex("name")));

        arResource.setExpire( cursor.getLong(cursor.getColumnIndex("expire_time")));
        arResource.setDetailLink(cursor.getString(cursor.getColumnIndex("detail_link")));
        arResource.setModel(cursor.getString(cursor.getColumnIndex("model")));
        arResource.setModelDescription(cursor.getString(cursor.getColumnIndex("desc")));
        arResource.setTeam(cursor.getString(cursor.getColumnIndex("team")));
        arResource.setSize(cursor.getLong(cursor.getColumnIndex("size")));
        arResource.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
        arResource.setDirectionCode(cursor.getInt(cursor.getColumnIndex("direction")));

        arResource.setDownloadState( cursor.getInt(cursor.getColumnIndex("download_state")));
        arResource.setProgress( cursor.getInt(cursor.getColumnIndex("download_progress")));
        arResource.setLocalPath(cursor.getString(cursor.getColumnIndex("download_finished_path")));
        arResource.setUnzipState(cursor.getInt(cursor.getColumnIndex("unzip_state")));
        arResource.setUnzipPath(cursor.getString(cursor.getColumnIndex("unzip_path")));
        arResource.setAlgType(cursor.getInt(cursor.getColumnIndex("alg_type")));

        arResource.setAuthorInfo((UserInfo) deserialize(cursor.getString(cursor.getColumnIndex("author")), UserInfo.class));
        // deserialize yields arrays, which Arrays.asList wraps into fixed-size lists backed by the
        // array, so callers cannot add or remove items. A null result stays null instead of
        // becoming an empty list.
        String[] array = (String[]) deserialize(cursor.getString(cursor.getColumnIndex("fun_list")), String[].class);
        arResource.setFuncList(null == array ? null : Arrays.asList(array));
        array = (String[]) deserialize(cursor.getString(cursor.getColumnIndex("pic_list")), String[].class);
        arResource.setPicList(null == array ? null : Arrays.asList(array));
        // Materials take the same path: they are read as an ArResource2 array and wrapped, or left
        // null.
        ArResource2[] arResource2s = (ArResource2[]) deserialize(cursor.getString(cursor.getColumnIndex("material")), ArResource2[].class);
        arResource.setMaterials(null == arResource2s ? null : Arrays.asList(arResource2s));

        arResource.setExtraInfo(cursor.getString(cursor.getColumnIndex("column_common_alg_path")));

        arResource.setSarPid(cursor.getLong(cursor.getColumnIndex("sar_pid")));
        // Any nonzero stored value reads as true; with the 1 or 0 written by toContentValues, this
        // restores the original flag.
        arResource.setNeedLbs((cursor.getInt(cursor.getColumnIndex("need_LBS")) != 0));

        return arResource;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }
}
